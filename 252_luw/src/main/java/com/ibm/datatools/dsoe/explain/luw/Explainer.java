package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainParameters;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainThread;

import java.sql.Connection;
import java.util.Properties;

/**
 * Entry point of explain module. It provider interface: initialize() process() and asyncProcess();
 * 
 * 
 */

public class Explainer implements Processor {

	private static final String className = Explainer.class.getName();

	/**
	 * Static, so it is shared by every Explainer and set by whichever instance last ran
	 * initialize.
	 */
	private static ExplainParameters parameters;

	private ExplainThread explainThread;

	/**
	 * Initialize the Explainer.
	 * 
	 * @param prop
	 *            - Properties for initializing the parameters
	 * @return boolean to indicate whether initialize successfully
	 */
	public synchronized boolean initialize(Properties prop) throws InvalidConfigurationException {
		String methodName = "initialize(Properties properties)";

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to Inialize the parameters for the LUW Explainer.");

		// Replaces the static parameters shared by every Explainer instance, so a later initialize
		// affects all subsequent process and asyncProcess calls.
		parameters = ExplainParameters.initialize(prop);

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Finishes to Inialize the parameters for the LUW Explainer.");
		return true;
	}

	/**
	 * Process the input sql.
	 * 
	 * @param conn
	 *            - connection
	 * @param sqlObj
	 *            - sql object
	 * @param para
	 *            - parameters
	 * @throws DSOEException
	 *             Any exception during the explain
	 */
	public void process(Connection conn, SQL sqlObj, Properties para) throws DSOEException {
		String methodName = "process(Connection connection, SQL sql, Properties parameters)";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to process the SQL object by LUW Explainer.");
		}

		// The thread object is created lazily and then reused by every later synchronous call on
		// this instance.
		if (explainThread == null)
			explainThread = new ExplainThread();

		ExplainParameters tmpParams = null;

		// Each call works on a clone of the initialized parameters so that merging the per-call
		// properties never alters the shared static defaults.
		if (parameters != null) {
			try {
				tmpParams = (ExplainParameters) parameters.clone();
				tmpParams.merge(para);
			} catch (CloneNotSupportedException e) {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionLogTrace(e, className, methodName,
							"Failed to clone LUW ExplainParameters.");

				// A clone failure is wrapped as an ExplainException so callers only need to handle
				// DSOEException.
				throw new ExplainException(e);
			}
		} else {
			// Without a prior initialize, per-call properties are merged onto default parameters
			// instead.
			tmpParams = new ExplainParameters();
			tmpParams.merge(para);
		}

		explainThread.process(conn, sqlObj, tmpParams);

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitLogTrace(className, methodName,
					"Finishes to process the SQL object by LUW Explainer.");
		}

		return;
	}

	/**
	 * Process the input sql in another thread, return immediately.
	 * 
	 * @param conn
	 *            - connection
	 * @param sqlObj
	 *            - sql object
	 * @param para
	 *            - parameters
	 * @param caller
	 *            - who calls the explainer, this caller object will be called when another thread
	 *            completes
	 * @throws DSOEException
	 *             Any exception during the explain
	 */
	public synchronized void asyncProcess(Connection conn, SQL sqlObj, Properties para,
			Notifiable caller) throws DSOEException {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to process the SQL object by asynchronous method.");

		// A fresh ExplainThread is made on every asynchronous call, and it replaces the one that
		// synchronous calls would reuse.
		explainThread = new ExplainThread();
		ExplainParameters tmpParams = null;

		if (parameters != null) {
			try {
				tmpParams = (ExplainParameters) parameters.clone();
				tmpParams.merge(para);
			} catch (CloneNotSupportedException e) {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionLogTrace(e, className, methodName,
							"Failed to clone ExplainParameters.");

				throw new ExplainException(e);
			}
		} else {
			tmpParams = new ExplainParameters();
			tmpParams.merge(para);
		}

		// Returns once the work is handed off; the caller is notified when the other thread
		// completes.
		explainThread.asyncProcess(conn, sqlObj, tmpParams, caller);

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Returned, another thread is processing the SQL object.");

		return;
	}
}
