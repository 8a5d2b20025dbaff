/*
 * Runs a workload-based data mart analysis as a series of phases tied to a database session, and
 * fills one shared WorkloadAQTAnalysisInfoImpl with timestamps, status, phase, warnings and
 * advisor results. Callers enter through the synchronous overload or the Notifiable overload; both
 * reach the private generate, which inserts a session row, commits, sets the phase to APA and then
 * calls subProcess in a loop until it returns false. The APA phase hands the work to
 * AccessPatternAnalyzer. The HC phase rebuilds the data pool, the statement pool and the
 * query-block cache from the session's stored rows, loads catalog statistics and runs
 * WorkloadMartAdvisor. The workload is unlocked at most once through a FINISHED notification, and
 * asynchronous runs check for cancel and forced-stop requests after each phase.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.impl.WAQTStatementImpl;
import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.WIAPhase;
import com.ibm.datatools.dsoe.wia.WIASessionStatus;
import com.ibm.datatools.dsoe.wia.apa.AccessPatternAnalyzer;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.db.WIASessionData;
import com.ibm.datatools.dsoe.wia.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAStatisticsMissingException;
import com.ibm.datatools.dsoe.wia.impl.WIADataPool;
import com.ibm.datatools.dsoe.wia.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.sc.ColumnStatistics;
import com.ibm.datatools.dsoe.wia.sc.SCFactory;
import com.ibm.datatools.dsoe.wia.sc.StatisticsChecker;
import com.ibm.datatools.dsoe.wia.sc.TableStatistics;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;

public class WorkloadAQTAnalysisInfoGenerator {
	/**
	 * Connection used by every query and commit; the private generate replaces it with the
	 * connection it is given before any session work starts.
	 */
	private Connection conn;

	/**
	 * Result object shared by all phases. It is created lazily by generate() and then reused, so a
	 * caller holding the object returned by generate() sees the same instance that cancel and
	 * forceStop inspect for CANCELLING status and the force-pause flag.
	 */
	private WorkloadAQTAnalysisInfoImpl workloadAQTAnalysisInfo;

	/**
	 * In-memory pool of tables, table references, columns, predicates and indexes. APA receives it
	 * and HC rebuilds it from the session tables; the asynchronous generate clears it and sets it
	 * to null when it finishes.
	 */
	private WIADataPool dataPool = new WIADataPool();

	/**
	 * Set once the workload has received its FINISHED notification, so that each path that unlocks
	 * the workload does so at most once per instance.
	 */
	private boolean unlocked = false;

	/**
	 * Warnings collected across the run, starting with those passed to initialize; each phase
	 * appends its own, and the whole list is republished to the info object, so later phases
	 * publish earlier warnings again.
	 */
	private LinkedList warningMessages = new LinkedList();

	private static final String CLASS_NAME = WorkloadAQTAnalysisInfoGenerator.class
			.getName();

	/**
	 * Statements of the session keyed by statement ID, filled by reconstructStmtPool and handed to
	 * WorkloadMartAdvisor and to the cost-benefit calculation.
	 */
	private HashMap<Integer, WAQTStatementImpl> stmtPool = new HashMap<Integer, WAQTStatementImpl>();
	/**
	 * Number of distinct query blocks loaded from the database for each statement ID;
	 * getQBlockData increments it only on a cache miss that finds a row.
	 */
	private HashMap<Integer, Integer> stmtQblockCount = new HashMap<Integer, Integer>();
	/**
	 * Cache of query blocks keyed by "stmtID.qBlockNo", for example "12.3" for statement 12, block
	 * 3, so predicates that share a block also share one WIAQBlockData instance.
	 */
	private HashMap<String, WIAQBlockData> qblockPool = new HashMap<String, WIAQBlockData>();
	

	/**
	 * Stores the initial connection only; nothing is queried until a generate overload runs.
	 */
	public WorkloadAQTAnalysisInfoGenerator(Connection con) {
		this.conn = con;
	}

	/**
	 * Seeds the warning list before a run; a null array adds nothing, and entries keep their order
	 * ahead of any warnings added by phases.
	 */
	public void initialize(OSCMessage[] initWarningMsgs) {
		if (initWarningMsgs != null) {
			for (int i = 0; i < initWarningMsgs.length; i++) {
				warningMessages.add(initWarningMsgs[i]);
			}
		}
	}

	/**
	 * @return
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 */
	public WorkloadAQTAnalysisInfoImpl generate() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		// Creates a fresh info object marked RUNNING with a begin timestamp read from the database
		// server rather than from the JVM clock; the private generate calls it only when no info
		// object exists yet.
		String METHOD_NAME = "generate()";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to generate() workload-based Data Mart analysis info for workload ");

		// create a new workloadAQTAnalysisInfo
		workloadAQTAnalysisInfo = (WorkloadAQTAnalysisInfoImpl) WIAObjectFactory
				.generate(WorkloadAQTAnalysisInfoImpl.class.getName());
		// The factory may return null, in which case a plain instance is built so that the later
		// setters never run on null.
		if (workloadAQTAnalysisInfo == null) {
			workloadAQTAnalysisInfo = new WorkloadAQTAnalysisInfoImpl();
		}
		workloadAQTAnalysisInfo.setBeginTS(getCurrentTimestamp());
		workloadAQTAnalysisInfo.setStatus(EventStatusType.RUNNING);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");

		return workloadAQTAnalysisInfo;
	}

	/**
	 * Synchronous entry point: it runs with isAsync false and no caller, so no notifications are
	 * sent to a caller and cancel and forceStop are never checked. DSOEException subclasses
	 * propagate to the caller, while any other exception, such as an SQLException, makes the
	 * method return null instead of a result.
	 */
	public WorkloadAQTAnalysisInfoImpl generate(Connection connection,
			Workload workload, WAQTConfiguration config) throws DSOEException {
		// rethrow the DSOEException, e.g. if a workload is locked
		try {
			return generate(connection, workload, config, false, null);
		}
		catch (DSOEException osce) {
			throw osce;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @param connection
	 * @param workload
	 * @param config
	 * @param caller
	 */
	public void generate(Connection connection, Workload workload,
			WAQTConfiguration config, Notifiable caller) {
		// Asynchronous entry point that never throws: any failure marks the info object ABEND and
		// sends an ABEND notification with the exception as data, while success and cancel
		// notifications come from the private generate and its helpers.
		String METHOD_NAME = "generate(Connection,Workload,WAQTConfiguration,Notifiable)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to generate 2 workload-based Data Mart analysis info for workload ");

		try {
			generate(connection, workload, config, true, caller);
		} catch (DSOEException osce) {
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.traceException(osce, CLASS_NAME, METHOD_NAME,
						"DSOEException found " + osce.getMessage());

			// Only the DSOEException path tries to record an end timestamp. Reading the timestamp
			// queries the database, so every failure of that query is logged here and the ABEND
			// notification is still sent.
			if (workloadAQTAnalysisInfo != null)
			try {
				workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());
			} catch (ConnectionFailException cfe) {
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME,
							"Connection is failed when analyzing workload "
									+ workload.getName() + ", exception caught: "
									+ cfe.getMessage());
			} catch (OSCSQLException sqle) {
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
							"OSCSQL exception caught when analyzing workload "
									+ workload.getName() + " with code "
									+ sqle.getSqlCode() + " and state "
									+ sqle.getSqlState() + ": "
									+ sqle.getMessage());
			} catch (SQLException sqle) {
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when analyzing workload "
									+ workload.getName() + " with code "
									+ sqle.getErrorCode() + " and state "
									+ sqle.getSQLState() + ": "
									+ sqle.getMessage());
			} catch (StaticSQLExecutorException ssee) {
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when analyzing workload "
									+ workload.getName() + ": "
									+ ssee.getMessage());
			} catch (WIADatabaseException dbe) {
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME,
							"Database error when analyzing workload "
									+ workload.getName());
			}
			if (workloadAQTAnalysisInfo != null)
				workloadAQTAnalysisInfo.setStatus(EventStatusType.ABEND);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = osce;
			// The caller receives the original DSOEException as notification data, not any
			// exception raised while reading the end timestamp.
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"failure notification is sent to caller");

		} catch (Exception e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
						"Unexpected exception: " + e.getMessage());

			if (workloadAQTAnalysisInfo != null)
				workloadAQTAnalysisInfo.setStatus(EventStatusType.ABEND);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = e;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"failure notification is sent to caller");
		}

		// Runs after both success and failure, so each asynchronous run ends with the pool's
		// session data cleared and the field left null.
		if (dataPool != null) {
			dataPool.clearSession();
			dataPool = null;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	/**
	 * @param conn
	 * @param workload
	 * @param config
	 * @param isAsync
	 * @param caller
	 * @throws DSOEException
	 * @throws Exception
	 */
	private WorkloadAQTAnalysisInfoImpl generate(Connection conn,
			Workload workload, WAQTConfiguration config, boolean isAsync,
			Notifiable caller) throws DSOEException, Exception {
		// Core driver shared by both public overloads; isAsync decides whether the caller is
		// notified and whether cancel and force-stop requests are checked between phases.
		String METHOD_NAME = "generate(Connection,Workload,WAQTConfiguration,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate workload-based Data Mart analysis info for workload "
							+ workload.getName());
	
		// The connection passed in replaces the one given to the constructor, and auto-commit is
		// switched off because each later step commits explicitly; under JDBC, commit throws when
		// auto-commit is on.
		this.conn = conn;
		if (this.conn.getAutoCommit())
			this.conn.setAutoCommit(false);
		
		// An info object prepared earlier through generate() is kept, so its begin timestamp and
		// any status a caller sets on it carry into this run.
		if (workloadAQTAnalysisInfo == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"workloadAQTAnalysisInfo NULL so execute generatenew");
			workloadAQTAnalysisInfo = generate();
		}
		workloadAQTAnalysisInfo.setWorkloadName(workload.getName());
		workloadAQTAnalysisInfo.setConfiguration(config);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"new analysis session started for workload "
							+ workload.getName());

		// The new session row is committed before any phase runs, so the phases and any later
		// cancel or interrupt updates work on a row that already exists.
		int sessionID = populateSession(workload);
		if (this.conn.getAutoCommit())
			this.conn.setAutoCommit(false);
		this.conn.commit();
		config.setCurrentSessionID(sessionID);
		config.setCurrentPhase(WIAPhase.APA);
		
		workloadAQTAnalysisInfo.setSessionID(config.getCurrentSessionID());
		workloadAQTAnalysisInfo.setPhase(config.getCurrentPhase());
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"set session ID " + config.getCurrentSessionID()
							+ " and current phase " + config.getCurrentPhase());

		// Unlocks the workload before phase work only when the phase is not APA.
		if (config.getCurrentPhase() != WIAPhase.APA) {
			if (unlocked == false) {
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);
				unlocked = true;

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Unlock workload " + workload.getName());
			}
		}

		// Each subProcess call runs one phase and returns true only after it has moved the session
		// and config on to the next phase; false ends the loop on HC completion, an unknown phase,
		// a cancel or a forced stop.
		while (subProcess(workload, config, isAsync, caller))
			;

		// These final updates also run after a cancel or forced stop ends the loop, so they
		// overwrite the CANCELLED status set by cancel with FINISHED and record a second end
		// timestamp.
		workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());
		workloadAQTAnalysisInfo.setStatus(EventStatusType.FINISHED);
		if (this.conn.getAutoCommit())
			this.conn.setAutoCommit(false);
		this.conn.commit();

		Notification notification = null;
		// In asynchronous mode the caller gets a FINISHED notification here, in addition to any
		// CANCELLED or FINISHED notification already sent inside the loop.
		if (isAsync) {
			notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			notification.data = null;
			caller.notify(notification);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");

		return workloadAQTAnalysisInfo;
	}

	/**
	 * @param workload
	 * @param config
	 * @param isAsync
	 * @param caller
	 * @return
	 * @throws Exception
	 */
	private boolean subProcess(Workload workload, WAQTConfiguration config,
			boolean isAsync, Notifiable caller) throws SQLException,
			StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException, WIADatabaseException,
			ResourceNotFoundException, DataAccessException,
			WIAStatisticsMissingException, Exception {
		// Runs the phase held in config and decides whether the loop continues. It returns true
		// after persisting the move to the next phase, and false when the phase is HC, the phase
		// is not recognised, or an asynchronous run is cancelled or force-stopped.
		String METHOD_NAME = "subProcess(Workload,WAQTConfiguration,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts analysis process for session ID "
							+ config.getCurrentSessionID()
							+ " current phase is: "
							+ config.getCurrentPhase().toString());

		OSCMessage[] warningMsgs = null;
		if (config.getCurrentPhase() == WIAPhase.APA) {
			AccessPatternAnalyzer apaAnalyzer = new AccessPatternAnalyzer();
			// APA writes its findings through the connection and the shared data pool and returns
			// warnings, which are appended to warningMessages further down.
			warningMsgs = apaAnalyzer.analyze(conn, workload, config, dataPool,
					isAsync, workloadAQTAnalysisInfo);

			// The workload is unlocked right after APA completes, so a later HC phase finds
			// unlocked already true and sends nothing.
			if (unlocked == false) {
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);
				unlocked = true;
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Unlock workload " + workload.getName());
			}

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"Finished APA phase");
		}
		else if (config.getCurrentPhase() == WIAPhase.HC) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Starts second phase of WAQT advisor");

			// init stmtPool

			reconstructDataPool(config);
			// HC starts from the database and not from memory: the data pool must be rebuilt
			// first, because the statistics loop and the advisor below read its tables, columns,
			// predicates and indexes.
			reconstructStmtPool(config.getCurrentSessionID());
			// get stats for the tables in the data pool
			WIATableData[] tables = dataPool.getTables();
			// Statistics are loaded table by table; the first failure is traced with the table
			// name and rethrown, which aborts HC before the advisor runs.
			for (int i = 0; i < tables.length; i++) {
				try {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"Load stats for table "
										+ tables[i].getCreator() + "."
										+ tables[i].getName());

					getTableAndColumnCardinality(tables[i]);
				}// end try
				catch (Exception e) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
								"Error in getting tables and column stats"
										+ e.getMessage() + " for table "
										+ tables[i].getCreator() + "."
										+ tables[i].getName());
					throw e;
				}

			}// end for tables

			// The advisor receives the rebuilt pools and the per-statement query-block counts, and
			// its result, the cost benefit computed from stmtPool and the empty-recommendation
			// reason are then stored on the info object.
			WorkloadMartAdvisor martAdvisor = new WorkloadMartAdvisor(conn,
					dataPool, stmtPool, stmtQblockCount, workload, config);
			try {
				martAdvisor.analyze();
			} catch (Exception e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
							"Internal Error: Mart Advisor analyze with thrown message "
									+ e.getMessage());
				throw e;
			}
			workloadAQTAnalysisInfo.setMartAdvisor(martAdvisor);
			workloadAQTAnalysisInfo.setPerformanceImprovement(WAQTUtility
					.getCostBenefit(stmtPool));
			workloadAQTAnalysisInfo.setReason(WAQTEmptyRecommendation.getReason());

			if (unlocked == false) {
				Notification notification = new Notification();
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Successful second phase WAQT advisor");
				notification.message = EventStatusType.FINISHED;// successful, not abend
				workload.notify(notification);
				unlocked = true;

				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Unlock workload " + workload.getName());
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Finished second phase of WAQT advisor");
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Invalid phase");

			// An unrecognised phase ends the loop at once, without updating the session row;
			// asynchronous callers still receive FINISHED.
			if (isAsync) {
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;
				caller.notify(notification);
			}

			return false;
		}

		// Cancel is checked before force-stop, so a run that has both requests is reported as
		// cancelled and its session row is deleted.
		if (isAsync) {
			if (cancel(caller, config.getCurrentSessionID())) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false since process is cancelled for session ID "
											+ config.getCurrentSessionID());
				return false;
			}
			if (forceStop(caller, config)) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false since process is forced to stop for session ID "
											+ config.getCurrentSessionID());
				return false;
			}
		}

		// The next phase comes from the phase itself and may depend on config; it is computed
		// before the HC check, but HC ignores it.
		WIAPhase nextPhase = config.getCurrentPhase().next(config);

		if (nextPhase != null) { // find next phase
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"Get next phase " + nextPhase.toString());
		}

		// Only APA sets warningMsgs, so in HC this step republishes the warnings already
		// collected.
		if (warningMsgs != null) {
			for (int i = 0; i < warningMsgs.length; i++) {
				warningMessages.add(warningMsgs[i]);
			}
		}
		if (warningMessages != null && !warningMessages.isEmpty()) {
			OSCMessage[] curWarnMsgs = new OSCMessage[warningMessages.size()];
			curWarnMsgs = (OSCMessage[]) warningMessages.toArray(curWarnMsgs);
			workloadAQTAnalysisInfo.setProcessWarningMessages(curWarnMsgs);
		}

		// in HC phase the session is set to finished
		if (config.getCurrentPhase() == WIAPhase.HC) {
			updatePhaseInSession(config.getCurrentSessionID(), WIAPhase.HC,
					WIAPhase.HC, WIASessionStatus.FINISHED);
			if (conn.getAutoCommit())
				conn.setAutoCommit(false);
			conn.commit();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false in HC phase"
										+ config.getCurrentSessionID());

			return false;
		}

		// The completed phase becomes the success phase and nextPhase the current phase, committed
		// with status RUNNING, before config and the info object advance; the next loop iteration
		// then runs nextPhase.
		updatePhaseInSession(config.getCurrentSessionID(),
				config.getCurrentPhase(), nextPhase, WIASessionStatus.RUNNING);
		if (conn.getAutoCommit())
			conn.setAutoCommit(false);
		conn.commit();
		config.setCurrentPhase(nextPhase);
		workloadAQTAnalysisInfo.setPhase(config.getCurrentPhase());
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"current phase is: " + config.getCurrentPhase().toString());
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns true to indicate phase "
							+ config.getCurrentPhase().toString()
							+ " is going to be executed"
							+ " since previous phase is finished in session ID "
							+ config.getCurrentSessionID());

		return true;
	}

	/**
	 * @param workload
	 * @return
	 */
	private int populateSession(Workload workload) throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		// Inserts a session row for the workload, stamped with database time and the current SQLID
		// and starting in APA with status RUNNING, and returns the ID the insert produced.
		String METHOD_NAME = "populateSession(Connection,Workload)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to populate a new session for workload "
									+ workload.getName());

		// create a new session data
		WIASessionData session = (WIASessionData) WIAObjectFactory
				.generate(WIASessionData.class.getName());
		// Factory objects may come back holding old values, so the object is cleared before it is
		// filled.
		session.clear();
		session.setWorkloadName(workload.getName());
		session.setStartTime(getCurrentTimestamp());
		session.setCurrentSQLID(getCurrentSQLID());
		session.setCurrentPhase(WIAPhase.APA);
		session.setStatus(WIASessionStatus.RUNNING);

		try {
			WIASessionDataManager sessionManager = new WIASessionDataManager();
			int sessionID = sessionManager.insert(conn, session);
			// The manager reports a failed insert as -1; that case ends in a WIADatabaseException
			// with no message.
			if (sessionID == -1) {
				session.clear();
				WIAObjectFactory.drop(session);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Error: Cannot create new session for workload "
									+ workload.getName() + ", throwing exception ...");
				throw new WIADatabaseException(null, null);
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns a new session with ID " + sessionID
								+ " for workload " + workload.getName());
			return sessionID;
		} finally {
			session.clear();
			WIAObjectFactory.drop(session);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		}
	}

	/**
	 * @param sessionID
	 * @param successPhase
	 * @param currentPhase
	 * @param status
	 * @throws StaticSQLExecutorException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws SQLException
	 * @throws WIADatabaseException
	 */
	private void updatePhaseInSession(int sessionID, WIAPhase successPhase,
			WIAPhase currentPhase, WIASessionStatus status)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIADatabaseException {
		// Writes the success phase, the current phase and the status for one session row; an
		// update that changes zero rows is logged and turned into a WIADatabaseException, so
		// callers can assume the row changed when this returns.
		String METHOD_NAME = "updatePhaseInSession(int,WIAPhase,WIAPhase,WIASessionStatus)";

		// successPhase may be null, as forceStop passes during APA, so it is formatted separately
		// for the trace messages; currentPhase and status are expected to be non-null.
		String strSucPhase = successPhase == null ? null : successPhase
				.toString();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update session ID " + sessionID
							+ " with success phase " + strSucPhase
							+ " and current phase " + currentPhase.toString()
							+ " and status " + status.toString());

		WIASessionDataManager sessionManager = new WIASessionDataManager();

		int row = sessionManager.updatePhaseAndStatus(conn, sessionID,
				successPhase, currentPhase, status);
		if (row > 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Success in updating session ID " + sessionID
								+ " with success phase " + strSucPhase
								+ " and current phase "
								+ currentPhase.toString() + " and status "
								+ status.toString());
			return;
		} else {
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Database Error: Cannot update session ID " + sessionID
								+ " with success phase " + strSucPhase
								+ " and current phase "
								+ currentPhase.toString() + " and status "
								+ status.toString());
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Failed to update session ID " + sessionID
							+ " with success phase " + strSucPhase
							+ " and current phase " + currentPhase.toString()
							+ " and status " + status.toString()
							+ ", throwing exception ...");
		throw new WIADatabaseException(null, null);
	}

	/**
	 * @param config
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private void reconstructDataPool(WAQTConfiguration config)
			throws StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException, SQLException {

		// Rebuilds the in-memory data pool for the current session from the stored statement,
		// table-reference, column, predicate, query-block and index rows that earlier phases
		// wrote.
		String METHOD_NAME = "reconstructDataPool(WAQTConfiguration config)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Start of reconstructing the dataPool from the workload");

		// Maps predicate ID to predicate data so that a predicate reached through several column
		// references is added to the pool only once.
		HashMap predMap = new HashMap(); // to store each predicate by its ID
		// Get the statement IDs for the session
		WIAStatementDataManager stmtManager = new WIAStatementDataManager();
		int[] stmtIDs = stmtManager.selectIDsBySession(conn,
				config.getCurrentSessionID());
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Session id=" + config.getCurrentSessionID());

		// For each statement get the basic tables and statement ref and column
		// referenced
		WAQTTableRefDataManager tabRefManager = new WAQTTableRefDataManager(
				conn);

		// Every statement ID stored for the session is visited, and its table references are read
		// through one manager that is cleaned up after the loop.
		for (int i = 0; i < stmtIDs.length; i++) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "stmt id="
						+ stmtIDs[i]);

			// table references (including tables, columns and predicates)
			WIATableRefData[] tableRefs = tabRefManager.selectTableRefs(
					stmtIDs[i], config.getCurrentSessionID());

			// References whose table has priority -1 are left out of the pool, but only when the
			// table ID is positive; a reference with ID 0 or below is always kept.
			for (int j = 0; j < tableRefs.length; j++) {
				// Add to the pool only if the table is not eliminated from
				// analysis
				if (tableRefs[j].getTableID() > 0
						&& tableRefs[j].getTableData().getPriority() == -1) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"do not store table reference no."
										+ tableRefs[j].getTabRefNo() + ": "
										+ tableRefs[j].getTableData().getCreator() + "."
										+ tableRefs[j].getTableData().getName()
										+ " into pool since it is disabled by priority "
										+ tableRefs[j].getTableData()
												.getPriority());
				} else {
					// Put the tableRef into the pool
					WIATableRefData tabRefData = tableRefs[j];
					dataPool.addTableRef(stmtIDs[i], tabRefData);
					// Check the table, if the table does not already exist,
					// create it
					String creator = tabRefData.getTableData().getCreator();
					String name = tabRefData.getTableData().getName();
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"tableRef is for id="
												+ tabRefData.getID()
												+ " base table="
												+ creator
												+ "." + name);
					// Tables are deduplicated by creator and name: the first reference's table
					// object becomes the shared one, and columns from later references are
					// attached to it.
					WIATableData table = dataPool.getTable(creator, name);
					if (table == null) {
						table = tabRefData.getTableData();
						dataPool.addTable(table);
					}

					// Store the column refs (i.e. columnData) if the table is
					// stored
					if (tabRefData.getColRefDatas() != null)
					{
						// Set when any column reference of this table reference has a LOB, long,
						// graphic or XML type. The flag applies to the whole reference: with
						// columns C1 INTEGER and C2 CLOB, a predicate on C1 in block 1 still gets
						// that block marked.
						boolean ignoreColTypeInMart = false;
						for (int k = 0; k < tabRefData.getColRefDatas().length; k++) {
							WIAColumnData column = tabRefData.getColRefDatas()[k]
									.getColumnData();
							if (WIATraceLogger.isTraceEnabled() && column != null)
								WIATraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										"col=" + column.getName() + " type="
												+ column.getColumnType());
							// do not include LOB, long, graphic and XML column
							// types in the mart candidate search space
							if (column != null) {
								ColumnType colType = column.getColumnType();
								if (colType == ColumnType.BLOB
										|| colType == ColumnType.CLOB
										|| colType == ColumnType.DBCLOB
										|| colType == ColumnType.LONGVAR
										|| colType == ColumnType.LONGVARG
										|| colType == ColumnType.GRAPHIC
										|| colType == ColumnType.XML)
								{
									if (WIATraceLogger.isTraceEnabled())
										WIATraceLogger.traceInfo(CLASS_NAME,
												METHOD_NAME, "Ignore type");
									ignoreColTypeInMart = true;
								}
							}
						}

						// Second pass over the same column references, run after the type scan so
						// that the flag is already final when predicates are handled.
						for (int k = 0; k < tabRefData.getColRefDatas().length; k++) {
							WIAColumnData column = tabRefData.getColRefDatas()[k]
									.getColumnData();
							// A column is added to the pool and to the table only when the pool
							// has no column with that creator, table and column name, so repeated
							// references share the first column object.
							if (column != null
									&& dataPool.getColumn(creator, name,
											column.getName()) == null
									&& table != null) {
								dataPool.addColumn(column);
								table.addColumnData(column);
							}

							// Store the columnData's predicate if exists
							WIAColumnRefData colRefData = tabRefData
									.getColRefDatas()[k];

							if (colRefData.getPredicateData() != null) {
								int predId = colRefData.getPredicateID();
								// Map.put returns null only when the ID was not yet mapped, so
								// only the first sighting of each predicate ID adds it to the
								// pool.
								if (predMap.put(predId, colRefData
										.getPredicateData()) == null)
									// The predicate need to add to dataPool
									dataPool.addPredicate(colRefData
											.getPredicateData());

								// now get the qblockdata and place it in the
								// predicate
								WIAQBlockData qBlockData = getQBlockData(
										stmtIDs[i],
										colRefData.getPredicateData()
												.getQBlockNo(),
										config);

								colRefData.getPredicateData().setQBlockData(
										qBlockData);

								// Overwrites the view-eligible flag read from the database with
								// "M:I"; because the block object is cached and shared, every
								// predicate in that block sees the changed flag.
								if (ignoreColTypeInMart
										&& qBlockData != null) {
									if (WIATraceLogger.isTraceEnabled())
										WIATraceLogger.traceInfo(CLASS_NAME,
												METHOD_NAME, "col="
														+ (column != null ? column.getName() : null)
														+ " set block to ignore");
									qBlockData
											.setViewEligibleInfo("M:I");
								}
							} // end predicate
						}
					}// end column
				}
			}// end basic table ref
		}// end stmts

		predMap.clear();

		tabRefManager.cleanup();

		// manage the index data
		WIATableData[] tables = dataPool.getTables();
		WIAKeyDataManager keyManager = new WIAKeyDataManager();
		for (int p = 0; p < tables.length; p++) {
			WIAColumnData[] columns = tables[p].getColumnDatas();
			WIAIndexData[] indexes = getIndexData(tables[p].getID(),
					config.getCurrentSessionID());
			for (int q = 0; q < indexes.length; q++) {
				WIAIndexData idxData = indexes[q];
				WIAKeyData[] keyData = keyManager.selectByIndexID(conn,
						idxData.getID());

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Process index " + idxData.getCreator() + "."
									+ idxData.getName());

				WIAColumnData column = null;
				// Each key is matched to a pooled column by column ID with a linear search; a key
				// whose column is not in the pool is still added to the index, just without column
				// data.
				for (int r = 0; r < keyData.length; r++) {
					column = null;
					for (int c = 0; c < columns.length; c++) {
						if (columns[c].getID() == keyData[r].getColumnID()) {
							column = columns[c];
							break;
						}
					}
					if (column != null) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"Index key " + column.getName());
						keyData[r].setColumnData(column);
					}
					idxData.addKeyData(keyData[r]);
				}

				// The index is linked both ways, to its table and from the table, and is also
				// registered in the pool.
				idxData.setTableData(tables[p]);
				dataPool.addIndex(idxData);
				tables[p].addIndexData(idxData);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					" End of reconstructDataPool ");
	}

	/**
	 * @param tableID
	 * @param sessionID
	 * @return
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private WIAIndexData[] getIndexData(int tableID, int sessionID)
			throws SQLException, ConnectionFailException, OSCSQLException {
		// Reads the unique and primary-key indexes for one table in one session and builds an
		// index object per row; an empty result gives an empty array, not null.
		String METHOD_NAME = "getIndexData";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to read in index data");

		LinkedList indexList = new LinkedList();
		DynamicSQLExecutor dExecutor = null;
		try {
			// only unique and primary key indexes
			String query = "SELECT ID ,KEY_COL_NOS  ,VI_UNIQUE_RULE FROM DB2OE.DSN_WIA_INDEXES "
					+ "WHERE SESSION_ID = ? AND TABLE_ID = ? AND VI_UNIQUE_RULE IN ('U','P')";
			// The dynamic executor is released in the finally block, whether the query succeeds or
			// throws.
			dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			dExecutor.setSQLStatement(query);
			ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER };
			Object[] paras = new Object[] { new Integer(sessionID),
					new Integer(tableID) };
			ResultSet rs = dExecutor
					.executeQueryPreparedStmt(paraTypes, paras);

			while (rs.next()) {
				int indexID = rs.getInt("ID");
				String keyColNos = rs.getString("KEY_COL_NOS");
				String uniqueRule = rs.getString("VI_UNIQUE_RULE");
				WIAIndexData index = (WIAIndexData) WIAObjectFactory
						.generate(WIAIndexData.class.getName());
				index.clear();
				index.setID(indexID);
				index.setTableID(tableID);
				index.setKeyColumnNos(keyColNos);
				// The rule text read from the row is turned into a WIAIndexUniqueRule.
				index.setUniqueRule(WIAIndexUniqueRule.valueOf(uniqueRule));
				indexList.add(index);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"index selected with ID "
											+ indexID
											+ " for table ID "
											+ tableID);
			}

			rs.close();

			WIAIndexData[] basicIndexes = new WIAIndexData[indexList.size()];
			basicIndexes = (WIAIndexData[]) indexList.toArray(basicIndexes);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns "
						+ basicIndexes.length + " basic indexes in table ID "
						+ tableID);

			return basicIndexes;
		} finally {
			if (dExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(dExecutor);

			// clear unused lists
			indexList = null;

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"read qblock data finished ");
		}
	}

	/**
	 * @param stmtID
	 * @param qBlockNo
	 * @param config
	 * @return
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private WIAQBlockData getQBlockData(int stmtID, int qBlockNo,
			WAQTConfiguration config) throws SQLException,
			ConnectionFailException, OSCSQLException {
		// Returns the query block for one statement and block number, served from qblockPool when
		// possible; otherwise it queries the session's block row and uses only the first row.
		String METHOD_NAME = "getQBlockData(int, int)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to read in qblock data");

		DynamicSQLExecutor dExecutor = null;

		// cached query blocks are keyed by "stmtID.qBlockNo"
		if (qblockPool.containsKey(stmtID + "." + qBlockNo)) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Found Qblock for stmt " + stmtID + " qblockNo "
								+ qBlockNo);
			return (WIAQBlockData) qblockPool.get(stmtID + "." + qBlockNo);
		}

		try {
			String query = "SELECT VIEW_ELIGIBLE FROM DB2OE.DSN_WIA_QBLOCK "
					+ "WHERE SESSION_ID = ? AND STMT_ID = ? "
					+ "AND QBLOCKNO = ? ";

			dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			dExecutor.setSQLStatement(query);
			ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER };
			Object[] paras = new Object[] {
					new Integer(config.getCurrentSessionID()),
					new Integer(stmtID), new Integer(qBlockNo) };
			ResultSet rs = dExecutor
					.executeQueryPreparedStmt(paraTypes, paras);

			// Only the first row is used. A block found this way is counted for its statement and
			// cached, so later calls for the same key skip the database.
			while (rs.next()) {// just get the first
				String flag = rs.getString(1);
				WIAQBlockData qBlockData = (WIAQBlockData) WIAObjectFactory
						.generate(WIAQBlockData.class.getName());
				qBlockData.clear();
				qBlockData.setSessionID(config.getCurrentSessionID());
				qBlockData.setStmtID(stmtID);
				qBlockData.setQBlockNo(qBlockNo);
				qBlockData.setViewEligibleInfo(flag);
				// Counts distinct blocks per statement: blocks 1 and 2 of statement 12 give a
				// count of 2, and repeated lookups of "12.1" are cache hits that leave the count
				// unchanged.
				if (!stmtQblockCount.containsKey(stmtID))
					stmtQblockCount.put(stmtID, 1);
				else
					stmtQblockCount.put(stmtID, stmtQblockCount.get(stmtID)
							.intValue() + 1);
				qblockPool.put(stmtID + "." + qBlockNo, qBlockData);
				return qBlockData;
			}// end while

			rs.close();
		} finally {
			if (dExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"read qblock data finished ");
		// No matching row yields null and nothing is cached, so a later call with the same key
		// queries the database again.
		return null;

	}

	/**
	 * @param sessionID
	 * @return
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private boolean reconstructStmtPool(int sessionID) throws SQLException,
			ConnectionFailException, OSCSQLException {
		// Loads the session's statements into stmtPool, keyed by statement ID. It returns true
		// after reading all rows; a query failure propagates as an exception instead of returning
		// false.
		boolean status = false;
		String METHOD_NAME = "reconstructStmtInfo()";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to reconstruct stmt info for the entire session");

		DynamicSQLExecutor dExecutor = null;
		try {

			String queryString = "SELECT ID,FREQUENCY,SQL_TEXT,ORIGINAL_COST,"
					+ "WEIGHT,SQL_SCHEMA,ORIGINAL_CPU_COST "
					+ "FROM DB2OE.DSN_WIA_STMT " + "WHERE SESSION_ID = ? ";

			dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			dExecutor.setSQLStatement(queryString);
			ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
			Object[] paras = new Object[] { new Integer(sessionID) };
			ResultSet rs = dExecutor
					.executeQueryPreparedStmt(paraTypes, paras);

			while (rs.next()) {

				int stmtID = rs.getInt(1);
				int frequency = rs.getInt(2);
				String sqlText = "";
				// Clob positions are 1-based, so reading from position 1 for the full length
				// copies the whole SQL text; a null CLOB, detected with wasNull right after
				// getClob, leaves the text empty.
				Clob clobObj = rs.getClob(3);
				if (!rs.wasNull())
					sqlText = clobObj.getSubString(1, (int) clobObj.length());
				double originalEstCost = rs.getDouble(4);
				double queryWeight = rs.getDouble(5);

				String schema = rs.getString(6);

				double originalCPUCost = rs.getDouble(7);

				// only statements with positive cost and weight are kept
				if (!(originalEstCost > 0 && queryWeight > 0))
					continue;

				WAQTStatementImpl stmtData = new WAQTStatementImpl();
				stmtData.setStatementID(stmtID);
				stmtData.setFrequency(frequency);
				stmtData.setWeight(queryWeight);
				stmtData.setStatementText(sqlText);
				stmtData.setSchema(schema);
				stmtData.setOriginalCost(originalEstCost);
				stmtData.setOriginalCPUCost(originalCPUCost);
				// The improved cost starts equal to the original cost, so a statement the advisor
				// does not improve shows no benefit.
				stmtData.setImprovedCost(originalEstCost);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"StmtPool: stmt ID" + stmtID + " freq " + frequency
									+ " queryweight " + queryWeight
									+ " schema " + schema + " origEstCost "
									+ originalEstCost + " origCPUcost "
									+ originalCPUCost);

				// A repeated statement ID replaces the earlier entry, leaving one statement per
				// ID.
				stmtPool.put(stmtID, stmtData);
			}// end while

			rs.close();
			status = true;
		} finally {
			if (dExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"stmtPool reconstrcuted: " + status);

		return status;
	}

	/**
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private String getCurrentSQLID() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		// Reads the CURRENT_SQLID column from the first row of static query 35; populateSession
		// stores the value on the new session.
		String METHOD_NAME = "getCurrentSQLID()";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get current SQLID");

		// The static executor is released in the finally block even if the query fails.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(
				conn, WIAITGStaticSQLExecutorImpl.class.getName());
		String sqlID;
		try {
			// static query 35 selects the current SQLID
			ResultSet rs = sqlExec.executeQuery(
					35, new ParaType[] {},
					new Object[] {});
			rs.next();
			sqlID = rs.getString("CURRENT_SQLID");
			rs.close();
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns current SQLID: " + sqlID);

		return sqlID;
	}

	/**
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private Timestamp getCurrentTimestamp() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		// Timestamps come from the database server through static query 52, so begin and end times
		// of a run share the database clock; every call is a round trip that can throw.
		String METHOD_NAME = "getCurrentTimestamp()";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get current timestamp");

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(
				conn, WIAITGStaticSQLExecutorImpl.class.getName());
		Timestamp currentTimestamp;
		try {
			// static query 52 selects the current timestamp
			ResultSet rs = sqlExec.executeQuery(
					52, new ParaType[] {},
					new Object[] {});
			rs.next();
			currentTimestamp = rs
					.getTimestamp("CURRENT_TIMESTAMP");
			rs.close();
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns current timestamp: "
							+ currentTimestamp.toString());

		return currentTimestamp;
	}//end of getcurrent timestamp

	/**
	 * validates the cancel request. If a cancel request was issued, the method
	 * sets the status to cancelled and returns true otherwise it returns false.
	 * @param caller
	 * @param sessionID
	 * @return true if cancel request was issued, false otherwise
	 * @throws ConnectionFailException
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private boolean cancel(Notifiable caller, int sessionID)
			throws WIADatabaseException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		// Acts only when the shared info object's status is CANCELLING: it deletes the session row
		// when the ID is positive, commits, records an end timestamp, marks the run CANCELLED and
		// notifies the caller.
		String METHOD_NAME = "cancel(Notifiable,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start cancel");
		if (workloadAQTAnalysisInfo != null
				&& workloadAQTAnalysisInfo.getStatus() == EventStatusType.CANCELLING) {
			if (sessionID > 0) {
				WIASessionDataManager sessionManager = new WIASessionDataManager();
				try {
					// Failures while deleting or committing are logged and swallowed, so the
					// cancel still completes and the caller is still notified even if the session
					// row remains.
					int row = sessionManager.delete(conn, sessionID);
					if (row > 0){
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
									"session deleted with ID " + sessionID);
					}
					if (conn.getAutoCommit())
						conn.setAutoCommit(false);
					conn.commit();
				} catch (StaticSQLExecutorException ssee) {
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, "Exception caught when deleting session with ID "
								+ sessionID + ": " + ssee.getOSCMessage().getEnglishString());
				} catch (ConnectionFailException cfe) {
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, "Exception caught when deleting session with ID "
								+ sessionID + ": " + cfe.getOSCMessage().getEnglishString());
				} catch (OSCSQLException ose) {
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(ose, CLASS_NAME, METHOD_NAME, "Exception caught when deleting session with ID "
								+ sessionID + ": " + ose.getOSCMessage().getEnglishString());
				} catch (SQLException se) {
					if (WIATraceLogger.isTraceEnabled()
							|| WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(se, CLASS_NAME, METHOD_NAME, "SQL Exception caught with error code " + se.getErrorCode()
								+ " when deleting session with ID " + sessionID + ": " + se.getMessage());
				}
			}

			// Reading the timestamp can throw, which leaves the status unchanged and skips the
			// CANCELLED notification; the exception then reaches the asynchronous generate's
			// handlers.
			workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());
			workloadAQTAnalysisInfo.setStatus(EventStatusType.CANCELLED);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.CANCELLED;
			notification.data = null;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
						"Process is cancelled and notification is sent to caller");
			return true;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Process is not cancelled");
		return false;
	}//end of cancel

	/**
	 * @param caller
	 * @param config
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIADatabaseException
	 */
	private boolean forceStop(Notifiable caller, WAQTConfiguration config)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIADatabaseException {
		// Acts only when the info object's force-pause flag is set: it records the session as
		// INTERRUPTED at its current phase, commits, marks the run FINISHED and notifies the
		// caller.
		String METHOD_NAME = "forceStop(Notifiable)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start forceStop");

		if (workloadAQTAnalysisInfo != null
				&& workloadAQTAnalysisInfo.isForcePause()) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"going to forcibly stop session ID "
								+ config.getCurrentSessionID() + " at phase "
								+ config.getCurrentPhase().toString());

			// The previous phase is stored as the success phase. During APA it is forced to null,
			// so the row shows no completed phase.
			WIAPhase prevPhase = config.getCurrentPhase().prev(config);
			if (config.getCurrentPhase() == WIAPhase.APA)
				prevPhase = null;
			updatePhaseInSession(config.getCurrentSessionID(), prevPhase,
					config.getCurrentPhase(), WIASessionStatus.INTERRUPTED);
			if (conn.getAutoCommit())
				conn.setAutoCommit(false);
			conn.commit();
			workloadAQTAnalysisInfo.setPhase(config.getCurrentPhase());
			workloadAQTAnalysisInfo.setEndTS(getCurrentTimestamp());
			workloadAQTAnalysisInfo.setStatus(EventStatusType.FINISHED);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			notification.data = null;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
						"Process is forced to stop and notification is sent to caller");

			return true;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Process is not forced to stop");
		return false;
	}//end of force stop

	/**
	 * @param table
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void getTableAndColumnCardinality(WIATableData table)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		// Loads catalog statistics for one table and its pooled columns, and copies the table
		// cardinality and each column's cardinality onto the pool objects.
		String METHOD_NAME = "getColumnCardinality(WIAColumnData[])";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get column cardinality");

		WIAColumnData[] columns = table.getColumnDatas();
		// A table with no pooled columns gets no statistics lookup at all, so its cardinality
		// stays as it was.
		if (columns == null || columns.length == 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Do nothing since no column found");
			return;
		}

		// colStats[i] is built for columns[i]; the update loop below relies on the returned column
		// statistics keeping this order.
		ColumnStatistics[] colStats = new ColumnStatistics[columns.length];
		for (int i = 0; i < columns.length; i++) {
			colStats[i] = (ColumnStatistics) SCFactory
					.generate(ColumnStatistics.class.getName());
			colStats[i].setName(columns[i].getName());
		}

		TableStatistics tableStat = (TableStatistics) SCFactory
				.generate(TableStatistics.class.getName());
		// The table name for the lookup comes from the first column's table data, so every column
		// is assumed to belong to the same table.
		tableStat.setCreator(columns[0].getTableData().getCreator());
		tableStat.setName(columns[0].getTableData().getName());
		tableStat.setColumns(colStats);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(
					CLASS_NAME,
					METHOD_NAME,
					"going to get cardinality for " + colStats.length
							+ " columns" + " in table "
							+ tableStat.getCreator() + "."
							+ tableStat.getName());

		try {
			// retrieve column cardinality from catalog
			TableStatistics[] tableStats = new TableStatistics[1];
			tableStats[0] = tableStat;
			// Check table stats so avoid using none existing ones
			if (StatisticsChecker.getTableStatistics(conn, tableStats) != null) {
				return;
			}

			table.setCardinality(tableStat.getCardinality());

			StatisticsChecker.getColumnStatistics(conn, tableStats);
			colStats = tableStats[0].getColumns();

			// update column information
			new WIAColumnDataManager();
			// A column whose catalog cardinality is 0 or below gets the default 25.0; for example,
			// statistics of 0 and 340 for two columns set them to 25.0 and 340.
			for (int i = 0; i < colStats.length; i++) {
				if (colStats[i].getCardinality() > 0) {
					columns[i].setCardinality(colStats[i].getCardinality());

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get cardinality "
										+ columns[i].getCardinality()
										+ " for column no."
										+ columns[i].getColumnNo());
				} else {
					// default cardinality when no statistics are available
					columns[i].setCardinality(25.0);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"set cardinality to default value "
										+ columns[i].getCardinality()
										+ " for column no."
										+ columns[i].getColumnNo());
				}
			}
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finish to get column cardinality for "
								+ columns.length + " columns" + " in table "
								+ tableStat.getCreator() + "."
								+ tableStat.getName());
		} finally {
			// The statistics object is disposed on every path, including the early return and any
			// exception.
			tableStat.dispose();
		}
	}//end getcardinality

}
