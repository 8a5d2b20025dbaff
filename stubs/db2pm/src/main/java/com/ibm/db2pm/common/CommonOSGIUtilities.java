// Stand-in for com.ibm.db2pm.common.CommonOSGIUtilities of the product maker's performance monitor libraries: a
// message traced by the repository API's tracer and printed to the console, where the tracer lets its level through.
package com.ibm.db2pm.common;

import com.ibm.datatools.perf.repository.IRsApiTracer;

public final class CommonOSGIUtilities {

	private CommonOSGIUtilities() {
	}

	public static void traceWithPrintOut(IRsApiTracer tracer, IRsApiTracer.TraceLevel level, String message) {
		if (tracer != null && tracer.levelmatches(level)) {
			tracer.trace(level, message);
			System.out.println(level + ": " + message); //$NON-NLS-1$
		}
	}
}
