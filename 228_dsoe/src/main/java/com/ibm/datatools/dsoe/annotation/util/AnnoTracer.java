/*
 * Routes the annotation bundle's tracing to the shared Tracer and tags every call with one fixed
 * component id. The entry and exit overloads that take no message pass an empty string instead.
 * Error and info calls both write a plain trace line. An exception call writes the message line
 * first and then the throwable. Callers in this bundle guard each call with isTraceEnabled.
 */
package com.ibm.datatools.dsoe.annotation.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * 
 * The class for the tracer in the annotation bundle.
 *
 */
public class AnnoTracer
{
  /**
   * The component id passed to every Tracer call made from this class.
   */
  public static final int QUERY_ANNOTATION_ID = 10;

  public static final void traceEntry(String className, String methodName, String msg)
  {
    Tracer.entry(QUERY_ANNOTATION_ID, className, methodName, msg);
  }

  public static final void traceEntry(String className, String methodName)
  {
    Tracer.entry(QUERY_ANNOTATION_ID, className, methodName, "");
  }

  public static final void traceExit(String className, String methodName, String msg)
  {
    Tracer.exit(QUERY_ANNOTATION_ID, className, methodName, msg);
  }

  public static final void traceExit(String className, String methodName)
  {
    Tracer.exit(QUERY_ANNOTATION_ID, className, methodName, "");
  }

  public static final void traceError(String className, String methodName, String msg)
  {
    Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
  }

  public static final void traceInfo(String className, String methodName, String msg)
  {
    Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
  }

  public static final void traceException(Throwable ex, String className, String methodName,
      String msg)
  {
    Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
    Tracer.exception(QUERY_ANNOTATION_ID, className, methodName, ex);

  }

  public static boolean isTraceEnabled()
  {
    return Tracer.isEnabled();
  }

}
