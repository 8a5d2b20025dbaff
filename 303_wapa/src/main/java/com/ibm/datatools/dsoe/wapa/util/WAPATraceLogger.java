package com.ibm.datatools.dsoe.wapa.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * WAPATraceLogger passes WAPA trace events to Tracer under the WAPA component id.
 */
public class WAPATraceLogger {
	/**
	 * @param ex
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exceptionLogTrace(Throwable ex, String className,
			String methodName, String msg){
		// Only the throwable reaches Tracer; msg is not passed on.
		Tracer.exception(WAPAConstant.WAPA_ID, className, methodName, ex);
	}	


	/**
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void entryLogTrace(String className, String methodName,
			String msg){
		// These methods do not check whether tracing is on; callers guard with
		// APAZOSTraceLogger.isTraceEnabled().
		Tracer.entry(WAPAConstant.WAPA_ID, className, methodName, msg);
	}
	/**
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void warningLogTrace(String className, String methodName,
			String msg) {
		// Uses the same Tracer.trace call as traceOnly, so warnings carry no separate level.
		Tracer.trace(WAPAConstant.WAPA_ID, className, methodName, msg);
	}
	/**
	 * Does nothing.
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void errorLogOnly(String className,
			String methodName, String msg) {
	}

	/**
	 *  only trace the event
	 * @param ex
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exceptionTraceOnly(Throwable ex, String className,
			String methodName, String msg) {
		// Same as exceptionLogTrace; msg is not passed on here either.
		Tracer.exception(WAPAConstant.WAPA_ID, className, methodName, ex);
	}

	/**
	 * only trace the event
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void traceOnly(String className, String methodName,
			String msg) {
		Tracer.trace(WAPAConstant.WAPA_ID, className, methodName, msg);
	}
	/**
	 * only trace the event
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void entryTraceOnly(String className, String methodName,
			String msg) {
		Tracer.entry(WAPAConstant.WAPA_ID, className, methodName, msg);
	}
	/**
	 * only trace the event
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exitTraceOnly(String className, String methodName,
			String msg) {
		Tracer.exit(WAPAConstant.WAPA_ID, className, methodName, msg);
	}
	/**
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exitLogTrace(String className, String methodName,
			String msg) {
		// Same as exitTraceOnly; both call Tracer.exit under WAPA_ID.
		Tracer.exit(WAPAConstant.WAPA_ID, className, methodName, msg);
	}

}
