package com.ibm.cac.jdbc;

import com.ibm.cac.cacapi.CXAAPITrc;

/**
 * Trace of the JDBC layer: calls print when TraceLevel is set (at or above the level they test).
 */
public class CXAErr {
	public static int TraceLevel = 0;

	public static void setTraceLevel(int level) {
		TraceLevel = level;
	}

	public static void printTraceInformation(Object source, int category, Exception e, String message) {
		CXAAPITrc.print(System.err, "JDBC", source, category, e, message);
	}
}
