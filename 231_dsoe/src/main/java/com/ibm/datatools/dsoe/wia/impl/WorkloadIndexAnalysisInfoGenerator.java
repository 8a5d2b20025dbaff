/*
 * Runs a workload index analysis as a background task. initialize builds the RuntimeContext and
 * fills the inherited task fields. run then calls start, generate and end in that order, and
 * cleans up the context in a finally block. generate inserts a session row and loops subProcess,
 * which runs one analyzer per phase and moves to the phase the user scenario picks next, until
 * there is no next phase, a cancel or an error. The wiaInfo object in the context carries both the
 * status and the cancel flag, so initialize must succeed before run is called.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.task.AnalyzeTask;
import com.ibm.datatools.dsoe.wia.apa.AccessPatternAnalyzer;
import com.ibm.datatools.dsoe.wia.cic.CandidateIndexConsolidator;
import com.ibm.datatools.dsoe.wia.cie.CandidateIndexExpansioner;
import com.ibm.datatools.dsoe.wia.cig.CandidateIndexGenerator;
import com.ibm.datatools.dsoe.wia.cir.CandidateIndexRecommender;
import com.ibm.datatools.dsoe.wia.common.imp.NotifiableAdaptor;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIASessionData;
import com.ibm.datatools.dsoe.wia.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAEnablementException;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.hc.HouseCleaning;
import com.ibm.datatools.dsoe.wia.rca.ReferentialConstraintAnalyzer;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;
import com.ibm.datatools.dsoe.wia.util.DumpTables;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.VirtualIndexCreator;
import com.ibm.datatools.dsoe.wia.wia.TestCandidateIndexGenerator;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerBatch;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.zos.WIASessionStatus;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Serves as an AnalyzeTask, so its status, id, interval and executor live in inherited fields that
 * initialize sets and end updates.
 */
public class WorkloadIndexAnalysisInfoGenerator extends AnalyzeTask {
	/**
	 * Created at the start of generate and used only in the CIR and VIR phases to compute index
	 * IUD cost.
	 */
	private WIAIndexDataManager idxMgr;
	/**
	 * Receives exactly one notification from end per run, or from a failed initialize; it may be
	 * null, in which case nobody is notified.
	 */
	private NotifiableAdaptor caller;
	/**
	 * Set by initialize and read by every other method, including checkCancel, so nothing here
	 * works before initialize.
	 */
	private RuntimeContext context;
	private static final String CLASS_NAME = WorkloadIndexAnalysisInfoGenerator.class.getName();

	/**
	 * Initialize with configuration and caller.
	 * 
	 * @param con
	 * @param workload
	 * @param props
	 * @param caller
	 * @throws DSOEException 
	 */
	public RuntimeContext initialize(Connection con, Workload workload, Properties props, NotifiableAdaptor caller)
			throws DSOEException {
		try {
			// Builds the context first because the subtype choice below reads the user scenario
			// from its configuration.
			context = new RuntimeContext(con,props,workload);
			this.caller = caller;

			super.type = TaskType.ANALYZE;
			
        	// Only the test-candidate-indexes scenario gets the z/OS test subtype; every other
        	// scenario is recorded as an index advisor task.
        	if ( this.context.config.getUserScenario() ==  WIAUserScenario.TEST_CANDIDATE_INDEXES) {
    			super.subType = AnalyzeType.TEST_CANDIDATE_INDEXES_ZOS;
    		} else
    		{
    			super.subType = AnalyzeType.INDEX_ADVISOR;
    		}
			super.id = 0;
			
			this.object = this.context.workload;
			
			super.creator = null;
			// The interval is held in minutes and converted to milliseconds in place, for example
			// 5 becomes 300000; this multiplies the current value, so it depends on running once
			// per task.
			super.interval *= 60000L; // unit is minute -->millisecond
			super.consolidateAccessPlan = ConsolidateAccessPlan.NONE;
			super.status = EventStatusType.FRESH;
			this.setExecutor(con);
			
			super.con = con;

			return this.context;

		} catch (Throwable e) {
			e.printStackTrace();

			// notify the caller, then rethrow
			end(e);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, "initialize", "");
			}
			// DSOE exceptions pass through unchanged; anything else is wrapped in a
			// WIAEnablementException so the declared throws clause holds.
			if (e instanceof DSOEException)
				throw (DSOEException) e;
			else
				throw new WIAEnablementException(e, null);

		}
	}

	/**
	 * Called when process is started. It sets some values in wiaInfo.
	 * 
	 * @throws DataAccessException 
	 */
	private void start() throws DataAccessException {
		// The WCC task row is marked RUNNING only for a workload analysis with WCC tasks enabled;
		// end applies the same test when writing the final status.
		if (this.context.config.isUsingWccTask() && this.context.isWorkload) { // update wcc task
			this.setStatus(EventStatusType.RUNNING, true);
			updateActualStartTime();
		}

		// The begin timestamp is fetched through the DB2 connection, so begin and end times come
		// from the same source.
		this.context.wiaInfo.setBeginTS(ConnectionUtils.getCurrentTimestamp(context.getDb2Connection()));
		this.context.wiaInfo.setQueryWeightPolicy(this.context.config.getQueryWeightPolicy());

		this.context.wiaInfo.setStatus(WIAStatus.STARTED);

		this.context.wiaInfo.setWorkloadName(this.context.workload.getName());

	}

	/**
	 * Called when process is Ended. It sets some values in wiaInfo. and notify
	 * caller about the process completion. If there is any error, it will send
	 * this completion info to caller via notify.
	 */
	private void end(Throwable t) {

		final String METHOD_NAME = "end";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		// Guards the case where initialize failed before the context or wiaInfo existed: the
		// caller still gets FAILED, and no timestamps, task updates or executor release are
		// attempted.
		if (this.context == null || this.context.wiaInfo == null) {
			Throwable outputThrowable = buildOutputThrowable(t);
			if (this.caller != null) {
				caller.addNotification(this, WIAStatus.FAILED, outputThrowable);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
			}
			return;
		}
		// Locks the same wiaInfo object that holds the cancel flag, so the status decision, the
		// saved result and the notification are made as one step.
		synchronized (this.context.wiaInfo) {

			WIAStatus status = null;
			// Any error wins over a cancel; with no error, a pending cancel request gives
			// CANCELLED, otherwise COMPLETED.
			if (t != null) {
				status = WIAStatus.FAILED;
			} else {
				if (checkCancel()) {
					status = WIAStatus.CANCELLED;
				} else {
					status = WIAStatus.COMPLETED;
				}
			}

			// Uses the inherited connection set in initialize, not the context's DB2 connection
			// used by start.
			this.context.wiaInfo.setEndTS(ConnectionUtils.getCurrentTimestamp(con));
			this.context.wiaInfo.setStatus(status);

			// Only a completed workload analysis is saved to the workload; if saving fails, the
			// status is downgraded to FAILED, and that status goes to the WCC task and the
			// notification.
			try {
				// save to workload
				if (status == WIAStatus.COMPLETED && this.context.isWorkload) {
					WorkloadInfo wiaInfo =  (WorkloadInfo)this.context.wiaInfo; 
							
					
					// Results are stored as WTCI info for the test-candidate scenario and as WIA
					// info for the others.
					WorkloadInfoType infoType = (this.context.config.getUserScenario() ==  
							WIAUserScenario.TEST_CANDIDATE_INDEXES ) ? WorkloadInfoType.WTCI : WorkloadInfoType.WIA; 
				
					this.context.workload
					.addWorkloadInfo(infoType, 
							wiaInfo);
				}
			} catch (Throwable e) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "");
				}
				status = WIAStatus.FAILED;
			}

			// Failures in updating the task are only traced, so the executor is still released and
			// the caller still notified.
			try {
				// update wcc task
				if (this.context.config.isUsingWccTask() && this.context.isWorkload) { 									
					this.setStatus(status.toEventStatusType(), true);
					updateActualEndTime();
				}					
			} catch (Throwable e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "");
			}
			try {
				SQLExecutorFactory.releaseSQLExecutor(executor);

			} catch (Throwable e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "");
			}
			// notify
			Throwable outputThrowable = buildOutputThrowable(t);
			if (caller != null)
				caller.addNotification(this, status, outputThrowable);

		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");

	}

	/**
	 * Run method is to wrap this task as a sub-thread.
	 */
	public void run() {
		final String METHOD_NAME = "generate";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate index recommendations asynchronously");
		// start, generate and end(null) share one try block, so an error in any of them, including
		// start, ends the task as FAILED through end(t).
		try {
			this.start();
			generate();
			this.end(null);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		} catch (Throwable t) {
			this.end(t);

			// In debug mode the exception is also dumped along with the analysis tables.
			if (this.context.isDebug())
				DumpTables.dumpWiaException(this.context, t);
			
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(t, CLASS_NAME, METHOD_NAME, "");

		}
		finally {			
			// Cleanup runs on every path, after end has notified the caller.
			this.context.cleanUp();
		}
	}

	/**
	 * Convert a throwable thrown by WIA to the throwable used by UI.
	 *
	 */
	private Throwable buildOutputThrowable(Throwable t) {
		// A null input means success or cancel, and stays null for the caller.
		if (t == null) {
			return null;
		}

		// trace the root cause
		Throwable e = t;
		// Unwraps nested WIAInternalException causes down to the first cause of another type, or
		// to the last one without a cause; for example, an internal exception wrapping another
		// that wraps an SQLException yields that SQLException.
		while (e instanceof WIAInternalException) {
			if (e.getCause() == null) {
				break;
			} else {
				e = e.getCause();
			}
		}

		if (e instanceof ConnectionFailException) { // error 24010501
			OSCMessage msg = new OSCMessage("24010501");
			return new WIADatabaseException(e, msg);
		}

		// The database error message gets the SQL code and SQL state as its two tokens.
		if (e instanceof OSCSQLException) { // error 24010502
			OSCSQLException dae = (OSCSQLException) e;
			String[] tokens = { dae.getSqlCode(), dae.getSqlState() };
			OSCMessage msg = new OSCMessage("24010502", tokens);
			return new WIADatabaseException(dae, msg);
		}

		if (e instanceof SQLException) {// error 24010502
			SQLException se = (SQLException) e;
			// A plain SQLException has an int error code, which is turned into a string so it can
			// fill the same two-token message as OSCSQLException.
			String[] tokens = { Integer.toString(se.getErrorCode()), se.getSQLState() };
			OSCMessage msg = new OSCMessage("24010502", tokens);
			return new WIADatabaseException(se, msg);
		}

		// Exceptions of any other type reach the caller unchanged.
		return e;
	}

	/**
	 * Generate index recommendations.
	 *
	 */
	private void generate() throws Throwable {
		final String METHOD_NAME = "generate(Connection,Workload,WIAConfiguration,boolean,Notifiable)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate workload-based index analysis info for workload ")
							.append(this.context.workload.getName()).toString());

		// Created before the first cancel check, so it exists for every run that reaches the
		// phases.
		idxMgr = new WIAIndexDataManager(this.context.getExecutor("itg"));

		// A cancel at this point returns before any session row is inserted.
		if (checkCancel()) {
			return;
		}

		// create a new session
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("new analysis session started for workload ").append(this.context.workload.getName()).toString());

		// The new session id is stored in the table cache, where the phase analyzers and
		// updatePhaseInSession read it.
		int sessionID = populateSession();		
		this.context.tableCache.setCurrentSessionID(sessionID);

		// APA is the first phase, matching the phase written into the session row by
		// populateSession.
		this.context.setCurrentPhase(WIAPhase.APA);
		
		// save the session id to wiaInfo
		((AbstractWIAInfoForZOS)this.context.wiaInfo).setSessionID(sessionID);
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("set session ID ").append(this.context.tableCache.getCurrentSessionID())
							.append(" and current phase ").append(this.context.getCurrentPhase()).toString());

		// Each iteration runs one phase; the loop ends when subProcess reports the end, a cancel
		// or an unknown phase, and an error stops it by propagating out.
		while (subProcess()) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("process is continued to phase ").append(this.context.getCurrentPhase()).toString());
		}

		if (checkCancel()) {
			return;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish generating workload-based index analysis info");
	}

	/**
	 * Sub process of the whole flow. Runs the current phase and moves the
	 * session to the next phase.
	 */
	private boolean subProcess() throws Throwable {
		final String METHOD_NAME = "subProcess";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts index analysis process for session ID ")
							.append(this.context.tableCache.getCurrentSessionID()).toString());

		// Dispatches on the phase stored in the context, which the previous call set to the phase
		// after it.
		WIAPhase currentPhase = this.context.getCurrentPhase();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("current phase is: ").append(currentPhase.toString()).toString());

		//according to phase, invoke the corresponding machiner 
		if (currentPhase == WIAPhase.APA) {
				
			AccessPatternAnalyzer apa = new AccessPatternAnalyzer(this.context);
			apa.analyze();
			
		} else if (currentPhase == WIAPhase.TCI) {
			// For the TCI phase, test candidates are generated first, then virtual indexes are
			// created for them, and then the what-if batch is run against them.
			TestCandidateIndexGenerator tcigGenerator = new TestCandidateIndexGenerator(this.context);
			tcigGenerator.analyze();
			
			VirtualIndexCreator vic = new VirtualIndexCreator(this.context);
			vic.analyze();
			
			WhatIfAnalyzerBatch.batchForTCI(this.context);

		} else if (currentPhase == WIAPhase.RCA) {

			// When RCA is skipped by configuration, the phase still counts as done and the session
			// still advances.
			if (!this.context.config.isSkipRCA()) {
				ReferentialConstraintAnalyzer rcaAnalyzer = new ReferentialConstraintAnalyzer(this.context);
				rcaAnalyzer.analyze();
			}

		} else if (currentPhase == WIAPhase.CIG) {

			CandidateIndexGenerator cigGenerator = new CandidateIndexGenerator(this.context);
			cigGenerator.analyze();

		} else if (currentPhase == WIAPhase.CIE) {

			CandidateIndexExpansioner cieGenerator = new CandidateIndexExpansioner(this.context);
			cieGenerator.analyze();

		} else if (currentPhase == WIAPhase.CIC) {

			CandidateIndexConsolidator cicGenerator = new CandidateIndexConsolidator(this.context);
			cicGenerator.analyze();

		} else if (currentPhase == WIAPhase.CIR || currentPhase == WIAPhase.VIR) {
			//calculate indexes' IUD cost if necessary
			if (this.context.config.isIudCostCalcEnable()) {
				idxMgr.calcIndexesIUDCost(this.context.config, this.context.tableCache.getCurrentSessionID());
			}

			CandidateIndexRecommender cir = new CandidateIndexRecommender(this.context);
			cir.analyze();
			
		} else if (currentPhase == WIAPhase.HC) {		
			HouseCleaning hc = new HouseCleaning(this.context);
			hc.analyze();
		}
		else
			return false;

		//if the process is cancelled, then do not go further
		if (checkCancel()) {
			return false;
		}

		if (this.context.isDebug())
				DumpTables.dumpWiaTables(this.context);
		
		
		//change current phase to next based on user scenario, please note that some user scenario may not do all the steps 
		WIAPhase nextPhase = this.context.config.getUserScenario().getNextPhase(currentPhase);
		if (nextPhase == null) {
			//null phase indicates the end
			updatePhaseInSession(currentPhase, currentPhase, WIASessionStatus.FINISHED);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns false since process is finished at phase ").append(currentPhase.toString())
								.append(" for session ID ").append(this.context.tableCache.getCurrentSessionID()).toString());
				
			return false;
		}				
		
		// The session row is updated before the context, so an exception here leaves the context
		// on the phase that has just finished.
		updatePhaseInSession(currentPhase, nextPhase, WIASessionStatus.RUNNING);
		this.context.setCurrentPhase(nextPhase);					 
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns true to indicate phase ").append(currentPhase.toString())
							.append(" is going to be executed since previous phase is finished in session ID ")
							.append(this.context.tableCache.getCurrentSessionID()).toString());

		return true;
	}

	/**
	 * Insert a new session with status RUNNING.
	 */
	private int populateSession() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "populateSession(Connection,Workload)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to populate a new session for workload ")
							.append(this.context.workload.getName()).toString());

		// The row starts at phase APA with status RUNNING, and its SQLID field is set from the
		// what-if explain table schema.
		WIASessionData session = new WIASessionData();		
		session.setWorkloadName(this.context.workload.getName());
		session.setStartTime(ConnectionUtils.getCurrentTimestamp(this.context.getDb2Connection()));
		session.setCurrentSQLID(this.context.whatif.getExplainTableSchema());
		session.setCurrentPhase(WIAPhase.APA);
		session.setStatus(WIASessionStatus.RUNNING);

		WIASessionDataManager sessionManager = new WIASessionDataManager(this.context.getExecutor("apa"));
		// The id returned by the insert becomes the session id for this run.
		int sessionID = sessionManager.insert(session);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns a new session with ID ").append(sessionID).append(" for workload ")
							.append(this.context.workload.getName()).toString());

		return sessionID;
	}

	/**
	 * Update phase and status of the current session.
	 */
	private void updatePhaseInSession(WIAPhase staticPhase, WIAPhase currentPhase, WIASessionStatus status) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "updatePhaseInSession(int,WIAPhase,WIAPhase,WIASessionStatus)";
		// The first argument is recorded as the phase that succeeded and the second as the phase
		// to run next.
		String strSucPhase = (staticPhase == null) ? null : staticPhase.toString();
		int sessionID = this.context.tableCache.getCurrentSessionID();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to update session ID ").append(sessionID).append(" with success phase ")
							.append(strSucPhase).append(" and current phase ").append(currentPhase.toString())
							.append(" and status ").append(status.toString()).toString());
		
		// Opens a session manager on the "itg" executor, while populateSession inserts through the
		// "apa" executor.
		WIASessionDataManager sessionManager = new WIASessionDataManager(this.context.getExecutor("itg"));
		sessionManager.updatePhaseAndStatus(sessionID, staticPhase, currentPhase, status);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Success in updating session ID ").append(sessionID)
							.append(" with success phase ").append(strSucPhase).append(" and current phase ")
							.append(currentPhase.toString()).append(" and status ").append(status.toString())
							.toString());
	}

	/**
	 * Check if the process should be cancelled
	 */
	private boolean checkCancel() {
		// Reads the cancel flag from the shared wiaInfo, so a cancel only takes effect at the
		// points where this is called.
		return context.wiaInfo.isCanceling();
	}
}
