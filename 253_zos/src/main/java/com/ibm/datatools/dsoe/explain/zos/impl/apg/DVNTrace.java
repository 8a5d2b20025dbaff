/*
 * Routes APG XML-generation messages and exceptions to EPLogTracer. Each call is tagged with this
 * class name, a fixed method label and a prefix saying it comes from generating XML for APG, so
 * trace entries all share one origin.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

class DVNTrace {

	private final static String className = DVNTrace.class.getName();
	
	static void write(String s)
	{
		String methodName = "write(String s)";
		EPLogTracer.traceOnly(className, methodName, "In generating XML for APG: "+s);
	}
	
	static void writeException(Exception e)
	{
		String methodName = "writeException(Exception e)";
		EPLogTracer.exceptionTraceOnly(e, className, methodName, "Exception throws when generate XML for APG.");
	}
	
	static void writeExceptionStr(String exceptionStr){
		String methodName = "writeExceptionStr(String exceptionStr)";
		EPLogTracer.traceOnly(className, methodName, "In generating XML for APG, Exception string: "+exceptionStr);	
	}
}
