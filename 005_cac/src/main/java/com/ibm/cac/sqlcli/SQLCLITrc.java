package com.ibm.cac.sqlcli;

import com.ibm.cac.cacapi.CXAAPITrc;

/**
 * Trace of the call level interface: calls print when TraceLevel is at or above the level they test.
 */
public class SQLCLITrc {
	public static int TraceLevel = 0;

	public static void setTraceLevel(int level) {
		TraceLevel = level;
	}

	public static void printTraceInformation(Object source, int category, Exception e, String message) {
		CXAAPITrc.print(System.err, "SQLCLI", source, category, e, message);
	}
}
