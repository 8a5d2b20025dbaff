/*
 * Builds a TAM model for a workload over a JDBC connection by handing the work to a TAMThread,
 * either asynchronously with a caller to notify or synchronously. Both entry points share the
 * thread object kept in a field, and each call is wrapped in entry and exit tracing when the
 * tracer is enabled.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMProcessor;
import com.ibm.datatools.dsoe.tam.common.util.TAMTracer;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.Properties;

public class TAMProcessorImpl implements TAMProcessor
{
	static final String className = TAMProcessorImpl.class.getSimpleName();

	/**
	 * Every asyncProcess call replaces this, but process creates it only when it is still null, so
	 * a process call after asyncProcess runs on the thread object that asyncProcess made.
	 */
	TAMThread tamThread = null;
	
	public TAMInfo asyncProcess(Connection conn, Workload wkld, Properties props, Notifiable tamProcesserCaller)
			throws DSOEException
	{
		String methodName = "asyncProcess(Connection conn, Workload workload, Properties parameters, Notifiable caller)";
		// The check keeps props.toString() from being built when tracing is off; a null props is
		// traced as the text null.
		if (TAMTracer.isTraceEnabled())
		{
			TAMTracer.entryTraceOnly(className, methodName, "begin to async build TAM model");
			TAMTracer.traceOnly(className, methodName, "parameters is : \n" + (props == null ? "null" : props.toString()));
		}

		tamThread = new TAMThread();
		final TAMInfo res = tamThread.asyncProcess(conn, wkld, props, tamProcesserCaller);

		if (TAMTracer.isTraceEnabled())
			TAMTracer.exitTraceOnly(className, methodName, "succed to async build TAM model");

		return res;
	}

	public TAMInfo process(Connection conn, Workload wkld, Properties props) throws DSOEException
	{
		String methodName = "process(Connection con, Workload workload, Properties parameters)";
		if (TAMTracer.isTraceEnabled())
		{
			TAMTracer.entryTraceOnly(className, methodName, "begin to build TAM model");
			TAMTracer.traceOnly(className, methodName, "parameters is : \n" + (props == null ? "null" : props.toString()));
		}
		
		if(tamThread == null)
		   tamThread = new TAMThread();
		
		final TAMInfo res = tamThread.process(conn, wkld, props);
		
		if (TAMTracer.isTraceEnabled())
			TAMTracer.exitTraceOnly( className, methodName, "succed to build TAM model");
		
		return res;
	}
}
