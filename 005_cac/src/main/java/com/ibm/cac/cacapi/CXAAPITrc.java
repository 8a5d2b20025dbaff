package com.ibm.cac.cacapi;

import java.io.PrintStream;

/**
 * Trace of the message layer: calls print when TraceLevel is at or above the level they test.
 */
public class CXAAPITrc {
	public static int TraceLevel = 0;
	static PrintStream out = System.err;

	public static void setTraceLevel(int level) {
		TraceLevel = level;
	}

	public static void printTraceInformation(Object source, int category, Exception e, String message) {
		print(out, "CXAAPI", source, category, e, message);
	}

	/** One trace line: the layer, the calling class and the message, then the exception's stack. */
	public static void print(PrintStream out, String layer, Object source, int category, Exception e, String message) {
		String name = source == null ? "" : source.getClass().getName();
		out.println(layer + " [" + category + "] " + name + ": " + message);
		if (e != null)
			e.printStackTrace(out);
	}
}
