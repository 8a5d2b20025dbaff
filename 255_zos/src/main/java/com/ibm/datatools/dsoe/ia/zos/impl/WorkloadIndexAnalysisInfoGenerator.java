/*
 * Runs a workload index analysis as a chain of saved phases (APA, RCA, CIG, CIE, CIC, CIR), either
 * synchronously or with a Notifiable caller that is told how the run ended, and records progress
 * in a session row so a paused, interrupted or finished run can later be resumed by session ID.
 * The private generate creates or resumes that session, then calls subProcess in a loop. Each pass
 * runs one phase against the shared connection, data pool and analysis info object, writes a
 * history row, moves the session's success and current phase forward and commits. Cancel, pause
 * and forced-stop requests are read from the same info object between phases, and each writes a
 * session status that later tells a resume whether to advance or roll back. The connection stays
 * in manual-commit mode for the run and goes back to auto-commit at the end, and the workload gets
 * one FINISHED notification to release its lock once APA is past.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAITGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.WIASessionStatus;
import com.ibm.datatools.dsoe.ia.zos.apa.AccessPatternAnalyzer;
import com.ibm.datatools.dsoe.ia.zos.cic.CandidateIndexConsolidator;
import com.ibm.datatools.dsoe.ia.zos.cie.CIEFactory;
import com.ibm.datatools.dsoe.ia.zos.cie.CIEResult;
import com.ibm.datatools.dsoe.ia.zos.cie.CandidateIndexExpansioner;
import com.ibm.datatools.dsoe.ia.zos.cie.ExpansionType;
import com.ibm.datatools.dsoe.ia.zos.cig.CandidateIndexGenerator;
import com.ibm.datatools.dsoe.ia.zos.cir.CIRFactory;
import com.ibm.datatools.dsoe.ia.zos.cir.CIRResult;
import com.ibm.datatools.dsoe.ia.zos.cir.CandidateIndexRecommender;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.db.WIAErrorHistoryData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAErrorHistoryDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexRecommendationManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIASessionData;
import com.ibm.datatools.dsoe.ia.zos.db.WIASessionDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIASessionHistoryData;
import com.ibm.datatools.dsoe.ia.zos.db.WIASessionHistoryDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.ia.zos.exception.IADatabaseAccessException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAExplainInfoMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAParseInfoMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAStatisticsMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.WIANoAuthorizationException;
import com.ibm.datatools.dsoe.ia.zos.exception.WIASessionNotFoundException;
import com.ibm.datatools.dsoe.ia.zos.rca.RCAFactory;
import com.ibm.datatools.dsoe.ia.zos.rca.RCAResult;
import com.ibm.datatools.dsoe.ia.zos.rca.ReferentialConstraintAnalyzer;
import com.ibm.datatools.dsoe.ia.zos.sc.SCFactory;
import com.ibm.datatools.dsoe.ia.zos.sc.StatisticsChecker;
import com.ibm.datatools.dsoe.ia.zos.sc.TableStatistics;
import com.ibm.datatools.dsoe.ia.zos.util.UniqueIndexUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAFactory;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAResult;
import com.ibm.datatools.dsoe.ia.zos.wia.WhatIfAnalyzerBatch;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Properties;

/**
 * Holds state for one analysis run: the connection, the data pool, the info object and the
 * accumulated warnings are shared by every private method, so an instance should drive one run at
 * a time.
 */
public class WorkloadIndexAnalysisInfoGenerator {
	/**
	 * Set by the constructor and replaced by each call of the private generate; every database
	 * helper below reads this field rather than taking a connection parameter.
	 */
	private Connection conn ;

	/**
	 * Shared working data handed to the APA, CIG and CIC phases; its session content is cleared in
	 * the finally block of the private generate once a run ends.
	 */
	private WIADataPool dataPool = new WIADataPool();

	/**
	 * The result object that is returned to callers and also read between phases for cancel, pause
	 * and forced-stop requests, so a caller that keeps the reference from generate() can steer a
	 * running analysis.
	 */
	private WorkloadIndexAnalysisInfoImpl workloadIndexAnalysisInfo;
	
	/**
	 * Raw list of OSCMessage warnings: filled by initialize, by the table cardinality check and by
	 * APA; the whole list is copied into the info object after each phase.
	 */
	private LinkedList warningMessages = new LinkedList();
	
	/**
	 * Becomes true once the workload has been sent its FINISHED notification, so the three places
	 * that release the workload do it only once per instance.
	 */
	private boolean unlocked = false;

	private static final String CLASS_NAME = WorkloadIndexAnalysisInfoGenerator.class.getName();

	/**
	 * Only stores the connection; the private generate overwrites it with the connection passed to
	 * the public generate methods.
	 */
	public WorkloadIndexAnalysisInfoGenerator(Connection connection) {
		conn = connection;
	}
	
	/**
	 * Queues configuration warnings found before the run; they are written to the error history
	 * under the session's phase when the private generate starts, and a null array is ignored.
	 */
	public void initialize(OSCMessage[] initWarningMsgs) {
		final String METHOD_NAME = "initialize(OSCMessage[]";
		
		if(initWarningMsgs != null) {
			for(int i=0; i<initWarningMsgs.length; i++) {
				warningMessages.add(initWarningMsgs[i]);
			}
			
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "+initWarningMsgs.length+" warning messages for invalid configuration");
			}
		}
	}

	/**
	 * generate an empty analysis info which will be filled later
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 * @throws IADatabaseAccessException 
	 */
	public WorkloadIndexAnalysisInfoImpl generate() throws IADatabaseAccessException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException{
		// Builds an empty info object with the database's current timestamp as begin time and
		// status RUNNING, and stores it in the field so the private generate reuses it instead of
		// building another. Calling this first gives the caller the object through which it can
		// later request cancel or pause.
		final String METHOD_NAME = "generate()";
		workloadIndexAnalysisInfo = (WorkloadIndexAnalysisInfoImpl) WIAObjectFactory.generate(WorkloadIndexAnalysisInfoImpl.class.getName());
		workloadIndexAnalysisInfo.setBeginTS(getCurrentTimestamp());
		workloadIndexAnalysisInfo.setStatus(EventStatusType.RUNNING);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "generate an empty WorkloadAnalysisInfo with begin time "+workloadIndexAnalysisInfo.getBeginTS().toString()+" and status "+workloadIndexAnalysisInfo.getStatus().toString());
		}		
		return workloadIndexAnalysisInfo;
	}
	
	/**
	 * generate a workload-based index analysis info
	 * @param connection
	 * @throws DSOEException
	 */
	public WorkloadIndexAnalysisInfoImpl generate(Connection connection, Workload workload, WIAConfiguration config) throws DSOEException {
		// Synchronous entry point: runs the whole analysis with no caller to notify. DSOEException
		// is passed on to the caller, but any other Throwable is only traced and turns into a null
		// return, so callers must check for null.
		final String METHOD_NAME = "generate(Connection,Workload,WIAConfiguration)";

		try {
			return generate(connection, workload, config, false, null);
		} catch (DSOEException osce) {
			throw osce;
		} catch (Throwable e) {	
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "Unexpected exception: "+e.getMessage());
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null since unexpected exception caught");
			}
			return null;
		}
	}

	/**
	 * start a process to generate workload-based index analysis info
	 * @param connection
	 * @param caller
	 */
	public void generate(Connection connection, Workload workload, WIAConfiguration config , Notifiable caller) {
		// Asynchronous entry point: it throws nothing, and on failure it reports through the
		// caller instead. A DSOEException sets the end timestamp (failures of that lookup are only
		// logged), marks the info ABEND and sends an ABEND notification carrying the exception;
		// any other Throwable does the same without setting the end timestamp.
		final String METHOD_NAME = "generate(Connection,Workload,WIAConfiguration,Notifiable)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
			"Starts to generate index recommendations asynchronously");
		}

		try {
			generate(connection, workload, config, true, caller);
		} catch (DSOEException osce) {
			// The end timestamp itself needs a database query, so it gets its own try block;
			// losing it must not stop the ABEND notification below.
			try {
				if (workloadIndexAnalysisInfo != null)
					workloadIndexAnalysisInfo.setEndTS(getCurrentTimestamp());
			} catch (ConnectionFailException cfe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, 
							"Connection is failed when analyzing workload "+workload.getName()+", exception caught: "+cfe.getMessage());
				}
			} catch (OSCSQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, 
					"SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getSqlCode()+" and state "+sqle.getSqlState()+": "+sqle.getMessage());
				}
			} catch (SQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, 
					"SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getErrorCode()+" and state "+sqle.getSQLState()+": "+sqle.getMessage());
				}		
			} catch (StaticSQLExecutorException ssee) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, 
					"SQL exception caught when analyzing workload "+workload.getName()+": "+ssee.getMessage());
				}
			} catch (IADatabaseAccessException dbe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME, 
					"Database error when analyzing workload "+workload.getName());
				}
			}
			if (workloadIndexAnalysisInfo != null)
				workloadIndexAnalysisInfo.setStatus(EventStatusType.ABEND);
			// The exception travels to the caller in the notification's data field, because this
			// method returns nothing.
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = osce;
			caller.notify(notification);			
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "failure notification is sent to caller");
			}
		} catch (Throwable e) {	
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "Unexpected exception: "+e.getMessage());
			}
			// Unexpected errors also end as ABEND, with the Throwable itself as the notification
			// data.
			if (workloadIndexAnalysisInfo != null)
				workloadIndexAnalysisInfo.setStatus(EventStatusType.ABEND);
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.ABEND;
			notification.data = e;
			caller.notify(notification);			
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "failure notification is sent to caller");
			}
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish generating index recommendations asynchronously");
		}	
		return;
	}

	/**
	 * generate a workload-based index analysis info
	 * 
	 * @param connection
	 * @param workload
	 */
	private WorkloadIndexAnalysisInfoImpl generate(Connection connection,
			Workload workload, WIAConfiguration config, boolean isAsync,
			Notifiable caller) throws DSOEException, Exception {

		// Shared body of both public generate methods. It makes or resumes the session, runs
		// subProcess until it returns false, then commits. success stays false on every exit
		// except a normal finish or a stop during resume rollback, and the finally block uses it
		// to roll back the open transaction and mark the session INTERRUPTED.
		final String METHOD_NAME = "generate(Connection,Workload,WIAConfiguration,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to generate workload-based index analysis info for workload "+workload.getName());
		}

		boolean success = false;
		try {
			
			// Every helper below uses this field, so the connection given for this run must be
			// stored before any database call.
			this.conn = connection;

			//generate an empty analysis info which will be filled later
			if(conn.getAutoCommit()) {
				// Phases and session updates are committed at chosen points, so auto-commit must
				// be off; JDBC commit and rollback are only meaningful in manual-commit mode.
				conn.setAutoCommit(false);
			}
			// Reuses the info object from an earlier generate() call, so a caller holding it can
			// still see status changes made during the run.
			if(workloadIndexAnalysisInfo == null) {
				workloadIndexAnalysisInfo = generate();
			}
			// Workload name and configuration are attached before the cancel check so that even a
			// run cancelled at once returns an identified info object.
			workloadIndexAnalysisInfo.setWorkloadName(workload.getName()); 
			workloadIndexAnalysisInfo.setConfiguration(config);
			
			
			// stop here if the process is being cancelled
			if (cancel(caller, -1)) {
				// A session ID of -1 was passed, so cancel deletes no session row here and only
				// marks the info CANCELLED and notifies the caller.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Finish generating index recommendations asynchronously since process is cancelled by caller");
				}
				return workloadIndexAnalysisInfo;
			}
			
			// only when resuming a session
			if(config.getResumeSessionID() > 0) {
				// Resume path: the stored session's success and current phases decide whether to
				// move to the next phase, rerun the last one, or roll back a half-done phase.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"session is going to be resumed with ID "+config.getResumeSessionID());
				}
				// find the session's success phase and current phase
				WIASessionDataManager sessionManager = new WIASessionDataManager();
				// A missing row leaves session null, which is turned into
				// WIASessionNotFoundException just below.
				WIASessionData session = sessionManager.selectByID(conn, config.getResumeSessionID());
				try {
					// The session is also dropped in the finally below, so only a non-null session
					// is released.
					if (session == null) {
						String[] tokens = {workload.getName()};
						OSCMessage msg = new OSCMessage("24010701", tokens);
						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
							WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, 
								"Cannot resume session with ID "+config.getResumeSessionID()+", throwing exception ...");
						}							
						throw new WIASessionNotFoundException(null, msg);
					}

					// check if current SQLID is same as session SQLID
					String currentSQLID = getCurrentSQLID();
					// The comparison is case-sensitive and exact, so any difference in SQLID
					// forces the administrator check.
					if (!currentSQLID.equals(session.getCurrentSQLID())) {
						if (!isSystemAdministrator()) {
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
									"current user is not authorized to resume session ID "+config.getResumeSessionID()+", throwing exception ...");
							}
							String[] tokens = { currentSQLID, workload.getName(), session.getCurrentSQLID() };
							OSCMessage msg = new OSCMessage("24011001", tokens);
							// Thrown inside the inner try, so the finally still releases the
							// session object before the exception reaches the outer catch blocks.
							throw new WIANoAuthorizationException(null, msg);
						}
					}
					if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								"current user is authorized to resume session ID "+config.getResumeSessionID());
					}
					// Later session updates, history rows and error rows all key on the current
					// session ID, so it is copied from the stored row before any of them run.
					config.setCurrentSessionID(session.getID());								
					// continue to generate index recommendations for next phase if previous phase is finished
					if(session.getSuccessPhase() == session.getCurrentPhase()) {
						// Success phase equal to current phase means the current phase finished;
						// stop() and the final CIR step both leave the session in this state.
						if(session.getCurrentPhase() == WIAPhase.CIR) {
							// last phase: mark its previous phase as the success phase and run it again
							updatePhaseInSession(config.getCurrentSessionID(), session.getCurrentPhase().prev(), session.getCurrentPhase(), WIASessionStatus.RUNNING);
							// CIR is rerun as it stands; its success phase is set back to the one
							// before it so an interruption now is seen as an unfinished CIR.
							config.setCurrentPhase(session.getCurrentPhase());
						} else {
							//update current phase in session to next phase before next phase is executed
							updatePhaseInSession(config.getCurrentSessionID(), session.getCurrentPhase(), session.getCurrentPhase().next(), WIASessionStatus.RUNNING);
							// Example: a session paused after CIG (success CIG, current CIG) is
							// saved as success CIG, current CIE and RUNNING, and the run starts at
							// CIE.
							config.setCurrentPhase(session.getCurrentPhase().next());	
						}
					} else {// roll back if the phase is not finished
						// Success and current phase differ after forceStop or the finally block of
						// an aborted run; the half-done phase's partial results are removed before
						// it runs again.
						config.setCurrentPhase(session.getCurrentPhase());
						// rollback returns false only when a cancel or forced stop was handled
						// after it, and that path already updated the session and notified the
						// caller; setting success keeps the finally block from rolling back or
						// marking INTERRUPTED again.
						if (rollback(config, isAsync, caller) == false) { // if WIA is stopped after rollback, exit
							success = true;
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
										"Finish generating workload-based index analysis info");
							}
							return workloadIndexAnalysisInfo;
						}
						// An unfinished APA is not resumed in place: a fresh session row is made
						// and committed, and the run continues under the new ID with APA as the
						// phase.
						if(config.getCurrentPhase() == WIAPhase.APA){// new session is created
							int newSessionID = populateSession(workload);
							if (conn.getAutoCommit()) conn.setAutoCommit(false);
							conn.commit();// commit the changes for new analysis	
							config.setCurrentSessionID(newSessionID);
							if (WIATraceLogger.isTraceEnabled()) {
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
									"current session ID is changed to "+newSessionID);
							}
						}
						else{
							// mark the current phase in session as running again
							updatePhaseInSession(config.getCurrentSessionID(), session.getCurrentPhase().prev(), session.getCurrentPhase(), WIASessionStatus.RUNNING);
						}
					}
					// Session ID and phase are copied to the info object only after the resume
					// decisions, because the APA branch above may have replaced the session ID.
					workloadIndexAnalysisInfo.setSessionID(config.getCurrentSessionID());
					workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								"set session ID "+config.getCurrentSessionID()+" and current phase "+config.getCurrentPhase());
					}			
				} finally {
					if (session != null) {
						// The session object is only a copy of the row, and the code above has
						// finished with it, so it can be released even when an exception leaves
						// this block.
						WIAObjectFactory.drop(session);
					}
				}
			} 
			else{
				// New run: a fresh session row starts at APA and is committed first, so its ID is
				// final before any phase work that may later be rolled back.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"new analysis session started for workload "+workload.getName());
				}
				int sessionID = populateSession(workload);
				if (conn.getAutoCommit()) conn.setAutoCommit(false);
				conn.commit();// commit the changes for new analysis
				config.setCurrentSessionID(sessionID);
				config.setCurrentPhase(WIAPhase.APA);
				workloadIndexAnalysisInfo.setSessionID(config.getCurrentSessionID());
				workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"set session ID "+config.getCurrentSessionID()+" and current phase "+config.getCurrentPhase());
				}
			}
			
			// A resumed run that starts after APA never runs the APA branch of subProcess, so the
			// workload lock is released here instead.
			if (config.getCurrentPhase() != WIAPhase.APA && unlocked == false) {
				// release the workload lock once APA is complete, even though the analysis is not finished
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);
				unlocked = true;
				
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Unlock workload "+workload.getName());
				}
			}
			
			//add the warning messages up to APA phase
			if(warningMessages != null && !warningMessages.isEmpty()) {
				// Every warning queued so far is written to the error history under the phase the
				// run starts in, once the session ID is known.
				ListIterator itr = warningMessages.listIterator();
				while(itr.hasNext()) {
					OSCMessage warnMsg = (OSCMessage)itr.next();
					populateErrorHistory(config.getCurrentSessionID(), warnMsg, config.getCurrentPhase());
				}
			}
			
			
			// UniqueIndexUtil is cleared for this session both before and after the phase loop, so
			// no state for the session carries in from an earlier run or out to a later one.
			UniqueIndexUtil.clear(conn, config.getCurrentSessionID());
			
			// execute phases one by one until the end
			while (subProcess(workload, config, isAsync, caller)) 
			{
				// subProcess moves config to the next phase before returning true, so this trace
				// already shows the phase about to run.
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"process is continued to phase "+config.getCurrentPhase());
				}
			}
			
			UniqueIndexUtil.clear(conn, config.getCurrentSessionID());

			// Set before the final commit so that a failure after this point is not answered with
			// a rollback and an INTERRUPTED status.
			success = true;

			// The finished info object, or one stopped at a phase, is attached to the workload
			// before the last commit.
			workload.addWorkloadInfo(workloadIndexAnalysisInfo);// add current workload-based index analysis into the workload
			if (conn.getAutoCommit()) conn.setAutoCommit(false);
			conn.commit();// commit the changes for new analysis	
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "commit transaction finally");
			}			

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						"Finish generating workload-based index analysis info");
			}
			return workloadIndexAnalysisInfo;

		} catch (ConnectionFailException cfe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, 
						"Connection is failed when analyzing workload "+workload.getName()+", exception caught: "+cfe.getMessage());
			}
			// Each database exception type below is logged and wrapped in an
			// IADatabaseAccessException with its own message ID and tokens, so callers see a
			// single exception type.
			OSCMessage msg = new OSCMessage("08010501");
			throw new IADatabaseAccessException(cfe, msg);
		} catch (OSCSQLException sqle) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, 
					"SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getSqlCode()+" and state "+sqle.getSqlState()+": "+sqle.getMessage());
			}
			
			// The SQL code and state of the failure are passed as message tokens along with the
			// workload name.
			String[] tokens = { sqle.getSqlCode(), sqle.getSqlState(), workload.getName() };
			OSCMessage msg = new OSCMessage("08010502", tokens);
			throw new IADatabaseAccessException(sqle, msg);
		} catch (SQLException sqle) {		
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, 
					"SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getErrorCode()+" and state "+sqle.getSQLState()+": "+sqle.getMessage());
			}
			
			String[] tokens = { Integer.toString(sqle.getErrorCode()), sqle.getSQLState(), workload.getName() };
			OSCMessage msg = new OSCMessage("08010502", tokens);
			throw new IADatabaseAccessException(sqle, msg);
		} catch (StaticSQLExecutorException ssee) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, 
					"SQL exception caught when analyzing workload "+workload.getName()+": "+ssee.getMessage());
			}
			String[] tokens = { workload.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			throw new IADatabaseAccessException(ssee, msg);
		} catch (IADatabaseAccessException dbe) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME, 
					"Database error when analyzing workload "+workload.getName());
			}
			String[] tokens = { workload.getName() };
			OSCMessage msg = new OSCMessage("24010503", tokens);
			// An IADatabaseAccessException from a helper is replaced by a new one that carries the
			// workload-level message.
			throw new IADatabaseAccessException(null, msg);
		} finally {
			try {
				// Runs for every unsuccessful exit, including the early cancel return and
				// exceptions, and also for a stop or forced stop inside the loop.
				if (success == false) { // if analysis is abended, interrupted, paused or cancelled, rollback this phase
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								"going to rollback connection and update session status ...");
					}
					if (conn.getAutoCommit()) conn.setAutoCommit(false);
					// Uncommitted work of the failed phase is discarded before the session row is
					// rewritten; the rewrite is then committed on its own below.
					conn.rollback();// rollback if analysis is not finished normally
					// Saving the previous phase as success and the current one as current makes a
					// later resume take the rollback branch for this phase.
					updatePhaseInSession(config.getCurrentSessionID(), config.getCurrentPhase().prev(), 
							config.getCurrentPhase(), WIASessionStatus.INTERRUPTED);// mark the current session status as INTERRUPTED
				}
				// Commits the INTERRUPTED status, or nothing new on success; errors here are only
				// logged so they do not hide the exception that ended the run.
				if (conn.getAutoCommit()) conn.setAutoCommit(false);
				conn.commit();// commit the changes
			} catch (ConnectionFailException cfe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, 
						"Connection is failed when updating status for session ID "+config.getCurrentSessionID()+", exception caught: "+cfe.getMessage());
				}
			} catch (OSCSQLException sqle) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, 
						"SQL exception caught when updating status for session ID "+config.getCurrentSessionID()+
						" with code "+sqle.getSqlCode()+" and state "+sqle.getSqlState()+": "+sqle.getMessage());
				}

			} catch (SQLException sqle) {		
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, 
						"SQL exception caught when updating status for session ID "+config.getCurrentSessionID()+
						" with code "+sqle.getErrorCode()+" and state "+sqle.getSQLState()+": "+sqle.getMessage());
				}	
			} catch (StaticSQLExecutorException ssee) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, 
							"SQL exception caught when updating status for session ID "+config.getCurrentSessionID()+": "+ssee.getMessage());
				}
			} catch (IADatabaseAccessException dbe) {
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME, 
							"Database error when updating status for session ID "+config.getCurrentSessionID());
				}
			}

			// clear data pool when analysis is finished
			if (dataPool != null) dataPool.clearSession();
			
			//send FINISHED notification if it is not sent earlier
			if (unlocked == false) {
				// Releases the workload when the run ended before APA finished, for example on an
				// APA failure or a cancel at startup.
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);
				
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Unlock workload "+workload.getName());
				}
			}

			// After this trace the connection is put back into auto-commit mode for other code
			// that shares it.
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
			}

			// restore auto-commit for other users of the connection
			this.conn.setAutoCommit(true);
		}
	}

	/**
	 * roll back
	 * 
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 * @throws IADatabaseAccessException 
	 * @throws ExplainStoredProcedureException 
	 */
	private boolean rollback(WIAConfiguration config, boolean isAsync, Notifiable caller) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, IADatabaseAccessException, ExplainStoredProcedureException {

		// Undoes the partial results of config's current phase by calling that phase's own
		// rollback, then commits. It returns false when an async run is cancelled or force-stopped
		// right after, and true when the phase should run again.
		final String METHOD_NAME = "rollback(WIAConfiguraion,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
				"Starts to rollback for phase "+config.getCurrentPhase()+" in session ID "+config.getCurrentSessionID());
		}
		
		// Only one branch runs for the current phase; the phase components differ in what they
		// need, taking either the whole config or just the session ID, and CIE and CIC also take
		// the info object.
		if (config.getCurrentPhase() == WIAPhase.APA) {// APA
			AccessPatternAnalyzer analyzer = new AccessPatternAnalyzer();
			analyzer.rollback(conn, config);				
		}
		else if (config.getCurrentPhase() == WIAPhase.RCA) {// RCA
			ReferentialConstraintAnalyzer analyzer = new ReferentialConstraintAnalyzer();
			analyzer.rollback(conn, config.getCurrentSessionID());				
		}
		else if (config.getCurrentPhase() == WIAPhase.CIG) {// CIG
			CandidateIndexGenerator generator = new CandidateIndexGenerator();
			generator.rollback(conn, config);				
		}
		else if (config.getCurrentPhase() == WIAPhase.CIE) {// CIE
			CandidateIndexExpansioner expansioner = new CandidateIndexExpansioner();
			expansioner.rollback(conn, config, workloadIndexAnalysisInfo);				
		}
		else if (config.getCurrentPhase() == WIAPhase.CIC) {// CIC
			CandidateIndexConsolidator consolidator = new CandidateIndexConsolidator();
			consolidator.rollback(conn, config, workloadIndexAnalysisInfo);				
		}
		else if (config.getCurrentPhase() == WIAPhase.CIR) {// CIR
			CandidateIndexRecommender recommender = new CandidateIndexRecommender();
			recommender.rollback(conn, config.getCurrentSessionID());				
		}
		else {// does nothing if the phase is not in the phase list
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
					"do nothing for invalid phase: "+config.getCurrentPhase().toString());
			}
		}		

		// commit the changes for this rollback
		if (conn.getAutoCommit()) conn.setAutoCommit(false);
		// Rollback changes are committed before the cancel check, because cancel may delete the
		// session and commits on its own.
		conn.commit();
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "rollback changes committed");
		}
			
		// check if the analysis is cancelled or forced to stop
		if (isAsync) {
			// Cancel and force stop are only checked in async runs; a synchronous caller has no
			// way to request them between phases.
			if (cancel(caller, config.getCurrentSessionID())) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Returns false since process is cancelled for session ID "+config.getCurrentSessionID());
				}
				return false;
			}
			if (forceStop(caller, config)) { // if WIA is stopped after rollback, return false
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Returns false since process is forced to stop for session ID "+config.getCurrentSessionID());
				}
				return false; 
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Returns true to indicate rollback is completed for phase "+config.getCurrentPhase().toString()+" in session ID "+config.getCurrentSessionID());
		}

		return true;// means next phase will be executed after this phase
	}

	/**
	 * analysis process except from rolling back incomplete phases
	 * @throws SQLException 
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws IADatabaseAccessException 
	 * @throws IAStatisticsMissingException 
	 * @throws IAExplainInfoMissingException 
	 * @throws IAParseInfoMissingException 
	 * @throws ExplainStoredProcedureException 
	 */
	private boolean subProcess(Workload workload, WIAConfiguration config, boolean isAsync, Notifiable caller) throws SQLException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, IADatabaseAccessException, IAStatisticsMissingException, Exception, IAExplainInfoMissingException, IAParseInfoMissingException, ExplainStoredProcedureException {
		// Runs config's current phase and returns true only after the session and config have
		// moved to the next phase. It returns false on an unknown phase, after a cancel, forced
		// stop or pause, and after CIR, when the session is marked FINISHED and the final
		// configuration is copied into the info object.
		final String METHOD_NAME = "subProcess(Workload,WIAConfiguration,boolean,Notifiable)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
				"Starts index analysis process for session ID "+config.getCurrentSessionID());
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
				"current phase is: "+config.getCurrentPhase().toString());
		}

		// Only APA returns warnings; for other phases this stays null and the per-phase warning
		// loop below does nothing.
		OSCMessage[] warningMsgs = null;
		
		if (config.getCurrentPhase() == WIAPhase.APA) {// APA
			AccessPatternAnalyzer apaAnalyzer = new AccessPatternAnalyzer();
			// APA receives the workload itself and the data pool; the later phases work from what
			// earlier phases saved under the session ID.
			warningMsgs = apaAnalyzer.analyze(conn, workload, config, dataPool, isAsync, workloadIndexAnalysisInfo);
			//set the actually used query weight policy to workload index analysis info
			if(config.useBasicQueryWeight()){
				config.setQueryWeightPolicy(QueryWeightPolicy.EXECUTION_TIMES);
				workloadIndexAnalysisInfo.setQueryWeightPolicy(QueryWeightPolicy.EXECUTION_TIMES);
			}else
				workloadIndexAnalysisInfo.setQueryWeightPolicy(config.getQueryWeightPolicy());
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
					"set query weight policy to "+workloadIndexAnalysisInfo.getQueryWeightPolicy().toString());
			}
			//send the FINISHED notification after APA is finished
			if(unlocked == false) {
				// The workload is released right after APA, before the later phases run.
				Notification notification = new Notification();
				notification.message = EventStatusType.FINISHED;
				workload.notify(notification);
				unlocked = true;
				
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Unlock workload "+workload.getName());
				}
			}
		}
		else if (config.getCurrentPhase() == WIAPhase.RCA) {// RCA

			// The phase is set on the info object before the component runs, so the info shows the
			// running phase while it works.
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			
			ReferentialConstraintAnalyzer rcaAnalyzer = new ReferentialConstraintAnalyzer();
			RCAResult rcaResult = rcaAnalyzer.analyze(conn, config, true, workloadIndexAnalysisInfo);
			// The RCA result is only released here; its output is read by later steps from the
			// database under the session.
			RCAFactory.drop(rcaResult);// release memory for session context
			
			// RCA and CIG are each followed by a what-if pass over the session's statements.
			whatifAnalyze(config);

		}
		else if (config.getCurrentPhase() == WIAPhase.CIG) {// CIG

			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

			CandidateIndexGenerator cigGenerator = new CandidateIndexGenerator();
			cigGenerator.generate(conn, config, dataPool, isAsync, workloadIndexAnalysisInfo);
			
			whatifAnalyze(config);

		}
		else if (config.getCurrentPhase() == WIAPhase.CIE) {// CIE
			
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

			CandidateIndexExpansioner cieGenerator = new CandidateIndexExpansioner();
			// Expansion runs with ExpansionType.BOTH, and the returned result is released at once.
			CIEResult cieResult = cieGenerator.analyze(conn, config, ExpansionType.BOTH, workloadIndexAnalysisInfo);
			CIEFactory.drop(cieResult);
		}
		else if (config.getCurrentPhase() == WIAPhase.CIC) {// CIC

			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());

			CandidateIndexConsolidator cicGenerator = new CandidateIndexConsolidator();
			cicGenerator.generate(conn, config, dataPool, isAsync, workloadIndexAnalysisInfo);

		}
		else if (config.getCurrentPhase() == WIAPhase.CIR) {// CIR
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			// The configuration is set again before CIR, so the info holds any changes made to
			// config by earlier phases.
			workloadIndexAnalysisInfo.setConfiguration(config);
			
			CandidateIndexRecommender cirGenerator = new CandidateIndexRecommender();
			CIRResult cirResult = cirGenerator.analyze(conn, config, true, workloadIndexAnalysisInfo);
			// The recommendation policy that CIR reports is stored on the info object and passed
			// on to the recommendation manager.
			workloadIndexAnalysisInfo.setIndexRecommendPolicy(cirResult.getRecommendPolicy());
			
			WIAIndexRecommendationManager wiaInfoManager = new WIAIndexRecommendationManager();
			// Builds the recommendations for the info object from what was saved under the current
			// session ID and the policy CIR chose.
			wiaInfoManager.generate(conn, config.getCurrentSessionID(), cirResult.getRecommendPolicy(), workloadIndexAnalysisInfo, config);

			CIRFactory.drop(cirResult);
		}
		else {// invalid phase ID, exit without setting flag to indicate success

			// send notification to its caller to indicate generating is FINISHED abnormally
			if (isAsync) {
				// An unknown phase is reported to an async caller as FINISHED with no data; the
				// session is not updated.
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;
				caller.notify(notification);			
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Process is finished abnormally and notification is sent to caller");
				}
			}
			
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Returns false for invalid current phase: "+config.getCurrentPhase().toString());
			}
			return false;
		}

		// check if the analysis is cancelled or forced to stop
		if (isAsync) {
			// Checked after the phase's work but before its history row, so a cancel leaves no
			// history for the phase and a forced stop leaves it unfinished for resume.
			if (cancel(caller, config.getCurrentSessionID())) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Returns false since process is cancelled for session ID "+config.getCurrentSessionID());
				}
				return false;
			}
			if (forceStop(caller, config)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Returns false since process is forced to stop for session ID "+config.getCurrentSessionID());
				}
				return false;
			}
		}

		//populate session history after finishing one phase
		populateSessionHistory(config.getCurrentSessionID(), config);
		
		// find the next phase
		WIAPhase nextPhase;
		// Example: when skipRCA is set, the phase after APA is CIG; otherwise the phase enum's
		// next() decides.
		if (config.getCurrentPhase() == WIAPhase.APA && config.isSkipRCA()) {
			nextPhase = WIAPhase.CIG;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "RCA is skipped");
			}
		}
		else {
			nextPhase = config.getCurrentPhase().next();	// find the next phase
		}
		// The phase just finished is saved as the success phase before the cardinality check, so a
		// failure in that check does not count against it.
		if(nextPhase == WIAPhase.CIG){
			updatePhaseInSession(config.getCurrentSessionID(), config.getCurrentPhase(), config.getCurrentPhase(), WIASessionStatus.RUNNING);
			// populate error history for table cardinality checking results
			OSCMessage tableCardWarning = checkTableCardinality(config.getCurrentSessionID());
			// A cardinality warning is logged under the phase just finished and added to the
			// shared list so it reaches the info object below.
			if(tableCardWarning != null) {
				populateErrorHistory(config.getCurrentSessionID(), tableCardWarning, config.getCurrentPhase());
				
				warningMessages.add(tableCardWarning);
			}
		}
		
		// record the warning messages of this phase and pass all of them to the analysis info
		if(warningMsgs != null)
		{
			// APA's warnings go into the error history under APA and into the shared list.
			for(int i=0;i<warningMsgs.length;i++) {
				populateErrorHistory(config.getCurrentSessionID(), warningMsgs[i], config.getCurrentPhase());
				
				warningMessages.add(warningMsgs[i]);
			}
		}
		// The info object gets all warnings gathered so far in this run, including those from
		// initialize, replacing its earlier array.
		if(warningMessages != null && !warningMessages.isEmpty()) {
			OSCMessage[] curWarnMsgs = new OSCMessage[warningMessages.size()];
			curWarnMsgs = (OSCMessage[])warningMessages.toArray(curWarnMsgs);
			workloadIndexAnalysisInfo.setProcessWarningMessages(curWarnMsgs);
		}
		
		// check if the analysis is stopped with / without error or interruption
		if (config.getCurrentPhase() != WIAPhase.CIR) {
			// CIR is left out because it finishes the run anyway; for other phases a pause request
			// or stopAtAnyPhase ends the run here, after the phase's history row.
			if (stop(isAsync, caller, config)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Returns false since process is stopped at phase "+workloadIndexAnalysisInfo.getPhase().toString()+
							" for session ID "+workloadIndexAnalysisInfo.getSessionID());
				}
				return false;
			}
		}
		
		// Final step of a full run: finish the session, gather the configuration used across
		// phases, and close the info object.
		if (config.getCurrentPhase() == WIAPhase.CIR) {

			// mark the session as FINISHED at the last phase
			updatePhaseInSession(config.getCurrentSessionID(), WIAPhase.CIR, WIAPhase.CIR, WIASessionStatus.FINISHED);
			// FINISHED is committed before the history is read, so it is kept even if the lookups
			// below fail.
			if (conn.getAutoCommit()) conn.setAutoCommit(false);
			conn.commit();
			
			//get all user configured values which is updated after different phases 
			WIASessionHistoryDataManager histDataManager = new WIASessionHistoryDataManager();
			// History rows hold the configuration saved at the end of each phase, including
			// changes made before a resume.
			WIASessionHistoryData[] histDatas = histDataManager.selectBySessionID(conn, config.getCurrentSessionID());
			//update the configuration parameters to the output
			WIAConfiguration finalConfig = new WIAConfiguration(config);
			// Each row is released once read; only APA rows and CIE rows with an index generation
			// policy change the output.
			for(int i = 0; i < histDatas.length; i++){	
				//update query weight policy
				if(histDatas[i].getPhase() == WIAPhase.APA){
					//queryWeightPolicy null is for default query weight policy
					if(histDatas[i].getQueryWeightPolicy() != null)
						workloadIndexAnalysisInfo.setQueryWeightPolicy(histDatas[i].getQueryWeightPolicy());
					else
						workloadIndexAnalysisInfo.setQueryWeightPolicy(config.getQueryWeightPolicy());
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"set query weight policy to "+workloadIndexAnalysisInfo.getQueryWeightPolicy().toString());
					}
				}
				//update index generation policy and significance threshold
				else if(histDatas[i].getPhase() == WIAPhase.CIE && histDatas[i].getIndexGenerationPolicy() != null){
					// The CIE-time policy and thresholds are checked through validateConfig on a
					// copy of config, so the live config is not changed; an invalid set is traced
					// and the earlier configuration stays on the info object.
					Properties prop = new Properties();
					prop.setProperty("INDEX_GENERATION_POLICY", String.valueOf(histDatas[i].getIndexGenerationPolicy().toInteger()));
					prop.setProperty("HIGH_SIGNIFICANCE_THRESHOLD", String.valueOf(histDatas[i].getHighSignificanceThreshold()));
					prop.setProperty("MEDIUM_SIGNIFICANCE_THRESHOLD", String.valueOf(histDatas[i].getMediumSignificanceThreshold()));
					try{
						finalConfig.validateConfig(prop);
						workloadIndexAnalysisInfo.setConfiguration(finalConfig);
					}catch(InvalidConfigurationException e){
						if(WIATraceLogger.isTraceEnabled()){
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Internal Error: Invalid configuration parameters: " + e.getOSCMessage().getEnglishString());
						}
					}
				}
				// Released for every row, including those that changed nothing.
				WIAObjectFactory.drop(histDatas[i]);
			}	
			histDatas = null;

			// Phase, end time and FINISHED status are set only after the session row is committed.
			workloadIndexAnalysisInfo.setPhase(WIAPhase.CIR);// set the index analysis phase as CIR
			workloadIndexAnalysisInfo.setEndTS(getCurrentTimestamp());// set the analysis end timestamp

			workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);// set the execution status as "FINISHED"

			// send notification of success to its caller to indicate generating is finished with no exception
			if (isAsync) {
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
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						"Returns false since process is finished at phase "+workloadIndexAnalysisInfo.getPhase().toString()+
						" for session ID "+workloadIndexAnalysisInfo.getSessionID());
			}
			// Returns false, so the loop in the private generate ends and it commits and returns
			// the info object.
			return false;
		}
		
		// Example: after CIG with no stop the session becomes success CIG, current CIE, RUNNING,
		// and this is committed before config moves on.
		updatePhaseInSession(config.getCurrentSessionID(), config.getCurrentPhase(), nextPhase, WIASessionStatus.RUNNING);// update current phase in session
		if (conn.getAutoCommit()) conn.setAutoCommit(false);
		conn.commit();
		// config and info are advanced only after the commit, so the in-memory phase never runs
		// ahead of the stored one.
		config.setCurrentPhase(nextPhase);
		workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
		if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
					"current phase is: "+config.getCurrentPhase().toString());
		}
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Returns true to indicate phase "+config.getCurrentPhase().toString()+" is going to be executed since previous phase is finished in session ID "+config.getCurrentSessionID());
		}
		
		return true;
	}
	
	// runs the what-if analysis in batches of at most 30 statements
	private void whatifAnalyze(WIAConfiguration config) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException {
		// With up to 30 statements the what-if analyzer is called without an ID list; above that,
		// IDs are sent in slices of 30.
		WIAStatementDataManager stmtManager = new WIAStatementDataManager();
		// Reads the IDs of every statement saved under the current session, in the order the
		// manager returns them.
		int[] stmtIDs = stmtManager.selectIDsBySession(conn, config.getCurrentSessionID());
		if(stmtIDs.length <= 30) {
			WIAResult[] wiaResults = WhatIfAnalyzerBatch.analyze(conn, config, true, workloadIndexAnalysisInfo);
			for (int i=0; i < wiaResults.length; i++) {
				WIAFactory.drop(wiaResults[i]);
			}
		}
		else {
			// Example with 65 IDs: IDs 0 to 29 fill this array and go as the first batch, IDs 30
			// to 59 refill the same array as the second, and at i=60 only 5 remain, so a new
			// int[5] holds the last batch.
			int[] whatifStmtIDs = new int[30];
			int j = 0;
			for(int i=0; i<stmtIDs.length; i++) {
				// At each multiple of 30 the fill position is reset; the array is only replaced
				// when fewer than 30 IDs remain, so the last batch has no unused slots.
				if(i>0 && i%30==0){
					j=0;
					if(stmtIDs.length - i < 30) {
						whatifStmtIDs = new int[stmtIDs.length - i];
					}
				}
				
				whatifStmtIDs[j] = stmtIDs[i];
				
				j++;
				
				// A batch goes out when the array is full or when the last ID is placed; when the
				// count divides by 30 both are true at once and no empty batch is sent.
				if(j==30 || i==stmtIDs.length-1){
					// The results are only released; the what-if analyzer is given the info object
					// and the connection directly.
					WIAResult[] wiaResults = WhatIfAnalyzerBatch.analyze(conn, config, whatifStmtIDs, true, workloadIndexAnalysisInfo);
					for (int k=0; k < wiaResults.length; k++) {
						WIAFactory.drop(wiaResults[k]);
					}							
				}
			}
		}
	}


	/**
	 * populate session into database
	 * 
	 * @param workload
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 * @throws IADatabaseAccessException 
	 */
	private int populateSession(Workload workload) throws IADatabaseAccessException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {

		// Inserts a new session row that starts at APA with status RUNNING, stamped with the
		// database time and the current SQLID, and returns its ID. A returned ID of -1 becomes an
		// IADatabaseAccessException with no message.
		final String METHOD_NAME = "populateSession(Connection,Workload)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to populate a new session for workload "+workload.getName());
		}

		// populate the session information into database

		WIASessionData session = (WIASessionData) WIAObjectFactory.generate(WIASessionData.class.getName());
		session.setWorkloadName(workload.getName());
		session.setStartTime(this.getCurrentTimestamp());
		// The SQLID saved here is the one the resume path compares against before allowing a
		// resume.
		session.setCurrentSQLID(this.getCurrentSQLID());
		session.setCurrentPhase(WIAPhase.APA);
		session.setStatus(WIASessionStatus.RUNNING);

		try {
			WIASessionDataManager sessionManager = new WIASessionDataManager();
			// The insert joins the open transaction; the callers commit right after this returns.
			int sessionID = sessionManager.insert(conn, session);
			if (sessionID == -1) {
				session.clear();
				WIAObjectFactory.drop(session);

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"Error: Cannot create new session for workload "+workload.getName()+", throwing exception ...");
				}
				
				throw new IADatabaseAccessException(null, null);
			}
			
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"Returns a new session with ID "+sessionID+" for workload "+workload.getName());
			}

			return sessionID;

		} finally {
			// The session object is released whether the insert worked or failed; only the int ID
			// leaves the method.
			WIAObjectFactory.drop(session);
	
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
			}
		}
	}

	/**
	 * Populate the configuration parameters into database unless it is created already for the same session
	 * It may be populated more than once when resuming a paused session since the configuration parameters may 
	 * be modified before resuming
	 * 
	 * @param sessionID
	 * @param config
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 */
	private void populateSessionHistory(int sessionID, WIAConfiguration config) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {

		// Saves the configuration as it stood at the end of the current phase. For resumed
		// sessions an existing row is updated first, and a row is inserted only when none was
		// updated.
		final String METHOD_NAME = "populateSessionHistory(int,WIAConfiguraion,WIAPhase)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to populate configuration parameters into database at phase "+
					config.getCurrentPhase().toString()+" in session ID "+sessionID);
		}

		// populate the session information into database
		WIASessionHistoryData sessionHistData = (WIASessionHistoryData) WIAObjectFactory.generate(WIASessionHistoryData.class.getName());
		// The row is keyed by session and phase, so the CIR step can later tell APA-time and
		// CIE-time settings apart.
		sessionHistData.setSessionID(sessionID);
		sessionHistData.setPhase(config.getCurrentPhase());
		sessionHistData.setIndexSpace(config.getIndexSpace());
		sessionHistData.setMaxIndexPerTable(config.getMaxIndexPerTable());
		sessionHistData.setMaxKeyPerIndex(config.getMaxKeyPerIndex());
		sessionHistData.setMaxIndexList(config.getMaxIndexList());
		sessionHistData.setRunStats(config.isRusnStats());
		sessionHistData.setIncremental(config.isIncremental());
		// For APA this is the policy already changed in subProcess when basic query weighting was
		// used.
		sessionHistData.setQueryWeightPolicy(config.getQueryWeightPolicy());
		sessionHistData.setIndexExpansionThread(config.getIndexExplansionThreshold());
		sessionHistData.setRecommendPolicy(config.getIndexRecommendPolicy());
		sessionHistData.setResumeSessionID(config.getResumeSessionID());
		sessionHistData.setStopAtAnyPhase(config.isStopAtAnyPhase());
		//update cluster ratio, free page, pct free
		sessionHistData.setClusterRatio(config.getClusterRatio());
		sessionHistData.setFreePage(config.getFreePage());
		sessionHistData.setPCTFree(config.getPCTFree());
		//update skip RCA
		sessionHistData.setSkipRCA(config.isSkipRCA());
		sessionHistData.setEnableLargeIndexPage(config.isEnableLargeIndexPage());
		sessionHistData.setIndexCreator(config.getIndexCreator());
		sessionHistData.setQueryBenefitThreshold(config.getCVThreshold());
		sessionHistData.setIndexGenerationPolicy(config.getIndexGenerationPolicy());
		sessionHistData.setHighSignificanceThreshold(config.getHighSignificanceThreshold());
		sessionHistData.setMediumSignificanceThreshold(config.getMediumSignificanceThreshold());

		try {
			WIASessionHistoryDataManager sessionHistManager = new WIASessionHistoryDataManager();
			
			// Stays false for new sessions, so they always go straight to the insert.
			boolean update = false;
			// for a resumed session, try to update the existing history first and insert only if none exists
			if(config.getResumeSessionID() > 0){
				if(WIATraceLogger.isTraceEnabled()){
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								"going to update session history at phase "+sessionHistData.getPhase().toString()+
								" in resumed session ID "+sessionHistData.getSessionID());
				}
				// Resuming may rerun a phase that already has a history row, and the configuration
				// may have changed before the resume, so the row is rewritten instead of
				// duplicated.
				int updateRow = sessionHistManager.update(conn, sessionHistData);
				if(updateRow > 0){
					update = true;
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Success to update configuration parameters at phase "+
								sessionHistData.getPhase().toString()+" in resumed session ID "+sessionHistData.getSessionID());
					}
				} else if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							"no session history exists at phase "+sessionHistData.getPhase().toString()+" in resumed session ID "+sessionHistData.getSessionID());
				}
			}			
			if(!update) {
				int row = sessionHistManager.insert(conn, sessionHistData);
				// An insert that reports no rows is only logged, and the run goes on without that
				// history row.
				if (row > 0) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
								"Success in populating configuraiton parameters into database at phase "+
									config.getCurrentPhase().toString()+" in session ID "+sessionID);
					}
				}
				else {					
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, 
								"Database Error: Cannot insert configuration parameters at phase "+
								config.getCurrentPhase().toString()+" in session ID "+sessionID);
					}
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
								"Failed to populate configuration parameters at phase "+
								config.getCurrentPhase().toString()+" in session ID "+sessionID);
					}
				}
			}

		} finally {
			if (sessionHistData != null) {
				WIAObjectFactory.drop(sessionHistData);
			}
		}
	}
	
	/**
	 * populate error history into database
	 * 
	 * @param sessionID
	 * @param warningMessage
	 * @param phase
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 */
	private void populateErrorHistory(int sessionID, OSCMessage warningMessage, WIAPhase phase) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		// Writes one warning to the error history under the given session and phase; an insert
		// that reports no rows is only logged.
		final String METHOD_NAME = "populateErrorHistory(int,OSCMessage,WIAPhase)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to populate warning message with ID "+warningMessage.getResourceID()+" into database at phase "+
					phase.toString()+" in session ID "+sessionID);
		}

		WIAErrorHistoryData errorHistData = (WIAErrorHistoryData) WIAObjectFactory.generate(WIAErrorHistoryData.class.getName());
		errorHistData.setSessionID(sessionID);
		errorHistData.setPhase(phase);
		errorHistData.setErrorMsgID(warningMessage.getResourceID());
		// join the message tokens, each followed by "#"
		String token = "";
		// Example: tokens {"A","B"} are stored as "A#B#", and a message without tokens is stored
		// as an empty token string.
		String[] tokens = (String[])warningMessage.getToken();
		int len = tokens != null ? tokens.length:0;
		for(int i=0; i<len; i++) {
			token += tokens[i] + "#";
		}
		errorHistData.setErrorMsgTokens(token);

		try {
			WIAErrorHistoryDataManager errorHistManager = new WIAErrorHistoryDataManager();
			// The row joins the open transaction and is committed or rolled back together with the
			// phase that wrote it.
			int row = errorHistManager.insert(conn, errorHistData);
			if (row > 0) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Success in populating warning message with ID "+warningMessage.getResourceID()+" into database at phase "+
							phase.toString()+" in session ID "+sessionID);
				}
			}
			else {					
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, 
							"Database Error: Cannot insert warning message with ID "+warningMessage.getResourceID()+" at phase "+
							phase.toString()+" in session ID "+sessionID);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							"Failed to populate warning message with ID "+warningMessage.getResourceID()+" at phase "+
							phase.toString()+" in session ID "+sessionID);
				}
			}
		} finally {
			if (errorHistData != null) {
				WIAObjectFactory.drop(errorHistData);
			}
		}
	}

	/**
	 * check table cardinality and return the resulting warning message, if any
	 * 
	 * @param sessionID
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 * @throws IAStatisticsMissingException 
	 */
	private OSCMessage checkTableCardinality(int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, IAStatisticsMissingException {

		// Gathers the tables linked to the current session and returns the message
		// StatisticsChecker gives for them, which may be null when there is nothing to report.
		final String METHOD_NAME = "checkTableCardinality(int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to check table cardinality in session ID "+sessionID);
		}

		OSCMessage msg = null;

		// get all the tables from candidate indexes generated for the current session
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAITGStaticSQLExecutorImpl.class.getName(), sessionID);

		// The query takes one INTEGER parameter, the session ID.
		ParaType[] paraTypes = {ParaType.INTEGER};
		Object[] paras = {new Integer(sessionID) };  	
		ResultSet rs = null;

		// populate the tables one by one from the result set
		LinkedList tabStatList = new LinkedList();
		// The result set is closed and the executor released even if reading a row fails.
		try {
		// Static statement 53 of the executor returns one CREATOR and NAME pair per table.
		rs = sqlExec.executeQuery(53, paraTypes, paras);
		while (rs.next()) {
			String creator = rs.getString("CREATOR");
			String name = rs.getString("NAME");

			// Each table gets a TableStatistics object with only creator and name set; the checker
			// works from these.
			TableStatistics tableStat = (TableStatistics)SCFactory.generate(TableStatistics.class.getName());
			tableStat.setCreator(creator);
			tableStat.setName(name);

			tabStatList.add(tableStat);

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
					"get table "+creator+"."+name);
			}
		}
		} finally {
			if (rs != null) rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		// The list is turned into an array for the checker; with no rows it is empty.
		TableStatistics[] tableStats = new TableStatistics[tabStatList.size()];
		tableStats = (TableStatistics[]) tabStatList.toArray(tableStats);

		// check if each table has statistics info in catalog, and if there is 0 row in each table
		msg = StatisticsChecker.getTableStatistics(conn, tableStats);
		// The statistics objects are disposed after the check, since only the returned message is
		// kept.
		for(int i=0; i<tableStats.length; i++) {
			tableStats[i].dispose();// release memory
		}
		return msg;
	}

	/**
	 * update a phase in session table
	 * 
	 * @param successPhase
	 * @param currentPhase
	 * @param status
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 * @throws IADatabaseAccessException 
	 */
	private void updatePhaseInSession(int sessionID, WIAPhase successPhase, WIAPhase currentPhase, WIASessionStatus status) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, IADatabaseAccessException {
		
		// Rewrites the success phase, current phase and status of a session row and throws
		// IADatabaseAccessException when no row matches. successPhase may be null, which forceStop
		// passes for APA.
		final String METHOD_NAME = "updatePhaseInSession(int,WIAPhase,WIAPhase,WIASessionStatus)";
		
		// The string form is only for tracing, so a null success phase does not break the trace
		// message.
		String strSucPhase = successPhase == null ? null : successPhase.toString();
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to update session ID "+sessionID+" with success phase "+
					strSucPhase+" and current phase "+currentPhase.toString()+" and status "+
					status.toString());
		}

		WIASessionDataManager sessionManager = new WIASessionDataManager();
		// The update joins the open transaction; each caller decides when to commit it.
		int row = sessionManager.updatePhaseAndStatus(conn, sessionID, successPhase, currentPhase, status);

		if (row > 0) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						"Success in updating session ID "+sessionID+" with success phase "+
						strSucPhase+" and current phase "+currentPhase.toString()+" and status "+
						status.toString());
			}
		}
		else { // throw exception if no session matches the ID
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, 
						"Database Error: Cannot update session ID "+sessionID+" with success phase "+
						strSucPhase+" and current phase "+currentPhase.toString()+" and status "+
						status.toString());
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						"Failed to update session ID "+sessionID+" with success phase "+
						strSucPhase+" and current phase "+currentPhase.toString()+" and status "+
						status.toString()+", throwing exception ...");
			}

			// No row updated means the session ID does not match a stored session, and the run
			// cannot go on without its session row.
			throw new IADatabaseAccessException(null, null);
		}
	}

	/**
	 * get current SQLID
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 * @throws IADatabaseAccessException 
	 */
	private String getCurrentSQLID() throws IADatabaseAccessException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {

		// Runs static statement 35 with no parameters and returns the CURRENT_SQLID column of its
		// first row; the executor is made with -1 as its session ID because no session is needed.
		final String METHOD_NAME = "getCurrentSQLID()";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to get current SQLID");
		}

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAITGStaticSQLExecutorImpl.class.getName(), -1);
		String sqlID;
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(35, new ParaType[0], new Object[0]);
		rs.next();
		// The value is read before the finally closes the result set and releases the executor.
		sqlID = rs.getString("CURRENT_SQLID");
		} finally {
			if (rs != null) rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Returns current SQLID: "+sqlID);
		}
		return sqlID;
	}

	/**
	 * get current timestamp
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 * @throws IADatabaseAccessException 
	 */
	private Timestamp getCurrentTimestamp() throws IADatabaseAccessException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {

		// Reads the database's CURRENT_TIMESTAMP through static statement 52, so begin, end and
		// session times come from the database clock and not the local one.
		final String METHOD_NAME = "getCurrentTimestamp()";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to get current timestamp");
		}

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAITGStaticSQLExecutorImpl.class.getName(), -1);
		Timestamp currentTimestamp;
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(52, new ParaType[0], new Object[0]);
		rs.next();
		// Read before the finally closes the result set, since a closed result set can no longer
		// be read.
		currentTimestamp = rs.getTimestamp("CURRENT_TIMESTAMP");
		} finally {
			if (rs != null) rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"Returns current timestamp: "+ currentTimestamp.toString());
		}
		return currentTimestamp;
	}

	/**
	 * try to set session in system administration mode, false if it is not sysadm
	 * @throws SQLException 
	 * @throws ConnectionFailException 
	 * @throws StaticSQLExecutorException 
	 * @throws OSCSQLException 
	 * @throws IADatabaseAccessException 
	 */
	private boolean isSystemAdministrator() throws IADatabaseAccessException, StaticSQLExecutorException, ConnectionFailException, SQLException, OSCSQLException {
		// Runs static statement 36 as an update and reports true if it succeeds. An SQL code
		// ending in "553" counts as missing authority and gives false, and any other
		// OSCSQLException is thrown on.
		final String METHOD_NAME = "isSystemAdministrator()";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					"Starts to judge whether current user is system administrator");
		}

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAITGStaticSQLExecutorImpl.class.getName(), -1);
		try {
			sqlExec.executeUpdate(36, new ParaType[0], new Object[0]);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate current user is system administrator");
			}
			return true;
		}
		catch (OSCSQLException sqle) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME, "SQL exception caught when setting current SQLID to SYSADM with SQL code: "+sqle.getSqlCode());
			}
			// The code is compared as a string by its ending, so the sign and any leading
			// characters of the code do not matter.
			if (sqle.getSqlCode().endsWith("553")) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false since unauthorized SQL code "+sqle.getSqlCode()+" is caught");
				}
				return false;
			}
			else {
				throw sqle;
			}
		} finally {
			// The executor is released on every path, including the false return and the rethrow.
			if (sqlExec != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
	}


	/**
	 * Judge if an analysis needs to be cancelled: true for judgement to be cancelled
	 *   delete the session in database according to the session ID
	 *   send notification of cancelled state to its caller
	 * @param caller
	 * @param sessionID
	 * @throws SQLException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws StaticSQLExecutorException 
	 * @throws IADatabaseAccessException 
	 */
	private boolean cancel(Notifiable caller, int sessionID) throws IADatabaseAccessException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		// Returns true when the info object's status is CANCELLING; this class never sets that
		// status itself, so the request comes from code holding the info object. It deletes the
		// session row when the ID is positive, commits, marks the info CANCELLED with an end time
		// and notifies the caller.
		final String METHOD_NAME = "cancel(Notifiable,int)";

		// A null info object or any other status means no cancel, and false is returned without
		// touching the database.
		if (workloadIndexAnalysisInfo != null && workloadIndexAnalysisInfo.getStatus() == EventStatusType.CANCELLING) {
			// delete the session in the database according to its ID
			if (sessionID > 0) {
				// The ID -1 passed at startup skips the delete, because no session row exists yet.
				WIASessionDataManager sessionManager = new WIASessionDataManager();
				try {
					// Delete and commit failures are only logged, so the cancel still completes
					// and the caller is still notified.
					int row = sessionManager.delete(conn, sessionID);
					if (row > 0 && (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())) {
						WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "session deleted with ID "+sessionID);
					}
					if (conn.getAutoCommit()) conn.setAutoCommit(false);
					conn.commit();
				} catch (StaticSQLExecutorException ssee) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, "Exception caught when deleting session with ID "+sessionID+": "+ssee.getOSCMessage().getEnglishString());
					}
				} catch (ConnectionFailException cfe) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, "Exception caught when deleting session with ID "+sessionID+": "+cfe.getOSCMessage().getEnglishString());
					}
				} catch (OSCSQLException ose) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(ose, CLASS_NAME, METHOD_NAME, "Exception caught when deleting session with ID "+sessionID+": "+ose.getOSCMessage().getEnglishString());
					}
				} catch (SQLException se) {
					if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
						WIATraceLogger.logException(se, CLASS_NAME, METHOD_NAME, "SQL Exception caught with error code "+se.getErrorCode()+" when deleting session with ID "+sessionID+": "+se.getMessage());
					}
				}
			}

			// The end time is set after the delete, so it comes from a database call made after
			// the session is gone.
			workloadIndexAnalysisInfo.setEndTS(getCurrentTimestamp());
			workloadIndexAnalysisInfo.setStatus(EventStatusType.CANCELLED);	

			// send notification to its caller to indicate generating is finished with cancellation
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.CANCELLED;
			notification.data = null;
			// The caller gets CANCELLED with no data; the private generate then returns and its
			// finally block still runs with success false.
			caller.notify(notification);			
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME, "Process is cancelled and notification is sent to caller");
			}
			return true;
		}
		else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is not cancelled");
			}
			return false;
		}
	}

	/**
	 * Judge if an analysis needs to be forced to stop: true for judgement to be stopped
	 * @param caller
	 * @param config
	 * @throws SQLException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws StaticSQLExecutorException 
	 * @throws IADatabaseAccessException 
	 */
	private boolean forceStop(Notifiable caller, WIAConfiguration config) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, IADatabaseAccessException {

		// Handles a forced pause requested through the info object: it marks the session
		// INTERRUPTED with the phase before the current one as success, commits, sets the info to
		// FINISHED with an end time, notifies the caller and returns true.
		final String METHOD_NAME = "forceStop(Notifiable)";

		if (workloadIndexAnalysisInfo != null && workloadIndexAnalysisInfo.isForcePause()) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "going to forcibly stop session ID "+config.getCurrentSessionID()+" at phase "+config.getCurrentPhase().toString());
			}
			// set the phase to be continued the analysis from its previous phase especially when the current phase is not finished when being forced to stop
			WIAPhase prevPhase = config.getCurrentPhase().prev();
			// APA has no phase before it in this scheme, so its success phase is stored as null.
			if(config.getCurrentPhase() == WIAPhase.APA) {
				prevPhase = null;
			}
			// Success phase before current phase is the state the resume path treats as
			// unfinished, so the current phase is rolled back and run again.
			updatePhaseInSession(config.getCurrentSessionID(), prevPhase, config.getCurrentPhase(), WIASessionStatus.INTERRUPTED);// update the status in session as INTERRUPTED
			if (conn.getAutoCommit()) conn.setAutoCommit(false);
			conn.commit();// commit the changes for this stop
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			workloadIndexAnalysisInfo.setEndTS(getCurrentTimestamp());
			// A forced stop is reported as FINISHED and not as an error; the session status
			// INTERRUPTED is what marks it as incomplete.
			workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);

			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			notification.data = null;
			caller.notify(notification);			
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logWarning(CLASS_NAME, METHOD_NAME, "Process is forced to stop and notification is sent to caller");
			}
			return true;
		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Process is not forced to stop");
			}
			return false;
		}
	}

	/**
	 * Judge if an analysis needs to be stopped: true for judgement to be stopped
	 * @param isAsync
	 * @param caller
	 * @param config
	 * @throws SQLException 
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws StaticSQLExecutorException 
	 * @throws IADatabaseAccessException 
	 */
	private boolean stop(boolean isAsync, Notifiable caller, WIAConfiguration config) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, IADatabaseAccessException {

		// Ends the run after a finished phase when an async pause is requested without force, or
		// when the configuration says to stop at every phase; it saves the phase as both success
		// and current with status PAUSED, commits, and marks the info FINISHED.
		final String METHOD_NAME = "stop(boolean,Notifiable,WIAConfiguration)";

		// paused if this is asynchronous mode and analysisInfo is pausing but not force pause, or if configured to stop at any phase
		if (workloadIndexAnalysisInfo != null && ((isAsync && workloadIndexAnalysisInfo.isPausing() && !workloadIndexAnalysisInfo.isForcePause())
				|| config.isStopAtAnyPhase())) {
			// stopAtAnyPhase works in synchronous runs too; only the pause request needs async
			// mode, and a forced pause is left to forceStop.
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "going to stop session ID "+config.getCurrentSessionID()+" at phase "+config.getCurrentPhase());
			}
			// Equal success and current phases make a later resume move on to the next phase
			// instead of rolling this one back.
			updatePhaseInSession(config.getCurrentSessionID(), config.getCurrentPhase(), config.getCurrentPhase(), WIASessionStatus.PAUSED);// update the status in session as PAUSED
			if (conn.getAutoCommit()) conn.setAutoCommit(false);
			conn.commit();// commit the changes
			workloadIndexAnalysisInfo.setPhase(config.getCurrentPhase());
			workloadIndexAnalysisInfo.setEndTS(getCurrentTimestamp());
			workloadIndexAnalysisInfo.setStatus(EventStatusType.FINISHED);
			
			// A synchronous run has no caller to notify and learns of the stop from the returned
			// info object.
			if (isAsync) {
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.FINISHED;
				notification.data = null;
				caller.notify(notification);			
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Process is stopped and notification is sent to caller");
				}
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						"Process is stopped at phase "+config.getCurrentPhase().toString()+
						" for session ID "+config.getCurrentSessionID());
			}
			return true;
		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						"Process is not stopped for session ID "+config.getCurrentSessionID());
			}
			return false;
		}
	}
}
