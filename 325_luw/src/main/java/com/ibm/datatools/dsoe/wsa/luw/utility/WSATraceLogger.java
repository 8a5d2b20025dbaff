/*
 * Sends WSA trace and log messages to the shared Tracer, tagging every call with one fixed
 * component id. Entry and exit calls go to Tracer.entry and Tracer.exit. Info, warning, error and
 * plain trace messages all go to Tracer.trace, so these levels are not told apart. Exception
 * variants trace the message first and then the throwable. Each log method behaves exactly like
 * the trace method of the same kind.
 */
package com.ibm.datatools.dsoe.wsa.luw.utility;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * This class provides method to let user record the internal trace as well as the log during WSA
 * processing
 */

public class WSATraceLogger
{
   /**
    * Passed as the first argument of every Tracer call here, so all output from this class carries
    * this one id.
    */
   public static final int STATISTICS_ADVISOR_ID = 19;

   public static final void logEntry(String className, String methodName, String msg)
   {
      Tracer.entry(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void logExit(String className, String methodName, String msg)
   {
      Tracer.exit(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void logInfo(String className, String methodName, String msg)
   {
      Tracer.trace(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void logWarning(String className, String methodName, String msg)
   {
      // Warnings reach Tracer.trace exactly as info messages do, so nothing in the output marks
      // them as warnings.
      Tracer.trace(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void logError(String className, String methodName, String msg)
   {
      Tracer.trace(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void logException(Throwable ex, String className, String methodName,
         String msg)
   {
      // The text is traced before the throwable, so the message comes ahead of the exception
      // detail for the same method.
      Tracer.trace(STATISTICS_ADVISOR_ID, className, methodName, msg);
      Tracer.exception(STATISTICS_ADVISOR_ID, className, methodName, ex);
   }

   public static final void traceInfo(String className, String methodName, String msg)
   {
      Tracer.trace(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void traceEntry(String className, String methodName, String msg)
   {
      Tracer.entry(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void traceEntry(String className, String methodName)
   {
      // The two-argument overloads send an empty message instead of leaving it out.
      Tracer.entry(STATISTICS_ADVISOR_ID, className, methodName, "");
   }

   public static final void traceExit(String className, String methodName, String msg)
   {
      Tracer.exit(STATISTICS_ADVISOR_ID, className, methodName, msg);
   }

   public static final void traceExit(String className, String methodName)
   {
      Tracer.exit(STATISTICS_ADVISOR_ID, className, methodName, "");
   }

   public static final void traceException(Throwable ex, String className, String methodName,
         String msg)
   {
      Tracer.trace(STATISTICS_ADVISOR_ID, className, methodName, msg);
      Tracer.exception(STATISTICS_ADVISOR_ID, className, methodName, ex);
   }

   public static boolean isTraceEnabled()
   {
      // Reads Tracer's global flag, which takes no component id, so it does not depend on
      // STATISTICS_ADVISOR_ID.
      return Tracer.isEnabled();
   }

   public static boolean isLogEnabled()
   {
      // Returns false whatever Tracer's state, and none of the log methods above check it before
      // writing.
      return false;
   }
}
