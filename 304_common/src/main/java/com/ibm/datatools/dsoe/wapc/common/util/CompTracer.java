/*
 * Thin wrappers that send component-32 trace records through Tracer. When tracing is off, nothing
 * is formatted. Patterns use MessageFormat placeholders such as {0}, filled from param in order.
 */
package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.text.MessageFormat;

/**
 * intended internal use only; do not use this class.
 */
public class CompTracer {
	
	
	 public static final int COMP_ID = 32;
		
	 
	 /**
	  * Writes the formatted message first, then the throwable, both under the same class and
	  * method names.
	  */
	 public static void exceptionTraceOnly(Throwable ex,String className, String methodName, String pattern,String... param) {

			if (Tracer.isEnabled()) {
				Tracer.trace(COMP_ID,
						className, 
						methodName,
						MessageFormat.format(pattern, param));
				Tracer.exception(COMP_ID,
						className, 
						methodName,
						ex);	
			}
		}
		public static void traceOnly(String className, String methodName, String pattern,String... param) {

			if (Tracer.isEnabled()) {
				Tracer.trace(COMP_ID,
						className, 
						methodName,
						MessageFormat.format(pattern, param));
			}

		}
		public static void entryTraceOnly(String className, String methodName, String pattern,String... param) {

			if (Tracer.isEnabled()) {
				Tracer.entry(COMP_ID,
						className, 
						methodName,
						MessageFormat.format(pattern, param));
			}
		}
		public static void exitTraceOnly(String className, String methodName, String pattern,String... param) {

			if (Tracer.isEnabled()) {
				Tracer.exit(COMP_ID,
						className, 
						methodName,
						MessageFormat.format(pattern, param));
			}
		}
	 
}
