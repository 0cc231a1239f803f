/*
 * Wraps one log4j Logger named after this class itself and offers debug, warning, trace, info and
 * error methods, all writing to that single logger with no name-based routing. The flags start at
 * their field defaults and change only through the setters, since the class declares no
 * constructor and reads no config. Both static getLogger methods always throw an Error instead of
 * returning.
 */
package welterex;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PnbLogging_old {

	private boolean debug = false;
	private boolean warning = true;
	private boolean trace = false;
	private Logger log = Logger.getLogger(PnbLogging_old.class);

	public static PnbLogging getLogger(String name) {
		throw new Error("Unresolved compilation problems: \n\tThe constructor PnbLogging() is not visible\n\tThe field PnbLogging.logger is not visible\n");
	}

	public static PnbLogging getLogger(String name, boolean debug,
			boolean trace, boolean warning) {
		throw new Error("Unresolved compilation problems: \n\tThe constructor PnbLogging() is not visible\n\tThe field PnbLogging.logger is not visible\n");
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public boolean isWarning() {
		return warning;
	}

	public void setWarning(boolean warning) {
		this.warning = warning;
	}

	public boolean isTrace() {
		return trace;
	}

	public void setTrace(boolean trace) {
		this.trace = trace;
	}

	/**
	 * log4j shares one Logger per name, so raising it to DEBUG here affects every instance of this
	 * class.
	 */
	public void addDebug(String message) {
		if (debug) {
			log.setLevel(Level.DEBUG);
			log.debug(message);
		}
	}

	/**
	 * Warnings log only while the flag is set, and it starts as true.
	 */
	public void addWarning(String message) {
		if (warning) {
			log.warn(message);
		}
	}

	public void addInfo(String message){
		log.info(message);
	}
	
	public void addError(String message) {
		log.error(message);
	}

	public void addError(Exception e) {
		log.error(stackTraceOf(e));
	}

	public void addError(String message,Exception e){
		// The message is joined to the stack trace with no separator.
		log.error(message+stackTraceOf(e));
	}
	
	public void addTrace(String message) {
		if (trace) {
			log.setLevel(Level.TRACE);
			log.trace(message);
		}
	}

	public void addTrace(String message, long startTime, long endTime) {
		if (trace) {
			StringBuffer sb = new StringBuffer(message);
			// Example: message "took ", start 40 and end 90 give "took 50 millisecond".
			sb.append(endTime - startTime).append(" millisecond");
			log.setLevel(Level.TRACE);
			log.trace(sb.toString());
		}
	}

	/**
	 * Returns the printed stack trace, or the empty string if printing throws.
	 */
	private static String stackTraceOf(Exception exp) {
		String stack = "";
		StringWriter sw = null;
		try {
			sw = new StringWriter();
			exp.printStackTrace(new PrintWriter(sw));
			stack = sw.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (sw != null) {
					sw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stack;
	}
}
