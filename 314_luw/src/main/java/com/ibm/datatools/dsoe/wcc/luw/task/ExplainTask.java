/*
 * Runs the explain step for one workload in two phases and records the outcome in the task and
 * workload tables. In phase 1, explainOnServerSide calls a server-side procedure on a cloned
 * connection. That call yields the explain table schema, the detail mode, the simulation catalog
 * schema and an explained count, and all of these are kept in fields. In phase 2,
 * explainPostProcess reads the explain handles left for the workload, builds and zips one explain
 * model per instance, stores it, deletes the handle and batches the FULL status updates. run
 * chains the phases, setting the workload status before, between and after them, and finishes with
 * the task status, event, actual start/end timestamps, commit and connection release. The resume
 * flags, explainType and explainInput must be set through the setters before run, because both
 * phases and the finish check branch on them.
 */
package com.ibm.datatools.dsoe.wcc.luw.task;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.LUWCatalogInfoCache;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ServerSideExplainException;
import com.ibm.datatools.dsoe.wcc.luw.impl.Info4CollectingExplainEXP;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.sp.CallExplainOnServerSide;
import com.ibm.datatools.dsoe.wcc.luw.impl.sp.ExplainSPOutput;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Drives a workload explain through the task framework of its superclass. Callers configure it
 * with setInputSource, setExplainInput or one of the setUp4Resume methods before calling run,
 * which reads that state as it stands.
 */
public class ExplainTask extends TaskLUWImpl {

	/**
	 * Fully qualified name used only as the class argument of trace calls.
	 */
	private static String className = "com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask";

	/**
	 * Keys 46 to 54 name entries in the Properties passed to the server-side procedure in
	 * explainOnServerSide; EXPLAIN_INPUT is present only when explainInput is non-null.
	 */
	public static final String EXPLAIN_TASK_ID = "EXPLAIN_TASK_ID";

	public static final String WORKLOAD_ID = "WORKLOAD_ID";

	public static final String EXPLAIN_TYPE = "EXPLAIN_TYPE";

	public static final String RESUME_SP = "RESUME_SP";

	public static final String EXPLAIN_INPUT = "EXPLAIN_INPUT";

	/**
	 * Number of successfully stored instances collected before their FULL explain status is
	 * written in one batch; the parameter list then holds twice this many values because each
	 * instance adds a status and an id.
	 */
	private static final int BATCH_EXPLAIN_STATUS_SIZE = 100;

	/**
	 * Explain type codes kept in explainType and sent to the procedure as EXPLAIN_TYPE;
	 * REEXPLAIN_ALL is forced by setUp4ResumeFromExplainSP, and a resumed task still at
	 * EXPLAIN_TYPE_UNKNOWN (0) reads its type from the database in explainPostProcess.
	 */
	public static int REEXPLAIN_ALL = 1;

	public static int GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE = 2;

	public static int GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE = 3;

	public static int GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR = 4;

	public static int GATHER_EXPLAIN_INFO_FROM_PACKAGE = 5;

	public static int GATHER_EXPLAIN_INFO_FROM_SQL_PROCEDURE = 6;

	public static int EXPLAIN_TYPE_UNKNOWN = 0;

	/**
	 * Workload id copied at the start of run; explainPostProcess and setExplainStatus use it to
	 * select explain handles and counts, so it is still 0 if they are called without run.
	 */
	private int wlid = 0;

	private Timestamp actualStartTime = null;

	private Timestamp actualEndTime = null;

	/**
	 * Set by setInputSource or setUp4ResumeFromExplainSP, and possibly replaced by the stored type
	 * during a resumed post process.
	 */
	private int explainType = EXPLAIN_TYPE_UNKNOWN;

	// whether server side explain has succeeded, it will the true with some
	// SQL statements get explained
	private boolean serverSideSucceed = false;

	// whether client side explain has succeeded,it will be true with explain
	// SQLs inserted into EXPLAIN tables
	private boolean clientSideSucceed = false;

	/**
	 * Set only by the two setUp4Resume methods, which leave at most one of resumeFromExplainSP and
	 * resumeFromExplainPostProcess true; continueToClientSideExplain and isExplainTaskFinished
	 * branch on the combination.
	 */
	private boolean resume = false;

	private boolean resumeFromExplainSP = false;

	private boolean resumeFromExplainPostProcess = false; // work with
	// resumeFromExplainSP flag

	private int serverSideExplainedCount = 0; // SQL statements was explain with
	// Phase 1 (server side explain)

	private int clientSideExplainedCount = 0; // SQL statements was explained in
	// Phase 2 (client side explain)

	private int instExplainStatusUpdateCount = 0;

	private int leftToBeExplainedCount = 0; // SQL statements left to be
	// explained (Phase 2)

	private String expTableSchema = null; // used to locate explain output in
	// explain tables.

	private String simulationCatalogSchema = null; // schema of extracted
	// catalog table used in
	// simulation

	private String useExplainDetailMode = null; // explain/simulation mode to
	// run explain on server side.

	private String oldSchema = null;

	/**
	 * Source-specific input passed through to the procedure; for the explain-table source it can
	 * also carry the time window read by processExplainInput.
	 */
	private Object explainInput = null;

	public ExplainTask() {
		super();
	}

	/**
	 * Runs the whole task on the task's connection, then marks it finished, hands the last
	 * recorded exception to the caller as notification data and sets progress to 1000000. Status
	 * errors are kept in error and exceptions rather than thrown.
	 */
	public void run() {
		String methodName = "run()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to run the explain task: " + id);
		}
		wlid = this.getWorkload().getId();

		//when starting explaining, update actual start time
		processExplainInput(explainType, explainInput);

		// Carries at most one exception to the caller; a later failure overwrites an earlier one.
		Notification notification = new Notification();
		// With a null startTime no explain runs: the else branch only records the EXPLAIN event
		// and actual start and end times, then releases the connection.
		if (startTime != null) {
			EventStatusType eventStatus = EventStatusType.ERROR;
			try {
			    
    			// actualStartTS may already hold the window start from processExplainInput; only
    			// when it is null is the current database time used, and the value is both set on
    			// the task and written to its row.
    			if (actualStartTS == null) {
                    actualStartTS = WCCConst.getCurrentTimestamp(con);
                }
			    
    			this.setActualStartTS(actualStartTS);
                updateActualStartTime(actualStartTS);
    			
    			// The workload must accept EXPLAINING for this task; on refusal the task is set to
    			// ERROR with the workload's current status in the message, and neither phase nor
    			// the end-time update runs.
    			if (!this.getWorkload().setStatus(
					WorkloadStatusType.EXPLAINING, this.id)) {
    				if (WCCConst.isTraceEnabled()) {
    					WCCConst.traceOnly(className, methodName,
    							"workload: "
    									+ ((WorkloadLUWImpl) object).getName()
    									+ " is not available.");
    				}
    				String[] token = new String[1];
    				token[0] = ((WorkloadLUWImpl) object).getStatus().toString();
    				error = new OSCMessage("14010202", token)
    						.getEnglishString();
    				setStatus(EventStatusType.ERROR, false);
    				addTaskEvent(actualStartTS,
    						com.ibm.datatools.dsoe.wcc.EventType.EXPLAIN);
    				WCCUtility.commit(this.getConnection());
    				ConnectionFactory.releaseConnection(this.getConnection());
    			} else {
    				// Leftover explain handles are deleted only on a fresh run, since a resumed
    				// run still needs the handles that explainPostProcess reads.
    				if (!resume) {
    					// we only need to do this when this is the first time.
    					boolean deleted = WCCExplainerLUW
    							.cleanUpExplainHandles4Workload(this.getConnection(),
    									wlid);
    					if (WCCConst.isTraceEnabled()) {
    						WCCConst.infoLogTrace(className, methodName,
    								"Left over explain handles were found and deleted: "
    										+ deleted);
    					}
    				}
    				int queryCount = 0;
    				try {
    					if (WCCConst.isTraceEnabled()) {
    						WCCConst.infoLogTrace(
    								className,
    								methodName,
    								"the start time of explain workload "
    										+ ((WorkloadLUWImpl) object).getName()
    										+ " is " + actualStartTS);
    					}

    					// set the explain task status to running
    					eventStatus = EventStatusType.RUNNING;
    					this.setStatus(eventStatus, false);

    					queryCount = ((WorkloadLUWImpl) this.getWorkload())
    							.getQueryCount();

    					// Phase 1 progress is left to a timer started with the query count times
    					// 1000 and the 200000 mark, which setProgress fixes once phase 1 returns.
    					ProgressCenter.startBigAtomicTimer(queryCount * 1000, 200000);

    					// A resume from post process skips phase 1, so serverSideSucceed stays
    					// false; neither continueToClientSideExplain nor isExplainTaskFinished
    					// requires it in that mode.
    					if (!resumeFromExplainPostProcess) {
    						this.serverSideSucceed = this.explainOnServerSide();
    						// explain on server side
    					}

    					ProgressCenter.setProgress(200000);

    					// A cancel before this point skips phase 2 and leaves eventStatus RUNNING,
    					// which the finally block keeps instead of recomputing.
    					if (!this.isCancel()) {
    						if (this.continueToClientSideExplain()) {
    							this.clientSideSucceed = this.explainPostProcess();
    							// explain on client side
    						} else {
    							eventStatus = EventStatusType.ERROR;
    						}
    					}
    				} catch (OSCSQLException sqle) {
    					// Each failure stores a message in error, keeps the exception and hands it
    					// to the caller. JDBC and DSOE exceptions are kept as they are, while any
    					// other Exception or Throwable is wrapped with message 27000031.
    					error = sqle.getSqlCode() + sqle.getMessages();
    					eventStatus = EventStatusType.ERROR;
    					
    					this.exceptions.add(sqle);
    			        notification.data = sqle;
    					
    					if (WCCConst.isTraceEnabled()) {
    						WCCConst.exceptionLogTrace(sqle, className, methodName,
    								"fail to explain workload "
    										+ ((WorkloadLUWImpl) object).getName()
    										+ " because of JDBC error.");
    					}

    				} catch (DSOEException ose) {
    					error = ose.getOSCMessage().getEnglishString();
    					exceptions.add(ose);
    			        notification.data = ose;

    					if (WCCConst.isTraceEnabled()) {
    						WCCConst.exceptionTraceOnly(ose, className,
    								methodName,
    								"fail to explain workload "
    										+ ((WorkloadLUWImpl) object).getName()
    										+ " because of DSOEException.");
    					}
    					eventStatus = EventStatusType.ERROR;
    				} catch (Exception e) {
    					DSOEException de = new DSOEException(e, new OSCMessage(
    							"27000031"));
    					error = de.getMessage();
    					exceptions.add(de);
    			        notification.data = de;

    					if (WCCConst.isTraceEnabled()) {
    						WCCConst.exceptionLogTrace(e, className, methodName,
    								"fail to explain workload "
    										+ ((WorkloadLUWImpl) object).getName());
    					}
    					eventStatus = EventStatusType.ERROR;
    				} catch (Throwable e) {
    					DSOEException de = new DSOEException(e, new OSCMessage(
    							"27000031"));
    					error = de.getMessage();
    					exceptions.add(de);
    			        notification.data = de;

    					if (WCCConst.isTraceEnabled()) {
    						WCCConst.exceptionLogTrace(e, className, methodName,
    								"fail to explain workload "
    										+ ((WorkloadLUWImpl) object).getName());
    					}
    					eventStatus = EventStatusType.ERROR;
    				} finally {
    					// set instance explain status in workload here
    					try {
    						// Runs whether or not a phase failed, so the workload always leaves
    						// its explain sub status here; a DataAccessException from it is kept
    						// and does not stop the status, event and end-time updates below.
    						this.setExplainStatus(instExplainStatusUpdateCount);
    					} catch (DataAccessException e) {
    						this.exceptions.add(e);
    					}

    					// Unless cancelled, the final status is recomputed from the phase results,
    					// replacing any ERROR set by a catch block above.
    					if (!this.isCancel()) {
                            if (this.isExplainTaskFinished()) {
                                eventStatus = EventStatusType.FINISHED;
                            } else {
                                // TODO: do we need provide more detail error
                                eventStatus = EventStatusType.ERROR;
                            }
                        }
    					setStatus(eventStatus, false);
    					// add event lastly
    					addTaskEvent(actualStartTS,
    							com.ibm.datatools.dsoe.wcc.EventType.EXPLAIN);
    					
    					//when ending explaining, update actual end time
    					if (actualEndTS == null) {
    						actualEndTS = WCCConst.getCurrentTimestamp(con);
    					}
    					
    					this.setActualEndTS(actualEndTS);
    					updateActualEndTime(actualEndTS);
    					
    					WCCUtility.commit(this.getConnection());
    					ConnectionFactory.releaseConnection(this.getConnection());
    				}
    			}
			} catch (DataAccessException e) {
			    exceptions.add(e);
			    notification.data = e;
			}

		} else {
		    try {
                // This branch always overwrites actualStartTS with the current time, while an end
                // time supplied through processExplainInput is kept.
                actualStartTS = WCCConst.getCurrentTimestamp(con);
    			addTaskEvent(actualStartTS,
    					com.ibm.datatools.dsoe.wcc.EventType.EXPLAIN);
    			
    			if (actualEndTS == null) {
                    actualEndTS = WCCConst.getCurrentTimestamp(con);
                }
                
                this.setActualEndTS(actualEndTS);
                updateActualEndTime(actualEndTS);
    			
    			ConnectionFactory.releaseConnection(this.getConnection());
    		} catch (DataAccessException dae) {
    			exceptions.add(dae);
    			notification.data = dae;
    		} 
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to run the explain task: " + id);

		}
		// isFinished is set before the caller is notified, so a listener reacting to the
		// notification already sees the task as finished.
		this.isFinished = true;
		if (this.caller != null)
			this.caller.notify(notification);
		ProgressCenter.setProgress(1000000);
	}
	
	/**
	 * Decides whether phase 2 runs. A fresh run, or a resume from the procedure, needs phase 1 to
	 * have succeeded with at least one statement explained. A resume from post process goes on
	 * unconditionally because phase 1 was skipped, and resume without either sub flag returns
	 * false.
	 */
	private boolean continueToClientSideExplain() {
		String methodName = "continueToClientSideExplain()";
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "");
		}
		
		boolean result = false;
		if (!resume) {
			if (serverSideSucceed && serverSideExplainedCount > 0)
				result = true;
		} else {
			// resume
			if (this.resumeFromExplainSP) {
				if (serverSideSucceed && serverSideExplainedCount > 0)
					result = true;
			} else if (this.resumeFromExplainPostProcess) { // work with
				// resumeFromExplainSP
				// flag
				result = true;
			}
		}
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"continue to phase 2 explain: " + result);
		}
		
		return result;
	}
	
	
	/**
	 * Phase 1 first sets the workload sub status to EXPLAIN. It then calls the procedure with the
	 * task id, workload id, explain type, resume flag and optional input, and reads back the
	 * explain table schema, detail mode, simulation catalog schema and explained count that phase
	 * 2 needs. Returns true only when at least one statement was explained. A null output or blank
	 * schema returns false early, and finally still releases the cloned connection.
	 */
	public boolean explainOnServerSide() throws DSOEException {
		String methodName = "explainWithSP()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to explain workload with SP.");
		}
		notifyProgress(new OSCMessage("03200007").getString());

		boolean succeed = false;

		// On refusal of the EXPLAIN sub status the task is marked ERROR with an event and false is
		// returned without calling the procedure.
		if (!(this.getWorkload()
				.setSubStatus(WorkloadStatusType.EXPLAIN))) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"workload: " + ((WorkloadLUWImpl) object).getName()
								+ " is not available.");
			}
			String[] token = new String[1];
			token[0] = ((WorkloadLUWImpl) object).getStatus().toString();
			error = new OSCMessage("14010202", token)
					.getEnglishString();
			setStatus(EventStatusType.ERROR, false);
			addTaskEvent(actualStartTS,
					com.ibm.datatools.dsoe.wcc.EventType.EXPLAIN);
		} else {
			// SP must be called with different connection
			CallExplainOnServerSide sp = new CallExplainOnServerSide();
			Connection spConn = null;

			try {
				// The task's parameter map both initializes the procedure and is passed to
				// process; its WCC_EXPLAIN_CLIENT_SIDE entry, when present, is also copied into
				// the input properties.
				sp.initialize(parameter);
				//
				// put para
				//

				Properties inputPara4SP = new Properties();
				inputPara4SP.put(EXPLAIN_TASK_ID, new Integer(id));
				inputPara4SP.put(WORKLOAD_ID, new Integer(
						((WorkloadLUWImpl) object).getId()));
				// Properties extends Hashtable, so the boxed explain type, ids and resume flag can
				// be stored as non-string values.
				inputPara4SP.put(EXPLAIN_TYPE, this.explainType);

				inputPara4SP.put(RESUME_SP, new Boolean(this.resumeFromExplainSP));

				if (explainInput != null) {
					inputPara4SP.put(EXPLAIN_INPUT, explainInput);
				}

				if (parameter != null
						&& parameter.get("WCC_EXPLAIN_CLIENT_SIDE") != null) {
					inputPara4SP.put("WCC_EXPLAIN_CLIENT_SIDE",
							parameter.get("WCC_EXPLAIN_CLIENT_SIDE"));
				}

				spConn = ConnectionFactory.cloneConnection(getConnection());
				ExplainSPOutput outputFromSP = (ExplainSPOutput) sp
						.process(spConn, inputPara4SP, parameter);

				//
				// retrieve the explain table schema
				//
				if (outputFromSP == null) {
					if (WCCConst.isTraceEnabled())
						WCCConst.errorLogTrace(className, methodName,
								"phase 1 explain output is null.");
					return false;
				} else {

					// Without a schema, phase 2 has no EXPLAIN_TABLE_QUALIFIER to put into the
					// handles, so phase 1 counts as failed and serverSideExplainedCount is left
					// untouched.
					this.expTableSchema = outputFromSP.getExpTableSchema();
					if (this.expTableSchema == null
							|| this.expTableSchema.trim().equals("")) {
						if (WCCConst.isTraceEnabled())
							WCCConst.errorLogTrace(
									className,
									methodName,
									"unable to locate explain table schema.");
						return false;

					} else {
						if (WCCConst.isTraceEnabled())
							WCCConst.infoLogTrace(className, methodName,
									"expTableSchema = " + expTableSchema);
					}

					// Kept as the string Y or N; phase 2 converts it with
					// convertExplainDetailModeValue before putting it into each handle.
					if (outputFromSP.isUseExplainDetailMode())
						this.useExplainDetailMode = "Y";
					else
						this.useExplainDetailMode = "N";

					simulationCatalogSchema = outputFromSP
							.getSimulationCatalogSchema();

					// A missing simulation catalog schema is only traced, not treated as failure;
					// phase 2 then leaves SIMULATION_CATALOG_SCHEMA out of the handle.
					if (simulationCatalogSchema == null
							|| simulationCatalogSchema.trim().equals("")) {
						if (WCCConst.isTraceEnabled())
							WCCConst.errorLogTrace(className, methodName,
									"unable to locate simulation catalog schema.");
					} else {
						if (WCCConst.isTraceEnabled())

							WCCConst.infoLogTrace(className, methodName,
									"simulationCatalogSchema = "
											+ simulationCatalogSchema);
					}

					if (WCCConst.isTraceEnabled())
						WCCConst.infoLogTrace(className, methodName,
								"useExplainDetailMode = "
										+ this.useExplainDetailMode);

					int explainedCount = outputFromSP
							.getExplainedStatementCount();
					// A zero or negative count leaves serverSideExplainedCount at its prior value,
					// 0 for a new task, so succeed below becomes false.
					if (explainedCount > 0) {
						this.serverSideExplainedCount = explainedCount;
						if (WCCConst.isTraceEnabled())
							WCCConst.infoLogTrace(className, methodName,
									"serverSideExplainedCount = "
											+ serverSideExplainedCount);
					}
				}

				if (this.serverSideExplainedCount > 0) {
					succeed = true;
				} else {
					succeed = false;
				}

			} catch (ServerSideExplainException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Hit ServerSideExplainException while doing server side explain.");
				}

				// Both exception kinds are rethrown as DSOEException with message 27000005, which
				// run handles in its DSOEException branch.
				throw new DSOEException(e, new OSCMessage(
						"27000005"));

			} catch (DSOEException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Hit ServerSideExplainException while doing server side explain.");
				}

				throw new DSOEException(e, new OSCMessage(
						"27000005"));
			} finally {
				if (spConn != null)
					ConnectionFactory.releaseConnection(spConn);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to explain workload with SP.");
		}

		return succeed;
	}

	/**
	 * Marks the task finished without running it; run sets the same flag at its end.
	 */
	public void setFinished() {
		this.isFinished = true;
	}

	/**
	 * Phase 2 walks the explain handles stored for the workload, one row per instance. It builds a
	 * Properties handle from the row, the phase 1 schemas and the instance's special registers,
	 * then generates, saves and disposes an explain model and deletes the handle. Stored instances
	 * get their last explain time updated and are queued for batched FULL status updates.
	 * Per-instance failures go to addErrorMessage without stopping the loop, and the method
	 * returns true when at least one instance was stored.
	 */
	public boolean explainPostProcess() throws DSOEException {
		String methodName = "explainPostProcess()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to post process explain info.");
		}
		notifyProgress(new OSCMessage("03200008").getString());

		if (!(((WorkloadLUWImpl) object)
				.setSubStatus(WorkloadStatusType.POST_EXPLAIN))) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"workload: " + ((WorkloadLUWImpl) object).getName()
								+ " is not available.");
			}
			String[] token = new String[1];
			token[0] = ((WorkloadLUWImpl) object).getStatus().toString();
			error = new OSCMessage("14010202", token)
					.getEnglishString();
			setStatus(EventStatusType.ERROR, false);
			addTaskEvent(actualStartTS,
					com.ibm.datatools.dsoe.wcc.EventType.EXPLAIN);
		} else {
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(con);
			ResultSet rs = WCCExplainerLUW.getExplainHandles(sqlExecutor, wlid);

			int progressCount = 0, allProgressCount = 0;

			try {
				// This count, read separately from the result set, is the progress denominator and
				// the total shown in progress messages.
				allProgressCount = WCCExplainerLUW.countExplainHandle(con, wlid);
				int epStatusBatchCount = 0;
				ArrayList<Integer> explainStatusData = new ArrayList();
				while (rs.next()) {
					// Every row read counts, stored or not. Phase 2 maps onto 200000 to 950000 via
					// progressCount * 750000L / allProgressCount; for example, row 50 of 200 gives
					// 200000 + 187500 = 387500.
					progressCount++;
					// Cancel is checked per row; breaking out still reaches the flush of the
					// leftover batch below.
					if (this.isCancel()) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.infoLogTrace(className, methodName, "post process is cancelled.");
						}
						break;
					}
					
					int queryNo = rs.getInt("INSTID");
					String explainRequester = rs
							.getString("EXPLAIN_REQUESTER");
					String explainTs = rs
							.getString("EXPLAIN_TIME");
					String sourceName = rs
							.getString("SOURCE_NAME");
					String sourceSchema = rs
							.getString("SOURCE_SCHEMA");
					String sourceVersion = rs
							.getString("SOURCE_VERSION");
					String stmtNo = rs.getString("STMTNO");
					String sectNo = rs.getString("SECTNO");

					Properties expHandle = new Properties();
					// Only a positive INSTID is put as QUERYNO, but queryNo is still used for
					// error reporting, handle cleanup and storage when it is 0.
					if (queryNo > 0) {
						expHandle.put("QUERYNO",
								String.valueOf(queryNo));
						if (WCCConst.isTraceEnabled()) {
							WCCConst.traceOnly(className, methodName,
									"Retrieved explain handle for INSTID: "
											+ queryNo);
						}
					}

					// Missing columns are only traced and their keys are left out of the handle.
					if (explainRequester != null) {
						expHandle.put("EXPLAIN_REQUESTER",
								explainRequester);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve EXPLAIN_REQUESTER");
						}
					}

					if (explainTs != null) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.infoLogTrace(
									className,
									methodName,
									"original EXPLAIN_TIME returned from JDBC: "
											+ explainTs);
						}

						// The JDBC string is rewritten into the LUW format for the handle, while
						// the original string is kept for Timestamp.valueOf when the model is
						// stored.
						String explainTs4LUW = WCCExplainerLUW
								.convertExplainTSInLUWFormat(explainTs);

						if (WCCConst.isTraceEnabled()) {
							WCCConst.infoLogTrace(
									className,
									methodName,
									"modified EXPLAIN_TIME with DB2 format: "
											+ explainTs4LUW);
						}

						if (explainTs4LUW != null) {
							expHandle
									.put("EXPLAIN_TIME", explainTs4LUW);
						}

					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve EXPLAIN_TIME");
						}

					}

					if (sourceName != null) {
						expHandle.put("SOURCE_NAME", sourceName);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve SOURCE_NAME");
						}
					}
					if (sourceSchema != null) {
						expHandle.put("SOURCE_SCHEMA",
								sourceSchema);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve SOURCE_SCHEMA");
						}
					}

					if (sourceVersion != null) {
						expHandle.put("SOURCE_VERSION",
								sourceVersion);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve SOURCE_VERSION");
						}
					}

					if (stmtNo != null) {
						expHandle.put("STMTNO", stmtNo);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve STMTNO");
						}
					}

					if (sectNo != null) {
						expHandle.put("SECTNO", sectNo);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve SECTNO");
						}
					}

					// A post process resume skipped phase 1, so the three settings are reloaded
					// from the task's stored details; the all-null check makes this happen once,
					// or on every row while no details are found.
					if (this.resumeFromExplainPostProcess) {
						if (this.expTableSchema == null
								&& this.useExplainDetailMode == null
								&& this.simulationCatalogSchema == null) {
							Properties props = WCCExplainerLUW
									.getExplainDetails(con, id);
							if (props != null) {
								this.expTableSchema = (String) props
										.get("EXPLAIN_SCHEMA");
								this.useExplainDetailMode = (String) props
										.get("EXPLAIN_DETAIL_MODE");
								this.simulationCatalogSchema = (String) props
										.get("SIMULATION_CATALOG_SCHEMA");
							}
						}
					}
					if (this.expTableSchema != null) {
						expHandle.put("EXPLAIN_TABLE_QUALIFIER",
								this.expTableSchema);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve EXPLAIN_TABLE_QUALIFIER");
						}
					}

					if (this.useExplainDetailMode != null) {
						// convert the stored explain detail mode into the
						// value expected when generating the model
						String mode = WCCExplainerLUW
								.convertExplainDetailModeValue(this.useExplainDetailMode);
						if (mode != null) {
							expHandle.put(
									"EXPLAIN_WITH_DETAIL_MODE",
									mode);
						}
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to retrieve EXPLAIN_DETAIL_MODE");
						}
					}

					if (this.simulationCatalogSchema != null) {
						expHandle.put(
								"SIMULATION_CATALOG_SCHEMA",
								this.simulationCatalogSchema);
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(
									className,
									methodName,
									"Unable to retrieve SIMULATION_CATALOG_SCHEMA");
						}
					}
					Properties expKeyProp = new Properties();

					//explain one statement
					ExplainInfoImpl epInfo = null;

					// A resumed task with no type set reads it from the stored task; once
					// explainType is no longer unknown the lookup stops.
					if (this.resume && explainType == EXPLAIN_TYPE_UNKNOWN) {
						explainType = WCCExplainerLUW.getExplainType(this
								.getConnection(), this.id);
					}
					// The special registers recorded for this instance under the current explain
					// type are merged into the handle so one call generates the model; same-named
					// keys from the registers replace those in the handle.
					Properties expSpecialRegisters = WCCExplainerLUW
							.getExplainDBEnvironment(this.con, queryNo,
									this.explainType);

					
					// Merge expHandle and expSpecialRegisters together and do
					// one-time explain
					
					if (expHandle != null && expSpecialRegisters != null) {
						expHandle.putAll(expSpecialRegisters);
					}

					// A failed generation leaves epInfo null, attaches the error to this instance
					// and moves on; auto-commit is reset after each attempt, successful or not.
					try {
						epInfo = (ExplainInfoImpl) WCCExplainerLUW
								.generateExplainModel(this.con, this.parameter,
										expHandle, expKeyProp);

					} catch (DSOEException de) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(de, className,
									methodName,
									"LUW Explainer failed for INSTID: "
											+ queryNo);
						}
						this.addErrorMessage(new Integer(queryNo), de);

					} catch (Exception e) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(e, className,
									methodName,
									"LUW Explainer failed for INSTID: "
											+ queryNo);
						}
						DSOEException de = WCCLUWUtil.wrapException(e,
								"27000030");
						this.addErrorMessage(new Integer(queryNo), de);
					} finally {
						WCCUtility.resetAutoCommit(this.getConnection());
					}

					// The handle is deleted whether or not a model was generated.
					WCCExplainerLUW.cleanUpExplainHandle(con, queryNo, wlid);
					

					StringBuffer explainInfoBuffer;
					if (epInfo != null) {

						// The saved model text is encoded as UTF-8 and zipped into a list of byte
						// arrays, then stored with this task id, the instance, its explain time
						// and the schema the model reports.
						explainInfoBuffer = epInfo.save(); 

						List<byte[]> zippedByteArrays = null;
						try {
							zippedByteArrays = Zip.zip(explainInfoBuffer
									.toString().getBytes("UTF-8"));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						
						String explainSchema = epInfo.getExplainTableSchema();

						boolean clientSideSuccess = WCCExplainerLUW.addExplainInfo(
								con, id, queryNo, Timestamp.valueOf(explainTs), zippedByteArrays, explainSchema, epInfo, 1);
						
						epInfo.dispose();
						// Only a stored model updates the instance's last explain time, raises
						// clientSideExplainedCount and queues a FULL status pair. Message 03200009
						// then shows stored against total, for example 12 and 40.
						if (clientSideSuccess) {
							updateLastExplainTS(queryNo, Timestamp.valueOf(explainTs));
							this.clientSideExplainedCount++;
							this.loadParaDataFromEpStatus(explainStatusData,queryNo);
							epStatusBatchCount++;
						}
						String[] tokens = new String[2];
						tokens[0] = String.valueOf(this.clientSideExplainedCount);
						tokens[1] = String.valueOf(allProgressCount);
						notifyProgress(new OSCMessage("03200009", tokens)
								.getString());
					} else {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.errorLogTrace(className, methodName,
									"Unable to generate explain model for inst: "
											+ queryNo);
						}
					}
					// A batch is flushed at exactly BATCH_EXPLAIN_STATUS_SIZE stored instances,
					// that is 200 list entries; the list and counter are cleared only when the
					// update reports success.
					if (epStatusBatchCount == BATCH_EXPLAIN_STATUS_SIZE) {
						if(this.setExplainStatusInBatch(explainStatusData)) {
							explainStatusData.clear();
							epStatusBatchCount = 0;
						}
					}
					//set progress bar
					ProgressCenter.setProgress(200000 + (int) (progressCount * 750000L
							/ allProgressCount));

				}
				// Instances stored since the last flush, fewer than a full batch, are written here
				// once the loop ends or is cancelled.
				if(epStatusBatchCount !=0 && !explainStatusData.isEmpty() &&  this.setExplainStatusInBatch(explainStatusData)){
					if(WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(className, methodName,
								"updated " + epStatusBatchCount
										+ " leftover explain status.");
					}
					explainStatusData.clear();
					epStatusBatchCount = 0;
				}
				WCCUtility.closeResultSet(rs);
			} catch (SQLException e) {
				// JDBC errors while reading the handles are wrapped with their SQL code and state,
				// and run reports them through its OSCSQLException branch.
				throw new OSCSQLException(e, new OSCMessage(
						"04010201"), e
						.getErrorCode(), e.getSQLState());
			} finally {
				WCCUtility.closeResultSet(rs);
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

				// The catalog info cache for this connection is cleared whatever the outcome.
				LUWCatalogInfoCache.cleanCache(this.getConnection());
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to post process workload explain: "
							+ this.clientSideExplainedCount);

		}

		if (this.clientSideExplainedCount > 0) {
			return true;
		} else {
			return false;
		}
	}
		
	/**
	 * Writes a stored instance's explain time with statement 2006, bound as timestamp then
	 * instance id, and commits at once; returns true when a row changed. Connection failures map
	 * to message 14010101 and SQL failures to 14010102.
	 */
	private boolean updateLastExplainTS(Integer instID, Timestamp lastExplainTS)
			throws com.ibm.datatools.dsoe.wcc.exception.DataAccessException {
		String methodName = "updateLastExplainTS";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"Start to update last explain timestamp for INSTID: "
							+ instID);
		}

		boolean result = false;
		ParaType[] paraType = new ParaType[] {
				ParaType.TIMESTAMP, ParaType.INTEGER };

		Object[] paraData = new Object[] { lastExplainTS, instID };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2006));
		try {
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(paraType,
					paraData);
			if (updateRows > 0)
				result = true;
			WCCUtility.commit(this.getConnection());
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new com.ibm.datatools.dsoe.wcc.exception.DataAccessException(
					cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to batch update explain timestamp.");
			}
			throw new com.ibm.datatools.dsoe.wcc.exception.DataAccessException(
					ose, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"Succeeded to update last explain timestamp.");
		}
		return result;
	}

	/**
	 * Unless the task was cancelled, sets the workload sub status FRESH and derives the workload
	 * explain status from explainedStmtCount. When that count is null, it uses the number of
	 * statements whose status is FULL in the database. The returned value is false on each path
	 * shown.
	 */
	public boolean setExplainStatus(Integer explainedStmtCount)
			throws DataAccessException {
		String methodName = "setExplainStatus()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to set workload "
							+ ((WorkloadLUWImpl) object).getName()
							+ " explain status");
		}

		boolean explained = false;
		if (!isCancel()) {
			if (!(((WorkloadLUWImpl) object)
					.setSubStatus(WorkloadStatusType.FRESH))) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"workload: "
									+ ((WorkloadLUWImpl) object).getName()
									+ " is not available.");
				}
				String[] token = new String[1];
				token[0] = ((WorkloadLUWImpl) object).getStatus().toString();
				error = new OSCMessage("14010202", token)
						.getEnglishString();
				setStatus(EventStatusType.ERROR, false);
				addTaskEvent(actualStartTS,
						com.ibm.datatools.dsoe.wcc.EventType.EXPLAIN);
			}

			else {
				explained = false;
				
				// run passes a boxed int, so the database count is used only by callers that pass
				// null.
				if(explainedStmtCount == null) {
					explainedStmtCount = WCCExplainerLUW.getStmtCountWithExplainStatus(this
							.getConnection(), this.wlid, ExplainStatusType.FULL);
				}
				WCCExplainerLUW.setWorkloadExplainStatus(this.getWorkload(),explainedStmtCount);
			}
		} else { // revise status back to EXPLAIN_PENDING when cancelled so
			// that explain can be re-run later.
			((WorkloadLUWImpl) object)
					.setStatus(WorkloadStatusType.EXPLAIN_PENDING);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"starts to set workload "
							+ ((WorkloadLUWImpl) object).getName()
							+ " explain status");
		}
		return explained;
	}
	/**
	 * Appends one instance as status then id, the order statement 2010 binds, so the flat list
	 * always has an even size.
	 */
	private void loadParaDataFromEpStatus(List paraData,int instID) {
		paraData.add(ExplainStatusType.FULL.toInt());
		paraData.add(instID);
	}
	/**
	 * Runs statement 2010 as a batch over the flat pair list, with two integer types per row. A
	 * non-empty result array counts as success and raises instExplainStatusUpdateCount, which run
	 * later passes to setExplainStatus. The method does not commit.
	 */
	private boolean setExplainStatusInBatch(ArrayList paraData) throws com.ibm.datatools.dsoe.wcc.exception.DataAccessException{
		String methodName = "setExplainStatusInBatch";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to Start to update instance explain status in batch.");
		}

		boolean result = false;

		DynamicSQLExecutor updateStmt = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		updateStmt.setSQLStatement(WCCLUWSQLs.getSQL(2010));
		
		ParaType[] paraTypes = {ParaType.INTEGER, ParaType.INTEGER};

		try {
			int[] count = updateStmt
						.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
			if (count.length > 0) {
					// TODO: Do we need to check int in array returned
					// everytime?
					result = true;
				}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new com.ibm.datatools.dsoe.wcc.exception.DataAccessException(
					cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to batch update explain timestamp.");
			}
			throw new com.ibm.datatools.dsoe.wcc.exception.DataAccessException(
					ose, new OSCMessage("14010102"));
		} finally {

			SQLExecutorFactory.releaseSQLExecutor(updateStmt);
			} 
		if(result) instExplainStatusUpdateCount++;
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to Finished to update instance explain status in batch: " //indicate there's at least update operation occurred
							+ result);
		}

		return result;
	}

	/**
	 * Creates the task row with query 1302 and reads back TASKID, CREATOR and LAST_UPDATE_TS; the
	 * id assigned here is what run, the procedure input and stored models use. actualStartTS
	 * starts equal to startTime and both are bound. subType's string must parse as an integer,
	 * otherwise Integer.valueOf throws NumberFormatException, which is not caught here.
	 */
	public void addDefinition() throws DataAccessException {
		String methodName = "addDefinition()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add explain task into database.");
		}
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1302));
		ResultSet rs = null;
		try {
			actualStartTS = startTime;
			ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP };

			Object[] hvData = new Object[] {
					((WorkloadLUWImpl) object).getId(), type.toInt(),
					Integer.valueOf(subType.toString()), status.toString(), creator,
					startTime, actualStartTS };

			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

			// With several rows the last one wins; with none, id and creator keep their prior
			// values.
			while (rs.next()) {
				this.id = rs.getInt("TASKID");
				this.creator = rs.getString("CREATOR");
				this.lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
			}

			WCCUtility.closeResultSet(rs);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add task information because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add task information because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			WCCUtility.closeResultSet(rs);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add task definition into database.");
		}
	}

	/**
	 * Mirrors continueToClientSideExplain: a fresh run, or a resume from the procedure, needs both
	 * phases to have succeeded, while a resume from post process needs only phase 2. For example,
	 * that resume with clientSideSucceed true gives true although serverSideSucceed is false.
	 */
	private boolean isExplainTaskFinished() {
		String methodName = "isExplainTaskFinished()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check if explain task " + id
							+ " has finished. Explain task status is RESUME: "
							+ this.resume + "; resumeFromExplainSP: "
							+ this.resumeFromExplainSP
							+ "; resumeFromExplainPostProcess: "
							+ this.resumeFromExplainPostProcess
							+ "; serverSideSucceed: " + this.serverSideSucceed
							+ "; clientSideSucceed: " + this.clientSideSucceed);
		}

		boolean finished = false;
		if (!this.resume && this.serverSideSucceed && this.clientSideSucceed) {
			finished = true;
		} else if (this.resume && this.resumeFromExplainSP
				&& this.serverSideSucceed && this.clientSideSucceed) {
			finished = true;
		} else if (this.resume && this.resumeFromExplainPostProcess
				&& this.clientSideSucceed) {
			finished = true;
		} else {
			finished = false;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to check if explain task has finished: "
							+ finished);
		}

		return finished;
	}

	/**
	 * Sets the explain type code, one of REEXPLAIN_ALL or the GATHER constants; it is sent to the
	 * procedure and used to look up each instance's special registers.
	 */
	public void setInputSource(int soureType) {
		this.explainType = soureType;
	}



	public void setExplainInput(Object input) {
		this.explainInput = input;
	}

	/**
	 * Acts only for the explain-table source with an Info4CollectingExplainEXP input. Non-null
	 * start and end strings other than "0" become actualStartTS and actualEndTS, which run then
	 * keeps instead of reading the database clock. Timestamp.valueOf needs the yyyy-mm-dd
	 * hh:mm:ss[.f...] form and throws IllegalArgumentException otherwise.
	 */
	private void processExplainInput(int explainType, Object explainInput) {
		if (explainInput == null)
			return;
		if (explainType == GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE
				&& explainInput instanceof Info4CollectingExplainEXP) {
			String startTS = ((Info4CollectingExplainEXP) explainInput)
					.getStartTime();
			if (startTS != null && !"0".equals(startTS)) {
				this.actualStartTS = Timestamp.valueOf(startTS);
			}

			String endTS = ((Info4CollectingExplainEXP) explainInput)
					.getEndTime();
			if (endTS != null && !"0".equals(endTS)) {
				this.actualEndTS = Timestamp.valueOf(endTS);
			}
		}
	}
	
	/**
	 * Stamps both endTime and actualEndTS with the current database time and writes them with
	 * statement 2009 for this task id. It commits in finally even when the update fails, and
	 * returns true when a row changed.
	 */
	public boolean updateEndTS() throws com.ibm.datatools.dsoe.wcc.exception.DataAccessException {
		String methodName = "updateEndTS";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to updateEndTS for task: " + this.id);
		}
		boolean result = false;
		ParaType[] typeUpdate = new ParaType[] {ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER };
		endTime = WCCConst.getCurrentTimestamp(this.getConnection());
		actualEndTS = endTime;
		Object[] dataUpdate = new Object[] { endTime, actualEndTS, this.id };
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2009));
			int updateRows;
				updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			if(updateRows>0)
				result = true;
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"there is no database connection");
			}
			throw new com.ibm.datatools.dsoe.wcc.exception.DataAccessException(e, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"there is no database connection");
			}
			throw new com.ibm.datatools.dsoe.wcc.exception.DataAccessException(e, new OSCMessage(
					"14010101"));
		} finally{
			WCCUtility.commit(this.getConnection());
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to updateEndTS: " + result);
		}
		
		return result;
	}
	
	/**
	 * Prepares a resume that reruns the procedure: explainType is forced to REEXPLAIN_ALL and the
	 * procedure gets RESUME_SP true. leftToBeExplainedCount is only stored.
	 */
	public void setUp4ResumeFromExplainSP(int leftToBeExplainedCount) {
		this.resume = true;
		this.resumeFromExplainSP = true;
		this.resumeFromExplainPostProcess = false;
		this.explainType = REEXPLAIN_ALL;
		this.leftToBeExplainedCount = leftToBeExplainedCount;
	}

	/**
	 * Prepares a resume that skips phase 1. explainType stays as set, and explainPostProcess
	 * reloads the type and explain settings from the task's stored details when they are missing.
	 */
	public void setUp4ResumeFromExplainPostProcess(int leftToBeExplainedCount) {
		this.resume = true;
		this.resumeFromExplainSP = false;
		this.resumeFromExplainPostProcess = true;
		this.leftToBeExplainedCount = leftToBeExplainedCount;
	}
	

	
	/**
	 * Sends a RUNNING notification carrying a copy of the status text to the caller, if any; used
	 * for the phase start messages and per-instance progress.
	 */
	private void notifyProgress(String status) {
		Notification notification = new Notification();
		notification.message = SQLInfoStatus.RUNNING;
		notification.sender = this;
		notification.data = new String(status);
		if (this.caller != null) {
			caller.notify(notification);
		}
	}
}
