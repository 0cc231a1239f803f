/*
 * Wraps a log4j Logger and gates debug, warning and trace output behind per-instance flags, which
 * most constructors seed from the static debug, trace and warning fields of Config. Each add
 * method routes by logger name: a name starting with "ixrotix." logs on the wrapped logger itself,
 * while any other name writes to a sibling logger whose name adds a suffix (_debug, _warn, _error,
 * _trace), so each level can be configured separately per name. Info always goes straight to the
 * wrapped logger, and exceptions are turned into stack-trace text by stackTraceOf.
 */
package welterex;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

import ixrotix.util.Config;

public class PnbLogging {

	/**
	 * Every constructor replaces these defaults, either through loadConfig or with explicit
	 * arguments.
	 */
	private boolean debug = false;
	private boolean warning = true;
	private boolean trace = false;
	private Logger log = null;

	private PnbLogging() {
		loadConfig();
	}

	public static PnbLogging getLogger(String name) {
		PnbLogging pl = new PnbLogging();
		pl.log = LogManager.getLogger(name);
		return pl;
	}

	public static void main(String args[]) {
		PnbLogging pl = PnbLogging.getLogger("powerrst");
		PnbLogging plUnify = PnbLogging.getLogger("unityinterface");
		Exception e = new Exception("nullponinter");
		pl.addDebug("预约debug");
		pl.addError("预约error", e);
		pl.addTrace("预约trace");
		plUnify.addDebug("对外接口debug");
		plUnify.addError("对外接口异常", e);
		plUnify.addTrace("对外接口trace");
	}

	/**
	 * The private constructor loads the Config values first, then the setters override them, so
	 * the arguments win; note the parameter order is debug, trace, warning.
	 */
	public static PnbLogging getLogger(String name, boolean debug,
			boolean trace, boolean warning) {
		PnbLogging pl = new PnbLogging();
		pl.setDebug(debug);
		pl.setTrace(trace);
		pl.setWarning(warning);
		pl.log = LogManager.getLogger(name);
		return pl;
	}

	public PnbLogging(String name) {
		this.log = Logger.getLogger(name);
		loadConfig();
	}

	public PnbLogging(@SuppressWarnings("rawtypes") Class clazz) {
		this.log = Logger.getLogger(clazz);
		loadConfig();
	}

	/**
	 * Skips loadConfig, so only the passed flags apply.
	 */
	public PnbLogging(@SuppressWarnings("rawtypes") Class clazz, boolean debug,
			boolean trace, boolean warning) {
		this.log = Logger.getLogger(clazz);
		this.debug = debug;
		this.trace = trace;
		this.warning = warning;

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

	public void addDebug(String message) {
		if (debug) {
			Logger log = null;
			// Example: "ixrotix.Foo" logs on itself, while "powerrst" writes to "powerrst_debug".
			// Both branches raise the wrapped logger to DEBUG; the suffixed logger's level is
			// never set here.
			if (this.log.getName().startsWith("ixrotix.")) {
				this.log.setLevel(Level.DEBUG);
				this.log.debug(message);
			} else {
				this.log.setLevel(Level.DEBUG);
				log = LogManager.getLogger(this.log.getName() + "_debug");
				log.debug(message);
			}
		}
	}

	public void addWarning(String message) {
		if (warning) {
			Logger log = null;
			if (this.log.getName().startsWith("ixrotix.")) {
				this.log.warn(message);
			} else {
				log = LogManager.getLogger(this.log.getName() + "_warn");
				log.warn(message);
			}
		}
	}

	public void addInfo(String message) {
		this.log.info(message);
	}

	public void addError(String message) {
		Logger log = null;
		// Error output has no flag and is written on every call.
		if (this.log.getName().startsWith("ixrotix.")) {
			this.log.error(message);
		} else {
			log = LogManager.getLogger(this.log.getName() + "_error");
			log.error(message);
		}
	}

	public void addError(Exception e) {
		Logger log = null;
		if (this.log.getName().startsWith("ixrotix.")) {
			this.log.error(stackTraceOf(e));
		} else {
			log = LogManager.getLogger(this.log.getName() + "_error");
			log.error(stackTraceOf(e));
		}
	}

	public void addError(String message, Exception e) {
		Logger log = null;
		if (this.log.getName().startsWith("ixrotix.")) {
			// For "ixrotix." names the message runs straight into the stack trace with no
			// separator; other names get a labelled block broken by CRLF and tab.
			this.log.error(message + stackTraceOf(e));
		} else {
			log = LogManager.getLogger(this.log.getName() + "_error");
			String mesg = "**********异常如下**********\r\n\t错误描述:" + message
					+ "\r\n\t异常信息:" + stackTraceOf(e);
			log.error(mesg);
		}

	}

	public void addTrace(String message) {
		if (trace) {
			Logger log = null;
			// The level is set before the branch, so it applies on both routes, but only to the
			// wrapped logger.
			this.log.setLevel(Level.TRACE);
			if (this.log.getName().startsWith("ixrotix.")) {
				this.log.trace(message);
			} else {
				log = LogManager.getLogger(this.log.getName() + "_trace");
				log.trace(message);
			}
		}
	}

	public void addTrace(String message, long startTime, long endTime) {
		if (trace) {
			Logger log = null;
			StringBuffer sb = new StringBuffer(message);
			// Example: message "query took ", start 1000 and end 1250 give "query took 250
			// millisecond".
			sb.append(endTime - startTime).append(" millisecond");
			this.log.setLevel(Level.TRACE);
			if (this.log.getName().startsWith("ixrotix.")) {
				this.log.trace(sb.toString());
			} else {
				log = LogManager.getLogger(this.log.getName() + "_trace");
				log.trace(sb.toString());
			}
		}
	}

	private void loadConfig() {
		this.debug = Config.debug;
		this.trace = Config.trace;
		this.warning = Config.warning;
	}

	/**
	 * Prints the stack trace into an in-memory writer and returns it; if printing throws, the
	 * failure goes to standard error and the empty string is returned.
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
