/*
 * Captures log4j output by adding a WriterAppender to the root logger with the pattern "%c %p
 * %m%n", that is logger name, level and message. It then logs through the loggers that
 * WelteRexFactory returns and through PnbLogging_old, and checks each line. A logger got by name
 * writes each level to its own logger, the name plus a suffix such as orders_debug, while one got
 * by class logs under the class name.
 */
package ixrotix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;

import welterex.PnbLogging;
import welterex.PnbLogging_old;

class WelteRexFactoryTest {

	@Test
	void loggerWritesEachKindThroughTheShippedSettings() {
		StringWriter out = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%c %p %m%n"), out);
		Logger.getRootLogger().addAppender(appender);
		// The finally removes the appender even if a log call throws, so later tests do not write
		// into this buffer.
		try {
			PnbLogging log = WelteRexFactory.getLogger("orders");
			log.addDebug("debug message");
			log.addTrace("trace message");
			log.addWarning("warning message");
			log.addError("error message");
			WelteRexFactory.getLogger(WelteRexFactory.class).addDebug("class message");
			new PnbLogging_old().addError("old logger message");
		} finally {
			Logger.getRootLogger().removeAppender(appender);
		}
		String text = out.toString();
		// The whole captured text is the failure message, so a failed check shows every line that
		// was logged.
		assertTrue(text.contains("orders_debug DEBUG debug message"), text);
		assertTrue(text.contains("orders_trace TRACE trace message"), text);
		assertTrue(text.contains("orders_warn WARN warning message"), text);
		assertTrue(text.contains("orders_error ERROR error message"), text);
		assertTrue(text.contains("ixrotix.util.WelteRexFactory DEBUG class message"), text);
		assertTrue(text.contains("welterex.PnbLogging_old ERROR old logger message"), text);
	}
}
