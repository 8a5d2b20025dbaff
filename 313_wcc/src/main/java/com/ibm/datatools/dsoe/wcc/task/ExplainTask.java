/*
 * Runs a one-time task that explains a workload's SQL statements, or gathers explain data already
 * produced for packages, plans or the statement cache. run waits for the start time and marks the
 * workload as explaining. In plain mode, explain then explains each statement, retries some syntax
 * failures with rewritten text and batches status updates. getExplainInfo walks the workload
 * again, builds explain info and flushes zipped XML in batches, and getParseInfo follows over the
 * keys it recorded. Fields such as triples and sqlInfoIdHashMap carry state between these steps,
 * so they must run in this order.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.IQTConsole;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.common.util.SQLUtils;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.PlanSummary;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.constants.CostCategory;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.ZOSCatalogInfoCache;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.QueryConst;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadFactory;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.Explainer;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import com.ibm.datatools.dsoe.wcc.util.SpecialRegisterSetter;
import com.ibm.datatools.dsoe.wcc.util.WCCUtil;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Represents a task of explain work load
 */
public class ExplainTask extends TaskImpl {

	/**
	 * Actual start and end times of this run, read from the database clock through
	 * WCCConst.getCurrentTimestamp and saved with setActualStartTS and setActualEndTS; a resumed
	 * run keeps the start time it already has.
	 */
	private Timestamp actualStartTime = null;
	private Timestamp actualEndTime = null;
	/**
	 * Default for explainType. run compares explainType only with the package, plan and cache
	 * ExplainType codes, so a task left at this value runs in plain explain mode.
	 */
	public static int EXPLAIN_TYPE_UNKNOWN = 0;
	/**
	 * Created at the start of run and released in run's finally blocks; explainStmtCacheId and the
	 * special register helpers need it to be non-null while they run.
	 */
	private DynamicSQLExecutor dynamicExecutor = null;
	/**
	 * Register values read before the user's values are applied, so resetSpecialRegisters can set
	 * them back; stays null until setSpecialRegisters finds a parameter.
	 */
	private Properties oldSpecialRegisters = null;
	private int explainType = EXPLAIN_TYPE_UNKNOWN;
	/**
	 * Set by the first batchUpdateInstAttribute call. If a run is cancelled during the explain
	 * step after this is set, the workload drops to EXPLAIN_PENDING because some instance statuses
	 * were already written.
	 */
	private boolean hasBatchUpdateExpTimeStatusOnce = false;
	/**
	 * True until run has finished the explain step; on a cancel it decides between the pending
	 * status and the statuses chosen from the explain info outcome.
	 */
	private boolean isInExplainCommandStep = true;
	/**
	 * Resume mode skips waiting for the start time, keeps the old actual start time and
	 * queryCountToExplain, explains only unexplained statements and, in getExplainInfo, takes each
	 * statement's explain time from its row.
	 */
	private boolean isResume = false;
	/**
	 * Divisor for explain-step progress. explain sets it to the workload's query count on a fresh
	 * run; a resumed run must have it set nonzero through setQueryCountToExplain before any
	 * statement is read.
	 */
	private int queryCountToExplain;
	/**
	 * Set in run for package or plan gathering; when true, explain is skipped and getExplainInfo
	 * takes the bind-based branch.
	 */
	private boolean isGatherExplainInfoFromPackageOrPlan = false;
	/**
	 * Set in run for statement cache gathering; when true, explain is skipped and getExplainInfo
	 * explains each cached statement by its cache id.
	 */
	private boolean isGatherExplainInfoFromCache = false;
	/**
	 * Flat list with three entries per explained statement: query number, query number again and
	 * explain timestamp. Readers step through it by three, so entries must always be added in
	 * threes.
	 */
	private ArrayList triples;
	private IQTConsole console;
	/**
	 * Built in run from the task properties; it applies user registers once, then per-statement
	 * registers from each row, and restores the registers in run's finally.
	 */
	private SpecialRegisterSetter specialRegisterSetter;
	/**
	 * Special register snapshot taken right after each statement's registers were set, keyed by
	 * query number; getExplainInfo copies it into the SQL attributes so explain info is built
	 * under the same settings.
	 */
	private HashMap<Integer, Properties> queryNoToSpecialRegistersHash = new HashMap<Integer, Properties>();

	/**
	 * Query number and explain time of one statement explained in this run; getExplainInfo uses it
	 * to find the explain rows it reads.
	 */
	static class SQLInfoIdentity {
		public int queryNo;
		public Timestamp explainTime;
	}

	/**
	 * Schema of each query number, where the first one seen wins; filled in explain, read by
	 * getExplainInfo, and cleared and nulled by run afterwards.
	 */
	HashMap<Integer, String> queryNoTabschemaHash = null;
	/**
	 * Query numbers whose text was rewritten after a -206 or -104 error, with the rewrite kind;
	 * getExplainInfo repeats the same rewrite so its text matches what was explained.
	 */
	HashMap<Integer, String> queryNoSQLCleanerTypeHash = null;
	/**
	 * Identity of each statement explained in this run. Outside resume mode getExplainInfo skips
	 * any workload row missing from it; when it is null, as in the gather modes, rows go to the
	 * package, plan or cache branches.
	 */
	HashMap<Integer, SQLInfoIdentity> sqlInfoIdHashMap = null;
	/**
	 * Set in explain when EXPLAIN_SP_ENABLED is "Y" for the connection alias and the database
	 * version is 9. Nothing in this class sets it back to false, and getExplainInfo uses it to
	 * pick the text cleaning.
	 */
	boolean explainSPEnabled = false;

	/**
	 * Instance and explain time of each statement whose explain info getExplainInfo built;
	 * getParseInfo iterates it, and run clears and nulls it afterwards.
	 */
	private List<ParseInfoKey> parseKeys;

	/**
	 * Pairs an instance ID with its explain timestamp, the two values getParseInfo needs for each
	 * statement.
	 */
	private static class ParseInfoKey {
		public Integer instID;
		public Timestamp explainTS;

		public ParseInfoKey(Integer instID, Timestamp explainTS) {
			this.instID = instID;
			this.explainTS = explainTS;
		}
	}

	/**
	 * Name passed to every trace and log call in this class.
	 */
	private static String className = "com.ibm.db2zos.osc.dc.wcc.task.ExplainTask";

	/**
	 * change the start time of the explain task
	 */
	@Override
	public void setStartTime(Timestamp newStartTime, String authid, String password)
			throws DataAccessException, IllegalTaskScheduleException, InSufficientPrivilegeException {
		// Steps run in this order: privilege check, refresh, status check, validation, admin task
		// rescheduling, then the database update. Each failure after startTime changes puts the
		// old value back before the exception leaves.
		String methodName = "setStartTime(Timestamp newStartTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName,
					"starts to  change the start time of explain task: " + id + " to " + newStartTime);

		// The task's object is taken to be its workload; any other object fails here with a
		// ClassCastException.
		WorkloadImpl workload = (WorkloadImpl) object;

		if (!workload.checkUpdatePrivilege()) {
			// The message tokens are the current user's name and the workload name.
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			token[1] = workload.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
					new OSCMessage("14010512", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"the current user does not have the privilege to update workload " + workload.getName());

			throw ispe;
		}

		// when a task is scheduled, the task information can be changed by
		// others and thus a refresh should be done
		refresh();

		// Only a SCHEDULED, FRESH, CANCELLED or ABEND task may take a new start time; any other
		// status raises 14010407, with "START TIME" and the status text as tokens.
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH
				&& status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			String[] token = new String[2];
			token[0] = "START TIME";
			token[1] = status.toString();
			String taskStatus = status.toAbbreviation();
			// Every 50 statements, explain sets the status from EventStatusType.getStatus of the
			// explained count, so a numeric abbreviation marks a task in progress. For example,
			// count 150 gives "150", which parses, and the message then names RUNNING; a
			// non-numeric abbreviation keeps the status text.
			if (taskStatus != null) {
				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				} catch (NumberFormatException nfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(nfe, className, methodName,
								"the task status is not a number");
				}
			}

			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010407", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the start time for task: " + id
						+ ", the task is " + status.toString());

			throw itse;
		}

		// Validation runs only when the task already had a start time. checkTask gets the new time
		// as its argument while the field still holds the old one, so an unchanged time of a saved
		// task passes.
		if (startTime != null)
			checkTask(newStartTime, endTime, consolidationTime, interval);

		// Kept so that every failure path below can restore it.
		Timestamp oldStartTime = startTime;
		// startTime holds the new value while the admin task is removed and rescheduled; if either
		// throws, the old value is put back and the exception passes on.
		startTime = newStartTime;

		try {
			// remove old admin task and schedule with new given start time if
			// this task has a admin scheduler task.
			if (this.adminTaskId != 0) {
				String alias = WCCConst.getDBAlias(con);
				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
					// The admin scheduler is touched only when the task has a nonzero adminTaskId
					// and the alias's connection properties hold "Y" under
					// ADMIN_SCHEDULER_ENABLED.
					if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
							&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y")) {
						removeAdminTask();
						scheduleTaskInAdminScheduler(authid, password);
					}
				}
			}
		} catch (DataAccessException dae) {
			startTime = oldStartTime;
			throw dae;
		} catch (IllegalTaskScheduleException itse) {
			startTime = oldStartTime;
			throw itse;
		}

		// Parameter order for statement 2025: the new start time, then the task id.
		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { newStartTime, new Integer(id) };

		try {
			executor.executeUpdate(2025, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			// By this point the admin task may already carry the new time, so restoreStartTime
			// reschedules it with the old one before the error is wrapped and thrown.
			restoreStartTime(oldStartTime, authid, password);
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			restoreStartTime(oldStartTime, authid, password);
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set new start time for task " + id + " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		// nextFireTimestamp moves with the start time, so the next fire follows the new schedule.
		startTime = newStartTime;
		nextFireTimestamp = newStartTime;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to  change the start time of task: " + id + " to " + newStartTime);
	}

	/** Puts back the previous start time, and reschedules the admin task with it when one exists. */
	private void restoreStartTime(Timestamp oldStartTime, String authid, String password) {
		startTime = oldStartTime;
		// Reschedule failures are only traced, so the error the caller is handling is the one that
		// propagates. Unlike setStartTime, this also tolerates missing connection properties for
		// the alias.
		try {
			if (this.adminTaskId != 0) {
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(WCCConst.getDBAlias(con));
				if (conProperties != null && "Y".equals(conProperties.get("ADMIN_SCHEDULER_ENABLED"))) {
					removeAdminTask();
					scheduleTaskInAdminScheduler(authid, password);
				}
			}
		} catch (DataAccessException dae) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, "restoreStartTime()", "fail to reschedule the admin task");
		} catch (IllegalTaskScheduleException itse) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(itse, className, "restoreStartTime()", "fail to reschedule the admin task");
		}
	}

	/**
	 * set the input source of the explain workload
	 * 
	 * @param soureType
	 */
	public void setInputSource(int soureType) {
		// run compares this value with the package, plan and cache ExplainType codes; any other
		// value means plain explain.
		explainType = soureType;
	}

	/**
	 * check attributes
	 * 
	 */
	@Override
	protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)
			throws IllegalTaskScheduleException, DataAccessException {
		String methodName = "checkTask(Timestamp startTime, Timestamp endTime,"
				+ " Timestamp consolidationTime, long interval)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  check explain task " + id + " attributes.");

		// The reference time is the local clock minus TaskManager.getTimeDifference(con), in
		// milliseconds; the check below compares the start time with this adjusted value, not with
		// the raw local time.
		Timestamp currentTimestamp =
				new Timestamp(Calendar.getInstance().getTime().getTime() - TaskManager.getTimeDifference(con));

		/**
		 * An unchanged start time of an existing task, or a start time that is
		 * not before the current time, is accepted.
		 */
		if (startTime.compareTo(this.startTime) == 0 && id != 0 || !startTime.before(currentTimestamp)) {
			// && binds tighter than ||, so the test reads (same as the stored start and id != 0)
			// or (not before the reference). Example: a new task with id 0 starting five minutes
			// after the reference passes, while one starting a minute before it fails even though
			// its time is unchanged.
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "succeeds to  check task attributes.");
			return;
		}
		else {
			// The rejected start time is the only token of message 14010402.
			String[] token = new String[1];
			token[0] = String.valueOf(startTime);

			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010402", token));

			if (WCCConst.isTraceEnabled())
				WCCConst.entryTraceOnly(className, methodName,
						"the start time " + startTime + " should be after the current time " + currentTimestamp);

			throw itse;
		}
	}

	/**
	 * Refreshes first so a cancel made elsewhere is seen; a cancelled or cancelling task gets no
	 * next fire time. The task fires at most once: before its first fire the next fire time is
	 * aligned to startTime, and after any fire it becomes null.
	 */
	@Override
	Date next() throws DataAccessException {
		String methodName = "next()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check the next fire time of the explain task " + id);

		refresh();

		if (status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING)
			nextFireTimestamp = null;
		else {
			if (lastFireTimestamp == null) {
				if (nextFireTimestamp.compareTo(startTime) != 0)
					nextFireTimestamp = new Date(startTime.getTime());
			}
			else
				nextFireTimestamp = null;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to check the next fire time of the task " + id);

		return nextFireTimestamp;
	}

	/**
	 * Runs the explain task.
	 * 
	 */
	@Override
	public void run() {
		// With WCC_SP_ENABLED set to "Y" for the alias, the whole run is handed to
		// runWithStoredProcedure and returns at once, so cleanUp and the final progress update
		// below are skipped.
		String methodName = "run()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to run the explain task: " + id);

		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null && conProperties.get("WCC_SP_ENABLED").equals("Y")) {
				runWithStoredProcedure();
				return;
			}
		}

		// isCancelled records a cancel seen in the finally below; isGetExplainInfoSuccess stays
		// true unless getExplainInfo runs and reports failure.
		boolean isCancelled = false;
		boolean isOneSTMTExplainSucceedAtLeast = false;
		boolean isGetExplainInfoSuccess = true;
		// Sleep to the designated start time.
		if (!isResume && startTime != null) {
			// A failure while waiting is kept in exceptions, and the run goes on to the next-fire
			// check.
			try{
				waitForFire();
			}catch(DataAccessException dae){
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName,
								" fail to refresh task definition before starting sampling. ");
				
				exceptions.add(dae);
			}
		}
		
		// A scheduled task left with no next fire time ends without explaining. Its end time and
		// event are recorded, the workload connection is released, and the workload is dropped
		// from WorkloadFactory unless gotFromListTask is set.
		if (startTime != null && getNextFireTime() == null) {
			try {
				afterCancel(false, null, null);
				ConnectionFactory.releaseConnection(((WorkloadImpl) object).getConnection());
				if (!gotFromListTask)
					WorkloadFactory.drop((WorkloadImpl) object);
			} catch (DataAccessException dae) {
				exceptions.add(dae);
			}
		}
		else {
			// Created here and released either in the inner finally or, when that block never ran,
			// in the outer one.
			dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

			// ABEND is the default, so any exit before a result is chosen reports failure.
			EventStatusType eventStatus = EventStatusType.ABEND;
			// Get the time the explain information collection starts.
			try {
				if (!isResume) {
					actualStartTime = WCCConst.getCurrentTimestamp(con);
					setActualStartTS(actualStartTime);
					updateActualStartTime();
				}
				// If the workload cannot be switched to EXPLAINING, the task ends as ABEND with
				// message 14010202 naming the workload's current status, and nothing is explained.
				if (!((WorkloadImpl) object).setStatus(WorkloadStatusType.EXPLAINING, false)) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								"workload: " + ((WorkloadImpl) object).getName() + " is not available.");

					String[] token = new String[1];
					token[0] = ((WorkloadImpl) object).getStatus().toString();

					error = new OSCMessage("14010202", token).getEnglishString();
					super.setError(error);
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.EXPLAIN,
							"Explain workload " + ((WorkloadImpl) object).getName());
					
					actualEndTime = WCCConst.getCurrentTimestamp(con);
					setActualEndTS(actualEndTime);
					updateActualEndTime();
				}
				else {

					try {

						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.infoLogTrace(className, methodName,
									"the start time of explain workload " + ((WorkloadImpl) object).getName()
											+ " is " + actualStartTime);

						eventStatus = EventStatusType.RUNNING;

						setStatus(eventStatus, false);
						// Package and plan gathering set one flag and cache gathering sets the
						// other; both skip explain() and steer getExplainInfo and the workload
						// status below.
						if (explainType == ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS.toInt().intValue()
								|| explainType == ExplainType.GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS.toInt().intValue()) {
							isGatherExplainInfoFromPackageOrPlan = true;
						}
						if (explainType == ExplainType.GATHER_EXPLAIN_INFO_FROM_CACHE_ZOS.toInt().intValue()) {
							isGatherExplainInfoFromCache = true;
						}

						// The DGTT definitions are applied before any statement is read and
						// dropped in the finally below.
						WorkloadControlCenterFacade.applyDGTTDefinition(
								((WorkloadImpl) object), getConnection(), console);
						if (!isGatherExplainInfoFromPackageOrPlan && !isGatherExplainInfoFromCache) {

							// In resume mode only statements with no explain status are read.
							ResultSet rs = getSQLs(isResume);

							// User-supplied registers are set once here; explain sets the
							// per-statement ones for each row, and the finally restores them.
							specialRegisterSetter = new SpecialRegisterSetter(getProperties(), this.con);
							specialRegisterSetter.setSpecialRegisterByUserInput();

							// A refresh right before explaining picks up a cancel issued while
							// setup ran.
							refresh();
							// explain returns true for an empty workload, or when at least one
							// statement got an explain time.
							isOneSTMTExplainSucceedAtLeast = explain(rs);
							if (isOneSTMTExplainSucceedAtLeast) {
								eventStatus = EventStatusType.FINISHED;
							}
							else if (status != EventStatusType.CANCELLING
									|| status != EventStatusType.CANCELLED) {
								eventStatus = EventStatusType.ABEND;
							}
						}
					} catch (OSCSQLException sqle) {
						// The stored error is the SQL code followed by the exception's messages.
						error = new StringBuilder(String.valueOf(sqle.getSqlCode()))
								.append(sqle.getMessages()).toString();
						eventStatus = EventStatusType.ABEND;
						exceptions.add(sqle);

						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(sqle, className, methodName,
									"fail to explain workload " + ((WorkloadImpl) object).getName()
											+ " because of JDBC error.");
					} catch (DSOEException ose) {
						error = ose.getOSCMessage().getEnglishString();
						exceptions.add(ose);

						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(ose, className, methodName,
									"fail to explain workload " + ((WorkloadImpl) object).getName()
											+ " because of JDBC error.");
						eventStatus = EventStatusType.ABEND;
					} catch (Exception e) {
						error = e.getMessage();
						exceptions.add(e);

						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(e, className, methodName,
									"fail to explain workload " + ((WorkloadImpl) object).getName());
						eventStatus = EventStatusType.ABEND;
					} finally {
						// Registers are restored only in plain mode, the only mode that set them.
						if (!isGatherExplainInfoFromPackageOrPlan && !isGatherExplainInfoFromCache) {
							if (specialRegisterSetter != null) {
								specialRegisterSetter.resetSpecialRegister();
							}
						}

						// A task still in CANCELLING records its end time and event here but still
						// reaches the else branch below. getExplainInfo therefore runs and stops
						// at its first refresh that sees CANCELLING.
						if (status == EventStatusType.CANCELLING) {
							isCancelled = true;
							afterCancel(false, null, null);
						}

						if (status == EventStatusType.CANCELLED) {
							isCancelled = true;
						}
						else {
							// Clearing this flag marks the explain step as done, which the
							// cancelled case below uses to choose the workload status.
							isInExplainCommandStep = false;
							isGetExplainInfoSuccess = getExplainInfo();
							// getParseInfo walks the parseKeys that getExplainInfo has just
							// filled, so it must follow it.
							if (!DSOEConstants.ENABLE_SWTICH_SQLID) {
								getParseInfo();
							}
						}
						// The per-run maps are dropped here so they do not outlive the run.
						if (this.parseKeys != null) {
							this.parseKeys.clear();
							this.parseKeys = null;
						}
						if (queryNoTabschemaHash != null) {
							queryNoTabschemaHash.clear();
							queryNoTabschemaHash = null;
						}

						if (queryNoSQLCleanerTypeHash != null) {
							queryNoSQLCleanerTypeHash.clear();
							queryNoSQLCleanerTypeHash = null;
						}

						try {
							if (!isCancelled)
								((WorkloadImpl) object).setExplainStatus(true);

							// If the task is CANCELLED before the explain step finished, the
							// workload becomes EXPLAIN_PENDING only if some instance update was
							// written, and otherwise keeps its status. In every other case it
							// becomes EXPLAINED when explain info was stored or any statement was
							// explained. Failing both, it becomes CAPTURED, except that a
							// cancelled plain-mode run keeps its status.
							if (status == EventStatusType.CANCELLED) {
								if (isInExplainCommandStep) {
									if (hasBatchUpdateExpTimeStatusOnce) {
										((WorkloadImpl) object).setStatus(
												WorkloadStatusType.EXPLAIN_PENDING, false);
									}
								}
								else {
									if (isGetExplainInfoSuccess) {
										((WorkloadImpl) object).setStatus(WorkloadStatusType.EXPLAINED,
												false);
									}
									else {
										if (isOneSTMTExplainSucceedAtLeast) {
											((WorkloadImpl) object).setStatus(
													WorkloadStatusType.EXPLAINED, false);
										}
										else if (isGatherExplainInfoFromPackageOrPlan
												|| isGatherExplainInfoFromCache) {
											((WorkloadImpl) object).setStatus(
													WorkloadStatusType.CAPTURED, false);
										}
									}
								}
							}
							else {
								if (isGetExplainInfoSuccess) {
									((WorkloadImpl) object).setStatus(WorkloadStatusType.EXPLAINED,
											false);
								}
								else {
									if (isOneSTMTExplainSucceedAtLeast) {
										((WorkloadImpl) object).setStatus(
												WorkloadStatusType.EXPLAINED, false);
									}
									else {
										((WorkloadImpl) object).setStatus(
												WorkloadStatusType.CAPTURED, false);
									}
								}
							}

							// An error message left by any step above is saved on the task.
							if (error != null && error.length() != 0) {
								setError(error);
							}
						} catch (DataAccessException e) {
							exceptions.add(e);
						}
						// Skipped when a cancel was seen above. Otherwise the gather modes report
						// FINISHED whatever happened, plain mode keeps the status chosen earlier,
						// and the event and actual end time are recorded.
						if (!isCancelled) {
							try {
								if (isGatherExplainInfoFromPackageOrPlan || isGatherExplainInfoFromCache) {
									eventStatus = EventStatusType.FINISHED;

								}
								setStatus(eventStatus, false);
								addTaskEvent(actualStartTime, EventType.EXPLAIN,
										"Explain workload " + ((WorkloadImpl) object).getName());
								setDesciption(eventStatus);
								actualEndTime = WCCConst.getCurrentTimestamp(con);
								setActualEndTS(actualEndTime);
								updateActualEndTime();
							} catch (DataAccessException e) {
								exceptions.add(e);
							}
						}

						// drop the DGTT definitions of the workload
						WorkloadControlCenterFacade.dropDGTTDefinition((WorkloadImpl) object, getConnection(),
								console);

						// The workload connection and the dynamic executor are released here and
						// the field is nulled, so the outer finally does not release them a second
						// time.
						ConnectionFactory.releaseConnection(((WorkloadImpl) object).getConnection());
						SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
						dynamicExecutor = null;
					}
				}
			} catch (DataAccessException e) {
				exceptions.add(e);
			} finally {
				// When the run ended before the block above released them, the workload
				// connection and executor are released here.
				if (dynamicExecutor != null) {
					ConnectionFactory.releaseConnection(((WorkloadImpl) object).getConnection());
					SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
					dynamicExecutor = null;
				}
			}

		}

		// Only a task with a start time is removed from the task list and has its timer cancelled.
		if (startTime != null)
			cleanUp();

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to run the explain task: " + id);

		// 1000000 is the full scale that the progress values in explain and getExplainInfo are
		// fractions of.
		ProgressCenter.setProgress(1000000);
	}

	/**
	 * Records a cancel: end time, task event and stored actual end time. With isUpdateInstAttr it
	 * also flushes the pending status and time pairs, so statements already explained keep their
	 * results.
	 */
	private void afterCancel(boolean isUpdateInstAttr, ArrayList instExplainStatusList,
			ArrayList instExplaintimeList) throws DataAccessException {
		updateCancelStatusEndTime();
		if (isUpdateInstAttr) {
			batchUpdateInstAttribute(instExplainStatusList, instExplaintimeList, null);
		}
	}

	/**
	 * The same timestamp is used for the event and for the stored actual end time.
	 */
	private void updateCancelStatusEndTime() throws DataAccessException {
		actualEndTime = WCCConst.getCurrentTimestamp(con);
		addTaskEvent(actualEndTime, EventType.EXPLAIN,
				"Explain workload " + ((WorkloadImpl) object).getName());

		setActualEndTS(actualEndTime);
		updateActualEndTime();
	}

	/**
	 * remove the task after the task is finished.
	 * 
	 */
	@Override
	public void cleanUp() {
		String methodName = "cleanUp()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to clean up task : " + id);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace(className, methodName, "the explain task" + id + " is finished.");

		// The task list for this connection is keyed by the task id boxed as an Integer.
		TaskManager.getTasks(con).remove(new Integer(id));
		cancelTimerTask();

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to clean up task : " + id);
	}

	/**
	 * add a task definition into database
	 * 
	 * @throws DataAccessException
	 */
	@Override
	public void addDefinition() throws DataAccessException {
		String methodName = "addDefinition()";
		
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add explain task into database.");

		try {

			// add task definition into WCC task table.
			if (DSOEConstants.OSC_EXTERNAL && WCCConst.isDB2V8(con)) {
				// The flag is stored in slot 10 and later makes getSQLs filter on the INTERNAL
				// explain status (false) or the FULL one (true).
				this.consolidateRuntimeInfo = false;
			}
			else {
				this.consolidateRuntimeInfo = true;
			}
			// Fifteen parameters for statement 1040, in this order; slot 0 is the workload id, and
			// slots 1, 4 and 13 are left null.
			ParaType[] hvType =
					{ ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
							ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.TIMESTAMP,
							ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
							ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER,
							ParaType.CHAR };
			Object[] os = new Object[15];
			os[0] = new Integer(((WorkloadImpl) object).getId());

			os[2] = startTime;
			os[3] = endTime;

			os[5] = consolidationTime;
			// Type, explain subtype and consolidation mode are stored as their int codes; subType
			// must be an ExplainType or the cast fails.
			os[6] = type.toInt();
			os[7] = ((ExplainType) subType).toInt();
			os[8] = consolidateAccessPlan.toInt();
			os[9] = "N";
			os[10] = consolidateRuntimeInfo ? "Y" : "N";
			os[11] = "N";
			os[12] = "N";
			os[14] = "N";

			Object[] hvData = os;

			// The query returns the new row's generated values. If it returns several rows the
			// last one wins; with none, id, creator and lastUpdateTs keep their old values.
			ResultSet rs = executor.executeQuery(1040, hvType, hvData);
			try {
				while (rs.next()) {
					id = rs.getInt("TASKID");
					creator = rs.getString("CREATOR");
					lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				}
			} finally {
				// Closed in a finally so that a failed read does not leave the cursor open.
				rs.close();
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add task information because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add task information because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add task definition into database.");
	}

	/**
	 * retrieve the sqls in the workload
	 */

	private ResultSet getSQLs(boolean isGetOnlyUnexplained) throws DataAccessException {
		String methodName = "getSQLs()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve SQLs in workload: " + ((WorkloadImpl) object).getName());

		ParaType[] hvType = null;
		Object[] hvData = null;
		ResultSet rs = null;

		try {
			// There are three cases. Resume reads statements with status NONE through 1027. A
			// consolidation time is added as a filter through 1028. Otherwise 1026 is used for
			// EXPLAIN_ALL and the gather types, and 1027 for the rest, with the INTERNAL or FULL
			// code in place of NONE.
			if (isGetOnlyUnexplained) {
				hvType = new ParaType[2];
				hvType[0] = ParaType.INTEGER;
				hvType[1] = ParaType.INTEGER;
				hvData = new Object[2];
				hvData[0] = new Integer(((WorkloadImpl) object).getId());
				hvData[1] = ExplainStatusType.NONE.toInt();
				rs = executor.executeQuery(1027, hvType,
						hvData);
			}
			else if (consolidationTime != null) {
				hvType = new ParaType[3];
				hvType[0] = ParaType.INTEGER;
				hvType[1] = ParaType.TIMESTAMP;
				hvType[2] = ParaType.INTEGER;
				hvData = new Object[3];
				hvData[0] = new Integer(((WorkloadImpl) object).getId());
				hvData[1] = consolidationTime;
				// consolidateRuntimeInfo picks the status code: false gives INTERNAL, true gives
				// FULL.
				if (!consolidateRuntimeInfo) {
					hvData[2] = ExplainStatusType.INTERNAL.toInt();
				}
				else {
					hvData[2] = ExplainStatusType.FULL.toInt();
				}
				rs = executor.executeQuery(1028, hvType, hvData);
			}
			else {
				hvType = new ParaType[2];
				hvType[0] = ParaType.INTEGER;
				hvType[1] = ParaType.INTEGER;

				hvData = new Object[2];
				hvData[0] = new Integer(((WorkloadImpl) object).getId());
				if (!consolidateRuntimeInfo) {
					hvData[1] = ExplainStatusType.INTERNAL.toInt();
				}
				else {
					hvData[1] = ExplainStatusType.FULL.toInt();
				}
				if (this.subType == ExplainType.EXPLAIN_ALL
						|| this.subType == ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS
						|| this.subType == ExplainType.GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS
						|| this.subType == ExplainType.GATHER_EXPLAIN_INFO_FROM_CACHE_ZOS)
					rs = executor.executeQuery(1026, hvType,
							hvData);
				else
					rs = executor.executeQuery(1027,
							hvType, hvData);
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve sqls because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve SQLs in workload: " + ((WorkloadImpl) object).getName());

		// The caller owns the result set and must close it; explain and getExplainInfo both do.
		return rs;
	}

	/**
	 * explain the SQLs in the result set, returns whether any of them was
	 * explained.
	 */

	private boolean explain(ResultSet rs) throws DataAccessException, OSCSQLException,
			ResourceReaderException, ConnectionFailException  {
		String methodName = "explain(ResultSet rs)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append("starts to explain sqls in the workload: ").append(((WorkloadImpl) object).getName()).toString());
		
		// A fresh run counts every workload statement; a resumed run keeps the value set through
		// setQueryCountToExplain.
		if(!isResume){
			queryCountToExplain = ((WorkloadImpl) object).getQueryCount();
		}
		
		// Computed once, before any row is read; it is the share of the progress scale this step
		// may fill.
		int expStepProgessWeight = this.caculateExplainStepProgessWeight();
		
		int count = 0;
		int size = 0;
		String currentSQLID = null;
		String currentSchema = null;
		boolean isExplainSuccess = true;

		// The current user's name is the stored-procedure alias when ENABLE_SWTICH_SQLID is off,
		// and the owner passed to getMaxExplainTime and copyAccessPlan.
		currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
		// The current schema is read only when getDbMode is above 4 or the server is not a real
		// V8; otherwise it stays null.
		if (ConnectionFactory.getDbMode(con) > 4 || !WCCConst.isRealDB2V8(con))
			currentSchema = WCCConst.getCurrentSchema(con);

		// The returned path is not kept.
		WCCConst.getCurrentPath(con);

		try {

			Clob stmtTextLong = null;
			String textStr = null;
			String schema = null;

			int queryNo = 0;
			Timestamp explainTs = null;
			int sourceType = 0;
			ParaType[] types = { ParaType.TIMESTAMP, ParaType.INTEGER };
			Object[] os = new Object[2];
			// Fresh containers for this call; they carry results to getExplainInfo and are cleared
			// by run or further below.
			triples = new ArrayList();
			queryNoTabschemaHash = new HashMap<Integer, String>();
			sqlInfoIdHashMap = new HashMap<Integer, SQLInfoIdentity>();
			queryNoSQLCleanerTypeHash = new HashMap<Integer, String>();
			boolean firstStmt = true;
			String pathSchemas = null;
			String dynamicRules = null;
			String cursqlid = null;
			// Except on resume or with EXPLAIN_PARTIAL, statement 2085 runs with FRESH and the
			// workload id before any statement is explained.
			if (!isResume && !this.subType.equals(ExplainType.EXPLAIN_PARTIAL))
				updateInstExplainStatus(ExplainStatusType.FRESH);

			// Flat pair lists: status code then query number, and query number then explain time.
			// They are flushed every 50 rows, on a cancel and after the loop.
			ArrayList instExplainStatusList = new ArrayList();
			ArrayList instExplaintimeList = new ArrayList();
			String sqlCleanerType = "";
			int dbVersion = ConnectionFactory.getDBVersion(con);
			queryNoToSpecialRegistersHash.clear();
			while (rs.next()) {
				// size counts every row read, whether it failed or not; it drives the flush
				// interval and the progress.
				size++;
				isExplainSuccess = false;

				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							"succeed to retrieve the next statement in the workload");

				// If it is canceled, stop explaining.
				if (status == EventStatusType.CANCELLING) {
					// Pending pairs are flushed before leaving, so statements already finished
					// keep their status.
					afterCancel(true, instExplainStatusList, instExplaintimeList);
					break;
				}

				// On rows 50, 100 and so on, the task is re-read so a cancel can be seen, and the
				// pending pairs are written before that row is handled.
				if (size % 50 == 0) {
					refresh();
					batchUpdateInstAttribute(instExplainStatusList, instExplaintimeList, null);
				}

				queryNo = rs.getInt("INSTID");
				schema = rs.getString("SCHEMA");
				
				// The first schema seen for a query number is kept.
				if(!queryNoTabschemaHash.containsKey(queryNo)){
					queryNoTabschemaHash.put(queryNo,schema);
				}
				
				textStr = rs.getString("TEXT");
				stmtTextLong = rs.getClob("STMT_TEXT_LONG");
				explainTs = rs.getTimestamp("LAST_EXPLAIN_TS");

				// When TEXT is null, the full text comes from the STMT_TEXT_LONG CLOB.
				if (textStr == null)
					textStr = stmtTextLong.getSubString(1, (int) stmtTextLong.length());

				String modifiedSQLText = textStr;
				sqlCleanerType = "";
				sourceType = rs.getInt("TYPE");
				pathSchemas = rs.getString("PATHSCHEMAS");
				dynamicRules = rs.getString("DYNAMICRULES");
				cursqlid = rs.getString("CURSQLID");

				try {

					// Stored-procedure explain needs EXPLAIN_SP_ENABLED set to "Y" for the alias
					// and database version 9.
					String alias = WCCConst.getDBAlias(this.con);
					if (WCCConst.connectionProperties.get(alias) != null) {
						HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
						if (conProperties.get("EXPLAIN_SP_ENABLED") != null
								&& conProperties.get("EXPLAIN_SP_ENABLED").equals("Y")
								&& dbVersion == 9) {
							explainSPEnabled = true;
						}
					}
					try {
						if (!explainSPEnabled) {
							// Registers are set from this row's attributes and snapshotted for
							// getExplainInfo before the cleaned text is explained under the row's
							// schema.
							specialRegisterSetter.setSpecialRegisterByQueryAttribute(rs);
							queryNoToSpecialRegistersHash.put(queryNo, specialRegisterSetter.getCurrentSpecialRegister());
							modifiedSQLText = SQLCleaner.cleanForExplain(textStr);
							Explainer.explainSQL(con, schema, queryNo, modifiedSQLText);
							isExplainSuccess = true;
						}else{
							// DB2OSCA is the alias unless ENABLE_SWTICH_SQLID is off, in which
							// case the current user's name is used.
							String aliasSP = "DB2OSCA";
							if(!DSOEConstants.ENABLE_SWTICH_SQLID){
								aliasSP = currentSQLID;
							}
							// The stored-procedure path also turns carriage returns, line feeds
							// and tabs into spaces.
							modifiedSQLText = SQLCleaner.cleanForExplain(textStr).replaceAll("[\r\n\t]", " ");
							Explainer.explainByStoredProcedure(this.con, aliasSP, queryNo,schema, 'Y',modifiedSQLText);
							isExplainSuccess = true;
						}
					} catch (OSCSQLException sqle) {
						String sqlCode = sqle.getSqlCode();
						String sqlState = sqle.getSqlState();
						// Only SQLCODE -206 with SQLSTATE 42703, or -104 with 42601, leads to a
						// retry; any other explain error falls to the check below with
						// isExplainSuccess still false.
						if (("-206".equals(sqlCode) && "42703".equals(sqlState))
								|| ("-104".equals(sqlCode) && "42601".equals(sqlState))) {
							// Double quotes are switched with single ones. A -104 always also gets
							// cleanFor104, and a -206 only when the text contains a '-'; for
							// example, a -206 on text without '-' gets only the quote switch.
							modifiedSQLText = SQLUtils.switchDoubleQuotesWithSingle(modifiedSQLText);
							if ("-104".equals(sqlCode) || ("-206".equals(sqlCode) && (modifiedSQLText.indexOf("-") != -1))) {
								modifiedSQLText = SQLCleaner.cleanFor104(modifiedSQLText);
							}
							sqlCleanerType = "SWTICH_SINGLE_DOUBLE_QUOTES";
							// The first rewrite kind recorded for a query number is the one
							// getExplainInfo repeats.
							if (!queryNoSQLCleanerTypeHash.containsKey(queryNo)) {
								queryNoSQLCleanerTypeHash.put(queryNo, sqlCleanerType);
							}
							if(WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className,  methodName, "Finishes to change sql to explainable after -206 or -104 error, the modifiedText is: " + modifiedSQLText);
							
					
							try {
								if (!explainSPEnabled) {
									// The returned flag is not used.
									this.setCurrentSchema(firstStmt,sourceType,schema,currentSchema);
									specialRegisterSetter.setSpecialRegisterByQueryAttribute(rs);
									queryNoToSpecialRegistersHash.put(queryNo, specialRegisterSetter.getCurrentSpecialRegister());
									// The retry explains through executor.getConnection() rather
									// than con.
									Explainer.explainSQL(executor.getConnection(), schema, queryNo,modifiedSQLText);
									isExplainSuccess = true;
								}else{
									String aliasSP = "DB2OSCA";
									if(!DSOEConstants.ENABLE_SWTICH_SQLID){
										aliasSP = currentSQLID;
									}
									Explainer.explainByStoredProcedure(executor.getConnection(), aliasSP, queryNo,schema, 'Y',modifiedSQLText.replaceAll("[\r\n\t]"," "));
									isExplainSuccess = true;
								}
							} catch (OSCSQLException oscSqle) {
								sqlCode = oscSqle.getSqlCode();
								sqlState = oscSqle.getSqlState();
								// A -418 with 42610 is marked as a failure; any other retry error
								// is swallowed and also leaves isExplainSuccess false.
								if (sqlCode.equals("-418") && sqlState.equals("42610")) {
									isExplainSuccess = false;
								}
							}

						}
						
						// If the statement still failed and its source is neither package nor
						// plan, the first explain error is rethrown and becomes this statement's
						// error below.
						if (!isExplainSuccess) {
						
							if (sourceType != SourceType.PACKAGE.toInt()
									&& sourceType != SourceType.PLAN.toInt()) {
								if (WCCConst.isTraceEnabled())
									WCCConst.exceptionTraceOnly(sqle, className, methodName,
											"fail to explain this SQL");

								throw sqle;
							}

							// Package and plan statements get a last try. Statement 1043 lists the
							// statement's plan, collection, package, version and section, with
							// each null read as "", and the text is rebuilt from them; with
							// several rows, the last row's text is used.
							ParaType[] hvType = { ParaType.INTEGER };
							Object[] hvData = { new Integer(queryNo) };

							ResultSet rsIn =
									executor.executeQuery(1043, hvType,
											hvData);

							String planname, collid, name, version;

							int sectnoi = 0;
							int stmtTextId = 0;
							while (rsIn.next()) {
								planname = rsIn.getString("PLANNAME");
								if (planname == null)
									planname = "";

								collid = rsIn.getString("COLLID");
								if (collid == null)
									collid = "";

								name = rsIn.getString("PKGNAME");
								if (name == null)
									name = "";

								version = rsIn.getString("VERSION");
								if (version == null)
									version = "";
								sectnoi = rsIn.getInt("SECTNOI");
								stmtTextId = rsIn.getInt("STMT_TEXT_ID");
								modifiedSQLText =
										SQLCleaner.cleanForExplain(textStr, 0, sectnoi, name, "",
												planname, collid, version, executor.getConnection());
								// The quote and '-' rewrite is repeated when the first error was
								// one of the two retryable codes.
								if (("-206".equals(sqlCode) && "42703".equals(sqlState))
										|| ("-104".equals(sqlCode) && "42601".equals(sqlState))) {
									if (modifiedSQLText.indexOf("\"") != -1) {
										modifiedSQLText =
												SQLUtils.switchDoubleQuotesWithSingle(modifiedSQLText);
									}
									if (modifiedSQLText.indexOf("-") != -1) {
										modifiedSQLText = SQLCleaner.cleanFor104(modifiedSQLText);
									}

								}

							}
							rsIn.close();

							if (!explainSPEnabled) {
								specialRegisterSetter.setSpecialRegisterByQueryAttribute(rs);
								queryNoToSpecialRegistersHash.put(queryNo, specialRegisterSetter.getCurrentSpecialRegister());
								Explainer.explainSQL(executor.getConnection(), schema, queryNo,modifiedSQLText);
								isExplainSuccess = true;
							}else{
								String aliasSP = "DB2OSCA";
								if(!DSOEConstants.ENABLE_SWTICH_SQLID){
									aliasSP = currentSQLID;
								}
								Explainer.explainByStoredProcedure(executor.getConnection(), aliasSP, queryNo,schema, 'Y',modifiedSQLText.replaceAll("[\r\n\t]"," "));
								isExplainSuccess = true;
							}
							
							// The rebuilt text is written back under the STMT_TEXT_ID of the last
							// row read from 1043.
							SQLTextManager.updateQueryText(stmtTextId, modifiedSQLText, executor);
						}

					}
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								"succeed to explain the next statement in the workload");

					
					// Only statements with a stored explain time count as explained; a null result
					// leaves count and the triples unchanged even when the explain call succeeded.
					if(DSOEConstants.ENABLE_SWTICH_SQLID){
						explainTs = AccessPlanManager.getMaxExplainTime(executor, queryNo, null);
					}else{
						explainTs = AccessPlanManager.getMaxExplainTime(
								con, queryNo, null, currentSQLID);
					}
					if (explainTs != null) {
						count = count + 1;
						// The query number is added twice, then the timestamp, keeping the
						// three-entry layout of triples.
						triples.add(new Integer(queryNo));
						triples.add(new Integer(queryNo));
						triples.add(explainTs);
						
						SQLInfoIdentity sqlInfoIdentity = new SQLInfoIdentity();
						sqlInfoIdentity.queryNo = queryNo;
						sqlInfoIdentity.explainTime = explainTs;
						
						// The first identity per query number is kept.
						if(!sqlInfoIdHashMap.containsKey(queryNo)){
							sqlInfoIdHashMap.put(queryNo, sqlInfoIdentity);
						}

						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName,
									"succeed to consolidate access path for the next statement in the workload");

						// Every 50th explained statement, the task status is set from the count as
						// a string, which setStartTime treats as running.
						if (count % 50 == 0) {
							setStatus(EventStatusType.getStatus(String.valueOf(count)), false);
						}

					}

				} catch (OSCSQLException sqle) {
					// A statement error is logged with message 27000004 and the loop goes on. The
					// exception is SQLCODE -904, which is rethrown and ends the whole step as a
					// DataAccessException from the outer catch.
					error = sqle.getMessages();
					exceptions.add(sqle);

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(sqle, className, methodName,
								"fail to explain query: " + textStr);

					// addError reads four tokens, so the array has four slots even though only the
					// first is set.
					String[] tokens = new String[4];
					tokens[0] = sqle.getMessage();

					String description = WCCUtil.getOSCMessage(String.valueOf(27000004), tokens);
					this.addError(queryNo, 27000004, tokens, description);

					if (sqle.getSqlCode().equals("-904")) {
						throw sqle;
					}

				} catch (DSOEException ose) {
					error = ose.getMessages();
					exceptions.add(ose);

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ose, className, methodName,
								"fail to explain query: " + textStr);

					String[] tokens = new String[4];
					tokens[0] = ose.getMessage();

					String description = WCCUtil.getOSCMessage(String.valueOf(27000004), tokens);
					this.addError(queryNo, 27000004, tokens, description);
				} catch (Exception e) {
					error = e.getMessage();
					exceptions.add(e);

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(e, className, methodName,
								"fail to explain query: " + textStr);

					String[] tokens = new String[4];
					tokens[0] = e.getMessage();

					String description = WCCUtil.getOSCMessage(String.valueOf(27000004), tokens);
					this.addError(queryNo, 27000004, tokens, description);
				} finally {
					// This runs for every row. On success it queues status 5 with the query number
					// plus the time pair; on failure it queues status 1 with the query number. It
					// then reports progress.
					firstStmt = false;

					if (isExplainSuccess) {
						instExplainStatusList.add(new Integer(5));
						instExplainStatusList.add(new Integer(queryNo));
						instExplaintimeList.add(new Integer(queryNo));
						instExplaintimeList.add(explainTs);
					}
					else {
						instExplainStatusList
								.add(new Integer(1));
						// if any error occurs while explain, we need to record the error instruction ID
						instExplainStatusList.add(new Integer(queryNo));
					}

					String[] tokens = {String.valueOf(size), String.valueOf(queryCountToExplain)};
					
					notifyProgress(new OSCMessage("03200010", tokens).getString());
					
					// Progress is size times weight divided by queryCountToExplain, in long
					// arithmetic. Example: weight 500000, 200 statements, row 50 gives 125000.
					// With 5000 statements, the product 5000 × 500000 would exceed the int range.
					ProgressCenter.setProgress((int) ((long) size * expStepProgessWeight / queryCountToExplain));
				}
			}

			// A final refresh catches a cancel made during the last rows.
			refresh();
			// If it is canceled return false .
			if (status == EventStatusType.CANCELLING) {
				afterCancel(true, instExplainStatusList, instExplaintimeList);
				rs.close();
				return false;

			}
			if (status == EventStatusType.CANCELLED) {
				rs.close();
				return false;
			}

			// Remaining pairs are written before access plans are copied or consolidated.
			batchUpdateInstAttribute(instExplainStatusList, instExplaintimeList, null);

			if (count > 0) {
				// copy access paths
				if(!DSOEConstants.ENABLE_SWTICH_SQLID){
					// Copying uses the current user's name and the triples; it is skipped when
					// ENABLE_SWTICH_SQLID is on.
					AccessPlanManager.copyAccessPlan(con, currentSQLID, triples);
				}

				// consolidate access plan
				if (ConsolidateAccessPlan.REPLACE == consolidateAccessPlan) {
					// REPLACE sends (query number, explain time) batches to
					// deleteAccessPlanForReplaceAccessPlanBatch; CONSOLIDATE consolidates each
					// explained query number in turn, stepping through triples by three.
					deleteAccessPlanForReplaceAccessPlanBatch();
				}
				else if (ConsolidateAccessPlan.CONSOLIDATE == consolidateAccessPlan) {
					for (int i = 0; i < triples.size(); i += 3) {
						int queryNoTemp = ((Integer) triples.get(i)).intValue();
						AccessPlanManager.consolidateAccessPlan(executor,
								queryNoTemp, null);
					}
				}

				triples.clear();
				triples = null;
				
				try {
					// A failed status update is recorded but does not fail the step.
					setStatus(EventStatusType.getStatus(String.valueOf(count)), false);
				} catch (DataAccessException dae) {
					error = dae.getMessages();
					exceptions.add(dae);

					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName,
								 "Failed to update explain task status.");
				}
			}

			rs.close();
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to explain sqls because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (Exception e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to explain sqls");

			throw new DataAccessException(e, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to explain sqls in the workload: " + ((WorkloadImpl) object).getName());
		
		// True when the workload had no rows or at least one statement got an explain time; false
		// when rows were read and none did.
		if(size == 0 || count > 0)
			return true;
		else
			return false;
		
		
	}
	
	/**
	 * Public, and called again by getExplainInfo so both steps share the same split;
	 * queryCountToExplain must be set first. 500000L keeps the product in long range before the
	 * cast back to int.
	 */
	public int caculateExplainStepProgessWeight() throws DataAccessException{
		// This is the share of the 1,000,000 progress scale given to the explain step, and an
		// empty workload gets none. Example: 50 of 200 statements left to explain
		// gives 500000*50/200 = 125000. The rest, 875000, goes to gathering explain info.
		int workloadQueryCount = ((WorkloadImpl) object).getQueryCount();
		if (workloadQueryCount == 0) {
			return 0;
		}
		return (int) (500000L * this.queryCountToExplain / workloadQueryCount);
	}

	/**
	 * Writes timestamps, then statuses, then attributes, each only when its list is given, and
	 * empties each list so the caller can keep filling it. An empty list writes nothing, but the
	 * call still sets hasBatchUpdateExpTimeStatusOnce.
	 */
	private void batchUpdateInstAttribute(ArrayList instExplainStatusList,
			ArrayList instExplaintimeList, ArrayList instExplainAttList) throws DataAccessException {

		if (instExplaintimeList != null) {
			batchUpdateExplainTimestamp(con, instExplaintimeList.toArray());
			instExplaintimeList.clear();
		}
		if (instExplainStatusList != null) {
			batchUpdateInstExplainStatus(con, instExplainStatusList.toArray());

			instExplainStatusList.clear();
		}
		if (instExplainAttList != null) {
			batchUpdateInstExplainAttr(con, instExplainAttList.toArray());
			instExplainAttList.clear();
		}

		if (!hasBatchUpdateExpTimeStatusOnce) {
			hasBatchUpdateExpTimeStatusOnce = true;
		}
	}

	/**
	 * consolidate the access plan for the replace mode.
	 * 
	 * @throws DataAccessException
	 */

	private void deleteAccessPlanForReplaceAccessPlanBatch() throws DataAccessException {

		// Takes the query number and explain time from each triple and sends 200 entries, that is
		// 100 statements, per call. Example: 250 statements give calls with 100, 100 and 50
		// statements.
		ArrayList paraData3 = new ArrayList();
		for (int i = 0; i < triples.size(); i = i + 3) {
			paraData3.add(triples.get(i));
			paraData3.add(triples.get(i + 2));
			if (paraData3.size() == 200) {

				AccessPlanManager.deleteAccessPlanForReplaceAccessPlanBatch(con, paraData3.toArray());
				paraData3.clear();

			}
		}

		if (!paraData3.isEmpty()) {
			AccessPlanManager.deleteAccessPlanForReplaceAccessPlanBatch(con, paraData3.toArray());
		}
		paraData3.clear();
	}

	/**
	 * Support batch update.
	 * 
	 * @param conn
	 * @param paraData
	 * @throws DataAccessException
	 */
	private void batchUpdateExplainTimestamp(Connection conn,
			Object[] paraData) throws DataAccessException {
		// An empty array writes nothing. The data are (query number, timestamp) pairs; the same
		// pairs go to statement 2017 and then 3012, and the executor is released even when a write
		// fails.
		if (paraData.length > 0) {
			String methodName = "batchUpdateExplainTimestamp(BatchStaticSQLExecutor executor, Object[] paraData)";
			ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };

			BatchStaticSQLExecutor executor = null;

			try {
				executor = (BatchStaticSQLExecutor) WCCConst.newBatchStaticSQLExecutor(conn);
				executor.executeBatchUpdate(2017, hvType, paraData);
				executor.executeBatchUpdate(3012,
						hvType, paraData);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to batch update explain timestamp.");

				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (StaticSQLExecutorException sse) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sse, className, methodName,
							"there is no database connection");

				throw new DataAccessException(sse, new OSCMessage("14010101"));
			} finally {
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					executor = null;
				}
			}
		}
	}

	/**
	 * Support batch update.
	 * 
	 * @param conn
	 * @param paraData
	 * @throws DataAccessException
	 */
	private void batchUpdateExplainTimestampForEPHistoryTable(Connection conn, Object[] paraData)
			throws DataAccessException {
		// Runs only statement 3012; getExplainInfo feeds it pairs holding the time at which
		// explain info was gathered.
		if (paraData.length > 0) {
			String methodName = "batchUpdateExplainTimestampForEPHistoryTable(BatchStaticSQLExecutor executor, Object[] paraData)";
			ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };

			BatchStaticSQLExecutor executor = null;

			try {
				executor = (BatchStaticSQLExecutor) WCCConst.newBatchStaticSQLExecutor(conn);
				executor.executeBatchUpdate(3012,
						hvType, paraData);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to batch update explain timestamp.");

				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (StaticSQLExecutorException sse) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sse, className, methodName,
							"there is no database connection");

				throw new DataAccessException(sse, new OSCMessage("14010101"));
			} finally {
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					executor = null;
				}
			}
		}
	}

	/**
	 * Support batch update.
	 * 
	 * @param conn
	 * @param paraData
	 * @throws DataAccessException
	 */
	private void batchUpdateExplainTimestampForInstTable(Connection conn,
			Object[] paraData) throws DataAccessException {
		// Runs only statement 2017; getExplainInfo feeds it pairs holding the bind time or the
		// cache time.
		if (paraData.length > 0) {
			String methodName = "batchUpdateExplainTimestampForInstTable(BatchStaticSQLExecutor executor, Object[] paraData)";
			ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };

			BatchStaticSQLExecutor executor = null;

			try {
				executor = (BatchStaticSQLExecutor) WCCConst.newBatchStaticSQLExecutor(conn);
				executor.executeBatchUpdate(2017, hvType, paraData);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to batch update explain timestamp.");

				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (StaticSQLExecutorException sse) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sse, className, methodName,
							"there is no database connection");

				throw new DataAccessException(sse, new OSCMessage("14010101"));
			} finally {
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					executor = null;
				}
			}
		}
	}

	/**
	 * set special registers
	 * 
	 * @throws DataAccessException
	 */
	private void setSpecialRegisters() throws DataAccessException {
		// For each property, the current register value is read and saved in oldSpecialRegisters,
		// then the new value is set through the dynamic executor; the first database error ends
		// the method.
		String methodName = "setSpecialRegisters()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to set special registers before explain workload");

		Properties explainParameters = getProperties();

		// set the explain parameters by user input
		if (!parameter.isEmpty()) {

			// Created only once, so values saved by earlier calls stay in the map.
			if (oldSpecialRegisters == null)
				oldSpecialRegisters = new Properties();

			Set keys = explainParameters.keySet();

			// remember the old special register values
			Iterator iterator = keys.iterator();
			String name = null;
			String temp = null;
			String statement = null;
			ResultSet rs = null;

			while (iterator.hasNext()) {
				name = (String) iterator.next();
				if(name != null){
					try {

						// SCHEMA, REFRESH AGE and MAINTAINED TABLE TYPES are skipped when
						// getDbMode is at most 4 on a real V8 server; the skip is logged as an
						// error, not thrown.
						if (ConnectionFactory.getDbMode(con) <= 4
								&& WCCConst.isRealDB2V8(con)
								&& (name
										.equals("SCHEMA") || name
										.equals("REFRESH AGE") || name
										.equals("MAINTAINED TABLE TYPES"))) {
							WCCConst.errorLogTrace(className, methodName,
									"V8 CM doesn't support special register :" + name);
							continue;
						}

						statement = QueryConst.getRetrieveRegister(name);
						// A register with no retrieval statement is neither saved nor set.
						if (statement != null) {
							dynamicExecutor.setSQLStatement(statement);
							rs = dynamicExecutor.executeQuery();

							while (rs.next()) {
								temp = rs.getString(1);
								// Double quotes in the saved value become spaces. A null value is
								// saved as "" only for the two TEMPORAL registers, so other null
								// registers are not restored later.
								if(temp != null){
									oldSpecialRegisters.setProperty(name, temp.replace('"', ' '));
								}else{
									if(name.equals("TEMPORAL SYSTEM_TIME") || name.equals("TEMPORAL BUSINESS_TIME")){
										oldSpecialRegisters.setProperty(name, "");
									}
								}
							}

							rs.close();

							// PATH gets ", USER, CURRENT PATH" appended to the user's value.
							if (name.equals("PATH")) {
								statement = QueryConst.getSetRegister(name,
										explainParameters.getProperty(name) + ", USER, CURRENT PATH");
							}
							else {
								statement = QueryConst.getSetRegister(name,
										explainParameters.getProperty(name));
							}

							dynamicExecutor.setSQLStatement(statement);
							dynamicExecutor.executeUpdate();

						}
					} catch (ConnectionFailException cfe) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(cfe, className, methodName,
									"there is no database connection");

						throw new DataAccessException(cfe, new OSCMessage("14010101"));
					} catch (OSCSQLException ose) {
						DataAccessException dae = new DataAccessException(ose,
								new OSCMessage("14010102"));
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to set special register because of JDBC error.");
						throw dae;
					} catch (SQLException sqle) {
						DataAccessException dae = new DataAccessException(sqle,
								new OSCMessage("14010102"));
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to set special register because of JDBC error.");
						throw dae;
					}
				}
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to set special registers before explain workload");
	}

	private void resetSpecialRegisters() {
		String methodName = "resetSpecialRegisters()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to reset special registers after explain workload");

		// restore the special registers saved before explain
		if (oldSpecialRegisters != null && !oldSpecialRegisters.isEmpty()) {

			// Each saved register is set back to its saved value, with the same V8 skip. Errors
			// are only traced, so the remaining registers are still restored.
			Set key = oldSpecialRegisters.keySet();
			Iterator iterator = key.iterator();
			String name = null;
			String statement = null;
			while (iterator.hasNext()) {
				name = (String) iterator.next();
				if(name != null){
					try {
						if (ConnectionFactory.getDbMode(con) <= 4
								&& WCCConst.isRealDB2V8(con)
								&& (name
										.equals("SCHEMA") || name
										.equals("REFRESH AGE") || name
										.equals("MAINTAINED TABLE TYPES"))) {
							WCCConst.errorLogTrace(className, methodName,
									"V8 CM doesn't support special register :" + name);
							continue;
						}
						statement = QueryConst.getSetRegister(name, oldSpecialRegisters.getProperty(name));
						if (statement != null) {
							dynamicExecutor.setSQLStatement(statement);
							dynamicExecutor.executeUpdate();
						}
					} catch (ConnectionFailException cfe) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(cfe, className, methodName,
									"there is no database connection");
					} catch (OSCSQLException ose) {
						DataAccessException dae = new DataAccessException(ose,
								new OSCMessage("14010102"));
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to reset special register because of JDBC error.");
					}
				}
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to reset special registers after explain workload");
	}

	private boolean getExplainInfo() throws DataAccessException {
		// Reads the workload rows again and builds explain info for each row in one of three ways:
		// from this run's or the row's explain time, from a package or plan bind, or from the
		// statement cache. Zipped XML goes out in batches, and statuses, attributes and times are
		// written at the end. Returns false only when no XML was written; most database errors are
		// only traced.
		String methodName = "getExplainInfo()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					new StringBuilder().append("starts to generate explain info after explain workload : ").append(((WorkloadImpl) object).getName()).toString());

		boolean isGetExplainInfoSuccess = true;
		// The catalog cache is cleared before the rows are read and again in the finally.
		ZOSCatalogInfoCache.cleanCache(con);
		int workloadQueryCount = ((WorkloadImpl) object).getQueryCount();
		int size = 0;
		ArrayList data = new ArrayList();
		// used for batch copy access plans
		ArrayList dataForCopyAccessPlan = new ArrayList(); 

		ArrayList instExplainStatusList = new ArrayList();
		ArrayList instExplaintimeListEP = new ArrayList();
		ArrayList instExplaintimeList = new ArrayList();
		ArrayList instExplainAttList = new ArrayList();
		int tempCount = 0;
		// whether addXMLsBatch() is called at least once
		boolean hasAddXMLsBatchOnce = false; 
		HashMap textExpTimeList = new HashMap();
		ResultSet rsSQL = null;

		try {
			SQL sql = null;
			HashMap sqlAttribute = new HashMap();
			Timestamp lastExplainTs;
			int instID;
			ExplainInfo epInfo = null;
			parseKeys = new ArrayList<ParseInfoKey>();
			// Rows are read with the non-resume filter, so a resumed run also revisits statements
			// explained earlier.
			rsSQL = this.getSQLs(false);
			int expStepProgressWeight = this.caculateExplainStepProgessWeight();
			// The explain step keeps its weight, and this step fills the rest of the 1000000
			// scale.
			int getExpInfoProgessWeight = 1000000 - expStepProgressWeight;
			while (rsSQL.next()) {
				tempCount++;
				int queryNo = rsSQL.getInt("INSTID");
				SQLInfoIdentity sqlInfoIdentity = null;
				// On resume, every row gets an identity from its LAST_EXPLAIN_TS, so the package,
				// plan and cache branches are never taken. Otherwise a row needs an identity from
				// explain, and rows explain did not time are skipped without reporting progress.
				// When sqlInfoIdHashMap is null the identity stays null.
				if(isResume){
					sqlInfoIdentity = new SQLInfoIdentity();
					sqlInfoIdentity.queryNo = queryNo;
					sqlInfoIdentity.explainTime = rsSQL.getTimestamp("LAST_EXPLAIN_TS");
				}else if(sqlInfoIdHashMap != null){
					if(!sqlInfoIdHashMap.containsKey(queryNo)){
						continue;
					}else{
						sqlInfoIdentity = (SQLInfoIdentity)sqlInfoIdHashMap.get(queryNo);
					}
				}
				
				sqlAttribute.clear();
				refresh();

				// A cancel stops the reading; rows already collected are still written in the
				// finally.
				if (status == EventStatusType.CANCELLING) {
					break;
				}
				
				if (sqlInfoIdentity != null) {
					
				    lastExplainTs = sqlInfoIdentity.explainTime;
					instID = sqlInfoIdentity.queryNo;
					
					sqlAttribute.put("QUERYNO", new Integer(instID));
					sqlAttribute.put("INSTID", new Integer(instID));
					sqlAttribute.put("EXPLAIN_TIME", lastExplainTs);
					sqlAttribute.put("LAST_EXPLAIN_TS", lastExplainTs);
					// The schema is added only when explain recorded one.
					String schema = queryNoTabschemaHash.get(new Integer(instID));
					if(schema != null){
						sqlAttribute.put("SCHEMA", schema);
					}
					//put special registers into sqlAttribute
					Properties specialRegisters = (Properties)queryNoToSpecialRegistersHash.get(instID);
					if (specialRegisters != null) {
						Iterator speicalRegisterIt = specialRegisters.keySet().iterator();
						while(speicalRegisterIt.hasNext()){
							String specialRegisterName = (String)speicalRegisterIt.next();
							if(!sqlAttribute.containsKey(specialRegisterName)){
								sqlAttribute.put(specialRegisterName, (String)specialRegisters.get(specialRegisterName));
							}
						}
					}
					
					//addSQL
					String sqlText = rsSQL.getString("TEXT");
					if(sqlText == null){
					    Clob stmtTextLong = rsSQL.getClob("STMT_TEXT_LONG");
				        sqlText = stmtTextLong.getSubString(1, (int) stmtTextLong.length());
					}
					String modifiedSQLText = sqlText;
					
					// Cleaning mirrors explain: stored-procedure mode also replaces line breaks
					// and tabs, and a recorded rewrite is repeated, so the text matches what was
					// explained.
					if (!explainSPEnabled) {
						modifiedSQLText = SQLCleaner.cleanForExplain(sqlText);
					}else{
						modifiedSQLText = SQLCleaner.cleanForExplain(sqlText).replaceAll("[\r\n\t]", " ");
					}
					
					if (queryNoSQLCleanerTypeHash != null && queryNoSQLCleanerTypeHash.containsKey(queryNo)) {
						String sqlCleanerType = (String)queryNoSQLCleanerTypeHash.get(queryNo);
						if (sqlCleanerType.equals("SWTICH_SINGLE_DOUBLE_QUOTES")) {
							if (modifiedSQLText.indexOf("\"") != -1) {
								modifiedSQLText = SQLUtils.switchDoubleQuotesWithSingle(modifiedSQLText);
							}
							if (modifiedSQLText.indexOf("-") != -1) {
								modifiedSQLText = SQLCleaner.cleanFor104(modifiedSQLText);
							}
						}
					}
					
					sqlAttribute.put("MODIFIED_SQL_TEXT", modifiedSQLText);
					
					if (sqlText != null) {
						sql = SQLManager.create(sqlText, sqlAttribute);
					}

					// addEPInfo
					if (lastExplainTs != null) {
						try {
							// Each non-empty XML list adds five entries to data: instance, time,
							// the XML list, the task id and 1. size counts XML items, not
							// statements, and reaching 100 writes the batch.
							List<byte[]> zippedXMLSB = Explainer.explainSQLForBatch(con, sql, lastExplainTs, true);
							if (zippedXMLSB != null && !zippedXMLSB.isEmpty()) {
								data.add(Integer.valueOf(instID));
								data.add(lastExplainTs);
								data.add(zippedXMLSB);
								data.add(Integer.valueOf(id));
								data.add(Integer.valueOf(1));
								
								size = size + zippedXMLSB.size();

								if (size >= 100) {
									Explainer.addXMLsBatch(con, data);
									data.clear();
									size = 0;
									hasAddXMLsBatchOnce = true;
								}

							}
						} catch (DataAccessException dae) {
							exceptions.add(dae);

							if (WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(dae, className, methodName,
										"fail to generate explaininfo xml");
						} 
					}

					// When explain info was built, its key goes to parseKeys, its cost attributes
					// and status 5 are queued, and it is removed from the SQL before the SQL is
					// released.
					epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
					if (epInfo != null) {
						this.parseKeys.add(new ParseInfoKey(instID, lastExplainTs));
						this.addExplainPropertInList(instExplainAttList, epInfo, queryNo);
						instExplainStatusList.add(new Integer(5));
						instExplainStatusList.add(new Integer(queryNo));
						sql.removeInfo(ExplainInfo.class.getName(), epInfo.getBeginTime());
						epInfo = null;
					}
					sql.release();
					sql = null;
				}
				else {
					// Package or plan rows without BIND_EXPLAIN_OPTION are not explained and get
					// message 05010105 with no tokens.
					if (isGatherExplainInfoFromPackageOrPlan) {
						String explain = rsSQL.getString("BIND_EXPLAIN_OPTION");
						if (explain != null) {
							sqlAttribute.put("QUERYNO", new Integer(rsSQL.getInt("QUERYNO")));

							Timestamp bindTime = rsSQL.getTimestamp("BIND_TIME");

							sqlAttribute.put("BINDTIME", bindTime);
							String bindOwner = rsSQL.getString("BIND_OWNER");
							sqlAttribute.put("BIND_OWNER", bindOwner);
							int srcType = rsSQL.getInt("TYPE");
							sqlAttribute.put("TYPE", new Integer(srcType));
							// For TYPE 2 or 207, the package name, collection and version are
							// added when isV10CM8Above holds, and the expansion reason and section
							// number when isV11NFMAbove holds.
							if ((srcType == 2) || (srcType == 207)) {

								boolean isV10CM8Above = false;
								if (con != null) {
									isV10CM8Above = ConnectionFactory.isV10CM8Above(con);
								}
								if (isV10CM8Above) {
									String planOrPKGname = rsSQL.getString("PKGNAME");
									sqlAttribute.put("NAME", planOrPKGname);
									String collId = rsSQL.getString("COLLID");
									sqlAttribute.put("COLLID", collId);
									String version = rsSQL.getString("VERSION");
									sqlAttribute.put("VERSION", version);
								}
								
									boolean isV11NFMAbove = false;
									if (con != null) {
										isV11NFMAbove = ConnectionFactory.isV11NFMAbove(con);
									}
									if (isV11NFMAbove) {
										sqlAttribute.put("EXPANSION_REASON", rsSQL.getString("EXPANSION_REASON"));
										sqlAttribute.put("SECTNOI", rsSQL.getInt("SECTNOI"));
									}							
							}

							sql = SQLManager.create(null, sqlAttribute);

							try {
								List<byte[]> zippedXMLSB = Explainer.explainSQLForBatch(con, sql, null, true);
								if (zippedXMLSB != null && !zippedXMLSB.isEmpty()) {
									data.add(Integer.valueOf(queryNo));
									data.add(bindTime);
									data.add(zippedXMLSB);
									data.add(Integer.valueOf(id));
									data.add(Integer.valueOf(1));
									size = size + zippedXMLSB.size();
									// Three entries per statement for copyAccessPlan: the row's
									// INSTID, the QUERYNO attribute and the bind time. They are
									// copied all at once, in the finally.
									dataForCopyAccessPlan.add(Integer.valueOf(queryNo));
									Object value = sqlAttribute.get("QUERYNO");
									dataForCopyAccessPlan.add(Integer.valueOf(Integer.valueOf(value.toString())));
									dataForCopyAccessPlan.add(bindTime);

									if (size >= 100) {
										Explainer.addXMLsBatch(con, data);
										data.clear();
										size = 0;
										hasAddXMLsBatchOnce = true;
									}

								}
							} catch (DataAccessException dae) {
								exceptions.add(dae);

								if (WCCConst.isTraceEnabled())
									WCCConst.exceptionTraceOnly(dae, className, methodName,
											"fail to generate explaininfo xml");
							} 

							epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
							// Success needs explain info whose status is not FAILED. On success,
							// status 5, the current time for the history pairs and the bind time
							// for the instance pairs are queued; on failure, status 1 is queued.
							if (epInfo != null && !epInfo.getStatus().equals(SQLInfoStatus.FAILED)) {
								this.addExplainPropertInList(instExplainAttList, epInfo, queryNo);
								instExplainStatusList.add(new Integer(5));
								instExplainStatusList.add(new Integer(queryNo));
								instExplaintimeListEP.add(new Integer(queryNo));
								instExplaintimeListEP.add(WCCConst.getCurrentTimestamp(con));
								instExplaintimeList.add(new Integer(queryNo));
								instExplaintimeList.add(bindTime);
								sql.removeInfo(ExplainInfo.class.getName(), epInfo.getBeginTime());
								epInfo = null;
							}
							else {
								instExplainStatusList.add(new Integer(1));
								// if any error occurs while explain, we need to
								// record the error instruction ID
								instExplainStatusList.add(new Integer(queryNo));
							}

							sql.release();
							sql = null;
						}
						else {
							String[] tokens = null;
							String description =
									WCCUtil.getOSCMessage("05010105", tokens);

							Integer msgId = new Integer("05010105");
							addError(queryNo, msgId.intValue(), tokens, description);
						}
					}

					if (isGatherExplainInfoFromCache) {
						sqlAttribute.put("QUERYNO", new Integer(rsSQL.getInt("INSTID")));
						Integer stmt_id = new Integer(rsSQL.getInt("STMT_ID"));
						
						boolean isExplainStmtCacheIdSucceed = false;
						//explain the cached statement
						String currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
						// Without a dynamic executor the cached statement is not explained, and
						// nothing is queued for it.
						if(dynamicExecutor != null){
							if(DSOEConstants.ENABLE_SWTICH_SQLID){
								com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, "DB2OSCA");
							}
							isExplainStmtCacheIdSucceed = explainStmtCacheId(stmt_id, dynamicExecutor, "DB2OSCA");
							if(DSOEConstants.ENABLE_SWTICH_SQLID){
								com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con,currentSQLID);
							}
						}
						
						//explain info
						if(isExplainStmtCacheIdSucceed){
							// Queued like package rows, with CACHED_TS in place of the bind time;
							// nothing is added for copying access plans.
							sqlAttribute.put("STMT_ID", stmt_id);
							Timestamp cached_ts = rsSQL.getTimestamp("CACHED_TS");

							sqlAttribute.put("CACHED_TS", cached_ts);

							sql = SQLManager.create(null, sqlAttribute);

							try {
								List<byte[]> zippedXMLSB = Explainer.explainSQLForBatch(con, sql, null, true);
								if (zippedXMLSB != null && !zippedXMLSB.isEmpty()) {
									data.add(Integer.valueOf(queryNo));
									data.add(cached_ts);
									data.add(zippedXMLSB);
									data.add(Integer.valueOf(id));
									data.add(Integer.valueOf(1));
									size = size + zippedXMLSB.size();

									if (size >= 100) {
										Explainer.addXMLsBatch(con, data);
										data.clear();
										size = 0;
										hasAddXMLsBatchOnce = true;
									}

								}
							} catch (DataAccessException dae) {
								exceptions.add(dae);

								if (WCCConst.isTraceEnabled())
									WCCConst.exceptionTraceOnly(dae, className, methodName,
											"fail to generate explaininfo xml");
							} 
							epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
							if (epInfo != null) {
								this.addExplainPropertInList(instExplainAttList, epInfo, queryNo);
								instExplainStatusList.add(new Integer(5));
								instExplainStatusList.add(new Integer(queryNo));
								instExplaintimeListEP.add(new Integer(queryNo));
								instExplaintimeListEP.add(WCCConst.getCurrentTimestamp(con));
								instExplaintimeList.add(new Integer(queryNo));
								instExplaintimeList.add(cached_ts);
								sql.removeInfo(ExplainInfo.class.getName(), epInfo.getBeginTime());
								epInfo = null;
							} else {
								instExplainStatusList
										.add(new Integer(1));
								// if any error occurs while explain, we need to
								// record the error instruction ID
								instExplainStatusList.add(new Integer(queryNo));
							}

							sql.release();
							sql = null;

						}
					}
				}
				
				// Progress is tempCount times the remaining weight divided by the workload count,
				// plus the explain weight. Example: weight 125000 and 200 statements at row 100
				// give 437500 + 125000 = 562500.
				String[] tokens = {String.valueOf(tempCount), String.valueOf(workloadQueryCount)};
				notifyProgress(new OSCMessage("03200009", tokens).getString());
				ProgressCenter.setProgress((int) ((long) tempCount * getExpInfoProgessWeight / workloadQueryCount) + expStepProgressWeight);
			}

			rsSQL.close();
			if(this.sqlInfoIdHashMap != null){
				this.sqlInfoIdHashMap.clear();
				this.sqlInfoIdHashMap = null;
			}
			
		} catch (OSCSQLException sqle) {
			// Errors end the loop but are only traced; a -904 also stores its code and message as
			// the task error. The finally still writes whatever was collected.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to get explain info xml in the workload");
			
			if (sqle.getSqlCode().equals("-904")) {
				error = new StringBuilder(String.valueOf(sqle.getSqlCode()))
						.append(sqle.getOSCMessage().getEnglishString()).toString();
			}
		} catch (DSOEException osce) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(osce, className, methodName,
						"fail to get explain info xml in the workload");
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to get explain info xml in the workload");
		} finally {

			if (rsSQL != null) {
				try {
					rsSQL.close();
				} catch (SQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to get explain info xml in the workload");
				}
			}
			// Leftover XML below the 100 threshold and the access-plan triples are written here.
			// copyAccessPlan runs first, and a failure in it or in the XML write is only traced.
			if (!data.isEmpty() || !dataForCopyAccessPlan.isEmpty()) {
				try {
					String currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
					AccessPlanManager.copyAccessPlan(con, currentSQLID, dataForCopyAccessPlan);
					if (!data.isEmpty()) {
						Explainer.addXMLsBatch(con, data);
					}
					hasAddXMLsBatchOnce = true;
				} catch (DataAccessException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to get explain info xml in the workload");
				} catch (OSCSQLException e) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to get explain info xml in the workload");
				}
				data.clear();
			}else { 
				// With nothing pending and no earlier batch, no explain XML was stored at all, and
				// the result becomes false.
				if(!hasAddXMLsBatchOnce){
					isGetExplainInfoSuccess = false;
				}
			}

			
			data = null;
			// Cost attributes are written only while the result is true. Statuses and both time
			// lists are written only in the gather modes, because plain explain already wrote them
			// in explain.
			if(isGetExplainInfoSuccess){
				this.batchUpdateInstAttribute(null, null, instExplainAttList);
			}
			
			if((this.isGatherExplainInfoFromPackageOrPlan || this.isGatherExplainInfoFromCache) && isGetExplainInfoSuccess){
				this.batchUpdateInstAttribute(instExplainStatusList, null, null);
				
				this.batchUpdateExplainTimestampForEPHistoryTable(con,instExplaintimeListEP.toArray());
				
				this.batchUpdateExplainTimestampForInstTable(con,instExplaintimeList.toArray());
			}
			

			// drop the catalog cache
			Explainer.stopCacheCatalog();
			ZOSCatalogInfoCache.cleanCache(con);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					new StringBuilder().append("succeeds to generate explain info after explain workload : ").append(((WorkloadImpl) object).getName())
							.toString());
		return isGetExplainInfoSuccess;
	}

	/**
	 * Adds nine entries per statement in the order statement 2002 binds them: cost category, CPU
	 * cost in ms and in SU, the counts of table scans, non-matching index scans, merge scan joins,
	 * hybrid joins and sort nodes, then the instance ID. Nothing is added when the cost category
	 * is null.
	 */
	private void addExplainPropertInList(ArrayList instExplainAttList, ExplainInfo epInfo, int instid) {
		Query query = epInfo.getQuery();
		CostCategory costCategroy = query.getCostCategory();
		String costCategroy_s = "";
		if (costCategroy != null) {
			costCategroy_s = costCategroy.toString();
			int procms = query.getCPUCostInMS();
			int procsu = query.getCPUCostInSU();
			PlanSummary planSummary = query.getPlanSummary();
			int numberReleationalScans = planSummary.getCount4TBSCAN();
			int numberNonmatchingIndexScans = planSummary.getCount4NonMatchingIndexScan();
			int numberMergerScanJoins = planSummary.getCount4MergeScanJoin();
			int numberHybridjoins = planSummary.getCount4HybridJoin();
			int numberSortNodes = planSummary.getCount4SortNode();

			instExplainAttList.add(costCategroy_s);
			instExplainAttList.add(Integer.valueOf(procms));
			instExplainAttList.add(Integer.valueOf(procsu));
			instExplainAttList.add(Integer.valueOf(numberReleationalScans));
			instExplainAttList.add(Integer.valueOf(numberNonmatchingIndexScans));
			instExplainAttList.add(Integer.valueOf(numberMergerScanJoins));
			instExplainAttList.add(Integer.valueOf(numberHybridjoins));
			instExplainAttList.add(Integer.valueOf(numberSortNodes));
			instExplainAttList.add(Integer.valueOf(instid));
		}
	}


	/**
	 * Runs EXPLAIN STMTCACHE STMTID for the cached statement and returns true only if it
	 * completes. Every SQL error returns false, with -803 and -20248 getting only specific trace
	 * text; a lost connection is thrown. newSQLID appears only in trace text.
	 */
	private boolean explainStmtCacheId(int stmtCacheId, DynamicSQLExecutor explainSTMT, String newSQLID) throws ConnectionFailException {
		String methodName = "explainStmtCacheId(int stmtCacheId,DynamicSQLExecutor explainSTMT, String newSQLID)";

		if (WCCConst.isTraceEnabled() )
			WCCConst.entryLogTrace(className, methodName, new StringBuilder().append("starts to explain stmtcache stmtid: ").append(stmtCacheId).toString());

		if (WCCConst.isTraceEnabled())
			WCCConst.infoLogTrace(className, methodName, String.valueOf(stmtCacheId));
		
		boolean isExplainStmtCacheIdSucceed = false;
		
		try {
			explainSTMT.setSQLStatement(new StringBuilder()
					.append("EXPLAIN STMTCACHE STMTID ").append(stmtCacheId).toString());
			explainSTMT.executeUpdate();
			
			isExplainStmtCacheIdSucceed = true;
		} catch (OSCSQLException ose) {
			if (ose.getSqlCode().equals("-803")) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							new StringBuilder().append("duplicate explain information for query: ").append(stmtCacheId).toString());
			}else if (ose.getSqlCode().equals("-20248")) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, new StringBuilder().append("access path for query: ").append(stmtCacheId).append(" is purged from cache or the current user ").append(newSQLID).append(" does not have the privilege to explain the query.").toString());
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName,
					new StringBuilder().append("succeeds to explain stmtcache stmtid :").append(stmtCacheId).toString());
		return isExplainStmtCacheIdSucceed;
	}

	

	/**
	 * generate the parse info of the explained SQLs.
	 */

	private void getParseInfo() {
		// Builds parse info for each key from getExplainInfo through the workload's getParseInfo,
		// then removes it from the SQL and releases the SQL. A cancel stops the loop, and DSOE
		// errors are only traced.
		String methodName = "getParseInfo()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder().append("starts to generate parse info after explain workload : ").append(((WorkloadImpl) object).getName()).toString());

		try {
			SQL sql = null;
			HashMap sqlAttribute = new HashMap();
			
			Timestamp lastExplainTs;
			int instID;
			Iterator iterator = this.parseKeys.iterator();
			while (iterator.hasNext()){
				ParseInfoKey key = (ParseInfoKey) iterator.next();

				refresh();

				if (status == EventStatusType.CANCELLING) {
					break;
				}
				lastExplainTs = key.explainTS;
				instID = key.instID;
				// The same map is reused for each key, but all five keys are overwritten on every
				// pass, so no value carries over from the previous statement.
				sqlAttribute.put("QUERYNO", new Integer(instID));
				sqlAttribute.put("INSTID", new Integer(instID));
				sqlAttribute.put("EXPLAIN_TIME", lastExplainTs);
				sqlAttribute.put("LAST_EXPLAIN_TS", lastExplainTs);
				sqlAttribute.put("SOURCE", null);
				
				// addSQL
				sql = SQLManager.create(null, sqlAttribute);

				ParseInfo parseInfo = null;
				if (lastExplainTs != null) {
					WorkloadImpl workload = ((WorkloadImpl) object);
					parseInfo = workload.getParseInfo(sql, lastExplainTs);
				}

				if (parseInfo != null) {
					sql.removeInfo(ParseInfo.class.getName(),
							parseInfo.getBeginTime());
					parseInfo = null;
				}

				sql.release();
				sql = null;
			} 
			
		} catch (DSOEException osce) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(osce, className, methodName,
						"fail to get parseInfo info xml in the workload");
		} 

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					new StringBuilder().append("succeeds to generate parse info after explain workload : ").append(((WorkloadImpl) object).getName())
							.toString());
	}

	/**
	 * Reports whether the current schema should be set and changes nothing itself. A blank schema
	 * gives false. The first statement, or any source other than FILEDIR, gives true. A later
	 * FILEDIR statement gives false only when its schema equals currentSchema; for example, schema
	 * A with currentSchema A gives false.
	 */
	private boolean setCurrentSchema(boolean firstStmt, int sourceType, String schema, String currentSchema) {
		boolean setSchema = true;
		
		if(schema != null && schema.trim().equals("")){
			return false;
		}
			
		if (firstStmt || !(sourceType ==  SourceType.FILEDIR.toInt())) {
			setSchema = true;
		} else {
			if (schema.equals(currentSchema)) {
				setSchema = false;
			}else
				setSchema = true;
		}
		return setSchema;
	}
	
	/**
	 * Sends a RUNNING notification carrying a copy of the message to the caller; when no caller is
	 * set, nothing happens.
	 */
	private void notifyProgress(String status) {
		Notification notification = new Notification();
		notification.message = SQLInfoStatus.RUNNING;
		notification.sender =this;
		notification.data = new String(status);
		if(caller != null)
			caller.notify(notification);
	}
	
	/**
	 * Statement 2085 takes the status code and the workload id; explain uses it to set FRESH
	 * before explaining.
	 */
	private void updateInstExplainStatus(ExplainStatusType expStatusType) throws DataAccessException{
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] hvData = { expStatusType.toInt(),new Integer(((WorkloadImpl) object).getId()) };
	
		try {
			executor.executeUpdate(2085, hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, "updateInstExplainStatus()",
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "updateInstExplainStatus()",
						"fail to set new start time for task " + id + " because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
	}
	
	/**
	 * Support batch update.
	 * 
	 * @param conn
	 * @param paraData
	 * @throws DataAccessException
	 */
	private void batchUpdateInstExplainStatus(Connection conn, Object[] paraData) throws DataAccessException {
		// Sends (status code, query number) pairs, as queued by explain and getExplainInfo, to
		// statement 2001; an empty array writes nothing. The executor comes from
		// getCommonStaticSQLExecutor and is released in the finally.
		if (paraData.length > 0) {
			ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };

			BatchStaticSQLExecutor executor = null;

			try {
				executor = (BatchStaticSQLExecutor) WCCConst.getCommonStaticSQLExecutor(conn);
				executor.executeBatchUpdate(2001, hvType, paraData);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, "batchUpdateInstExplainStatus(BatchStaticSQLExecutor executor, Object[] paraData)",
							"there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, "batchUpdateInstExplainStatus(BatchStaticSQLExecutor executor, Object[] paraData)",
							"fail to batch update instance explain status.");

				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (StaticSQLExecutorException sse) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sse, className, "batchUpdateInstExplainStatus(BatchStaticSQLExecutor executor, Object[] paraData)",
							"there is no database connection");

				throw new DataAccessException(sse, new OSCMessage("14010101"));
			} finally {
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					executor = null;
				}

			}
		}
	}

	/**
	 * Support batch update.
	 * 
	 * @param conn
	 * @param paraData
	 * @throws DataAccessException
	 */
	private void batchUpdateInstExplainAttr(Connection conn, Object[] paraData) throws DataAccessException {
		// Sends the nine-entry groups built by addExplainPropertInList to statement 2002, whose
		// types follow their order; an empty array writes nothing.
		if (paraData.length > 0) {
			ParaType[] hvType =
					{ ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };

			BatchStaticSQLExecutor executor = null;
			try {
				executor = (BatchStaticSQLExecutor) WCCConst.getCommonStaticSQLExecutor(conn);

				executor.executeBatchUpdate(2002, hvType, paraData);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, "batchUpdateInstExplainAttr(BatchStaticSQLExecutor executor, Object[] paraData)",
							"there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, "batchUpdateInstExplainAttr(BatchStaticSQLExecutor executor, Object[] paraData)",
							"fail to batch update instance explain status.");

				throw new DataAccessException(ose, new OSCMessage("14010102"));
			} catch (StaticSQLExecutorException sse) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sse, className, "batchUpdateInstExplainAttr(BatchStaticSQLExecutor executor, Object[] paraData)",
							"there is no database connection");

				throw new DataAccessException(sse, new OSCMessage("14010101"));
			} finally {
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					executor = null;
				}

			}
		}
	}
	
	/**
	 * Records a message against the task, the instance and the workload, with wlid left at -1 when
	 * the task object is not a Workload. A non-null token array must have at least four entries,
	 * and empty tokens are stored as null. A failure to record is added to exceptions, not thrown.
	 */
	public void addError(int instID, int msgID, String[] errorTokens, String description)
	{
		String methodName = "addError";
		
		int wlid = -1; 
		if(this.getObject() instanceof Workload)
		{
			Workload wl = (Workload)this.getObject();
			wlid = wl.getId();
		}
		String token1 = null;
		String token2 = null;
		String token3 = null;
		String token4 = null;
	
		if(errorTokens != null)
		{
			if(errorTokens[0] != null && errorTokens[0].length() != 0)
			    token1 = errorTokens[0];
			if(errorTokens[1] != null && errorTokens[1].length() != 0)
				token2 = errorTokens[1];
			if(errorTokens[2] != null && errorTokens[2].length() != 0)
				token3 = errorTokens[2];
			if(errorTokens[3] != null && errorTokens[3].length() != 0)
				token4 = errorTokens[3];
		}
		
		try {
			Timestamp errorTime = WCCConst.getCurrentTimestamp(con);
			WCCUtil.addErrorMessage(con, id, instID, wlid, null, msgID, token1, token2, token3, token4, description, errorTime);
		} catch (DataAccessException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName,
				"Fail to get current error time");
			this.exceptions.add(e);
		}
		
	}
	
	/**
	 * Must be set before run; it changes which rows getSQLs returns and skips the start-time wait.
	 */
	public void setResume(boolean isResume){
		this.isResume = isResume;
	}
	
	/**
	 * Needed for resume, because explain does not recompute the count then and the explain-step
	 * progress divides by it.
	 */
	public void setQueryCountToExplain(int queryCountToExplain){
		this.queryCountToExplain = queryCountToExplain;
	}
	
	public void setConsole(IQTConsole console){
		this.console = console;
	}

}
