package com.ibm.datatools.dsoe.ia.luw.sp;

import com.ibm.datatools.dsoe.ia.luw.sp.logging.LogTraceConfiguration;

/**
 * The design advisor procedure (CALLDB2ADVIS) as its own classes on the server see it (written from
 * its callers: its input reader XMLPropertyListConfiguration traces only while the procedure's
 * tracing is on, as LogTraceConfiguration sets it from the procedure's TRACE_ENABLED setting).
 */
public class CallDB2AdvisImpl {

	public static boolean traceEnabled() {
		return LogTraceConfiguration.getUniqueInstance().isTraceEnabled();
	}
}
