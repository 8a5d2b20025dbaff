package com.ibm.datatools.dsoe.serv.ots.luw;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.serv.AbstractOQWTService;
import com.ibm.datatools.dsoe.serv.EmbedTuningAdvisor;
import com.ibm.datatools.dsoe.serv.JobChainNode;
import com.ibm.datatools.dsoe.serv.PrefConfiguration;
import com.ibm.datatools.dsoe.serv.SilentJobHandler;
import com.ibm.datatools.dsoe.serv.TuningJobStatusManager;
import com.ibm.datatools.dsoe.serv.exception.TuningJobCancelledException;
import com.ibm.datatools.dsoe.serv.luw.OQWTServiceLUW;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wda.luw.WorkloadDesignAdvisorLUW;
import com.ibm.datatools.dsoe.wia.common.imp.WhatIfAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.luw.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.wia.luw.WorkloadIndexAdvisorForLUW;
import com.ibm.datatools.dsoe.wsa.luw.WorkloadStatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadStatsviewAdvisorForLUW;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadTableStoreAdvisorForLUW;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * The service class for managing the OQWT.
 * 
 * 
 */
public class OQWTServiceLUW4OTS extends OQWTServiceLUW {
	final String className = OQWTServiceLUW4OTS.class.getName();

	/**
	 * Capture is not done here, so a non-retune request tunes a null workload.
	 */
	private Workload captureAndSaveToWorkload(final Connection conn, final String workload_job_name,
	                                          final String jobDesc, final Properties inProps)
	                                                                                         throws DSOEException {
		// no capture for LUW online
		return null;
	}

	/**
	 * Tune the workload.
	 * 
	 * @param conn
	 * @param workload
	 *            the workload object to be tuned
	 * @param parameters
	 *            use this parameter to specify the tuning activities to perform.
	 *            <ol>
	 *            <li>TUNING_ACTIVITIES: the tuning activities to perform.</li>
	 *            </ol>
	 * @return Properties the input parameters with the workload identifier added
	 * @exception DSOEException
	 */
	public Properties tuneWorkload(final Connection conn, final Workload workload,
	                               Properties parameters) throws DSOEException {

		if (Tracer.isEnabled()) {
			Tracer.entry(35, className,
					"com.ibm.datatools.dsoe.serv.luw.OQWTServiceLUW.tuneWorkload(Connection, Workload, Properties)",
					"");
		}

		// Cancellation is checked between each costly step so a cancelled job stops and its
		// workload is deleted before more tasks are created.
		if (isWorkloadTunningCanceled()) {
			this.deleteWorkload(conn);
			throw new TuningJobCancelledException(null);
		}


		// Without TUNING_ACTIVITIES nothing is created and the input is returned as is, with no
		// WORKLOAD_IDENTIFIER added.
		if (parameters.getProperty("TUNING_ACTIVITIES") == null) {
			return parameters;

		}

		// This sets a process-wide flag that stays set for every later caller.
		DSOEConstants.RUN_IN_WEB_SERVER = true;
		List componentList = getInvokeComponent(parameters);
		// With no components to run, no tasks are created and the parameters come back unchanged.
		if (componentList.isEmpty()) {
			return parameters;
		}

		Task embTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload,
				WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.EMBED_WORKLOAD_ADVISOR,
				new EmbedTuningAdvisor(), new Properties());

		((TaskLUWImpl) embTask).setStatus(EventStatusType.RUNNING, true);
		// Passing null appears to let the task pick its own start time; the end time is set the
		// same way in the ending job.
		embTask.setActualStartTS(null);

		if (isWorkloadTunningCanceled()) {
			this.deleteWorkload(conn);
			throw new TuningJobCancelledException(null);
		}

		// create the explain workload job
		JobChainNode lastJobHandler = null;
		Properties props = new Properties();
		// Every statement of the workload is explained again before any advisor runs, since the
		// explain job heads the chain.
		props.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.REEXPLAIN_ALL));
		Task explainTask = WorkloadControlCenterFacade.createExplainTask(conn, workload, props, null);
		((ExplainTask) explainTask).setInputSource(ExplainTask.REEXPLAIN_ALL);

		if (isWorkloadTunningCanceled()) {
			this.deleteWorkload(conn);
			throw new TuningJobCancelledException(null);
		}


		SilentJobHandler explainJobHandler = new SilentJobHandler(explainTask, conn, this, false);
		lastJobHandler = explainJobHandler;
		// The TAM job always follows the explain job, whatever components were asked for.
		JobChainNode tamJob = getTamJob(conn, workload, this);
		lastJobHandler.setNextJob(tamJob);

		lastJobHandler = tamJob;

		// A report is added only when at least one advisor job was chained.
		boolean runReport = false;

		//Create a version for this workload recommendation. this version id will 
		//mean same for all advisors in the tuning set
		Long versionID = this.getWorkloadRecommendationSequenceID(conn);
		// The same props object is passed to every advisor task below, so they all share this
		// version id; keys added later (ADVISE_TYPE, WTSA_MIN_PERF_IMPROVE_LUW) are also visible
		// to tasks created after them.
		props.setProperty("version_id", new Long(versionID).toString());

		// create and chain the SA workload jobs.
		if (componentList.contains(COMPONENT.WSA)) {

			Task wsaTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload,
					WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.STATISTICS_ADVISOR_LUW,
					new WorkloadStatisticsAdvisorForLUW(), props);

			SilentJobHandler saJobHandler = new SilentJobHandler(wsaTask, conn, this, false);
			lastJobHandler.setNextJob(saJobHandler);
			lastJobHandler = saJobHandler;
			runReport = true;

		}

		// create and chain the VA workload jobs.
		if (componentList.contains(COMPONENT.WSVA)) {

			Task wsvaTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload,
					WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.STATISTICS_VIEW_ADVISOR_LUW,
					new WorkloadStatsviewAdvisorForLUW(), props);

			SilentJobHandler wsvaJobHandler = new SilentJobHandler(wsvaTask, conn, this, false);

			lastJobHandler.setNextJob(wsvaJobHandler);
			lastJobHandler = wsvaJobHandler;
			runReport = true;

		}

		// create and chain the IA workload jobs.
		if (componentList.contains(COMPONENT.WIA)) {
			Task wiaTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload,
					WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.INDEX_ADVISOR_LUW,
					new WorkloadIndexAdvisorForLUW(), props);

			// The last constructor argument is true only for the index and table store advisors.
			SilentJobHandler wiaJobHandler = new SilentJobHandler(wiaTask, conn, this, true);
			lastJobHandler.setNextJob(wiaJobHandler);

			lastJobHandler = wiaJobHandler;
			runReport = true;

		}

		// create and chain the DA workload jobs.
		if (componentList.contains(COMPONENT.WDA)) {

			props.put("ADVISE_TYPE", "IMCP");
			Task wdaTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload,
					WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.DESIGN_ADVISOR_LUW,
					new WorkloadDesignAdvisorLUW(), props);

			SilentJobHandler wdaJobHandler = new SilentJobHandler(wdaTask, conn, this, false);
			lastJobHandler.setNextJob(wdaJobHandler);
			lastJobHandler = wdaJobHandler;
			runReport = true;
		}

		// create and chain the TSA workload jobs.
		if (componentList.contains(COMPONENT.WTSA)) {
			props.setProperty("WTSA_MIN_PERF_IMPROVE_LUW", "1");
			Task wtsaTask = WorkloadControlCenterFacade.createAnalyzeTask(conn, workload,
					WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.TABLE_STORE_ADVISOR_LUW,
					new WorkloadTableStoreAdvisorForLUW(), props);

			SilentJobHandler wtsaJobHandler = new SilentJobHandler(wtsaTask, conn, this, true);
			lastJobHandler.setNextJob(wtsaJobHandler);
			lastJobHandler = wtsaJobHandler;
			runReport = true;
		}

		// generate report
		if (runReport) {
			AbstractOQWTService.ReportJobChainNode node = new AbstractOQWTService.ReportJobChainNode(conn,
					workload, this, componentList);

			if (node == null) {
				return parameters;
			}

			lastJobHandler.setNextJob(node);
			lastJobHandler = node;
		}
		
		// This node is always appended, even when no advisor ran, so the embed task created above
		// is always closed out once the chain is started.
		JobChainNode endingJob = new JobChainNode(conn, this) {
			public void doRun() {
				try {
					((TaskLUWImpl) embTask).setStatus(EventStatusType.FINISHED, true);
					embTask.setActualEndTS(null);
				} catch (DataAccessException e) {
					if (Tracer.isEnabled())
						Tracer.exception(
								17,
								OQWTServiceLUW4OTS.CLASS_NAME,
								"com.ibm.datatools.dsoe.serv.luw.OQWTServiceLUW.tuneWorkload(Connection, Workload, Properties)",
								e);
				}
			}
		};
		lastJobHandler.setNextJob(endingJob);

		// Only the presence of the key matters: any value, even "false", runs the whole chain on
		// the calling thread; without it the chain runs on a new thread and this method returns
		// before tuning ends.
		boolean isSync = (null != parameters.get("SYNC_PROCESS_WORKLOAD"));
		if (isSync) {
			explainJobHandler.run();
		} else {
			new Thread(explainJobHandler).start();
		}

		// The identifier is set even on the asynchronous path, so callers can track a job that is
		// still running.
		parameters.put("WORKLOAD_IDENTIFIER", this.getWorkloadIdentifier());

		if (isWorkloadTunningCanceled()) {
			this.deleteWorkload(conn);
			throw new TuningJobCancelledException(null);
		}
		
		if (Tracer.isEnabled()) {
			Tracer.exit(
					35,
					className,
					"com.ibm.datatools.dsoe.serv.luw.OQWTServiceLUW.tuneWorkload(Connection, Workload, Properties)",
					"");
		}

		return parameters;
	}

	/**
	 * Tune the workload.
	 * 
	 * @param parameters
	 *            The following required parameters are expected by this API:
	 *            <ol>
	 *            <li><b>TUNING_ACTIVITIES </b></li>
	 *            <li><b>AUTHID_SWITCH </b></li>
	 *            <li><b>REEXPLAIN </b></li>
	 *            </ol>
	 * @return Properties the input parameters, or null if a required parameter is missing.
	 */
	public Properties tuneWorkload(Properties parameters) throws DSOEException {
		String METHOD_NAME = "com.ibm.datatools.dsoe.serv.luw.OQWTServiceLUW.tuneWorkload()";
		if (Tracer.isEnabled())
			Tracer.entry(35, className, METHOD_NAME, "");
		try {
			// All three keys must be present; a missing one returns null rather than throwing.
			if (parameters.getProperty("TUNING_ACTIVITIES") == null ||
				parameters.getProperty("REEXPLAIN") == null ||
				parameters.getProperty("AUTHID_SWITCH") == null) {
				if (Tracer.isEnabled())
					Tracer.trace(17, CLASS_NAME, METHOD_NAME,
							"Missing required parameters to tuneWorkload");
				return null;
			}

			String workload_job_name = (String) parameters.getProperty("WORKLOAD_JOB_NAME");
			String jobDesc = (String) parameters.getProperty("JOB_DESC");

			// The job name doubles as the identifier used for cancellation checks and status
			// tracking, and its status is always removed in the finally block below.
			this.workloadIdentifier = workload_job_name;
			TuningJobStatusManager.getInstance().setStatus(workloadIdentifier,
					TuningJobStatusManager.STATUS.RUNNING);

			Connection conn = ConnectionFactory.buildConnection(connInfo);

			// canceled
			if (isWorkloadTunningCanceled()) {
				// No workload exists yet at this point, so nothing is deleted on this
				// cancellation.
				throw new TuningJobCancelledException(null);
			}

			// is this a retune?
			Object isRetuneObj = parameters.get("RETUNE");
			boolean isRetune = false;
			// RETUNE may arrive as a Boolean or a String; any other type, or no value, means a
			// fresh tune.
			if (null != isRetuneObj) {
				if (isRetuneObj instanceof Boolean) {
					isRetune = ((Boolean) isRetuneObj).booleanValue();
				} else if (isRetuneObj instanceof String) {
					isRetune = Boolean.parseBoolean((String) isRetuneObj);
				}
			}

			Workload wl = null;
			if (!isRetune) {

				wl = captureAndSaveToWorkload(conn, workload_job_name, jobDesc, parameters);
			} else {
				// retune
				wl = WorkloadControlCenterFacade.getWorkload(conn, workload_job_name);
			}
			if (isWorkloadTunningCanceled()) {
				this.deleteWorkload(conn);
				throw new TuningJobCancelledException(null);
			}

			tuneWorkload(conn, wl, parameters);
			if (isWorkloadTunningCanceled()) {
				this.deleteWorkload(conn);
				throw new TuningJobCancelledException(null);
			}

			return parameters;
		} finally {
			if (workloadIdentifier != null) {
				TuningJobStatusManager.getInstance().removeStatus(workloadIdentifier);
			}
			if (Tracer.isEnabled())
				Tracer.exit(35, className, METHOD_NAME, "");
		}
	}

	/**
	 * run the what if process
	 * 
	 * @param params
	 *            the parameter hashmap. The following parameters are used by this API: <ol> <li><b>MONITORED_DB_TYPE </b> monitored DB type.</li> <li><b>SQL_TEXT
	 *            </b> the sql to be analyzed.</li> </ol> The result of
	 *            What-If analysis can be found from the output parameter.
	 * @param locale
	 *            the locale information
	 * @return the parameter hash map with the tuning start and end times set.
	 * @exception DSOEException
	 *                the exception
	 */
	public Properties runWhatIf(Properties params, Locale locale) throws DSOEException {
		String METHOD_NAME = "com.ibm.datatools.dsoe.serv.ots.luw.OQWTServiceLUW4OTS.runWhatIf()";
		if (Tracer.isEnabled())
			Tracer.entry(35, className, METHOD_NAME, "");

		try {

			Connection conn = ConnectionFactory.buildConnection(connInfo);
			HashMap<String, String> sqlAttributes = new HashMap<String, String>();
			SQL sql = SQLManager.create((String) params.getProperty("SQL_TEXT"), sqlAttributes);

			// This puts the same value back under its own key and changes nothing when the key is
			// present.
			if (params.get("MONITORED_DB_TYPE") != null)
				params.put("MONITORED_DB_TYPE", params.get("MONITORED_DB_TYPE"));
			// The TYPE value is stored as an Integer, not a String, so getProperty on it returns
			// null.
			params.put("TYPE", 0);
			whatIf(conn, sql, params, locale);

			// set the tuning end time
			try {
				// The end time set here overwrites the one whatIf took from the analysis info.
				params.put("TUNING_END_TS", new Timestamp(System.currentTimeMillis()).toString());
			} catch (Throwable t) {
				if (Tracer.isEnabled())
					Tracer.exception(35, CLASS_NAME, METHOD_NAME, t);
			}

			return params;
		} finally {
			if (Tracer.isEnabled())
				Tracer.exit(35, className, METHOD_NAME, "");
		}
	}

	/**
	 * do What-If analysis
	 * 
	 * @param conn
	 *            the connection
	 * @param sql
	 *            the sql to be analyzed
	 * @param params
	 *            the input job properties
	 * @param locale
	 *            the locale information
	 * 
	 * @exception DSOEException
	 */

	private void whatIf(Connection conn, SQL sql, Properties params, Locale locale)
	                                                                                throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(35, className, "whatIf(Connection, SQL, Properties, Locale",
					"");

		// set the tuning start time
		params.put("TUNING_START_TS", new Timestamp(System.currentTimeMillis()).toString());

		// get the IA configration parameter
		Properties props = (Properties) PrefConfiguration.getConfiguration(DatabaseType.DB2LUW,
				COMPONENT.IA);

		// Only non-null credentials and alias are copied, so any values already in the IA
		// configuration are kept for the missing ones.
		if (this.mdbInfo.userID != null)
			props.put("USER", this.mdbInfo.userID);
		if (this.mdbInfo.password != null)
			props.put("PASSWORD", this.mdbInfo.password);
		if (this.mdbInfo.name != null)
			props.put("DB_ALIAS", this.mdbInfo.name);
		try {
			WhatIfAnalyzer wia = new WhatIfAnalyzer();
			// The notification is cleared before the analyzer starts, so a value left over from an
			// earlier call cannot end the wait early and a quick callback is not lost; the loop
			// ends only once a notification has arrived and the info status is neither STARTED
			// nor RUNNING.
			notification = null;
			wia.asyncProcess(conn, sql, props, this);

			WhatIfAnalysisInfoImpl whatifInfo = (WhatIfAnalysisInfoImpl) sql
					.getInfo(WhatIfAnalysisInfoImpl.class.getName());

			// wait for the asynchronous process
			while (notification == null || whatifInfo == null || whatifInfo.getStatus() == null ||
					whatifInfo.getStatus().equals(SQLInfoStatus.STARTED) ||
					whatifInfo.getStatus().equals(SQLInfoStatus.RUNNING)) {
				try {
					// An interrupt is traced, the interrupt flag is restored and the wait ends
					// as a cancellation.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					if (Tracer.isEnabled())
						Tracer.trace(35, CLASS_NAME, "whatIf(Connection, SQL, Properties, Locale",
								"Sleep thread interrupted with " + e.getMessage());
					Thread.currentThread().interrupt();
					throw new TuningJobCancelledException(null);
				}
			}

			// An error from the asynchronous analyzer is passed back through the notification
			// rather than thrown, so it is rethrown here on the calling thread.
			if (notification != null && notification.data != null &&
					notification.data instanceof DSOEException) {
				throw (DSOEException) notification.data;
			}

			// set the tuning end time
			if (whatifInfo != null) {

				Timestamp endTS = whatifInfo.getEndTime();
				// When the analysis reports no end time, the current time is used instead.
				params.put("TUNING_END_TS", endTS != null ? endTS.toString()
						: new Timestamp(System.currentTimeMillis()).toString());

			} else {
				if (Tracer.isEnabled())
					Tracer.trace(35, CLASS_NAME, "whatIf(Connection, SQL, Properties, Locale",
							"Failed to get WhatIf info.");
			}
		} catch (DSOEException dsoe) {
			throw dsoe;
		} finally {
			if (Tracer.isEnabled())
				Tracer.exit(35, className, "whatIf(Connection, SQL, Properties, Locale", "");
		}
	}

	/**
	 * run whatif for workload
	 * 
	 */
	public Properties runWhatIfWorkload(Properties params) throws DSOEException {
		String METHOD_NAME = "com.ibm.datatools.dsoe.serv.ots.luw.OQWTServiceLUW4OTS.runWhatIf4Workload()";
		if (Tracer.isEnabled())
			Tracer.entry(35, className, METHOD_NAME, "");

		// Nothing is run for a workload; the parameters come back unchanged.
		return params;
	}

}
