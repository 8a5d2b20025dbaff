/*
 * Gives the package static helpers: a switchable internal flag, a stopwatch kept in static fields,
 * trace wrappers over Tracer, and string message codes. getCurrentTime() and resetTotalTime()
 * share prev_time, delta and total, so the elapsed figures depend on which of them ran last. Every
 * trace wrapper sends its message at level 5, whatever the wrapper's name says.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class InputConst 
{
	   static final String default_dbName = "DSNDB04"; 

	 
	 	/**
	 	 * constants for backup 
	 	 */
	 	static final String backup_table_suffix = "BAK";
    
	    public static  void  setInternal(boolean b)
	    {
	    	internal = b;
	    }

	    public static  boolean  isInternal()
	    {
	    	return internal;
	    }

		private static String className = InputConst.class.getName();


	    
		/**
		 * Returns now plus the running total and the step since the last call. Example: prev_time
		 * 1000, now 1250, total 0 gives delta 250 and "1250 (250, 250)". Without a prior reset,
		 * prev_time is 0 and the first delta is the whole epoch time.
		 */
		static String getCurrentTime()
		{
			Calendar currentCalendar = new GregorianCalendar();
			long time = currentCalendar.getTime().getTime();
			delta = time - prev_time;
			total += delta;
			prev_time = time;
			String s = Long.toString(time) + " (" + 
			Long.toString(total) + ", " + 
			Long.toString(delta) + ")";
			return s;
		}

		/**
		 * Zeroes total and moves prev_time to now, so the next getCurrentTime() measures from this
		 * point.
		 */
		static void resetTotalTime()
		{
			total = 0;
			Calendar currentCalendar = new GregorianCalendar();
			prev_time = currentCalendar.getTime().getTime();
			
		}
	    
		public static void infoTraceOnly(String className, String methodName, String msg)
		{
			Tracer.trace(5, className, methodName, msg);
		}

	    public static void traceOnly(String className, String methodName, String msg)
		{
			Tracer.trace(5, className, methodName, msg);
		}

		/**
		 * Writes msg both before and after the exception trace, so the stack trace appears between
		 * the two copies.
		 */
		public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg)
		{
			Tracer.trace(5, className, methodName, msg);
			Tracer.exception(5, className, methodName, ex);
			Tracer.trace(5, className, methodName, msg);		
		}
		
		public static void entryTraceOnly(String className, String methodName, String msg)
		{
			Tracer.entry(5, className, methodName, msg);
		}
		
		public static void exitTraceOnly(String className, String methodName, String msg)
		{
			Tracer.exit(5, className, methodName, msg);
		}

		/**
		 * Despite its name, it logs at the same level 5 as the other wrappers.
		 */
		public static void errorTrace(String className, String methodName, String msg)
		{
			Tracer.trace(5, className, methodName, msg);
		} 
		
	     public  static boolean isTraceEnabled()
	     {    	 
	     	return Tracer.isEnabled();
	     }

	    /**
	     * Starts false and changes only through setInternal in the shown code.
	     */
	    static boolean	internal = false;


		
		//time
		private static long prev_time = 0;
		private static long delta = 0;
		private static long total = 0;

		
		/**
		 * Message IDs kept as strings.
		 */
		static String INVALIDATE_CONFIGURE_FILE = "05010101";
		static String INVALIDATE_CONFIGURE_PARAMETER = "05010102";
		static String NOT_FOUND_ACCESS_PATH_GRAPH = "05010103";
		static String FILE_NOT_GENERATED = "05010104";
		static String NOT_FOUND_EXPLAIN_INFO = "05010105";
		static String ADD_ACCESSPLANGRAPHINFO_FAILURE = "05010106";
}
