/*
 * Runs statistics analysis for one workload, either synchronously or on a background thread. Both
 * paths reject bad connections or workloads, check the configuration, require the workload's TAM
 * info, and take a begin time from the server, falling back to the local clock when the server
 * returns null. Both then hand a WLStatisticsAnalysisInfoImpl to WSAInfoGenerator. The synchronous
 * path attaches the result to the workload before returning. The asynchronous path returns the
 * same object at once while WSAThread fills it in, attaches it only if it ends FINISHED, and
 * reports failures to the Notifiable caller as ERROR notifications.
 */
package com.ibm.datatools.dsoe.wsa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.sa.luw.util.GetCurrentTimestampFromServer;
import com.ibm.datatools.dsoe.sa.luw.util.SAUtils;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAConst;
import com.ibm.datatools.dsoe.wsa.luw.exception.WSATamInfoMissingException;
import com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAInfoGenerator;
import com.ibm.datatools.dsoe.wsa.luw.utility.WSATraceLogger;

import java.sql.Connection;
import java.util.Map;
import java.util.Properties;

public class WorkloadStatisticsAdvisorForLUW implements WorkloadProcessor {
	/**
	 * Passed as the class argument of every trace and log call below.
	 */
	private static final String className = WorkloadStatisticsAdvisorForLUW.class.getName();

	/**
	 * Checks the configuration parameters; each analysis reads its own parameters again.
	 */
	public void initialize(Properties parameters) throws DSOEException {
		// Only an exception from the check matters here; the WSAConfiguration instance is
		// discarded, and each analysis builds and checks its own.
		new WSAConfiguration().validateConfig(parameters);
	}

	/**
	 * @param monDBConn
	 *            , the connection to monitoring data environment
	 * @param workload
	 * @param parameters
	 *            , the user input configuration parameters
	 * @param caller
	 *            , a listener which is notified by the analysis task
	 * @return the analysis info, which is filled in by a background thread
	 * @throws DSOEException
	 */
	public WorkloadInfo asyncProcess(Connection monDBConn, Workload workload, Properties parameters,
			Notifiable caller) throws DSOEException {
		final String METHOD_NAME = "process";

		if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
			WSATraceLogger.logEntry(className, METHOD_NAME, "Starts asynchronous statistics analysis");

		TAMInfo tamInfo = null;
		WSAConfiguration config = null;
		// The repository connection is the monitoring connection itself, so the null check on both
		// in validateInput is in effect one check.
		final Connection repoDBConn = monDBConn;
		// Created before validation, so the workload name is read defensively: a null workload
		// yields a null name here and then fails in validateInput.
		final WLStatisticsAnalysisInfoImpl wsaInfo = new WLStatisticsAnalysisInfoImpl();
		wsaInfo.setWorkloadName(workload == null ? null : workload.getName());

		if (WSATraceLogger.isTraceEnabled()) {
			// Traces only parameters whose keys start with "WSA_", the prefix of every parameter
			// name in WSAConst; the cast needs every key to be a String.
			for (final Map.Entry<Object, Object> e : parameters.entrySet()) {
				String key = (String) e.getKey();
				if (key.startsWith("WSA_"))
					WSATraceLogger.traceInfo(className, METHOD_NAME, key + ":" + e.getValue());
			}
		}

		// Verify connections and workload
		validateInput(monDBConn, repoDBConn, workload);

		config = new WSAConfiguration();
		// Verify configuration parameters
		config.validateConfig(parameters);

		// The raw parameters are kept on the result alongside the analysis.
		wsaInfo.setParameters(parameters);

		// The obsolete stats rule depends on the server
		if (SAUtils.isObsoleteRuleUsingIUD(monDBConn))
			wsaInfo.setObsoleteRuleUsingIUD(true);

		tamInfo = (TAMInfo) workload.getTAMInfo();
		// verify the tamInfo not null
		if (tamInfo == null) {
			// The message code TAMINFO_MISSING identifies the failure; the wrapped Exception
			// carries no further detail.
			final WSATamInfoMissingException e = new WSATamInfoMissingException(new Exception(),
					new OSCMessage(WSAConst.TAMINFO_MISSING));
			if (WSATraceLogger.isTraceEnabled())
				WSATraceLogger.traceException(e, className, METHOD_NAME, WSAConst.TAMINFO_MISSING);
			throw e;
		}

		wsaInfo.setStatus(EventStatusType.RUNNING);
		// Taken from the server so the begin time matches the server's clock.
		final java.sql.Timestamp t1 = GetCurrentTimestampFromServer.execute(monDBConn);
		if (t1 != null)
			wsaInfo.setBeginTS(t1);
		else
			wsaInfo.setBeginTS(new java.sql.Timestamp(System.currentTimeMillis()));

		// The thread shares wsaInfo with the caller of asyncProcess, which is how the returned
		// object later holds the results.
		final WSAThread thread = new WSAThread(monDBConn, repoDBConn, workload, tamInfo, config,
				wsaInfo, caller);

		wsaInfo.setStatus(EventStatusType.RUNNING);

		// start() returns at once, so the returned wsaInfo is still being filled in; callers must
		// watch its status or the Notifiable to know when results are ready.
		thread.start();

		if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
			WSATraceLogger
					.logExit(className, METHOD_NAME, "Finish asynchronous statistics analysis");

		return wsaInfo;
	}

	/**
	 * @param monDBConn
	 *            , the connection to monitoring data environment
	 * @param workload
	 * @param parameters
	 *            , the user input configuration parameters
	 * @return the analysis info
	 * @throws DSOEException
	 */
	public WorkloadInfo process(Connection monDBConn, Workload workload, Properties parameters)
			throws DSOEException {
		final String METHOD_NAME = "process";

		if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
			WSATraceLogger.logEntry(className, METHOD_NAME, "Starts synchronous statistics analysis");
		TAMInfo tamInfo = null;
		WSAConfiguration config = null;
		final Connection repoDBConn = monDBConn;

		// Verify connections and workload
		validateInput(monDBConn, repoDBConn, workload);

		config = new WSAConfiguration();
		// Verify configuration parameters
		config.validateConfig(parameters);

		tamInfo = (TAMInfo) workload.getTAMInfo();
		// verify the tamInfo not null
		if (tamInfo == null) {
			final WSATamInfoMissingException e = new WSATamInfoMissingException(new Exception(),
					new OSCMessage(WSAConst.TAMINFO_MISSING));
			if (WSATraceLogger.isTraceEnabled())
				WSATraceLogger.traceException(e, className, METHOD_NAME, WSAConst.TAMINFO_MISSING);
			throw e;
		}

		// Created only after validation, so workload is known to be non-null and its name is read
		// directly.
		final WLStatisticsAnalysisInfoImpl wsaInfo = new WLStatisticsAnalysisInfoImpl();
		wsaInfo.setWorkloadName(workload.getName());
		wsaInfo.setStatus(EventStatusType.RUNNING);
		final java.sql.Timestamp t1 = GetCurrentTimestampFromServer.execute(monDBConn);
		if (t1 != null)
			wsaInfo.setBeginTS(t1);
		else
			wsaInfo.setBeginTS(new java.sql.Timestamp(System.currentTimeMillis()));

		// The obsolete stats rule depends on the server
		if (SAUtils.isObsoleteRuleUsingIUD(monDBConn))
			wsaInfo.setObsoleteRuleUsingIUD(true);

		// generate the analysis result
		final WSAInfoGenerator wsaGenerator = new WSAInfoGenerator();
		// No listener exists in the synchronous path, so null is passed in place of a Notifiable.
		wsaGenerator.generate(monDBConn, wsaInfo, tamInfo, config, null);

		// Attached whatever status generation left, unlike WSAThread, which attaches only a
		// FINISHED result.
		workload.addWorkloadInfo(WorkloadInfoType.WSA, wsaInfo);

		if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
			WSATraceLogger.logExit(className, METHOD_NAME, "Finish synchronous statistics analysis");

		return wsaInfo;
	}

	/**
	 * Inner thread that runs one asynchronous analysis; its fields are the references asyncProcess
	 * gathered, set once in the constructor and read in run.
	 */
	class WSAThread extends Thread {

		private Workload workload;
		private Notifiable caller;
		private WLStatisticsAnalysisInfoImpl wsaInfo;
		private Connection monDBConn;
		private Connection repoDBConn;
		private WSAConfiguration config;
		private TAMInfo tamInfo;

		public WSAThread(Connection monDBConn, Connection repoDBConn, Workload workload,
				TAMInfo tamInfo, WSAConfiguration config, WLStatisticsAnalysisInfoImpl wsaInfo,
				Notifiable caller) {
			super();
			this.workload = workload;
			this.wsaInfo = wsaInfo;
			this.caller = caller;
			this.monDBConn = monDBConn;
			this.repoDBConn = repoDBConn;
			this.config = config;
			this.tamInfo = tamInfo;
		}

		@Override
		public void run() {
			Notification notification;

			try {
				// The tracer is reset first so the WSA_LUW_TOTAL timing covers only this run; the
				// finally block closes it on every exit, including cancellation and errors.
				PerformanceTracer.reset();

				PerformanceTracer.atomJobStart("WSA_LUW_TOTAL");

				// generate the analysis result
				final WSAInfoGenerator wsaGenerator = new WSAInfoGenerator();
				wsaGenerator.generate(monDBConn, wsaInfo, tamInfo, config, caller);

				// After a cancel request the result is neither attached to the workload nor
				// reported here.
				if (wsaInfo.getStatus() == EventStatusType.CANCELLING
						|| wsaInfo.getStatus() == EventStatusType.CANCELLED)
					return;

				// A status other than FINISHED, CANCELLING or CANCELLED leaves the result
				// unattached and sends no notification from this method.
				if (wsaInfo.getStatus() == EventStatusType.FINISHED)
					workload.addWorkloadInfo(WorkloadInfoType.WSA, wsaInfo);
			} catch (DataAccessException e) {
				if (caller != null) {
					notification = new Notification();
					// The sender is the worker thread itself, not the advisor.
					notification.sender = this;
					notification.message = EventStatusType.ERROR;
					notification.data = e;
					caller.notify(notification);
				}
			} catch (DSOEException e) {
				if (caller != null) {
					notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.ERROR;
					notification.data = e;
					caller.notify(notification);
				}
			} catch (Throwable e) {
				// Any other failure is wrapped in a DSOEException, so the notification data is a
				// DSOEException here; when caller is null the exception is not reported anywhere.
				if (caller != null) {
					notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.ERROR;
					notification.data = new DSOEException(e);
					caller.notify(notification);
				}
			} finally {
				PerformanceTracer.atomJobEnd("WSA_LUW_TOTAL");
			}
		}
	}

	/**
	 * 
	 * @param monDBConn
	 * @param repoDBConn
	 * @param workload
	 */
	private void validateInput(Connection monDBConn, Connection repoDBConn, Workload workload) {
		final String METHOD_NAME = "validateInput(Connection,Workload)";
		// Rejects null connections, a null workload, or a null or empty workload name with an
		// unchecked IllegalArgumentException rather than a DSOEException.
		if (monDBConn == null || repoDBConn == null || workload == null
				|| workload.getName() == null || workload.getName().length() == 0) {
			if (WSATraceLogger.isTraceEnabled())
				WSATraceLogger.traceExit(className, METHOD_NAME,
						"null connection or null workload, throwing exception ...");
			throw new IllegalArgumentException();
		}
	}

}
