/*
 * Static gates in front of InputConst's trace and log calls, so callers need no checks of their
 * own. Each method forwards only when its switch is on. Entry, exit and info traces need tracing
 * enabled, and entry and exit pass an empty message. The log-and-trace methods forward when either
 * logging or tracing is on.
 */
package com.ibm.datatools.dsoe.apg.zos.report;

import com.ibm.datatools.dsoe.apg.zos.InputConst;

/**
 * Trace and log of the report generator, handed on to the access plan graph's trace when it is
 * enabled.
 */
class ARRoutine
{
	static void entryTrace(String className, String methodName)
	{
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "");
	}

	static void exitTrace(String className, String methodName)
	{
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "");
	}

	static void infoTrace(String className, String methodName, String msg)
	{
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, msg);
	}

	static void infoLogTrace(String className, String methodName, String msg)
	{
		// Either switch is enough here, unlike the three trace-only methods above.
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.infoLogTrace(className, methodName, msg);
	}

	static void warningLogTrace(String className, String methodName, String msg)
	{
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.warningLogTrace(className, methodName, msg);
	}

	static void errorLogTrace(String className, String methodName, String msg)
	{
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.errorLogTrace(className, methodName, msg);
	}

	static void exceptionLogTrace(Throwable e, String className, String methodName, String msg)
	{
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exceptionLogTrace(e, className, methodName, msg);
	}
}
