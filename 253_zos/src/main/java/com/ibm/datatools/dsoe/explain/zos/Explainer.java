/*
 * Explains one SQL object against a connection, either synchronously or asynchronously, by handing
 * it to an ExplainThread. initialize stores parsed ExplainParameters in a static field shared by
 * every Explainer. Each process or asyncProcess call clones those parameters, merges the call's
 * own properties into the clone, and passes the result on. If initialize was never called, a fresh
 * ExplainParameters merged with the call's properties is used instead.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainParameters;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainThread;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.Connection;
import java.util.Properties;

/**
 * This class is used for running all tasks needed
 * to explain an SQL object.
 * The tasks can run synchronously or asynchronously.
 * 
 * @see com.ibm.datatools.dsoe.common.exception.DSOEException
 * @see com.ibm.datatools.dsoe.explain.zos.impl.ExplainParameters
 * 
 */
public class Explainer implements Processor {

	private static final String className = Explainer.class.getName();

	/**
	 * Static, so one initialize call sets the defaults for all Explainer instances; null until
	 * initialize runs.
	 */
	private static ExplainParameters parameters;

	/**
	 * process creates this lazily and reuses it; asyncProcess replaces it on every call, so a
	 * later process call reuses the thread from the last asyncProcess.
	 */
	private ExplainThread explainThread;

	public synchronized boolean initialize(Properties properties)
			throws InvalidConfigurationException {
		final String methodName = "initialize(Properties properties)";

		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer
					.entryLogTrace(className,
							methodName,
							"Starts to Inialize the parameters for the Explainer.");

		// Replaces the shared defaults for every instance, including calls made after this one on
		// other Explainers.
		parameters = ExplainParameters.initialize(properties);

		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitLogTrace(className,
							methodName,
							"Finishes to Inialize the parameters for the Explainer.");

		// Always true; a bad configuration is reported only by the exception from
		// ExplainParameters.initialize.
		return true;

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.Processor#process(java.sql.Connection, com.ibm.datatools.dsoe.common.input.SQL, java.util.Properties)
	 */
	public synchronized void process(Connection connection, SQL sql,
			Properties properties) throws DSOEException {

		final String methodName = "process(Connection connection, SQL sql, Properties parameters)";

		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer.entryLogTrace(className, methodName,
					"Starts to process the SQL object by Explainer.");

		if (explainThread == null) {

			explainThread = new ExplainThread();

		}

		ExplainParameters paras;

		if (parameters != null) {
			try {
				// Merging into the clone leaves the shared defaults untouched, so one call's
				// properties do not carry into the next call.
				paras = (ExplainParameters) parameters.clone();
				paras.merge(properties);
				

			} catch (CloneNotSupportedException e) {
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exceptionLogTrace(e, className, methodName,
							"Failed to clone ExplainParameters.");
				}

				// The checked clone failure is rethrown as an ExplainException, which process may
				// throw as a DSOEException.
				throw new ExplainException(e);
			}
		} else {
			// No initialize yet: the call runs with default parameters plus only its own
			// properties.
			paras = new ExplainParameters();
			paras.merge(properties);

	
		}


		explainThread.process(connection, sql, paras);

		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer.exitLogTrace(className, methodName,
					"Finishes to process the SQL object by Explainer.");

		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.Processor#asyncProcess(java.sql.Connection, com.ibm.datatools.dsoe.common.input.SQL, java.util.Properties, com.ibm.datatools.dsoe.common.input.Notifiable)
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql,
			Properties properties, Notifiable notifiable) throws DSOEException {

		final String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";

		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer
					.entryLogTrace(className, methodName,
							"Starts to process the SQL object by asynchronous method.");

		// Unlike process, a new ExplainThread is made on every call, and it becomes the one
		// process will reuse.
		explainThread = new ExplainThread();

		ExplainParameters paras;

		if (parameters != null) {
			try {
				paras = (ExplainParameters) parameters.clone();
				paras.merge(properties);
				

			} catch (CloneNotSupportedException e) {
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled()) {
					EPLogTracer.exceptionLogTrace(e, className, methodName,
							"Failed to clone ExplainParameters.");
				}

				throw new ExplainException(e);
			}
		} else {
			paras = new ExplainParameters();
			paras.merge(properties);



		}

		// Per the exit trace, this returns while another thread processes the SQL; the result goes
		// to notifiable.
		explainThread.asyncProcess(connection, sql, paras, notifiable);

		if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitLogTrace(className, methodName,
							"Returned, another thread is processing the SQL object.");

	}

	
}
