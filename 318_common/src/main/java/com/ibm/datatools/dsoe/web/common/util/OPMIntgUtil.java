package com.ibm.datatools.dsoe.web.common.util;

import com.ibm.datatools.dsoe.common.trace.ComponentIdentifiers;
import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Tracing of the integration with the performance repository, as the integration component of the query tuning trace.
 */
public class OPMIntgUtil {

	/**
	 * Every caller checks this first, so nothing is traced while Tracer is disabled.
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	public static void entryTraceOnly(String className, String methodName, String msg) {
		Tracer.entry(ComponentIdentifiers.INTEGRATION, className, methodName, msg);
	}

	public static void exitTraceOnly(String className, String methodName, String msg) {
		Tracer.exit(ComponentIdentifiers.INTEGRATION, className, methodName, msg);
	}

	public static void traceOnly(String className, String methodName, String msg) {
		Tracer.trace(ComponentIdentifiers.INTEGRATION, className, methodName, msg);
	}
}
