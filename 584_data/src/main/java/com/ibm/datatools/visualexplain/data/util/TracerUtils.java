/*
 * Sends info, error and exception messages to two separate tracers, Tracer and VETracer. Each
 * tracer is checked with its own isEnabled call, so either, both or neither may record a given
 * call. Messages get an "[INFO]: " or "[ERROR]: " prefix, and each tracer always receives the same
 * fixed first argument.
 */
package com.ibm.datatools.visualexplain.data.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ve.trace.VETracer;

public class TracerUtils {
	public static void infoTrace(String className, String methodName,
			String info) {
		if (Tracer.isEnabled()) {
			Tracer.trace(34, className, methodName, "[INFO]: "
					+ info);
		}

		if (VETracer.isEnabled())
			VETracer.trace(4, className, methodName, "[INFO]: " + info);
	}
	
	public static void errorTrace(String className, String methodName,
			String error) {
		if (Tracer.isEnabled()) {
			Tracer.trace(34, className, methodName,
					"[ERROR]: " + error);
		}

		if (VETracer.isEnabled())
			VETracer.trace(4, className, methodName,
					"[ERROR]: " + error);
	}
	
	public static void exceptionTrace(String className, String methodName,
			Throwable t) {
		// A null throwable is reported through errorTrace and the method returns early, so it
		// never calls getMessage on null and never reaches either tracer's exception method.
		if (t == null) {
			TracerUtils.errorTrace(className, methodName, "Input exception is null");
			return;
		}
		
		if (Tracer.isEnabled()) {
			Tracer.trace(34,	className, methodName,
					"[ERROR]: " + t.getMessage());
			Tracer.exception(34, className, methodName, t);
		}

		if (VETracer.isEnabled()){
				VETracer.trace(4, className, methodName,
					"[ERROR]: " + t.getMessage());
				VETracer.exception(4, className, methodName, t);
		}
	}
}
