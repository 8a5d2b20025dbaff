package com.ibm.datatools.dsoe.wtsa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.wcc.ClonedConnectionRequirer;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAInfoGenerator;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WorkloadWTSAAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSATraceLogger;

import java.sql.Connection;
import java.util.Properties;

/**
 * Runs the workload table organization analysis. Results are stored under WorkloadInfoType.WTSA.
 * It also accepts a cloned monitor connection.
 */
public class WorkloadTableStoreAdvisorForLUW implements WorkloadProcessor,
		ClonedConnectionRequirer
{
	private static final String CLASS_NAME = WorkloadTableStoreAdvisorForLUW.class
			.getName();

	/**
	 * Stays null unless setClonedMonitorConn is called before processing; it is passed on to the
	 * generator unchanged.
	 */
	private Connection clonedMonitorConn = null;

	/**
	 * Checks the configuration parameters; each analysis reads its own parameters again.
	 */
	public void initialize(Properties parameters) throws DSOEException {
		if (parameters != null)
			new WTSAConfiguration().validateConfig(parameters);
	}

	/**
	 * This method will process workload to generate WorkloadWTSAAnalysisInfo asynchronously and
	 * return immediately. The Caller can send the cancel request using the same workload again,
	 * through the Notifiable caller.
	 * 
	 * @param con
	 *            the connection, also used as the repository connection
	 * @param workload
	 *            the workload to be processed for table organization
	 * @param parameters
	 *            the parameter properties for table organization processing
	 * @param caller
	 *            a notifiable caller
	 * @return a WorkloadWTSAAnalysisInfo object which is running state now and populated later,
	 *         or null if the workload has no TAM info
	 */
	public WorkloadInfo asyncProcess(Connection con, Workload workload,
			Properties parameters, Notifiable caller) throws DSOEException
	{
		String METHOD_NAME = "asyncProcess(Connection con, Workload workload, Propeties parameters, Notifilable caller)";

		if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
		{
			WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts asynchronous workload table organization analysis");
		}

		// Unlike the TCTO advisor, this class does not reset the performance tracer first.
		PerformanceTracer.atomJobStart("WTSA_LUW_TOTAL");

		WTSAInfoGenerator generator = new WTSAInfoGenerator();
		Connection repoDBConn = con;
		// A workload without TAM info gives a null result, not an exception, so callers must check
		// for null.
		if (workload.getTAMInfo() == null)
		{
			// no table access information available, nothing to analyze
			return null;
		}

		WorkloadWTSAAnalysisInfo wtsaInfo = new WorkloadWTSAAnalysisInfoImpl();

		wtsaInfo.setParameters(parameters);

		// read analysis settings such as the performance improvement
		// threshold.
		WTSAConfiguration wtsaConfig = new WTSAConfiguration();
		// The configuration is read before version_id is parsed, so a bad setting fails before a
		// missing version does.
		wtsaConfig.validateConfig(parameters);

		// Throws NumberFormatException when version_id is absent.
		wtsaInfo.setVersion(Long.valueOf(parameters.getProperty("version_id")));

		// initializing wtsa info generator..
		generator.initialize(con, repoDBConn, workload, wtsaConfig, wtsaInfo, caller);
		// Must come after initialize so the generator receives the cloned connection for this run.
		generator.setClonedMonitorConn(clonedMonitorConn);

		ChildThread thread = new ChildThread(generator, workload, wtsaInfo,
				caller);

		// Set before the thread starts, so it cannot replace a status the worker sets.
		wtsaInfo.setStatus(EventStatusType.RUNNING);

		thread.start();

		if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
		{
			WTSATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Finish asynchronous table organization analysis");
		}

		return wtsaInfo;
	}

	/**
	 * synchronous alternative to aysnProcess. Method returns after process in complete the caller is
	 * NOT informed afterwards
	 * 
	 * @param con
	 * @param workload
	 * @param parameters
	 * @return
	 * @throws DSOEException
	 */
	public WorkloadInfo process(Connection con, Workload workload,
			Properties parameters) throws DSOEException
	{
		String METHOD_NAME = "process(Connection con, Workload workload, Properties parameters)";

		if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
		{
			WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts synchronous workload table organization analysis");
		}

		Connection repoDBConn = con;
		WTSAInfoGenerator generator = new WTSAInfoGenerator();

		if (workload.getTAMInfo() == null)
		{
			// no table access information available, nothing to analyze
			return null;
		}

		WorkloadWTSAAnalysisInfo wtsaInfo = new WorkloadWTSAAnalysisInfoImpl();

		wtsaInfo.setParameters(parameters);
		// read analysis settings such as the performance improvement
		// threshold.
		WTSAConfiguration wtsaConfig = new WTSAConfiguration();
		wtsaConfig.validateConfig(parameters);

		wtsaInfo.setVersion(Long.valueOf(parameters.getProperty("version_id")));

		// initializing wtsa info generator..
		generator.initialize(con, repoDBConn, workload, wtsaConfig, wtsaInfo, null);
		generator.setClonedMonitorConn(clonedMonitorConn);

		// generate table organization advisor information
		generator.generate();

		// Stored whatever status generate leaves behind.
		workload.addWorkloadInfo(WorkloadInfoType.WTSA, wtsaInfo);

		return wtsaInfo;
	}

	/**
	 * Worker thread that generates the result and publishes it only when the status is FINISHED.
	 */
	class ChildThread extends Thread
	{
		WTSAInfoGenerator generator;

		Workload workload;

		WorkloadWTSAAnalysisInfo wtsaInfo;

		Notifiable caller;

		public ChildThread(WTSAInfoGenerator generator, Workload workload,
				WorkloadWTSAAnalysisInfo wtsaInfo, Notifiable caller)
		{
			this.generator = generator;
			this.workload = workload;
			this.wtsaInfo = wtsaInfo;
			this.caller = caller;
		}

		public void run()
		{
			try
			{
				// generate workload table organization advisor information
				generator.generate();

				// we need to check the workspace's status here. If it is
				// cancelling,
				// we should exit the thread directly, and do nothing
				if (wtsaInfo.getStatus() == EventStatusType.CANCELLING
						|| wtsaInfo.getStatus() == EventStatusType.CANCELLED)
				{

					if (WTSATraceLogger.isTraceEnabled())
					{
						WTSATraceLogger
								.traceExit(
										CLASS_NAME,
										"run()",
										"terminating the Workload Table Organization Advisor analyzing thread due to user cancelling.");
					}
					return;
				}

				if (wtsaInfo.getStatus() == EventStatusType.FINISHED)
				{
					workload.addWorkloadInfo(WorkloadInfoType.WTSA, wtsaInfo);
				}

				// Not reached when cancelled or on an exception, so the total timing job stays
				// open then.
				PerformanceTracer.atomJobEnd("WTSA_LUW_TOTAL");
				if (WTSATraceLogger.isTraceEnabled())
				{
					WTSATraceLogger.traceExit(CLASS_NAME, "run()",
							"Finish analyzing Workload Table Organization Advisor..");
				}
			}
			catch (DataAccessException e)
			{
				if (caller != null)
				{
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.ERROR;
					notification.data = new DSOEException(e);
					caller.notify(notification);
				}
				if (WTSATraceLogger.isTraceEnabled())
				{
					WTSATraceLogger
							.traceException(
									e,
									CLASS_NAME,
									"run()",
									"Exit analyzing Workload Table Organization Advisor with exception..");
				}
			}
			catch (DSOEException e)
			{
				if (caller != null)
				{
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.ERROR;
					notification.data = e;
					caller.notify(notification);
				}
				if (WTSATraceLogger.isTraceEnabled())
				{
					WTSATraceLogger
							.traceException(
									e,
									CLASS_NAME,
									"run()",
									"Exit analyzing Workload Table Organization Advisor with exception..");
				}
			}
			catch (Throwable e)
			{
				if (caller != null)
				{
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.ERROR;
					notification.data = new DSOEException(e);
					caller.notify(notification);
				}

				if (WTSATraceLogger.isTraceEnabled())
				{
					WTSATraceLogger
							.traceException(
									e,
									CLASS_NAME,
									"run()",
									"Exit analyzing Workload Table Organization Advisor with exception..");
				}
			}
		}
	}

	@Override
	public void setClonedMonitorConn(Connection clonedMonitorConn) {
		this.clonedMonitorConn = clonedMonitorConn;
	}

}
