/*
 * Formats java.util.logging records as one compact line each, and main wires this formatter to a
 * console handler as a demo. format trims the thread and source class names, expands any message
 * parameters with MessageFormat, and lays everything out with String.format.
 */
package com.ibm.datatools.rxa.db2.luw;

import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class SimplifiedFormatter extends Formatter {

	@Override
	public String format(LogRecord record) {
		// keep only the last dotted segment (including the dot) of thread and class names
		String threadName = Thread.currentThread().getName();
		// With no dot the index is 0 and the whole name stays; otherwise the kept part starts with
		// the dot, so "com.x.Foo" becomes ".Foo".
		int indx =  threadName.lastIndexOf(".") != -1 ? threadName.lastIndexOf(".") : 0;
		threadName = threadName.substring(indx);
		String callerName = record.getSourceClassName();
		indx =  callerName.lastIndexOf(".") != -1 ? callerName.lastIndexOf(".") : 0;
		callerName = callerName.substring(indx);
		String recordMessage = record.getMessage() != null ? record.getMessage() : "";
		if (record.getMessage() != null && record.getParameters() != null) {
			try {
				// With the pattern "Places: {0} - {1} - {2}" and parameters second, first, third,
				// this yields "Places: second - first - third".
				recordMessage = MessageFormat.format(record.getMessage(), record.getParameters());
			} catch (IllegalArgumentException iaEx) {
				// A malformed pattern logs the exception's own text, plus its cause's message if
				// there is one, in place of the message.
				recordMessage = iaEx.getMessage() + (iaEx.getCause() != null ? iaEx.getCause().getMessage() : "");
			}
		}
		// %tT prints the record time as hours:minutes:seconds, and the level is right-aligned in
		// seven columns. A thrown object appears only as its string form, without a stack trace.
		return String.format("[%tT %7s] [%-3s] [%s .%s]: %s %s " + System.getProperty("line.separator"),
			    new Date(record.getMillis()), 
			    record.getLevel(),
			    threadName,
				callerName, 
				record.getSourceMethodName(),  
			    recordMessage,
			    (record.getThrown() != null ? record.getThrown() : "")
			    );
	}

	
	
	public static void main(String[] args) {
		Handler myHandler = new ConsoleHandler();
	    myHandler.setLevel(Level.ALL);
	    SimplifiedFormatter myFormatter = new SimplifiedFormatter();
	    myHandler.setFormatter(myFormatter);
		Logger rootLogger = Logger.getLogger(SimplifiedFormatter.class.getSimpleName());
	    rootLogger.addHandler(myHandler);
	    rootLogger.setLevel(Level.ALL);
	    // Without this the record would also go to the parent handlers and could print twice.
	    rootLogger.setUseParentHandlers(false);

		rootLogger.log(Level.INFO, "Places: {0} - {1} - {2}", new Object[] {"second", "first", "third"});
		rootLogger.fine("Fine log entry test");
		rootLogger.finer("Finer log entry test");
		rootLogger.finest("Finest log entry test");
		rootLogger.warning("Warning log entry test");
		rootLogger.severe("Severe log entry test");
		rootLogger.throwing("LoggerFormatter", "main", new Exception("Exception Test"));
	}
	
}
