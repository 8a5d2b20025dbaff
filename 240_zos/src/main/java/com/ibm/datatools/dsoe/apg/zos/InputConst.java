package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Define some constants used in APG 
 */
public class InputConst
{
	private static String className = InputConst.class.getName();
	private static APGProperties properties = null;
	/**
	 * Shared by all callers through static state; setInternal changes it for every user of this
	 * class.
	 */
	static boolean internal = false;

	public static void setInternal(boolean internal)
	{
		InputConst.internal = internal;
	}

	public static boolean isInternal()
	{
		return internal;
	}

	static final String default_dbName = "DSNDB04";
	static final String backup_table_suffix = "BAK";

	/**
	 * These timing fields are static and unsynchronized, so interleaved callers on several threads
	 * mix their deltas.
	 */
	private static long prev_time = 0L;
	private static long delta = 0L;
	private static long total = 0L;

	/**
	 * add a marker for a time to trace a process on performance
	 * @return the current time followed by the total and the delta since the last marker
	 */

	static String getCurrentTime()
	{
		Calendar curCal = new GregorianCalendar();
		long curTime = curCal.getTime().getTime();
		// The first call after class load, without resetTotalTime, measures delta from zero, so
		// delta and total hold the whole epoch time in ms.
		delta = curTime - prev_time;
		// Total accumulates deltas since the last resetTotalTime, e.g. markers at 1000, 1250 and
		// 1600 after a reset at 1000 give totals 0, 250, 600.
		total += delta;
		prev_time = curTime;

		String marker = Long.toString(curTime) + " (" + Long.toString(total) + ", " + Long.toString(delta) + ")";
		return marker;
	}

	/**
	 * reset the time variable
	 * allow to mark the start
	 */
	static void resetTotalTime()
	{
		// Must set prev_time as well as total, otherwise the next marker's delta spans the time
		// before the reset.
		total = 0;
		// init with the current time ms
		Calendar curCal = new GregorianCalendar();
		prev_time = curCal.getTime().getTime();
	}

	/**
	 * Log trace methods; all write to the trace at level 5.
	 */
	public static void exceptionLogTrace(Throwable ex, String className, String methodName, String traceMsg)
	{
		Tracer.exception(5, className, methodName, ex);
		Tracer.trace(5, className, methodName, traceMsg);
	}

	public static void entryLogTrace(String className, String methodName, String traceMsg)
	{
		Tracer.entry(5, className, methodName, traceMsg);
	}

	public static void exitLogTrace(String className, String methodName, String traceMsg)
	{
		Tracer.exit(5, className, methodName, traceMsg);
	}

	/**
	 * these traces will not be in log
	 * Level is 5
	 */
	public static void infoTraceOnly(String className, String methodName, String traceMsg)
	{
		Tracer.trace(5, className, methodName, traceMsg);
	}

	public static void infoLogTrace(String className, String methodName, String traceMsg)
	{
		Tracer.trace(5, className, methodName, traceMsg);
	}

	public static void warningLogTrace(String className, String methodName, String traceMsg)
	{
		Tracer.trace(5, className, methodName, traceMsg);
	}

	public static void errorLogTrace(String className, String methodName, String traceMsg)
	{
		Tracer.trace(5, className, methodName, traceMsg);
	}

	/**
	 * Trace-only mean this trace don't need to put into log
	 */
	public static void traceOnly(String className, String methodName, String traceMsg)
	{
		Tracer.trace(5, className, methodName, traceMsg);
	}

	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String traceMsg)
	{
		Tracer.trace(5, className, methodName, traceMsg);
		// The message is written both before and after the exception trace.
		Tracer.exception(5, className, methodName, ex);
		Tracer.trace(5, className, methodName, traceMsg);
	}

	public static void entryTraceOnly(String className, String methodName, String traceMsg)
	{
		Tracer.entry(5, className, methodName, traceMsg);
	}

	public static void exitTraceOnly(String className, String methodName, String traceMsg)
	{
		Tracer.exit(5, className, methodName, traceMsg);
	}

	/**
	 * @return the shared apg properties, created on first use
	 */
	public static APGProperties getProperties()
	{
		// Lazily created on the first call; concurrent first calls may each build their own
		// instance.
		if (properties == null) properties = new APGProperties();
		return properties;
	}

	/**
	 * @return whether trace is enabled
	 */
	public static boolean isTraceEnabled()
	{
		if (Tracer.isEnabled())
			return true;
		else
			return false;
	}

	/**
	 * Always false here, so any caller checking this never takes its log branch.
	 */
	public static boolean isLogEnabled()
	{
		return false;
	}

	/**
	 * Only the name is kept, for use as a trace class name.
	 */
	static final String parserWrapperName = DOMParser.class.getName();

	/** handle invalid configration file*/
	static String INVALIDATE_CONFIGURE_FILE = "05010101";
	/** handle invalid configration parameter*/
	static String INVALIDATE_CONFIGURE_PARAMETER = "05010102";
	/** handle not found access path graph*/
	static String NOT_FOUND_ACCESS_PATH_GRAPH = "05010103";
	/** when the access path graph file is not generated*/
	static String FILE_NOT_GENERATED = "05010104";
	public static String GRAPH_SETTING_DIALOG_CONTEXT_ID = "com.ibm.datatools.dsoe.sc.apg_change_setting";
	static String NOT_FOUND_EXPLAIN_INFO = "05010105";
	static String ADD_ACCESSPLANGRAPHINFO_FAILURE = "05010106";
	public static String GRAPH_PRINT_DIALOG_CONTEXT_ID = "com.ibm.datatools.dsoe.sc.apg_print";
}
