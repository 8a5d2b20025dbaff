/*
 * Runs a workload index verification. It can create the candidate indexes and collect their
 * statistics, then re-explains the session's eligible statements through the what-if analyzer and
 * writes the resulting costs and access choices back. The outcome is recorded in a
 * WorkloadIndexVerificationInfoImpl. The synchronous entry point returns that object, while the
 * asynchronous one reports through a Notifiable, and both funnel into a private generate. That
 * method switches the connection to manual commit, validates the configuration and can resume a
 * stored session after checking ownership and phase. It then unlocks the workload and loops over
 * subProcess. Fields carry the state shared across these calls: the connection, the info object,
 * accumulated warnings, the unlock flag and the index map.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.common.admin.JRunStats;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl;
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
import com.ibm.datatools.dsoe.wia.VerificationIndex;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WIAPhase;
import com.ibm.datatools.dsoe.wia.WIVConfiguration;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.WorkloadIndexVerificationInfo;
import com.ibm.datatools.dsoe.wia.db.WIASessionData;
import com.ibm.datatools.dsoe.wia.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.wia.db.WIVIndexRecommendationManager;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIANoAuthorizationException;
import com.ibm.datatools.dsoe.wia.exception.WIASessionNotFoundException;
import com.ibm.datatools.dsoe.wia.exception.WIAStatisticsMissingException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.wia.WIAResult;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.wia.wia.WiaTableRef;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

/**
 * One instance holds the state of a verification run; the private generate creates the info object
 * only when the field is still null, so a second run on the same instance keeps the earlier info
 * object and the warnings collected so far.
 */
public class WorkloadIndexVerificationInfoGenerator {

	/**
	 * Same value as CLASS_NAME; this is the name the static applyWIAChange, createIndex and
	 * runstats pass to the trace logger.
	 */
	private static final String className = WorkloadIndexVerificationInfoGenerator.class.getName();

	/**
	 * Connection every database helper here uses; the constructor sets it and the private generate
	 * replaces it with the connection it receives, so all helper calls after that run on the new
	 * one.
	 */
	private Connection conn;
	/**
	 * Result of the run, created lazily by generate(Workload); each status change this class makes
	 * (RUNNING, FINISHED, CANCELLED, ABEND) is written here, and cancel, stop and forceStop read
	 * its status and pause flags to decide whether to end early.
	 */
	private WorkloadIndexVerificationInfoImpl workloadIndexVerificationInfo;
	/**
	 * Warnings gathered over the run: those handed to initialize and those recorded by createIndex
	 * for indexes that already existed; subProcess copies the whole list into the info as an
	 * array.
	 */
	private LinkedList warningMessages = new LinkedList();
	/**
	 * Set once the workload has received its FINISHED notification in the private generate, so
	 * that method's finally block does not send a second one.
	 */
	private boolean unlocked = false;
	/**
	 * Maps the text creator.name to its VerificationIndex; buildIndexMap fills it on every
	 * subProcess pass, so a repeated key keeps the latest entry.
	 */
	private Hashtable verificationIndexMap = new Hashtable();

	private static final String CLASS_NAME = WorkloadIndexVerificationInfoGenerator.class.getName();

	/**
	 * The stored connection may be replaced later by the one passed to a generate overload;
	 * generate(Workload) uses whatever is stored at the moment it is called.
	 */
	public WorkloadIndexVerificationInfoGenerator(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Call before generate so that configuration warnings lead the list subProcess later
	 * publishes; a null array adds nothing and traces nothing, and an empty array adds nothing but
	 * still traces a count of 0.
	 */
	public void initialize(OSCMessage[] initWarningMsgs) {
		final String METHOD_NAME = "initialize(OSCMessage[]";
		if (initWarningMsgs != null) {
			for (int i = 0; i < initWarningMsgs.length; i++) {
				warningMessages.add(initWarningMsgs[i]);
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("add ").append(initWarningMsgs.length)
						.append(" warning messages for invalid configuration").toString());
			}

		}
	}

	/**
	 * Builds a fresh info object, stores it in the field and returns it; the begin time is read
	 * from the database through getCurrentTimestamp on this.conn, so that connection must be
	 * usable before this runs.
	 */
	public WorkloadIndexVerificationInfoImpl generate(Workload workload)
			throws SQLException, DataAccessException, ResourceNotFoundException, DSOEException {
		final String METHOD_NAME = "generate()";

		workloadIndexVerificationInfo = (WorkloadIndexVerificationInfoImpl) WIAObjectFactory
				.generate(WorkloadIndexVerificationInfoImpl.class.getName());

		// The workload's WIA info is handed to initialize on the new object; null is passed as the
		// third argument of getWorkloadInfo.
		WorkloadIndexAnalysisInfo wiaInfo = (WorkloadIndexAnalysisInfo) workload
				.getWorkloadInfo(WorkloadInfoType.WIA, WorkloadIndexAnalysisInfoImpl.class.getName(), null);

		workloadIndexVerificationInfo.initialize(wiaInfo);

		// Begin and end times both come from the database clock through getCurrentTimestamp, so
		// the run's duration is measured on one clock.
		workloadIndexVerificationInfo.setBeginTS(getCurrentTimestamp());

		workloadIndexVerificationInfo.setStatus(EventStatusType.RUNNING);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("generate an empty WorkloadAnalysisInfo with begin time ")
					.append(workloadIndexVerificationInfo.getBeginTS().toString())
					.append(" and status ")
					.append(workloadIndexVerificationInfo.getStatus().toString()).toString());
		}

		return workloadIndexVerificationInfo;

	}

	/**
	 * Generates index recommendations synchronously and return
	 * WorkloadIndexVerificationInfo
	 * 
	 * @param connection
	 * @param workload
	 * @param config
	 * @param verificationIndexes
	 * @throws DSOEException
	 */
	public WorkloadIndexVerificationInfoImpl generate(Connection connection, Workload workload, WIVConfiguration config,
			VerificationIndex[] verificationIndexes) throws DSOEException {
		// Synchronous runs pass isAsync false and a null caller, so subProcess skips the pausing
		// check and the post-analysis cancel and forced-stop checks; a DSOEException reaches the
		// caller unchanged, while any other exception is only traced and turns into a null result.
		final String METHOD_NAME = "generate(Connection,Workload,WIVConfiguration)";

		try {

			return generate(connection, workload, config, false, null, verificationIndexes);

		} catch (DSOEException osce) {

			throw osce;

		} catch (Exception e) {

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("Unexpected exception: ").append(e.getMessage()).toString());
			}

		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns null since unexpected exception caught");
		}

		// Reached only when a non-DSOE exception was caught above; a normal run returns from
		// inside the try.
		return null;
	}

	/**
	 * Generates index recommendations asynchronously
	 * 
	 * @param connection
	 * @param workload
	 *            workload to be analyzed
	 * @param config
	 *            asynch config
	 * @param caller
	 * @param verificationIndexes
	 */
	public void generate(Connection connection, Workload workload, WIVConfiguration config, Notifiable caller,
			VerificationIndex[] verificationIndexes) {

		// Failures are reported to the caller rather than thrown: both catch blocks set ABEND on
		// the info and send a Notification whose data is the caught exception.
		final String METHOD_NAME = "generate(Connection,Workload,WIVConfiguration,Notifiable)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Starts to generate index recommendations asynchronously");
		}

		try {

			generate(connection, workload, config, true, caller, verificationIndexes);

		} catch (DSOEException osce) {

			// mark end time if necessary, so that we know when we received
			// the failure
			try {
				// getCurrentTimestamp can itself fail with the exceptions caught below; each of
				// those is only logged, so the ABEND status and the caller notification that
				// follow still happen.
				workloadIndexVerificationInfo.setEndTS(getCurrentTimestamp());
			} catch (ConnectionFailException cfe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(
							cfe,
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder().append("Connection is failed when analyzing workload ")
									.append(workload.getName()).append(", exception caught: ")
									.append(cfe.getMessage()).toString());
				}
			} catch (OSCSQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(
							sqle,
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder().append("SQL exception caught when analyzing workload ")
									.append(workload.getName()).append(" with code ")
									.append(sqle.getSqlCode()).append(" and state ")
									.append(sqle.getSqlState()).append(": ")
									.append(sqle.getMessage()).toString());
				}
			} catch (SQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(
							sqle,
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder().append("SQL exception caught when analyzing workload ")
									.append(workload.getName()).append(" with code ")
									.append(sqle.getErrorCode()).append(" and state ")
									.append(sqle.getSQLState()).append(": ")
									.append(sqle.getMessage()).toString());
				}
			} catch (StaticSQLExecutorException ssee) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME,
							new StringBuilder().append("SQL exception caught when analyzing workload ")
									.append(workload.getName()).append(": ")
									.append(ssee.getMessage()).toString());
				}
			} catch (WIADatabaseException dbe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(
							dbe,
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder().append("Database error when analyzing workload ")
									.append(workload.getName()).toString());
				}
			}

			// set status to ABEND
			workloadIndexVerificationInfo.setStatus(EventStatusType.ABEND);

			// notify the caller the exception
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = osce;
			// The caller receives the original DSOEException as data, not any exception raised
			// while reading the end time.
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"failure notification is sent to caller");
			}

		} catch (Exception e) {

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("Unexpected exception: ").append(e.getMessage()).toString());
			}

			// set status to ABEND
			workloadIndexVerificationInfo.setStatus(EventStatusType.ABEND);

			// notify the caller the exception
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = e;
			// Unlike the DSOEException branch, this branch records no end time before setting
			// ABEND and notifying the caller.
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
						"failure notification is sent to caller");
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating index recommendations asynchronously");
		}

	}

	/**
	 * a generic private method to generate workload index recommendations
	 * either synchronously or asynchronously.
	 * 
	 * @param conn
	 * @param workload
	 * @param config
	 * @param isAsync
	 * @param caller
	 * @param verificationIndexes
	 * @throws DSOEException
	 * @throws Exception
	 */
	private WorkloadIndexVerificationInfoImpl generate(Connection conn, Workload workload,
			WIVConfiguration config, boolean isAsync, Notifiable caller,
			VerificationIndex[] verificationIndexes) throws DSOEException, Exception {
		final String METHOD_NAME = "generate(Connection,Workload,WIVConfiguration,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("Starts to generate workload-based index analysis info for workload ")
					.append(workload.getName()).toString());
		}

		try {

			// getCurrentTimestamp, cancel, explain, createIndex and the SQLID helpers all read the
			// field, so it is replaced before any of them runs.
			this.conn = conn;

			// always use transaction
			if (this.conn.getAutoCommit()) {
				// With auto-commit off, explain, cancel, createIndex and runstats can commit their
				// own units of work; the finally block turns auto-commit back on whatever its
				// value was on entry.
				this.conn.setAutoCommit(false);
			}

			// create a new object of WorkloadIndexVerificationInfoImpl if
			// current object is empty
			if (this.workloadIndexVerificationInfo == null) {
				// Placed after the connection is replaced because generate(Workload) reads the
				// database timestamp through this.conn.
				this.workloadIndexVerificationInfo = generate(workload);
			}

			// validate configuration to get session ID
			Properties prop = new Properties();
			// The info object's session ID is offered under the RESUME key; what validateConfig
			// does with it decides the resume ID checked further down.
			prop.put("RESUME", String.valueOf(workloadIndexVerificationInfo.getSessionID()));
			config.validateConfig(prop);

			// set workload name and configuration object
			workloadIndexVerificationInfo.setWorkloadName(workload.getName());
			workloadIndexVerificationInfo.setConfiguration(config);

			// if caller cancelled at the beginning, stop it
			if (cancel(caller, -1)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"Finish generating index recommendations asynchronously since process is cancelled by caller");
				}
				return workloadIndexVerificationInfo;
			}

			// check if it's session resuming or not
			if (config.getResumeSessionID() > 0) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
							.append("session is going to be resumed with ID ")
							.append(config.getResumeSessionID()).toString());
				}

				// select the specified session for resuming
				WIASessionDataManager sessionManager = new WIASessionDataManager();
				// Lookup by ID on the current connection; a null result means no stored session
				// has that ID and is handled just below.
				WIASessionData session = sessionManager.selectByID(this.conn,
						config.getResumeSessionID());

				// The finally below drops the loaded session object whether the checks pass or one
				// of them throws.
				try {
					// if no entry exists, throw exception
					if (session == null) {
						String[] tokens = { workload.getName() };
						OSCMessage msg = new OSCMessage("24010701", tokens);

						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
							WIATraceLogger.logError(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder()
											.append("Cannot resume session with ID ")
											.append(config.getResumeSessionID())
											.append(", throwing exception ...").toString());
						}

						// session ID does not exist
						throw new WIASessionNotFoundException(null, msg);
					}

					// only session owner and super user can resume a session
					String currentSQLID = getCurrentSQLID();

					// if current user is not authorized to resume this session
					if (!currentSQLID.equals(session.getCurrentSQLID()) && !isSystemAdministrator()) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
									.append("current user is not authorized to resume session ID ")
									.append(config.getResumeSessionID())
									.append(", throwing exception ...").toString());
						}
						// throw exception since the current user is not
						// authorized to resume the session
						String[] tokens = new String[] { currentSQLID, workload.getName(),
								session.getCurrentSQLID() };
						OSCMessage msg = new OSCMessage("24011001", tokens);
						throw new WIANoAuthorizationException(null, msg);
					}

					// Past this point the current user owns the session or passed the system
					// administrator probe.
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("current user is authorized to resume session ID ")
								.append(config.getResumeSessionID()).toString());
					}

					// set current session ID in configuration object
					config.setCurrentSessionID(session.getID());

					// check phase of resuming session
					if (session.getSuccessPhase() != session.getCurrentPhase()
							|| session.getCurrentPhase() != WIAPhase.CIR) {
						// throw exception if the resuming session does not
						// finish previous phase or it's not in CIR
						String[] tokens = { workload.getName() };
						// Reached when the stored session's last successful phase differs from its
						// current phase, or its current phase is not CIR; for example a current
						// phase of CIR with a success phase of APA is rejected here.
						OSCMessage msg = new OSCMessage("", tokens);
						throw new WIASessionNotFoundException(null, msg);
					}

					// set session ID
					workloadIndexVerificationInfo.setSessionID(config.getCurrentSessionID());

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("set session ID ").append(config.getCurrentSessionID())
								.toString());
					}

				} finally { // clean up object for resuming
					// session is null only when the not-found branch threw, so there is nothing to
					// drop in that case.
					if (session != null) {
						WIAObjectFactory.drop(session);
					}
				}
			}

			// unlock workload unless current phase is APA
			if (config.getCurrentPhase() != WIAPhase.APA && !unlocked) {
				// Sending the workload a FINISHED notification is how this code unlocks it; in the
				// APA phase this block is skipped and the finally block sends the notification on
				// exit instead.
				Notification notify = new Notification();
				notify.message = EventStatusType.FINISHED;
				workload.notify(notify);

				unlocked = true;
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
							.append("Unlock workload ").append(workload.getName()).toString());
				}
			}

			// start index analysis process from current session phase
			while (subProcess(workload, config, isAsync, caller, verificationIndexes)) {
				// subProcess returns true only when another phase should run; every false return
				// (stopped, cancelled, forced stop or finished at CIR) ends this loop.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
							.append("process is continued to phase ")
							.append(config.getCurrentPhase()).toString());
				}
			}
			// always use transaction
			if (this.conn.getAutoCommit()) {
				this.conn.setAutoCommit(false);
			}

			// Commits whatever the last pass left uncommitted, after forcing manual commit again
			// in case a helper turned auto-commit back on.
			this.conn.commit();

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "commit transaction finally");
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finish generating workload-based index analysis info");
			}

			return workloadIndexVerificationInfo;

		} catch (ConnectionFailException cfe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(
						cfe,
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder().append("Connection is failed when analyzing workload ")
								.append(workload.getName()).append(", exception caught: ")
								.append(cfe.getMessage()).toString());
			}
			// Each database failure is rewrapped as WIADatabaseException; connection failures use
			// a message without tokens, while the other branches add the workload name.
			OSCMessage msg = new OSCMessage("24010501");
			throw new WIADatabaseException(cfe, msg);
		} catch (OSCSQLException sqle) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(
						sqle,
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder().append("SQL exception caught when analyzing workload ")
								.append(workload.getName()).append(" with code ")
								.append(sqle.getSqlCode()).append(" and state ")
								.append(sqle.getSqlState()).append(": ").append(sqle.getMessage())
								.toString());
			}
			// Tokens are SQL code, SQL state and workload name in that order; the plain
			// SQLException branch below converts its integer error code to text to fill the same
			// message.
			String[] tokens = new String[] { sqle.getSqlCode(), sqle.getSqlState(),
					workload.getName() };
			OSCMessage msg = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, msg);
		} catch (SQLException sqle) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(
						sqle,
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder().append("SQL exception caught when analyzing workload ")
								.append(workload.getName()).append(" with code ")
								.append(sqle.getErrorCode()).append(" and state ")
								.append(sqle.getSQLState()).append(": ").append(sqle.getMessage())
								.toString());
			}
			String[] tokens = new String[] { Integer.toString(sqle.getErrorCode()),
					sqle.getSQLState(), workload.getName() };
			OSCMessage msg = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, msg);
		} catch (StaticSQLExecutorException ssee) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME,
						new StringBuilder().append("SQL exception caught when analyzing workload ")
								.append(workload.getName()).append(": ")
								.append(ssee.getMessage()).toString());
			}
			// Executor, data-access and resource errors share one message whose only token is the
			// workload name.
			String[] tokens = new String[] { workload.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			throw new WIADatabaseException(ssee, msg);
		} catch (DataAccessException dae) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(dae, CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("Exception caught when analyzing workload ")
						.append(workload.getName()).append(": ").append(dae.getMessage())
						.toString());
			}
			String[] tokens = new String[] { workload.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			throw new WIADatabaseException(dae, msg);
		} catch (ResourceNotFoundException rnfe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(rnfe, CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("Exception caught when analyzing workload ")
						.append(workload.getName()).append(": ").append(rnfe.getMessage())
						.toString());
			}
			String[] tokens = new String[] { workload.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			throw new WIADatabaseException(rnfe, msg);
		} catch (WIADatabaseException dbe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(
						dbe,
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder().append("Database error when analyzing workload ")
								.append(workload.getName()).toString());
			}
			String[] tokens = new String[] { workload.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			// An incoming WIADatabaseException is replaced by a new one with the shared message
			// and no cause, so the original is not chained.
			throw new WIADatabaseException(null, msg);
		} finally {
			// Runs on every exit, including exceptions and early returns, so the workload gets its
			// FINISHED notification here unless the earlier unlock block already sent it.
			if (!unlocked) {
				Notification notify = new Notification();
				notify.message = EventStatusType.FINISHED;
				workload.notify(notify);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
							.append("Unlock workload ").append(workload.getName()).toString());
				}
			}

			// After tracing, auto-commit is turned back on regardless of its value when this
			// method was entered.
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
			}

			// set auto commit
			this.conn.setAutoCommit(true);
		}

	}

	/**
	 * Start/continue index analysis process at its current phase at session ID
	 * specified in config
	 * 
	 * @param workload
	 * @param config
	 * @param isAsync
	 * @param caller
	 * @param verificationIndexes
	 * @throws SQLException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws WIADatabaseException
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws WIAStatisticsMissingException
	 * @throws InvalidConfigurationException
	 * @throws ExplainStoredProcedureException
	 */
	private boolean subProcess(Workload workload, WIVConfiguration config, boolean isAsync,
			Notifiable caller, VerificationIndex[] verificationIndexes) throws SQLException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			WIADatabaseException, DataAccessException, ResourceNotFoundException,
			WIAStatisticsMissingException, InvalidConfigurationException,
			ExplainStoredProcedureException {
		// One pass: stop check, index map, optional index creation and statistics, what-if
		// explain, then results; the phase is set to CIR before the finish check, so that check
		// ends the pass with false unless a stop or cancel ended it first.
		final String METHOD_NAME = "subProcess(Workload,WIVConfiguration,boolean,Notifiable,VerificationIndex[] verificationIndexes)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("Starts index analysis process for session ID ")
					.append(config.getCurrentSessionID()).toString());
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("current phase is: ").append(config.getCurrentPhase().toString())
					.toString());
		}

		// before continuing, check whether we need to stop
		if (stop(isAsync, caller, config)) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("Returns false since process is stopped for session ID ")
						.append(workloadIndexVerificationInfo.getSessionID()).toString());
			}
			return false;
		}

		// Rebuilt from the same array on each pass; verificationIndexes must not be null because
		// buildIndexMap reads its length.
		buildIndexMap(verificationIndexes);

		// createIndex commits on success and rolls back on failure itself, so indexes it created
		// stay in place even if a later step fails.
		if (config.isToCreatIndex()) {
			createIndex(this.conn, verificationIndexes);
		}

		// Runs after createIndex, so when both options are on, the statistics commands run against
		// the indexes just created.
		if (config.isToRunstatsForVerification()) {
			runstats(this.conn, verificationIndexes);
		}

		OSCMessage[] warningMsgs = null;
		// collect explain data and run what-if analysis
		explain(config, workloadIndexVerificationInfo);

		// continue at CIR phase
		config.setCurrentPhase(WIAPhase.CIR);

		// The info mirrors the config's phase and configuration before results are generated from
		// them.
		workloadIndexVerificationInfo.setPhase(config.getCurrentPhase());
		workloadIndexVerificationInfo.setConfiguration(config);

		// generate verification results for current session
		WIVIndexRecommendationManager wiaInfoManager = new WIVIndexRecommendationManager();
		// Uses the session ID that validateConfig or the resume branch left in config.
		wiaInfoManager.generate(conn, config.getCurrentSessionID(),
				workloadIndexVerificationInfo, config);

		// Cancel and forced stop are checked only for asynchronous runs and only after results
		// were generated; this cancel call passes the real session ID, so its stored session data
		// is deleted.
		if (isAsync) {
			// if current flag of cancellation is set, cancel the process
			if (cancel(caller, config.getCurrentSessionID())) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
									.append("Returns false since process is cancelled for session ID ")
									.append(config.getCurrentSessionID()).toString());
				}
				return false;
			}

			// if current flag of force-pause is set, stop the process
			if (forceStop(caller, config)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
							.append("Returns false since process is forced to stop for session ID ")
							.append(config.getCurrentSessionID()).toString());
				}
				return false;
			}
		}

		// collect the warning messages from current process with those
		// generated before
		if (warningMsgs != null) {
			for (int i = 0; i < warningMsgs.length; i++) {
				warningMessages.add(warningMsgs[i]);
			}
		}

		// The array is rebuilt from the whole list on each pass, so the info holds every warning
		// collected so far, in the order added.
		OSCMessage[] curWarnMsgs = new OSCMessage[warningMessages.size()];
		curWarnMsgs = (OSCMessage[]) warningMessages.toArray(curWarnMsgs);
		workloadIndexVerificationInfo.setProcessWarningMessages(curWarnMsgs);

		// finish the process if it's at CIR
		if (config.getCurrentPhase() == WIAPhase.CIR) {
			// the process is finished
			workloadIndexVerificationInfo.setPhase(WIAPhase.CIR);
			// End time and FINISHED are set before the caller is notified, so a listener that
			// reads the info sees the final state.
			workloadIndexVerificationInfo.setEndTS(getCurrentTimestamp());
			workloadIndexVerificationInfo.setStatus(EventStatusType.FINISHED);

			if (isAsync) {
				// notify the caller the result
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;
				caller.notify(notification);

				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Process is finished and notification is sent to caller");
				}
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("Returns false since process is finished at phase ")
								.append(workloadIndexVerificationInfo.getPhase().toString())
								.append(" for session ID ")
								.append(workloadIndexVerificationInfo.getSessionID()).toString());
			}

			return false;
		}

		// Only reached when the phase is not CIR; the info takes the phase and true asks the
		// caller's loop for another pass.
		workloadIndexVerificationInfo.setPhase(config.getCurrentPhase());

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("current phase is: ").append(config.getCurrentPhase().toString())
					.toString());
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("Returns true to indicate phase ")
					.append(config.getCurrentPhase().toString())
					.append(" is going to be executed since previous phase is finished in session ID ")
					.append(config.getCurrentSessionID()).toString());
		}

		return true;
	}

	/**
	 * Key is the creator, a dot, then the name: creator ADM and name IX1 give ADM.IX1, and a
	 * second index with that key replaces the first; entries from earlier passes are never
	 * removed.
	 */
	private void buildIndexMap(VerificationIndex[] verificationIndexes) {
		for (int i = 0; i < verificationIndexes.length; i++) {
			verificationIndexMap.put(new StringBuilder()
					.append(verificationIndexes[i].getCreator()).append(".")
					.append(verificationIndexes[i].getName()).toString(), verificationIndexes[i]);
		}

	}

	private void explain(WIVConfiguration config, WorkloadIndexVerificationInfo wivInfo)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, ExplainStoredProcedureException {
		// Two static executors: one reads the statements eligible for the session, the other
		// writes what-if results; the finally block releases both even if an analysis throws.
		StaticSQLExecutor seCig = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIACIGStaticSQLExecutorImpl.class.getName());
		StaticSQLExecutor seWia = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAWIAStaticSQLExecutorImpl.class.getName());

		try {
			ParaType[] paraTypes = { ParaType.INTEGER };
			// The only parameter is the current session ID, boxed as an Integer to match
			// ParaType.INTEGER.
			Object[] paras = { new Integer(config.getCurrentSessionID()) };

			// retrieve qualified eligible queries
			ResultSet rs = seCig.executeQuery(21, paraTypes, paras);

			// Reading every ID first means the cursor is closed before the per-statement commits
			// below, since under JDBC a commit can close an open cursor.
			ArrayList stmtIdsAry = new ArrayList();
			while (rs.next()) {
				stmtIdsAry.add(new Integer(rs.getInt(1)));
			}
			rs.close();

			int[] stmtIds = new int[stmtIdsAry.size()];
			for (int i = 0; i < stmtIds.length; i++) {
				stmtIds[i] = ((Integer) stmtIdsAry.get(i)).intValue();
			}

			// No index IDs are passed to any analysis; if the query returned no rows the loop
			// below does nothing and nothing is committed here.
			int[] indexIds = new int[0];

			// call WIA API
			for (int i = 0; i < stmtIds.length; i++) {
				WIAResult wiaResult = WhatIfAnalyzer.analyze(conn, config, stmtIds[i], indexIds,
						false, wivInfo);
				applyWIAChange(config, seWia, wiaResult);
				// Committing after each statement keeps the results of earlier statements if a
				// later analysis throws.
				conn.commit();
			}

		} finally {
			SQLExecutorFactory.releaseSQLExecutor(seCig);
			SQLExecutorFactory.releaseSQLExecutor(seWia);
		}

	}

	/**
	 * Writes one what-if result in a fixed order: the statement's costs, then one update per table
	 * reference, then two updates keyed only by the session ID.
	 */
	private static void applyWIAChange(WIAConfiguration wiaConfiguraion, StaticSQLExecutor sExecutor,
			WIAResult wiaResult) throws ConnectionFailException, OSCSQLException {
		String methodName = "applyWIAChange(StaticSQLExecutor sExecutor, WIAResult wiaResult)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		// write the statement costs of the wia result
		sExecutor.executeUpdate(26, new ParaType[] { ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER }, new Object[] {
				new Double(wiaResult.getStmtCost()), new Double(wiaResult.getCPUCost()),
				new Integer(wiaResult.getStmtID()), new Integer(wiaResult.getSessionID()) });

		// write the table reference results of the wia result
		HashMap tabRefsMap = wiaResult.getTableRefsMap();
		// Keys have the form queryBlock.tableNo: key 2.1 gives qBlockNo 2 and tabNO 1, and a key
		// not of that form throws a runtime exception; HashMap defines no iteration order, so the
		// per-table updates run in no fixed order.
		Iterator iter = tabRefsMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			int qBlockNo = Integer.parseInt(key.split("\\.")[0]);
			int tabNO = Integer.parseInt(key.split("\\.")[1]);
			// In the update below, a winner index ID of zero or less is written as null, and
			// session, statement, block and table numbers come last, in the order of the parameter
			// types.
			WiaTableRef tabRef = (WiaTableRef) tabRefsMap.get(key);

			// update the table reference with winner index, access type and
			// matching columns
			sExecutor.executeUpdate(27, new ParaType[] { ParaType.INTEGER,
					ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER }, new Object[] {
					tabRef.getWinnerIndexID() > 0 ? new Integer(tabRef.getWinnerIndexID()) : null,
					tabRef.getAccessType(), new Integer(tabRef.getMatchCols()),
					new Integer(wiaResult.getSessionID()), new Integer(wiaResult.getStmtID()),
					new Integer(qBlockNo), new Integer(tabNO) });
		}
		// clean up the session data in db
		sExecutor.executeUpdate(0, new ParaType[] { ParaType.INTEGER },
				new Object[] { new Integer(wiaResult.getSessionID()) });
		sExecutor.executeUpdate(0, new ParaType[] { ParaType.INTEGER },
				new Object[] { new Integer(wiaResult.getSessionID()) });


		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/**
	 * Gets current SQLID that is used to represent current authorization ID
	 * 
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private String getCurrentSQLID() throws WIADatabaseException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "getCurrentSQLID()";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get current SQLID");
		}

		// Reads the CURRENT_SQLID column of the first row; the nested finally releases the
		// executor even if closing the result set throws.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName());
		String sqlID;
		ResultSet rs = null;
		try {
			// run SQL statement
			rs = sqlExec.executeQuery(35, new ParaType[0], new Object[0]);
			// read result from cursor
			rs.next();
			sqlID = rs.getString("CURRENT_SQLID");
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("Returns current SQLID: ").append(sqlID).toString());
		}

		return sqlID;
	}

	/**
	 * Get current timestamp from database system
	 * 
	 * @throws WIADatabaseException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private Timestamp getCurrentTimestamp() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "getCurrentTimestamp()";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get current timestamp");
		}

		// The timestamp comes from the database's CURRENT_TIMESTAMP column on this.conn; it is
		// used for the begin time and for every end time in this class.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName());
		Timestamp currentTimestamp;
		ResultSet rs = null;
		try {
			// run SQL statement
			rs = sqlExec.executeQuery(52, new ParaType[0],
					new Object[0]);
			// read result from cursor
			rs.next();
			currentTimestamp = rs.getTimestamp("CURRENT_TIMESTAMP");
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("Returns current timestamp: ").append(currentTimestamp.toString())
					.toString());
		}

		return currentTimestamp;
	}

	/**
	 * Answers by attempting the statement itself: success returns true, an OSCSQLException whose
	 * code ends in 553 returns false, and any other error propagates to the caller.
	 */
	private boolean isSystemAdministrator() throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, SQLException, OSCSQLException {
		final String METHOD_NAME = "isSystemAdministrator()";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to judge whether current user is system administrator");
		}

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAITGStaticSQLExecutorImpl.class.getName());

		try {
			// verify whether current user is system administrator by setting
			// current SQLID to SYSADM
			sqlExec.executeUpdate(36, new ParaType[0], new Object[0]);

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns true to indicate current user is system administrator");
			}
		} catch (OSCSQLException sqle) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("SQL exception caught when setting current SQLID to SYSADM with SQL code: ")
						.append(sqle.getSqlCode()).toString());
			}

			// The SQL code is compared as a string by its ending, so both "553" and "-553" match.
			if (sqle.getSqlCode().endsWith("553")) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
									.append("Returns false since unauthorized SQL code ")
									.append(sqle.getSqlCode()).append(" is caught").toString());
				}
				// sql code 553: the current user is not authorized
				return false;
			} else {
				throw sqle;
			}
		} finally {
			if (sqlExec != null) {
				// Runs on every path, including the false return from inside the catch block.
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		return true;
	}

	/**
	 * Acts only when the info status is CANCELLING: it deletes the stored session if sessionID is
	 * positive, sets the end time and CANCELLED, notifies the caller and returns true; otherwise
	 * it changes nothing and returns false.
	 */
	private boolean cancel(Notifiable caller, int sessionID) throws WIADatabaseException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "cancel(Notifiable,int)";

		// check if cancellation is requested
		if (workloadIndexVerificationInfo != null
				&& workloadIndexVerificationInfo.getStatus() == EventStatusType.CANCELLING) {

			// delete the session object if sessionID is specified
			if (sessionID > 0) {
				// delete session data from repository
				WIASessionDataManager sessionManager = new WIASessionDataManager();

				try {
					// Deletion errors are only logged below, so a failed delete still ends in
					// CANCELLED; the commit is inside the same try, so it is skipped when the
					// delete throws.
					int row = sessionManager.delete(conn, sessionID);

					if (row > 0 && (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())) {
						WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("session deleted with ID ").append(sessionID).toString());
					}

					// always use transaction
					if (conn.getAutoCommit()) {
						conn.setAutoCommit(false);
					}

					// commit session deletion
					conn.commit();

				} catch (StaticSQLExecutorException ssee) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("Exception caught when deleting session with ID ")
								.append(sessionID).append(": ")
								.append(ssee.getOSCMessage().getEnglishString()).toString());
					}
				} catch (ConnectionFailException cfe) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("Exception caught when deleting session with ID ")
								.append(sessionID).append(": ")
								.append(cfe.getOSCMessage().getEnglishString()).toString());
					}
				} catch (OSCSQLException ose) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(ose, CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("Exception caught when deleting session with ID ")
								.append(sessionID).append(": ")
								.append(ose.getOSCMessage().getEnglishString()).toString());
					}
				} catch (SQLException se) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(se, CLASS_NAME, METHOD_NAME, new StringBuilder()
								.append("SQL Exception caught with error code ")
								.append(se.getErrorCode())
								.append(" when deleting session with ID ").append(sessionID)
								.append(": ").append(se.getMessage()).toString());
					}
				}
			}

			// set end timestamp
			workloadIndexVerificationInfo.setEndTS(getCurrentTimestamp());

			// change status to CANCELLED
			workloadIndexVerificationInfo.setStatus(EventStatusType.CANCELLED);

			// notify the caller about the cancellation
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.CANCELLED;
			notification.data = null;
			// caller must be non-null whenever the status is CANCELLING, because notify is called
			// here without a check.
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
						"Process is cancelled and notification is sent to caller");
			}

			return true;
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is not cancelled");
		}

		return false;
	}

	/**
	 * Unlike cancel, a forced pause keeps the stored session data and records FINISHED together
	 * with the phase the run reached.
	 */
	private boolean forceStop(Notifiable caller, WIVConfiguration config)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, WIADatabaseException {
		final String METHOD_NAME = "forceStop(Notifiable)";

		// check if a forced stop is requested
		if (workloadIndexVerificationInfo != null && workloadIndexVerificationInfo.isForcePause()) {

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("going to forcibly stop session ID ")
						.append(config.getCurrentSessionID()).append(" at phase ")
						.append(config.getCurrentPhase().toString()).toString());
			}

			// set phase and end timestamp
			workloadIndexVerificationInfo.setPhase(config.getCurrentPhase());
			// The end time is read from the database, so this call can throw the SQL exceptions
			// the method declares.
			workloadIndexVerificationInfo.setEndTS(getCurrentTimestamp());

			// set status to FINISHED
			workloadIndexVerificationInfo.setStatus(EventStatusType.FINISHED);

			// notify the caller the result
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			notification.data = null;
			caller.notify(notification);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME,
						"Process is forced to stop and notification is sent to caller");
			}

			return true;
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is not forced to stop");
		}

		return false;
	}

	private boolean stop(boolean isAsync, Notifiable caller, WIVConfiguration config)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, WIADatabaseException {
		final String METHOD_NAME = "stop(boolean,Notifiable,WIVConfiguration)";

		// Stops when an asynchronous run is pausing without a forced pause, or when the config
		// asks to stop at any phase; isAsync true, pausing true, forcePause false stops here,
		// while forcePause true leaves the decision to forceStop later in subProcess, and a
		// synchronous run stops only through isStopAtAnyPhase.
		if (workloadIndexVerificationInfo != null
				&& ((isAsync && workloadIndexVerificationInfo.isPausing() && !workloadIndexVerificationInfo
						.isForcePause()) || config.isStopAtAnyPhase())) {

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("going to stop session ID ")
						.append(config.getCurrentSessionID()).append(" at phase ")
						.append(config.getCurrentPhase()).toString());
			}

			// set phase and end timestamp
			workloadIndexVerificationInfo.setPhase(config.getCurrentPhase());
			workloadIndexVerificationInfo.setEndTS(getCurrentTimestamp());

			// set status to FINISHED
			workloadIndexVerificationInfo.setStatus(EventStatusType.FINISHED);

			// The caller is notified only for asynchronous runs; synchronous runs pass a null
			// caller.
			if (isAsync) {
				// notify the caller the result
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;
				caller.notify(notification);

				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
							"Process is stopped and notification is sent to caller");
				}
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
						.append("Process is stopped at phase ")
						.append(config.getCurrentPhase().toString()).append(" for session ID ")
						.append(config.getCurrentSessionID()).toString());
			}

			return true;
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder()
					.append("Process is not stopped for session ID ")
					.append(config.getCurrentSessionID()).toString());
		}

		return false;
	}
	
	/**
	 * All DDL runs on one dynamic executor built on the field conn, then a single commit follows;
	 * if anything fails, the finally block rolls back the uncommitted work, so a failure on a
	 * later index also rolls back earlier uncommitted ones. subProcess passes this.conn, so the
	 * con argument matches the field there.
	 */
	public void createIndex(Connection con, VerificationIndex[] verificationIndexes)
	throws ConnectionFailException, OSCSQLException, InvalidConfigurationException {
		String methodName = "createIndex(Connection con, VerificationIndex[] verificationIndexes)";
		DynamicSQLExecutor de = null;
		boolean isFinished = false;
		try {
			de = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			createIndex(de, verificationIndexes);
			conn.commit();
			isFinished = true;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			// Plain SQLExceptions, such as one from commit, are wrapped as OSCSQLException with
			// their error code and state kept, so callers see only the declared exception types.
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());
		} finally {
			try {
				SQLExecutorFactory.releaseSQLExecutor(de);
				if (!isFinished)
					conn.rollback();
			} catch (SQLException e) {
				// Release or rollback errors are only traced, so the exception from the try block,
				// if any, is the one that propagates.
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
		}
	}
	
	/**
	 * Runs each index's DDL in array order. If an index already exists (SQL code ending in -601),
	 * a warning is recorded and the loop moves on. Any other OSCSQLException is rethrown.
	 */
	private void createIndex(DynamicSQLExecutor de, VerificationIndex[] verificationIndexes)
			throws InvalidConfigurationException, ConnectionFailException, OSCSQLException {
		String methodName = "createIndex(DynamicSQLExecutor de, VerificationIndex[] verificationIndexes)";
		for (int i = 0; i < verificationIndexes.length; i++) {
			// The executor is reused; each iteration replaces its statement with the next index's
			// DDL.
			de.setSQLStatement(verificationIndexes[i].getDDL());
			try {
				de.executeUpdate();
			} catch (OSCSQLException e) {
				// index already exists: record a warning and go on
				if (e.getSqlCode().endsWith("-601")) {
					// The warning token uses the same creator.name form as the keys built by
					// buildIndexMap.
					OSCMessage msg = new OSCMessage(null, new String[]{new StringBuilder()
					.append(verificationIndexes[i].getCreator()).append(".")
					.append(verificationIndexes[i].getName()).toString()});
					warningMessages.add(msg);
			        if (WIATraceLogger.isTraceEnabled()) {
			            WIATraceLogger.traceException(e, className, methodName, msg.getEnglishString());
			        }
				} else {
					throw e;
				}
			}
		}
	}
	
	/**
	 * Concatenates every index's statistics command and runs them in one JRunStats call on con,
	 * then commits on the field conn; subProcess passes this.conn, so both are the same connection
	 * there, and failures roll back in finally as in createIndex.
	 */
	public void runstats(Connection con, VerificationIndex[] verificationIndexes)
	throws ConnectionFailException, OSCSQLException, InvalidConfigurationException {
		String methodName = "runstats(Connection con, VerificationIndex[] verificationIndexes)";
		DynamicSQLExecutor de = null;
		boolean isFinished = false;
		try {
			de = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			String runstatsCmd = getAllRunstatsCmd(verificationIndexes);
			JRunStats.execute(con, runstatsCmd);
			conn.commit();
			isFinished = true;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());
		} finally {
			try {
				SQLExecutorFactory.releaseSQLExecutor(de);
				if (!isFinished) {
					conn.rollback();
				}
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
				}
			}
		}
	}

	/**
	 * Each command is followed by a newline, so two indexes give cmd1, newline, cmd2, newline; an
	 * empty array gives an empty string.
	 */
	private String getAllRunstatsCmd(VerificationIndex[] verificationIndexes)
			throws InvalidConfigurationException, ConnectionFailException, OSCSQLException {
		StringBuffer bf = new StringBuffer();
		for (int i = 0; i < verificationIndexes.length; i++) {
			bf.append(verificationIndexes[i].getRunstatsCommand()).append("\n");	
		}
		return bf.toString();
	}
}
