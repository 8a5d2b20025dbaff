package com.ibm.datatools.visualexplain.data;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Static holder for shared constants, the internal flag and trace helpers; all of its state is
 * process-wide.
 */
public class InputConst 
{
	final static String default_dbName = "DSNDB04";
	final static String backup_table_suffix = "BAK";
		
	/**
	 * Static and unsynchronized, so one setting applies to every caller in the JVM.
	 */
	static boolean internal = false;
	
	public static void setInternal(boolean b)
	{ internal = b;
	}
	
	public static boolean isInternal()
	{ return internal;
	}
	
	/**
	 * Timing state used by getCurrentTime; static and unsynchronized, so concurrent callers share
	 * and overwrite it.
	 */
	private static long prev_time = 0;
	private static long delta = 0;
	private static long total = 0;
	final static String parserWrapperName = "com.ibm.db2zos.osc.sc.apg.DOMParser";
	/**
	 * Returns "now (total, delta)" in milliseconds. Example: with prev_time at 1000 and now at
	 * 1250, delta is 250 and total grows by 250. If resetTotalTime was never called, the first
	 * delta equals the whole epoch time.
	 */
	static String getCurrentTime() 
	{ Calendar currentCalendar = new GregorianCalendar();
		long time = (currentCalendar.getTime()).getTime();
		delta = time - prev_time;
		total += delta;
		prev_time = time;
		String s = Long.toString(time) + " (" + Long.toString(total) + ", " + Long.toString(delta) +")";
		return s;
	}
	/**
	 * Zeroes the total and starts a new interval, so the next delta is measured from this call.
	 */
	static void resetTotalTime()
	{	total = 0;
	Calendar currentCalendar = new GregorianCalendar();
	prev_time = (currentCalendar.getTime()).getTime();
	}
	/**
	 * Trace an informational message
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void infoTraceOnly(String className, String methodName, String msg) {

		Tracer.trace(5, className, methodName, msg);
	}
	
	/**
	 * Trace the message only
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void traceOnly(String className, String methodName, String msg) {

		Tracer.trace(5, className, methodName, msg);
	}
	
	/**
	 * trace the exception together with the message
	 * 
	 * @param ex
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg) {
		// The message is traced both before and after the exception, so it brackets the stack
		// trace in the log.
		Tracer.trace(5, className, methodName, msg);
		Tracer.exception(5, className, methodName, ex);
		Tracer.trace(5, className, methodName, msg);
	}

	/**
	 * Trace entry
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void entryTraceOnly(String className, String methodName, String msg) {

		Tracer.entry(5, className, methodName, msg);
	}

	/**
	 * Trace exit
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exitTraceOnly(String className, String methodName, String msg) {

		Tracer.exit(5, className, methodName, msg);
	}

	/**
	 * Trace an error message
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void errorTrace(String className, String methodName, String msg) {

		Tracer.trace(5, className, methodName, msg);
	}
	
	/**
	 * whether tracer service is enabled
	 * 
	 * @return the enabled
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}
	
	/**
	 * Message ids kept as strings, so leading zeros are preserved.
	 */
	static String INVALIDATE_CONFIGURE_FILE = "05010101";
	static String INVALIDATE_CONFIGURE_PARAMETER = "05010102";
	static String NOT_FOUND_ACCESS_PATH_GRAPH = "05010103";
	static String FILE_NOT_GENERATED = "05010104";
	static String NOT_FOUND_EXPLAIN_INFO = "05010105";
	static String ADD_ACCESSPLANGRAPHINFO_FAILURE = "05010106";
	static String SQL_NOT_SELECTED = "05010107";
	
	public static String GRAPH_SETTING_DIALOG_CONTEXT_ID = "com.ibm.db2zos.osc.sc.apg_change_setting";
	public static String GRAPH_PRINT_DIALOG_CONTEXT_ID = "com.ibm.db2zos.osc.sc.apg_print";

}
