/*
 * Builds a TAM model for a workload over a JDBC connection by handing the work to a TAMThread,
 * with entry and exit tracing around each call when tracing is on. The two methods share the
 * tamThread field. asyncProcess always creates a new worker and stores it, replacing any earlier
 * one. process reuses whichever worker is stored and creates one only when none exists, so after
 * an asynchronous call the next synchronous call runs on that same worker.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMProcessor;
import com.ibm.datatools.dsoe.tam.common.util.TAMTracer;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.Properties;

public class TAMProcessorZOSImpl implements TAMProcessor {

	static final String className = "TAMProcessorImpl";

	TAMThread tamThread;

	/**
	 * Builds the TAM model in a separate thread; the caller is notified through the given
	 * Notifiable.
	 * 
	 * @throws DSOEException
	 */
	public TAMInfo asyncProcess(Connection conn, Workload workload, Properties parameters,
			Notifiable caller) throws DSOEException {

		String methodName = "asyncProcess(Connection conn, Workload workload, Properties parameters, Notifiable caller)";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "begin to async build TAM model");
			TAMTracer.traceOnly(className, methodName,
					"parameters is : \n" + (parameters == null ? "null" : parameters.toString()));
		}
		tamThread = new TAMThread();
		
		// If the worker throws, the exception propagates and the exit trace below is not written.
		TAMInfo tamInfo = tamThread.asyncProcess(conn, workload,
				parameters, caller);
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "succed to async build TAM model");
		}

		return tamInfo;
	}

	public TAMInfo process(Connection conn, Workload workload, Properties parameters)
			throws DSOEException {

		String methodName = "process(Connection con, Workload workload, Properties parameters)";
		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.entryTraceOnly(className, methodName, "begin to build TAM model");
			TAMTracer.traceOnly(className, methodName,
					"parameters is : \n" + (parameters == null ? "null" : parameters.toString()));
		}
		// reuse the existing worker, creating one if none exists yet
		if (tamThread == null) {
			tamThread = new TAMThread();
		}
		TAMInfo tamInfo = tamThread.process(conn, workload, parameters);

		if (TAMTracer.isTraceEnabled()) {
			TAMTracer.exitTraceOnly(className, methodName, "succed to build TAM model");
		}
		return tamInfo;
	}

}
