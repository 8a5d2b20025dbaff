/*
 * Runs a workload index analysis through the WIAPhase phases handled here (APA, RCA, CIG, CIE,
 * CIC, CIR and HC). Progress is kept in a session row, so a paused, stopped or failed run can
 * later be resumed from it. All public generate overloads lead into the private generate, which
 * opens or resumes a session and then calls subProcess in a loop; each call runs one phase's
 * component, stores a session history snapshot, commits, and either advances the configured phase
 * or ends the loop. The helpers share the connection, the result object, the data pool, the
 * warning list and the unlock flag. Cancel, force-stop and pause requests arrive only as flags on
 * the result object, which cancel, forceStop and stop poll between phases.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WIAPhase;
import com.ibm.datatools.dsoe.wia.WIASessionStatus;
import com.ibm.datatools.dsoe.wia.apa.AccessPatternAnalyzer;
import com.ibm.datatools.dsoe.wia.cic.CandidateIndexConsolidator;
import com.ibm.datatools.dsoe.wia.cie.CIEFactory;
import com.ibm.datatools.dsoe.wia.cie.CIEResult;
import com.ibm.datatools.dsoe.wia.cie.CandidateIndexExpansioner;
import com.ibm.datatools.dsoe.wia.cie.ExpansionType;
import com.ibm.datatools.dsoe.wia.cig.CandidateIndexGenerator;
import com.ibm.datatools.dsoe.wia.cir.CIRFactory;
import com.ibm.datatools.dsoe.wia.cir.CIRResult;
import com.ibm.datatools.dsoe.wia.cir.CandidateIndexRecommender;
import com.ibm.datatools.dsoe.wia.db.WIAErrorHistoryData;
import com.ibm.datatools.dsoe.wia.db.WIAErrorHistoryDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexRecommendationManager;
import com.ibm.datatools.dsoe.wia.db.WIASessionData;
import com.ibm.datatools.dsoe.wia.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.wia.db.WIASessionHistoryData;
import com.ibm.datatools.dsoe.wia.db.WIASessionHistoryDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAHCInvalidParametersException;
import com.ibm.datatools.dsoe.wia.exception.WIANoAuthorizationException;
import com.ibm.datatools.dsoe.wia.exception.WIASessionNotFoundException;
import com.ibm.datatools.dsoe.wia.exception.WIAStatisticsMissingException;
import com.ibm.datatools.dsoe.wia.hc.HCResult;
import com.ibm.datatools.dsoe.wia.hc.HouseCleaning;
import com.ibm.datatools.dsoe.wia.rca.RCAFactory;
import com.ibm.datatools.dsoe.wia.rca.RCAResult;
import com.ibm.datatools.dsoe.wia.rca.ReferentialConstraintAnalyzer;
import com.ibm.datatools.dsoe.wia.sc.SCFactory;
import com.ibm.datatools.dsoe.wia.sc.StatisticsChecker;
import com.ibm.datatools.dsoe.wia.sc.TableStatistics;
import com.ibm.datatools.dsoe.wia.util.UniqueIndexUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.VICFactory;
import com.ibm.datatools.dsoe.wia.vic.VirtualIndexCreator;
import com.ibm.datatools.dsoe.wia.wia.WIAFactory;
import com.ibm.datatools.dsoe.wia.wia.WIAResult;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerBatch;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Properties;

/**
 * Instance fields are never reset between runs. A second run on the same generator therefore
 * starts with the earlier warnings still queued and with unlocked possibly already true.
 */
public class WorkloadIndexAnalysisInfoGenerator
{
	/**
	 * Connection used by every helper. The private generate replaces it with its argument, keeps
	 * auto-commit off while phases run, and sets auto-commit back to true in its finally block.
	 */
	private Connection conn;

	/**
	 * Working data passed to the APA, CIG and CIC components. Its session contents are cleared in
	 * the private generate's finally block after every run, whether the run succeeds or fails.
	 */
	private WIADataPool dataPool = new WIADataPool();

	/**
	 * Result object shared with the caller. It is created lazily by generate(), and its status and
	 * pause flags are the only channel through which cancel, forceStop and stop learn of outside
	 * requests.
	 */
	private WorkloadIndexAnalysisInfoImpl workloadIndexAnalysisInfo;

	/**
	 * Warnings accumulated during the run: configuration warnings from initialize, APA warnings
	 * and the table statistics warning. After each phase the whole list is copied into the result
	 * object, so later phases still report earlier warnings.
	 */
	private LinkedList<OSCMessage> warningMessages = new LinkedList<OSCMessage>();

	/**
	 * Becomes true once the workload has been sent its FINISHED notification on the normal path.
	 * The flag keeps subProcess and the resume setup from sending it twice. The finally block
	 * sends the notification only while the flag is still false.
	 */
	private boolean unlocked = false;

	private static final String CLASS_NAME = WorkloadIndexAnalysisInfoGenerator.class.getName();

	/**
	 * Constructor
	 * @param connection
	 */
	public WorkloadIndexAnalysisInfoGenerator(Connection connection)
	{
		// Only stores the connection. The private generate overwrites it with the connection
		// passed to each run, so this value matters only for generate() called on its own.
		conn = connection;
	}

	/**
	 * Registers warning messages produced while validating the configuration
	 * @param initWarningMsgs
	 */
	public void initialize(OSCMessage[] initWarningMsgs)
	{
		// Queues warnings so the next run writes them to error history once it has a session ID. A
		// null array is ignored, and the messages keep their array order.
		final String METHOD_NAME = "initialize(OSCMessage[]";

		if (initWarningMsgs != null) {
			for (int i = 0; i < initWarningMsgs.length; i++) {
				warningMessages.add(initWarningMsgs[i]);
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ initWarningMsgs.length + " warning messages for invalid configuration");
		}
	}

	/**
	 * Generate empty workload-based index analysis info instance without starting process
	 * @return
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public WorkloadIndexAnalysisInfoImpl generate() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "generate()";

		// Replaces any earlier result object held by this generator. The begin time comes from the
		// database through getCurrentTimestamp rather than the local clock, so creating the object
		// needs a working connection.
		workloadIndexAnalysisInfo = (WorkloadIndexAnalysisInfoImpl) WIAObjectFactory
				.generate(WorkloadIndexAnalysisInfoImpl.class.getName());
		workloadIndexAnalysisInfo.setBeginTS(this.getCurrentTimestamp());
		workloadIndexAnalysisInfo.setStatus(EventStatusType.RUNNING);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "generate an empty WorkloadAnalysisInfo with begin time "
					+ workloadIndexAnalysisInfo.getBeginTS().toString() + " and status "
					+ workloadIndexAnalysisInfo.getStatus().toString());

		return workloadIndexAnalysisInfo;
	}

	/**
	 * Generate workload-based index analysis info
	 * @param connection
	 * @param workload
	 * @param config
	 * @return workload-based index analysis info
	 * @throws DSOEException
	 */
	public WorkloadIndexAnalysisInfoImpl generate(Connection connection, Workload workload,
			WIAConfiguration config) throws DSOEException
	{
		// Synchronous entry point. It passes isAsync false and a null caller, so every cancel and
		// force-stop check inside subProcess is skipped. DSOEException is rethrown unchanged; any
		// other exception is traced and turned into a null return.
		final String METHOD_NAME = "generate(Connection,Workload,WIAConfiguration)";

		try {
			return generate(connection, workload, config, false, null);
		} catch (DSOEException osce) {
			throw osce;
		} catch (Exception e) { // should not reach here
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
						"Unexpected exception: " + e.getMessage());

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns null since unexpected exception caught");

			return null;
		}
	}

	/**
	 * Generate workload-based index analysis info asynchronously
	 * @param connection
	 * @param workload
	 * @param config
	 * @param caller
	 */
	public void generate(Connection connection, Workload workload, WIAConfiguration config,
			Notifiable caller)
	{
		// Despite its name this runs in the calling thread and returns only after the whole
		// analysis ends. The outcome reaches the caller as Notification objects: FINISHED from the
		// inner code on success, stop or cancel, and ABEND from the handlers below.
		final String METHOD_NAME = "generate(Connection,Workload,WIAConfiguration,Notifiable)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Starts to generate index recommendations asynchronously");

		try {
			this.generate(connection, workload, config, true, caller);
		} catch (DSOEException osce) { // caught DSOEException and its subclass
			// Stamping the end time needs a database query, which can itself fail. Those failures
			// are only logged, so the ABEND status and notification below are still sent.
			try {
				if (workloadIndexAnalysisInfo != null)
					workloadIndexAnalysisInfo.setEndTS(getCurrentTimestamp());
			} catch (ConnectionFailException cfe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(
							cfe,
							CLASS_NAME,
							METHOD_NAME,
							"Connection is failed when analyzing workload " + workload.getName()
									+ ", exception caught: " + cfe.getMessage());
			} catch (OSCSQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when analyzing workload " + workload.getName()
									+ " with code " + sqle.getSqlCode() + " and state "
									+ sqle.getSqlState() + ": " + sqle.getMessage());
			} catch (SQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when analyzing workload " + workload.getName()
									+ " with code " + sqle.getErrorCode() + " and state "
									+ sqle.getSQLState() + ": " + sqle.getMessage());
			} catch (StaticSQLExecutorException ssee) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when analyzing workload " + workload.getName()
									+ ": " + ssee.getMessage());
			} catch (WIADatabaseException dbe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME,
							"Database error when analyzing workload " + workload.getName());
			}

			// The notification carries the original DSOEException as its data, so the caller can
			// report the real cause rather than the secondary failure from the end-time query.
			if (workloadIndexAnalysisInfo != null)
				workloadIndexAnalysisInfo.setStatus(EventStatusType.ABEND);
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = osce;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"failure notification is sent to caller");
		} catch (Exception e) { // should not reach here
			// For other exceptions the end time is not stamped. The status still becomes ABEND,
			// and the exception itself is handed to the caller as the notification's data.
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
						"Unexpected exception: " + e.getMessage());

			if (workloadIndexAnalysisInfo != null)
				workloadIndexAnalysisInfo.setStatus(EventStatusType.ABEND);
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = e;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"failure notification is sent to caller");
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating index recommendations asynchronously");
	}

	/**
	 * Generate entire workload-based index analysis information for a workload
	 * @param conn
	 * @param workload
	 * @param config
	 * @param isAsync
	 * @param caller
	 * @return
	 * @throws DSOEException
	 */
	private WorkloadIndexAnalysisInfoImpl generate(Connection conn, Workload workload,
			WIAConfiguration config, boolean isAsync, Notifiable caller) throws DSOEException,
			Exception
	{
		final String METHOD_NAME = "generate(Connection,Workload,WIAConfiguration,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate workload-based index analysis info for workload "
							+ workload.getName());

		// The finally block uses this flag to tell failure from success. While it is false, the
		// finally block rolls back uncommitted work and marks the session INTERRUPTED. Early
		// returns that already settled the session state set it to true first.
		boolean success = false; // indicate status of process
		try {
			// Auto-commit is turned off so each phase's writes take effect only at the explicit
			// commits below. A failure therefore rolls back just the work done since the last
			// commit.
			this.conn = conn;
			if (this.conn.getAutoCommit()) {
				this.conn.setAutoCommit(false);
			}

			// Reuses an object from an earlier generate() call, so cancel or pause flags the
			// caller sets on that same instance are seen by the checks in this run.
			if (workloadIndexAnalysisInfo == null) {
				workloadIndexAnalysisInfo = this.generate();
			}
			workloadIndexAnalysisInfo.setWorkloadName(workload.getName());
			workloadIndexAnalysisInfo.setConfiguration(config);

			// check whether cancel is executed by user
			if (cancel(caller, -1)) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"Finish generating index recommendations asynchronously since process is cancelled by caller");

				return workloadIndexAnalysisInfo;
			}

			// A positive resume ID selects the resume path; zero or a negative value starts a new
			// session.
			if (config.getResumeSessionID() > 0) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"session is going to be resumed with ID "
									+ config.getResumeSessionID());

				WIASessionDataManager sessionManager = new WIASessionDataManager();
				WIASessionData session = sessionManager.selectByID(this.conn,
						config.getResumeSessionID());

				try {
					// A missing session row ends the run with WIASessionNotFoundException, which
					// the catch clauses below do not intercept. The workload name is the message's
					// only token.
					if (session == null) {
						String[] tokens = new String[1];
						tokens[0] = workload.getName();
						OSCMessage msg = new OSCMessage("24010701", tokens);

						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
							WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
									"Cannot resume session with ID " + config.getResumeSessionID()
											+ ", throwing exception ...");

						throw new WIASessionNotFoundException(null, msg);
					}

					//check if current user is authorized to resume session
					String currentSQLID = getCurrentSQLID();
					// The administrator check runs only when the current SQLID differs from the
					// session owner's. That check executes a statement and, apart from its "553"
					// case, can throw.
					if (!currentSQLID.equals(session.getCurrentSQLID())
							&& !this.isSystemAdministrator()) { // unauthorized, throw exception
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(CLASS_NAME, METHOD_NAME,
											"current user is not authorized to resume session ID "
													+ config.getResumeSessionID()
													+ ", throwing exception ...");

						String[] tokens = new String[3];
						tokens[0] = currentSQLID;
						tokens[1] = workload.getName();
						tokens[2] = session.getCurrentSQLID();

						OSCMessage msg = new OSCMessage("24011001", tokens);

						throw new WIANoAuthorizationException(null, msg);
					}
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"current user is authorized to resume session ID "
										+ config.getResumeSessionID());

					// setting resume point
					config.setCurrentSessionID(session.getID());
					// Equal success and current phases mean the last recorded phase completed. For
					// example, success CIG with current CIG moves on to next(CIG). CIR and HC are
					// instead run again: success is set to their previous phase and current stays
					// the same.
					if (session.getSuccessPhase() == session.getCurrentPhase()) //succesfully finished last phase
					{
						if (session.getCurrentPhase() == WIAPhase.CIR
								|| session.getCurrentPhase() == WIAPhase.HC) {
							//if it is CIR or HC, stay on the current phase
							updatePhaseInSession(config.getCurrentSessionID(),
									session.getCurrentPhase().prev(config),
									session.getCurrentPhase(), WIASessionStatus.RUNNING);
							config.setCurrentPhase(session.getCurrentPhase());
						} else { //turn into next phase
							updatePhaseInSession(config.getCurrentSessionID(), session
									.getCurrentPhase(), session.getCurrentPhase().next(config),
									WIASessionStatus.RUNNING);
							config.setCurrentPhase(session.getCurrentPhase().next(config));
						}
					} else {
						// The recorded phase was interrupted partway, so its partial results are
						// undone first. When rollback returns false, cancel or forceStop has
						// already settled the session and notified the caller. Setting success
						// true before returning keeps the finally block from marking the session
						// INTERRUPTED over that.
						config.setCurrentPhase(session.getCurrentPhase());
						if (!this.rollback(config, isAsync, caller)) {
							success = true;
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
										"Finish generating workload-based index analysis info");

							return workloadIndexAnalysisInfo;
						} else {
							// An interrupted APA cannot continue in the old session: a fresh
							// session row is inserted and committed, and this run switches to its
							// ID. The resume ID stays in config, so populateSessionHistory later
							// takes the update-then-insert path.
							if (config.getCurrentPhase() == WIAPhase.APA) {
								//populate session with a new session ID and resume session ID for updating in session history
								int newSessionID = this.populateSession(workload);
								if (this.conn.getAutoCommit()) {
									this.conn.setAutoCommit(false);
								}
								this.conn.commit();

								config.setCurrentSessionID(newSessionID);
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											"current session ID is changed to " + newSessionID);
							} else {
								//just stay on the current phase, means this phase is certainly NOT finished 
								updatePhaseInSession(config.getCurrentSessionID(), session
										.getCurrentPhase().prev(config),
										session.getCurrentPhase(), WIASessionStatus.RUNNING);
							}

						}

					}

					workloadIndexAnalysisInfo.setSessionID(config.getCurrentSessionID());
					workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "set session ID "
								+ config.getCurrentSessionID() + " and current phase "
								+ config.getCurrentPhase());
				} finally {
					if (session != null)
						WIAObjectFactory.drop(session);
				}
			} else { //start a new session

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"new analysis session started for workload " + workload.getName());

				// The new session row is committed immediately, so it survives even when a later
				// phase fails and the finally block rolls back.
				int sessionID = this.populateSession(workload);
				if (this.conn.getAutoCommit()) {
					this.conn.setAutoCommit(false);
				}
				this.conn.commit();

				config.setCurrentSessionID(sessionID);
				config.setCurrentPhase(WIAPhase.APA);

				workloadIndexAnalysisInfo.setSessionID(config.getCurrentSessionID());
				workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "set session ID "
							+ config.getCurrentSessionID() + " and current phase "
							+ config.getCurrentPhase());
			}

			// A resumed run that starts after APA never reaches the APA branch of subProcess,
			// where the workload is otherwise released. It is therefore released here before the
			// phases run.
			if (config.getCurrentPhase() != WIAPhase.APA && !unlocked) {
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);
				unlocked = true;

				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Unlock workload "
							+ workload.getName());
			}

			// Queued warnings are written under the session and starting phase. They stay in the
			// list, so subProcess also copies them into the result object after each phase.
			if (!this.warningMessages.isEmpty()) {
				ListIterator itr = this.warningMessages.listIterator();
				while (itr.hasNext()) {
					OSCMessage warnMsg = (OSCMessage) itr.next();
					populateErrorHistory(config.getCurrentSessionID(), warnMsg, config
							.getCurrentPhase());
				}
			}

			// loop all phases to do workload-based index analysis till finished	
			UniqueIndexUtil.clear(this.conn, config.getCurrentSessionID());
			// Each call runs exactly one phase. true means the session was moved to the next phase
			// and committed. false means the run ended: finished, paused, cancelled,
			// force-stopped, or an unknown phase.
			while (subProcess(workload, config, isAsync, caller)) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"process is continued to phase " + config.getCurrentPhase());
			}
			// The same session is cleared both before and after the phase loop. The second call
			// does not run if a phase throws.
			UniqueIndexUtil.clear(this.conn, config.getCurrentSessionID());

			// a cancelled run has already been reported and its session deleted
			if (workloadIndexAnalysisInfo.getStatus() == EventStatusType.CANCELLED) {
				success = true;
				return workloadIndexAnalysisInfo;
			}

			//complete process, set finish time and status
			workloadIndexAnalysisInfo.setEndTS(this.getCurrentTimestamp());
			workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);
			success = true; // mark success

			// A resumed run is stored as a WHATIF entry on the workload; a new run is stored as a
			// WIA entry.
			if (config.getResumeSessionID() > 0)
				workload.addWorkloadInfo(WorkloadInfoType.WHATIF, workloadIndexAnalysisInfo);
			else
				workload.addWorkloadInfo(WorkloadInfoType.WIA, workloadIndexAnalysisInfo);

			if (this.conn.getAutoCommit()) {
				this.conn.setAutoCommit(false);
			}
			this.conn.commit();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "commit transaction finally");

			//notify caller that process is finished
			if (isAsync) {
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;

				caller.notify(notification);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Process is finished and notification is sent to caller");
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finish generating workload-based index analysis info");

			return workloadIndexAnalysisInfo;
		} catch (ConnectionFailException cfe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(
						cfe,
						CLASS_NAME,
						METHOD_NAME,
						"Connection is failed when analyzing workload " + workload.getName()
								+ ", exception caught: " + cfe.getMessage());

			OSCMessage msg = new OSCMessage("24010501");
			throw new WIADatabaseException(cfe, msg);
		} catch (OSCSQLException sqle) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
						"SQL exception caught when analyzing workload " + workload.getName()
								+ " with code " + sqle.getSqlCode() + " and state "
								+ sqle.getSqlState() + ": " + sqle.getMessage());

			String[] tokens = new String[3];
			tokens[0] = sqle.getSqlCode();
			tokens[1] = sqle.getSqlState();
			tokens[2] = workload.getName();

			OSCMessage msg = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, msg);
		} catch (SQLException sqle) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
						"SQL exception caught when analyzing workload " + workload.getName()
								+ " with code " + sqle.getErrorCode() + " and state "
								+ sqle.getSQLState() + ": " + sqle.getMessage());

			String[] tokens = new String[3];
			// SQLException reports its code as an int, so it is converted to a String to match the
			// OSCSQLException token layout.
			tokens[0] = Integer.toString(sqle.getErrorCode());
			tokens[1] = sqle.getSQLState();
			tokens[2] = workload.getName();

			OSCMessage msg = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, msg);
		} catch (StaticSQLExecutorException ssee) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME,
						"SQL exception caught when analyzing workload " + workload.getName() + ": "
								+ ssee.getMessage());

			String[] tokens = new String[1];
			tokens[0] = workload.getName();

			OSCMessage msg = new OSCMessage("24010503", tokens);

			throw new WIADatabaseException(ssee, msg);
		} catch (DataAccessException dae) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(dae, CLASS_NAME, METHOD_NAME,
						"Exception caught when analyzing workload " + workload.getName() + ": "
								+ dae.getMessage());

			String[] tokens = new String[1];
			tokens[0] = workload.getName();

			OSCMessage msg = new OSCMessage("24010503", tokens);

			throw new WIADatabaseException(dae, msg);
		} catch (ResourceNotFoundException rnfe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(rnfe, CLASS_NAME, METHOD_NAME,
						"Exception caught when analyzing workload " + workload.getName() + ": "
								+ rnfe.getMessage());

			String[] tokens = new String[1];
			tokens[0] = workload.getName();

			OSCMessage msg = new OSCMessage("24010503", tokens);

			throw new WIADatabaseException(rnfe, msg);
		} catch (WIADatabaseException dbe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME,
						"Database error when analyzing workload " + workload.getName());

			String[] tokens = new String[1];
			tokens[0] = workload.getName();

			OSCMessage msg = new OSCMessage("24010503", tokens);

			// The incoming WIADatabaseException is replaced by one with no cause, carrying only
			// the workload-level message.
			throw new WIADatabaseException(null, msg);
		}

		finally {
			try {
				// if process is not successful, roll back to previous phase	
				if (!success) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"going to rollback connection and update session status ...");

					if (conn.getAutoCommit()) {
						conn.setAutoCommit(false);
					}
					conn.rollback();

					updatePhaseInSession(config.getCurrentSessionID(), config.getCurrentPhase()
							.prev(config), config.getCurrentPhase(),
							WIASessionStatus.INTERRUPTED);
				}

				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
				}
				conn.commit();
			} catch (ConnectionFailException cfe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(
							cfe,
							CLASS_NAME,
							METHOD_NAME,
							"Connection is failed when updating status for session ID "
									+ config.getCurrentSessionID() + ", exception caught: "
									+ cfe.getMessage());
			} catch (OSCSQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when updating status for session ID "
									+ config.getCurrentSessionID() + " with code "
									+ sqle.getSqlCode() + " and state " + sqle.getSqlState() + ": "
									+ sqle.getMessage());
			} catch (SQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when updating status for session ID "
									+ config.getCurrentSessionID() + " with code "
									+ sqle.getErrorCode() + " and state " + sqle.getSQLState()
									+ ": " + sqle.getMessage());
			} catch (StaticSQLExecutorException ssee) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME,
							"SQL exception caught when updating status for session ID "
									+ config.getCurrentSessionID() + ": " + ssee.getMessage());
			} catch (WIADatabaseException dbe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME,
							"Database error when updating status for session ID "
									+ config.getCurrentSessionID());
			}

			// Pool data from this run is dropped whether the run succeeded or failed.
			if (dataPool != null)
				dataPool.clearSession();

			// Guarantees the workload is released even when the run fails before any phase
			// releases it. unlocked is left unchanged here.
			if (!unlocked) {
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);

				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Unlock workload "
							+ workload.getName());
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");

			// Restores auto-commit on the run's connection after all session updates and commits
			// above.
			this.conn.setAutoCommit(true);
		}
	}

	/**
	 * Rolls back scene according to session table
	 * @param config
	 * @param isAsync
	 * @param caller
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIADatabaseException
	 */
	private boolean rollback(WIAConfiguration config, boolean isAsync, Notifiable caller)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, WIADatabaseException, ExplainStoredProcedureException
	{
		// Each phase component undoes that phase's partial work. HC, and any phase not listed,
		// falls through to the trace-only branch, so no work is undone for them. The result is
		// committed before the cancel and stop checks.
		final String METHOD_NAME = "rollback(WIAConfiguraion,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to rollback for phase " + config.getCurrentPhase()
							+ " in session ID " + config.getCurrentSessionID());

		// rollback database and memory of each phase
		if (config.getCurrentPhase() == WIAPhase.APA) {
			AccessPatternAnalyzer analyzer = new AccessPatternAnalyzer();
			analyzer.rollback(conn, config);
		} else if (config.getCurrentPhase() == WIAPhase.RCA) {
			ReferentialConstraintAnalyzer analyzer = new ReferentialConstraintAnalyzer();
			analyzer.rollback(conn, config.getCurrentSessionID());
		} else if (config.getCurrentPhase() == WIAPhase.CIG) {
			CandidateIndexGenerator generator = new CandidateIndexGenerator();
			generator.rollback(conn, config);
		} else if (config.getCurrentPhase() == WIAPhase.CIE) {
			CandidateIndexExpansioner expansioner = new CandidateIndexExpansioner();
			expansioner.rollback(conn, config, workloadIndexAnalysisInfo);
		} else if (config.getCurrentPhase() == WIAPhase.CIC) {
			CandidateIndexConsolidator consolidator = new CandidateIndexConsolidator();
			consolidator.rollback(conn, config, workloadIndexAnalysisInfo);
		} else if (config.getCurrentPhase() == WIAPhase.CIR) {
			CandidateIndexRecommender recommender = new CandidateIndexRecommender();
			recommender.rollback(conn, config.getCurrentSessionID());

		} else {
			if (WIATraceLogger.isTraceEnabled()) // invalid phase
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"do nothing for invalid phase: " + config.getCurrentPhase().toString());
		}

		if (conn.getAutoCommit()) { // commit changes
			conn.setAutoCommit(false);
		}
		conn.commit();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "rollback changes committed");

		// check if cancel is issued in process of rolling back
		if (isAsync) { // only asynchronous process needs to check cancel or stop
			// Only the asynchronous path checks here. Returning false means cancel or forceStop
			// has already settled the session and notified the caller, and the resume must not go
			// on.
			if (cancel(caller, config.getCurrentSessionID())) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false since process is cancelled for session ID "
									+ config.getCurrentSessionID());

				return false;
			} else if (forceStop(caller, config)) { // check if current process needs to be forced stop
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false since process is forced to stop for session ID "
									+ config.getCurrentSessionID());

				return false;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns true to indicate rollback is completed for phase "
							+ config.getCurrentPhase().toString() + " in session ID "
							+ config.getCurrentSessionID());

		return true;
	}

	/**
	 * Performs a W-IAT sub-process
	 * @param workload
	 * @param config
	 * @param isAsync
	 * @param caller
	 * @return
	 * @throws SQLException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws WIADatabaseException
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws WIAStatisticsMissingException
	 * @throws Exception
	 * @throws ExplainStoredProcedureException
	 * @throws WIAHCInvalidParametersException 
	 */
	private boolean subProcess(Workload workload, WIAConfiguration config, boolean isAsync,
			Notifiable caller) throws SQLException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, WIADatabaseException, DataAccessException,
			ResourceNotFoundException, WIAStatisticsMissingException, Exception,
			ExplainStoredProcedureException, WIAHCInvalidParametersException
	{
		// Runs the current phase and then decides what follows. It returns true only after the
		// session has been committed at the next phase and config and the result object have been
		// moved to it.
		final String METHOD_NAME = "subProcess(Workload,WIAConfiguration,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts index analysis process for session ID " + config.getCurrentSessionID());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "current phase is: "
					+ config.getCurrentPhase().toString());

		// Only APA fills this array; every other phase leaves it null.
		OSCMessage[] warningMsgs = null;

		if (config.getCurrentPhase() == WIAPhase.APA) {
			AccessPatternAnalyzer apaAnalyzer = new AccessPatternAnalyzer();
			warningMsgs = apaAnalyzer.analyze(conn, workload, config, dataPool, isAsync,
					workloadIndexAnalysisInfo);

			// save computed qweight policy in work load index analysis info
			if (config.useBasicQueryWeight()) {
				config.setQueryWeightPolicy(QueryWeightPolicy.EXECUTION_TIMES);
				workloadIndexAnalysisInfo.setQueryWeightPolicy(QueryWeightPolicy.EXECUTION_TIMES);
			} else {
				workloadIndexAnalysisInfo.setQueryWeightPolicy(config.getQueryWeightPolicy());
			}
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "set query weight policy to "
						+ workloadIndexAnalysisInfo.getQueryWeightPolicy().toString());

			// The workload is released as soon as APA has run. The flag stops the resume setup and
			// the finally block from repeating the notification.
			if (!unlocked) { // unlock workload when current phase is "Access Pattern Analyzer (APA)"
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);
				unlocked = true;

				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Unlock workload "
							+ workload.getName());
			}
		} else if (config.getCurrentPhase() == WIAPhase.RCA) {
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

			ReferentialConstraintAnalyzer rcaAnalyzer = new ReferentialConstraintAnalyzer();
			// The RCA result object is released at once. The what-if pass that follows runs over
			// every statement ID of the session.
			RCAResult rcaResult = rcaAnalyzer
					.analyze(conn, config, true, workloadIndexAnalysisInfo);
			RCAFactory.drop(rcaResult);

			// invoke What-If Analyzer on all statements in the workload
			whatifAnalyze(config);

		} else if (config.getCurrentPhase() == WIAPhase.CIG) {
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

			CandidateIndexGenerator cigGenerator = new CandidateIndexGenerator();
			// Candidate generation works on the shared data pool and is followed by a what-if pass
			// over the session's statements.
			cigGenerator.generate(this.conn, config, dataPool, isAsync, workloadIndexAnalysisInfo);

			// invoke What-If Analyzer on all statements in the workload
			whatifAnalyze(config);

		} else if (config.getCurrentPhase() == WIAPhase.CIE) {
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

			CandidateIndexExpansioner cieGenerator = new CandidateIndexExpansioner();
			// Expansion runs with ExpansionType.BOTH, and its result object is released right
			// away.
			CIEResult cieResult = cieGenerator.analyze(conn, config, ExpansionType.BOTH,
					workloadIndexAnalysisInfo);
			CIEFactory.drop(cieResult);

		} else if (config.getCurrentPhase() == WIAPhase.CIC) {
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

			CandidateIndexConsolidator cicGenerator = new CandidateIndexConsolidator();
			cicGenerator.generate(conn, config, dataPool, isAsync, workloadIndexAnalysisInfo);

		} else if (config.getCurrentPhase() == WIAPhase.CIR) {

			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			// Both CIR and HC hand the current config to the result object before their component
			// runs.
			workloadIndexAnalysisInfo.setConfiguration(config);

			CandidateIndexRecommender cirGenerator = new CandidateIndexRecommender();
			CIRResult cirResult = cirGenerator.analyze(conn, config, true,
					workloadIndexAnalysisInfo);
			// The recommend policy chosen by the recommender goes into the result object and is
			// also passed on when the recommendations are stored for the session.
			workloadIndexAnalysisInfo.setIndexRecommendPolicy(cirResult.getRecommendPolicy());

			// persist index recommendations
			WIAIndexRecommendationManager wiaInfoManager = new WIAIndexRecommendationManager();
			wiaInfoManager.generate(conn, config.getCurrentSessionID(),
					cirResult.getRecommendPolicy(), workloadIndexAnalysisInfo, config);

			CIRFactory.drop(cirResult);

		} else if (config.getCurrentPhase() == WIAPhase.HC) {
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			workloadIndexAnalysisInfo.setConfiguration(config);

			HouseCleaning hcGenerator = new HouseCleaning();
			// House cleaning stores its recommendations under the policy the HCResult reports.
			HCResult hcResult = hcGenerator.generate(conn, config, isAsync,
					workloadIndexAnalysisInfo);

			// persist index recommendations
			WIAIndexRecommendationManager wiaInfoManager = new WIAIndexRecommendationManager();
			wiaInfoManager.generate(conn, config.getCurrentSessionID(),
					hcResult.getHCPolicy(), workloadIndexAnalysisInfo, config);

		} else {
			// An unhandled phase ends the loop. The asynchronous caller is sent FINISHED even
			// though no phase completed.
			if (isAsync) // handle warning message
			{
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;

				caller.notify(notification);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Process is finished abnormally and notification is sent to caller");
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false for invalid current phase: "
								+ config.getCurrentPhase().toString());

			return false; // invalid phase, process is not continued 
		}

		// check if cancel is issued in process
		if (isAsync) { // only asynchronous process needs to check cancel or stop
			if (cancel(caller, config.getCurrentSessionID())) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false since process is cancelled for session ID "
									+ config.getCurrentSessionID());

				return false;
			} else if (forceStop(caller, config)) { // check if current process needs to be forced stop
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false since process is forced to stop for session ID "
									+ config.getCurrentSessionID());

				return false;
			}
		}

		// get statistical information and update session history
		populateSessionHistory(config.getCurrentSessionID(), config);
		// The next phase depends on config as well as on the current phase.
		WIAPhase nextPhase = config.getCurrentPhase().next(config);
		// This block runs only when the phase just completed comes directly before CIG. It marks
		// that phase as the session's success, checks table statistics, and optionally deletes
		// older sessions of the same workload.
		if (nextPhase == WIAPhase.CIG) { // finished the phase before CIG
			this.updatePhaseInSession(config.getCurrentSessionID(), config.getCurrentPhase(), config
					.getCurrentPhase(), WIASessionStatus.RUNNING);

			OSCMessage tableCardWarning = checkTableCardinality(config.getCurrentSessionID());
			if (tableCardWarning != null) {
				populateErrorHistory(config.getCurrentSessionID(), tableCardWarning, config
						.getCurrentPhase());
				// The statistics warning is stored in error history and also queued, so it appears
				// in the result object's warnings from now on.
				warningMessages.add(tableCardWarning);
			}

			//delete the older session data before current workload
			if (config.isDeleteHistoryData()) {
				// A failed deletion of older sessions is only traced, so it never stops the run.
				try {
					WIASessionDataManager sessionManager = new WIASessionDataManager();
					sessionManager.delete(conn, config.getCurrentSessionID(), workload.getName());
				} catch (Exception e) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
								"Error: exception caught when deleting sessions by workload name "
										+ workload.getName() + ": " + e.getMessage());
				}
			}

		}

		// APA warnings are written under the APA phase and then appended to the running list.
		if (warningMsgs != null) {
			for (int i = 0; i < warningMsgs.length; i++) {
				populateErrorHistory(config.getCurrentSessionID(), warningMsgs[i], config
						.getCurrentPhase());
				warningMessages.add(warningMsgs[i]);
			}
		}

		// A fresh array of every warning so far replaces the one in the result object after each
		// phase.
		if (warningMessages != null && !warningMessages.isEmpty()) {
			OSCMessage[] curWarnMsgs = new OSCMessage[warningMessages.size()];
			curWarnMsgs = (OSCMessage[]) warningMessages.toArray(curWarnMsgs);

			workloadIndexAnalysisInfo.setProcessWarningMessages(curWarnMsgs);
		}

		//check if workload analysis is to Recommendation Generator(CIR or HC), current phase stay on
		if ((config.getCurrentPhase() == WIAPhase.CIR || config.getCurrentPhase() == WIAPhase.HC)
				|| !stop(isAsync, caller, config)) {

			if (config.getCurrentPhase() == WIAPhase.HC) { // finish HC

				// HC is terminal: the session is marked FINISHED with HC as both phases, and the
				// loop ends.
				this.updatePhaseInSession(config.getCurrentSessionID(), WIAPhase.HC,
						WIAPhase.HC, WIASessionStatus.FINISHED);

				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
				}
				conn.commit(); // commit changes
				return false;
			} else if (config.getCurrentPhase() == WIAPhase.CIR) { // finish CIR

				this.updatePhaseInSession(config.getCurrentSessionID(), WIAPhase.CIR,
						WIAPhase.CIR, WIASessionStatus.FINISHED);

				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
				}
				conn.commit(); // commit changes

				//set all the parameters for external interface.
				WIASessionHistoryDataManager histDataManager = new WIASessionHistoryDataManager();
				WIASessionHistoryData[] histDatas = histDataManager.selectBySessionID(conn, config
						.getCurrentSessionID());

				// The copy is validated with the stored CIE values, leaving the live config
				// unchanged.
				WIAConfiguration finalConfig = new WIAConfiguration(config);
				for (int i = 0; i < histDatas.length; i++) {
					if (histDatas[i].getPhase() == WIAPhase.APA) {
						if (histDatas[i].getQueryWeightPolicy() != null)
							workloadIndexAnalysisInfo.setQueryWeightPolicy(histDatas[i]
									.getQueryWeightPolicy());
						else
							workloadIndexAnalysisInfo.setQueryWeightPolicy(config
									.getQueryWeightPolicy());
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"set query weight policy to "
											+ workloadIndexAnalysisInfo.getQueryWeightPolicy()
													.toString());

					} //restore the index generation parameters saved at phase CIE
					else if (histDatas[i].getPhase() == WIAPhase.CIE
							&& histDatas[i].getIndexGenerationPolicy() != null) {
						// The stored CIE settings are passed to validateConfig as properties. If
						// they are rejected, the error is only traced and the result object keeps
						// its current configuration.
						Properties prop = new Properties();
						prop.setProperty("INDEX_GENERATION_POLICY", String
								.valueOf(histDatas[i].getIndexGenerationPolicy().toInteger()));

						prop.setProperty("HIGH_SIGNIFICANCE_THRESHOLD", String
								.valueOf(histDatas[i].getHighSignificanceThreshold()));

						prop.setProperty("MEDIUM_SIGNIFICANCE_THRESHOLD", String
								.valueOf(histDatas[i].getMediumSignificanceThreshold()));

						try {
							finalConfig.validateConfig(prop);
							workloadIndexAnalysisInfo.setConfiguration(finalConfig);
						} catch (InvalidConfigurationException e) {
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"Internal Error: Invalid configuration parameters: "
												+ e.getOSCMessage().getEnglishString());
						}
					}
					// Every history row object is released, including rows for phases not used
					// above.
					WIAObjectFactory.drop(histDatas[i]);
				}
				histDatas = null;

				//really finished, for return the recommedation phase last
				workloadIndexAnalysisInfo.setPhase(WIAPhase.CIR);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false since process is finished at phase "
									+ workloadIndexAnalysisInfo.getPhase().toString()
									+ " for session ID "
									+ workloadIndexAnalysisInfo.getSessionID());

				return false;
			} else { //in online mode, current phase should be changed to next phase, user can abort the process in next control point.

				// The session is committed at the next phase before config changes, so a failure
				// during the next phase resumes there.
				this.updatePhaseInSession(config.getCurrentSessionID(),
						config.getCurrentPhase(), nextPhase, WIASessionStatus.RUNNING);

				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
				}
				conn.commit(); // commit changes

				config.setCurrentPhase(nextPhase);
				workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "current phase is: "
							+ config.getCurrentPhase().toString());

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Returns true to indicate phase "
									+ config.getCurrentPhase().toString()
									+ " is going to be executed since previous phase is finished in session ID "
									+ config.getCurrentSessionID());

				return true;
			}
		} else {
			//process has been stopped at the current phase
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false since process is stopped at phase "
								+ workloadIndexAnalysisInfo.getPhase().toString()
								+ " for session ID " + workloadIndexAnalysisInfo.getSessionID());

			// The pause has been recorded by stop(), so the loop ends without moving to the next
			// phase.
			return false;
		}
	}

	/**
	 * Invoke What-If Analyzer on all statements in the workload
	 * @param config
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws ExplainStoredProcedureException
	 */
	private void whatifAnalyze(WIAConfiguration config) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException
	{
		// Statement IDs are loaded before the virtual indexes are built. The count decides between
		// a single what-if call for the whole session and batched calls.
		WIAStatementDataManager stmtManager = new WIAStatementDataManager();
		int[] stmtIDs = stmtManager.selectIDsBySession(conn, config.getCurrentSessionID());

		VirtualIndexCreator vic = (VirtualIndexCreator) VICFactory.generate(VirtualIndexCreator.class
				.getName());
		// The analysis result and the creator object are both released right after use.
		VICFactory.drop(vic.analyze(conn, config, workloadIndexAnalysisInfo));
		VICFactory.drop(vic);

		// Up to 30 IDs, including none, use the overload that takes no ID list.
		if (stmtIDs.length <= 30) {
			WIAResult[] wiaResults = WhatIfAnalyzerBatch.analyze(conn, config, true,
					workloadIndexAnalysisInfo);
			for (int i = 0; i < wiaResults.length; i++)
				WIAFactory.drop(wiaResults[i]);
		} else {
			// analyze statements in batches of 30
			int[] whatifStmtIDs = new int[30];
			int j = 0;
			for (int i = 0; i < stmtIDs.length; i++) {
				if (i > 0 && i % 30 == 0) {
					j = 0;
					if (stmtIDs.length - i < 30)
						whatifStmtIDs = new int[stmtIDs.length - i];
				}

				whatifStmtIDs[j] = stmtIDs[i];
				j++;

				// A batch is sent when it is full or when the last ID has been placed.
				if (j == 30 || i == stmtIDs.length - 1) {
					WIAResult[] wiaResults = WhatIfAnalyzerBatch.analyze(conn, config,
							whatifStmtIDs, true, workloadIndexAnalysisInfo);
					for (int k = 0; k < wiaResults.length; k++)
						WIAFactory.drop(wiaResults[k]);
				}
			}
		}
	}

	/**
	 * Creates and populates new session for a given workload
	 * @param workload
	 * @return session ID
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private int populateSession(Workload workload) throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "populateSession(Connection,Workload)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to populate a new session for workload " + workload.getName());

		// The new row starts at APA with status RUNNING. It is owned by the current SQLID, and its
		// start time comes from the database clock.
		WIASessionData session = (WIASessionData) WIAObjectFactory.generate(WIASessionData.class
				.getName());
		session.setWorkloadName(workload.getName());
		session.setStartTime(this.getCurrentTimestamp());
		session.setCurrentSQLID(getCurrentSQLID());
		session.setCurrentPhase(WIAPhase.APA);
		session.setStatus(WIASessionStatus.RUNNING);

		try {
			WIASessionDataManager sessionManager = new WIASessionDataManager();
			int sessionID = sessionManager.insert(conn, session);

			// An insert result of -1 means no session was created. The run then stops with a
			// WIADatabaseException that has no cause and no message.
			if (sessionID == -1) {
				session.clear();
				WIAObjectFactory.drop(session);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Error: Cannot create new session for workload " + workload.getName()
									+ ", throwing exception ...");

				throw new WIADatabaseException(null, null);
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Returns a new session with ID " + sessionID + " for workload "
								+ workload.getName());
			return sessionID;
		} finally {
			WIAObjectFactory.drop(session);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		}
	}

	/**
	 * Populate session history data for given statistical information at current phase
	 * @param sessionID
	 * @param config
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void populateSessionHistory(int sessionID, WIAConfiguration config)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		// Stores a snapshot of config for one phase of the session. A failed insert is only
		// logged, so a missing history row does not stop the run.
		final String METHOD_NAME = "populateSessionHistory(int,WIAConfiguraion,WIAPhase)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to populate configuration parameters into database at phase "
							+ config.getCurrentPhase().toString() + " in session ID " + sessionID);

		WIASessionHistoryData sessionHistData = (WIASessionHistoryData) WIAObjectFactory
				.generate(WIASessionHistoryData.class.getName());
		sessionHistData.setSessionID(sessionID);
		sessionHistData.setPhase(config.getCurrentPhase());
		sessionHistData.setIndexSpace(config.getIndexSpace());
		sessionHistData.setMaxIndexPerTable(config.getMaxIndexPerTable());
		sessionHistData.setMaxKeyPerIndex(config.getMaxKeyPerIndex());
		sessionHistData.setMaxIndexList(config.getMaxIndexList());
		sessionHistData.setRunStats(config.isRusnStats());
		sessionHistData.setIncremental(config.isIncremental());
		sessionHistData.setQueryWeightPolicy(config.getQueryWeightPolicy());
		sessionHistData.setIndexExpansionThread(config.getIndexExplansionThreshold());
		sessionHistData.setRecommendPolicy(config.getIndexRecommendPolicy());
		sessionHistData.setResumeSessionID(config.getResumeSessionID());
		sessionHistData.setStopAtAnyPhase(config.isStopAtAnyPhase());
		sessionHistData.setClusterRatio(config.getClusterRatio());
		sessionHistData.setFreePage(config.getFreePage());
		sessionHistData.setPCTFree(config.getPCTFree());
		sessionHistData.setSkipRCA(config.isSkipRCA());
		sessionHistData.setEnableLargeIndexPage(config.isEnableLargeIndexPage());
		sessionHistData.setIndexCreator(config.getIndexCreator());
		sessionHistData.setQueryBenefitThreshold(config.getCVThreshold());

		sessionHistData.setIndexGenerationPolicy(config.getIndexGenerationPolicy());
		sessionHistData.setHighSignificanceThreshold(config.getHighSignificanceThreshold());
		sessionHistData.setMediumSignificanceThreshold(config.getMediumSignificanceThreshold());
		sessionHistData.setTablePriority(config.getTablePriorityList());

		sessionHistData.setHighSignificantQWThreshold(config.getHighSignificatQWThreshold());
		sessionHistData.setLowSignificantQWThreshold(config.getLowSignificantQWThreshold());
		sessionHistData.setHighSignificantCostBenefitThreshold(config
				.getHighSignificanceCostBenefitThreshold());
		sessionHistData.setMediumSignificantCostBenefitThreshold(config
				.getMediumSignificanceCostBenefitThreshold());
		sessionHistData.setLowSignificantCostBenefitThreshold(config
				.getLowSignificanceCostBenefitThreshold());

		try {
			WIASessionHistoryDataManager sessionHistManager = new WIASessionHistoryDataManager();

			boolean update = false;
			// In a resumed run, the existing row for this phase is updated first. If no row was
			// updated, the insert below runs, as in a new run.
			if (config.getResumeSessionID() > 0) { //resumed mode, need to update the session history instead of insert

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"going to update session history at phase "
									+ sessionHistData.getPhase().toString()
									+ " in resumed session ID " + sessionHistData.getSessionID());

				int updateRow = sessionHistManager.update(conn, sessionHistData);

				if (updateRow > 0) {
					update = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Success to update configuration parameters at phase "
										+ sessionHistData.getPhase().toString()
										+ " in resumed session ID "
										+ sessionHistData.getSessionID());

				} else if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"no session history exists at phase "
									+ sessionHistData.getPhase().toString()
									+ " in resumed session ID " + sessionHistData.getSessionID());
			}

			if (!update) {
				int row = sessionHistManager.insert(conn, sessionHistData);
				if (row > 0) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Success in populating configuraiton parameters into database at phase "
										+ config.getCurrentPhase().toString()
										+ " in session ID " + sessionID);

				} else {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
								"Database Error: Cannot insert configuration parameters at phase "
										+ config.getCurrentPhase().toString()
										+ " in session ID " + sessionID);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Failed to populate configuration parameters at phase "
										+ config.getCurrentPhase().toString()
										+ " in session ID " + sessionID);
				}
			}
		} finally {
			if (sessionHistData != null)
				WIAObjectFactory.drop(sessionHistData);
		}
	}

	/**
	 * Populates warning message into database
	 * @param sessionID
	 * @param warningMessage
	 * @param phase
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void populateErrorHistory(int sessionID, OSCMessage warningMessage, WIAPhase phase)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		// Stores one warning under the session and phase. A failed insert is only logged and not
		// thrown.
		final String METHOD_NAME = "populateErrorHistory(int,OSCMessage,WIAPhase)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to populate warning message with ID " + warningMessage.getResourceID()
							+ " into database at phase " + phase.toString() + " in session ID "
							+ sessionID);

		WIAErrorHistoryData errorHistData = (WIAErrorHistoryData) WIAObjectFactory
				.generate(WIAErrorHistoryData.class.getName());

		errorHistData.setSessionID(sessionID);
		errorHistData.setPhase(phase);
		errorHistData.setErrorMsgID(warningMessage.getResourceID());

		// message tokens are stored joined by '#'
		String token = "";
		// Every token is followed by '#', the last one included. For example, tokens {"A","B"}
		// become "A#B#", and an empty array stores "".
		String[] tokens = (String[]) warningMessage.getToken();
		for (int i = 0; i < tokens.length; i++)
			token += tokens[i] + "#";

		errorHistData.setErrorMsgTokens(token);

		try {
			WIAErrorHistoryDataManager errorHistManager = new WIAErrorHistoryDataManager();
			int row = errorHistManager.insert(conn, errorHistData);
			if (row > 0) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Success in populating warning message with ID "
									+ warningMessage.getResourceID() + " into database at phase "
									+ phase.toString() + " in session ID " + sessionID);

			} else {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Database Error: Cannot insert warning message with ID "
									+ warningMessage.getResourceID() + " at phase "
									+ phase.toString() + " in session ID " + sessionID);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Failed to populate warning message with ID "
									+ warningMessage.getResourceID() + " at phase "
									+ phase.toString() + " in session ID " + sessionID);
			}
		} finally {
			if (errorHistData != null)
				WIAObjectFactory.drop(errorHistData);
		}
	}

	/**
	 * Checks statistics of the tables in the session and returns the resulting warning message,
	 * or null if there is none.
	 * @param sessionID
	 * @return warning message
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIAStatisticsMissingException
	 */
	private OSCMessage checkTableCardinality(int sessionID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException, WIAStatisticsMissingException
	{
		// Collects the creator and name of each table tied to the session with static query 53,
		// which takes the session ID as its one parameter. It then asks StatisticsChecker for a
		// warning about those tables and returns it, or null when there is none.
		final String METHOD_NAME = "checkTableCardinality(int)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to check table cardinality in session ID " + sessionID);

		OSCMessage msg = null;

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName());

		ParaType[] paraTypes = new ParaType[1];
		paraTypes[0] = ParaType.INTEGER;

		Object[] paras = new Object[1];
		paras[0] = new Integer(sessionID);

		ResultSet rs = sqlExec.executeQuery(53, paraTypes, paras);

		LinkedList<TableStatistics> tabStatList = new LinkedList<TableStatistics>();
		while (rs.next()) {
			String creator = rs.getString("CREATOR");
			String name = rs.getString("NAME");

			TableStatistics tableStat = (TableStatistics) SCFactory.generate(TableStatistics.class
					.getName());
			tableStat.setCreator(creator);
			tableStat.setName(name);
			tabStatList.add(tableStat);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get table " + creator + "."
						+ name);
		}

		rs.close();
		SQLExecutorFactory.releaseSQLExecutor(sqlExec);

		TableStatistics[] tableStats = new TableStatistics[tabStatList.size()];
		tableStats = (TableStatistics[]) tabStatList.toArray(tableStats);

		msg = StatisticsChecker.getTableStatistics(conn, tableStats);

		// The statistics objects are disposed of once the checker has returned its message.
		for (int i = 0; i < tableStats.length; i++)
			tableStats[i].dispose();

		return msg;
	}

	/**
	 * Updates session at 'success' and 'current' phases and session status
	 * @param sessionID
	 * @param successPhase
	 * @param currentPhase
	 * @param status
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIADatabaseException
	 */
	private void updatePhaseInSession(int sessionID, WIAPhase successPhase, WIAPhase currentPhase,
			WIASessionStatus status) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIADatabaseException
	{
		final String METHOD_NAME = "updatePhaseInSession(int,WIAPhase,WIAPhase,WIASessionStatus)";

		// The success phase may be null, as forceStop passes at APA, so it is turned into a String
		// with a null check for the trace text.
		String strSucPhase = successPhase == null ? null : successPhase.toString();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update session ID "
					+ sessionID + " with success phase " + strSucPhase + " and current phase "
					+ currentPhase.toString() + " and status " + status.toString());

		WIASessionDataManager sessionManager = new WIASessionDataManager();
		// No row updated means the session row is missing. The caller then gets a
		// WIADatabaseException with no cause and no message.
		int row = sessionManager.updatePhaseAndStatus(conn, sessionID, successPhase, currentPhase,
				status);

		if (row > 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Success in updating session ID "
						+ sessionID + " with success phase " + strSucPhase + " and current phase "
						+ currentPhase.toString() + " and status " + status.toString());

		} else {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Database Error: Cannot update session ID " + sessionID
								+ " with success phase " + strSucPhase + " and current phase "
								+ currentPhase.toString() + " and status " + status.toString());

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Failed to update session ID " + sessionID + " with success phase "
								+ strSucPhase + " and current phase " + currentPhase.toString()
								+ " and status " + status.toString() + ", throwing exception ...");

			throw new WIADatabaseException(null, null);
		}
	}

	/**
	 * Gets SQLID of current user
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private String getCurrentSQLID() throws WIADatabaseException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "getCurrentSQLID()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get current SQLID");

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName());
		String sqlID;
		ResultSet rs = null;
		try {
			// Static query 35 takes no parameters. Only the first row's CURRENT_SQLID column is
			// read.
			rs = sqlExec.executeQuery(35,
					new ParaType[0], new Object[0]);

			rs.next();
			sqlID = rs.getString("CURRENT_SQLID");
		} finally {
			// The result set and executor are released even when the query or the read fails.
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns current SQLID: " + sqlID);

		return sqlID;
	}

	/**
	 * Get current timestamp
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @return current timestamp
	 */
	private Timestamp getCurrentTimestamp() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "getCurrentTimestamp()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get current timestamp");

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName());
		Timestamp currentTimestamp;
		ResultSet rs = null;
		try {
			// Static query 52 takes no parameters. The timestamp is read from the first row's
			// CURRENT_TIMESTAMP column, so every time this class records follows the database
			// clock.
			rs = sqlExec.executeQuery(52,
					new ParaType[0], new Object[0]);

			rs.next();
			currentTimestamp = rs.getTimestamp("CURRENT_TIMESTAMP");
		} finally {
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns current timestamp: "
					+ currentTimestamp.toString());

		return currentTimestamp;
	}

	/**
	 * Judges if current user is system administrator
	 * @return true - current user is system administrator
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws SQLException
	 * @throws OSCSQLException 
	 */
	private boolean isSystemAdministrator() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, SQLException, OSCSQLException
	{
		final String METHOD_NAME = "isSystemAdministrator()";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to judge whether current user is system administrator");

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName());

		try {
			// Statement 36 running without error counts as administrator. An OSCSQLException whose
			// SQL code ends with "553" gives false, and any other exception is passed on.
			sqlExec.executeUpdate(36, new ParaType[0],
					new Object[0]);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns true to indicate current user is system administrator");

		} catch (OSCSQLException sqle) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME,
						"SQL exception caught when setting current SQLID to SYSADM with SQL code: "
								+ sqle.getSqlCode());

			if (sqle.getSqlCode().endsWith("553")) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"Returns false since unauthorized SQL code "
											+ sqle.getSqlCode() + " is caught");
				return false;
			}
			throw sqle;
		} finally {
			// The executor is released on every exit, including the false return and a rethrow.
			if (sqlExec != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		return true;
	}

	/**
	 * Checks if process is cancelled by user, if so, notify client and drop session from database
	 * @param caller
	 * @param sessionID  ( <= 0 will not delete session record in database)
	 * @return true - process is cancelled
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private boolean cancel(Notifiable caller, int sessionID) throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		// Acts only when the result object's status is CANCELLING. A positive session ID first
		// deletes and commits the session row; deletion failures are only logged. It then stamps
		// the end time, sets CANCELLED and notifies the caller.
		final String METHOD_NAME = "cancel(Notifiable,int)";

		// check whether cancel command is executed
		if (workloadIndexAnalysisInfo != null
				&& workloadIndexAnalysisInfo.getStatus() == EventStatusType.CANCELLING) {
			// drop session in database if sessionID is greater than 0
			if (sessionID > 0) {
				WIASessionDataManager sessionManager = new WIASessionDataManager();

				try {
					int row = sessionManager.delete(conn, sessionID);
					if (row > 0)
						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
							WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
									"session deleted with ID " + sessionID);

					if (this.conn.getAutoCommit()) {
						this.conn.setAutoCommit(false);
					}
					this.conn.commit();
				} catch (StaticSQLExecutorException ssee) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME,
								"Exception caught when deleting session with ID " + sessionID
										+ ": " + ssee.getOSCMessage().getEnglishString());

				} catch (ConnectionFailException cfe) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME,
								"Exception caught when deleting session with ID " + sessionID
										+ ": " + cfe.getOSCMessage().getEnglishString());

				} catch (OSCSQLException ose) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(ose, CLASS_NAME, METHOD_NAME,
								"Exception caught when deleting session with ID " + sessionID
										+ ": " + ose.getOSCMessage().getEnglishString());

				} catch (SQLException se) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logException(se, CLASS_NAME, METHOD_NAME,
								"SQL Exception caught with error code " + se.getErrorCode()
										+ " when deleting session with ID " + sessionID + ": "
										+ se.getMessage());
				}
			}

			workloadIndexAnalysisInfo.setEndTS(this.getCurrentTimestamp());
			workloadIndexAnalysisInfo.setStatus(EventStatusType.CANCELLED);

			// send cancel notification to client
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.CANCELLED;
			notification.data = null;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
						"Process is cancelled and notification is sent to caller");

			return true; // process is cancelled
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is not cancelled");

			return false; // process is not cancelled
		}
	}

	/**
	 * Checks if current process needs to be forcibly stopped, if so, notify client
	 * @param caller
	 * @param config
	 * @return true - process is forced to stop
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIADatabaseException
	 */
	private boolean forceStop(Notifiable caller, WIAConfiguration config)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, WIADatabaseException
	{
		// When a force pause is requested, the session is recorded as INTERRUPTED at the current
		// phase, which a resume will later roll back. The result object is set to FINISHED, and
		// the caller is notified.
		final String METHOD_NAME = "forceStop(Notifiable)";

		if (workloadIndexAnalysisInfo != null && workloadIndexAnalysisInfo.isForcePause()) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"going to forcibly stop session ID " + config.getCurrentSessionID()
								+ " at phase " + config.getCurrentPhase().toString());

			WIAPhase prevPhase = config.getCurrentPhase().prev(config);
			// APA has no earlier phase, so no success phase is recorded.
			if (config.getCurrentPhase() == WIAPhase.APA)
				prevPhase = null;

			this
					.updatePhaseInSession(config.getCurrentSessionID(), prevPhase, config
							.getCurrentPhase(), WIASessionStatus.INTERRUPTED);

			if (conn.getAutoCommit()) {
				conn.setAutoCommit(false);
			}
			conn.commit(); // commit changes

			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			workloadIndexAnalysisInfo.setEndTS(this.getCurrentTimestamp());
			workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);

			// update client with forcible stop
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			notification.data = null;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
						"Process is forced to stop and notification is sent to caller");

			return true;
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is not forced to stop");

			return false;
		}
	}

	/**
	 * Checks current process needs to be stopped, if so, notify client
	 * @param isAsync
	 * @param caller
	 * @param config
	 * @return true - process is stopped
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIADatabaseException
	 */
	private boolean stop(boolean isAsync, Notifiable caller, WIAConfiguration config)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, WIADatabaseException
	{
		// Triggers when an asynchronous run is asked to pause without force, or when config asks
		// to stop after any phase; the second case applies to synchronous runs too. The session is
		// marked PAUSED with the current phase as its success.
		final String METHOD_NAME = "stop(boolean,Notifiable,WIAConfiguration)";

		if (workloadIndexAnalysisInfo != null
				&& ((isAsync && workloadIndexAnalysisInfo.isPausing() && !workloadIndexAnalysisInfo
						.isForcePause()) || (config).isStopAtAnyPhase())) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"going to stop session ID " + config.getCurrentSessionID() + " at phase "
								+ config.getCurrentPhase());

			this.updatePhaseInSession(config.getCurrentSessionID(), config.getCurrentPhase(),
					config.getCurrentPhase(), WIASessionStatus.PAUSED);

			if (conn.getAutoCommit()) {
				conn.setAutoCommit(false);
			}
			conn.commit(); // commit changes

			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			workloadIndexAnalysisInfo.setEndTS(this.getCurrentTimestamp());
			workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);

			// A synchronous run has no caller to notify; only the status and session row change.
			if (isAsync) {
				// update client with stop
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;

				caller.notify(notification);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Process is stopped and notification is sent to caller");
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Process is stopped at phase " + config.getCurrentPhase().toString()
								+ " for session ID " + config.getCurrentSessionID());

			return true;
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Process is not stopped for session ID " + config.getCurrentSessionID());

			return false;
		}
	}
}
