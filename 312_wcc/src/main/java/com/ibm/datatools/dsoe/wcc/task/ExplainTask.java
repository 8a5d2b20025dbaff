/*
 * Explains, one time, each statement of a workload that getSQLs selects, on the workload's
 * connection, and records progress and outcome as task status, task events and workload status.
 * setStartTime and checkTask guard any change to the schedule, addDefinition inserts a new task
 * and takes its id, and next() returns the start time at most once. run() calls waitForFire,
 * applies the requested special registers, and explains the statements through explain(). It then
 * restores the registers, builds explain-info XML, sets the workload status and releases the
 * connection, executor and workload copy. run() and the register methods share the fields
 * dynamicExecutor and oldSpecialRegisters; setSpecialRegisters must run before
 * resetSpecialRegisters.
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
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.ZOSCatalogInfoCache;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.SourceType;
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
 * An explain task that fires once: next() hands out the start time until the task has a last fire
 * time, and null after that. The work runs either through runWithStoredProcedure or through the
 * statement loop in explain().
 */
public class ExplainTask extends TaskImpl {
	@Override
	public void setStartTime(Timestamp newStartTime, String authid, String password) throws DataAccessException,
	IllegalTaskScheduleException, InSufficientPrivilegeException {
		String methodName = "setStartTime(Timestamp newStartTime)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to  change the start time of explain task: "
					+ id + " to " + newStartTime);
		}

		// check authority
		WorkloadImpl workload = (WorkloadImpl) object;
		// Only a user with update privilege on the owning workload may move the start time. The
		// message token carries the current user's name and the workload name.
		if (workload.checkUpdatePrivilege() == false) {
			String[] token = new String[]{com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(),workload.getName()};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
				new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,"the current user does not have the privilege to update workload " + workload.getName());
			throw ispe;
		}

		// refresh() runs before the status test, so the test uses the state that refresh() loads.
		// next() and explain() poll the status the same way.
		refresh();
		// Only SCHEDULED, FRESH, CANCELLED and ABEND tasks may be rescheduled. Any other status
		// raises IllegalTaskScheduleException with the start-time token.
		if (status != EventStatusType.SCHEDULED && status != EventStatusType.FRESH
				&& status != EventStatusType.CANCELLED && status != EventStatusType.ABEND) {
			String[] token = new String[2];
			token[0] = "START TIME";
			token[1] = status.toString();
			String taskStatus = status.toAbbreviation();
			// explain() sets statuses built from a statement count through
			// EventStatusType.getStatus. When the status abbreviation parses as an integer, for
			// example "150", the message names RUNNING instead of that count.
			if (taskStatus != null) {
				try {
					Integer.valueOf(taskStatus);
					token[1] = EventStatusType.RUNNING.toString();
				}
				catch (NumberFormatException nfe) {
					// ignore the exception
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
					}
				}
			}

			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
					new OSCMessage("14010407", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(itse, className, methodName, " fail to change the start time for task: "
						+ id + ", the task is " + status.toString());
			}
			throw itse;
		}


		// checkTask is called only when a start time already exists, so a task without one takes
		// the new time unchecked. It runs before the field changes, so checkTask still compares
		// against the old stored value.
		if (startTime != null) {
			checkTask(newStartTime, endTime, consolidationTime, interval);
		}

		// The old value is kept so that a failure in the admin reschedule or in the database
		// update can put it back.
		Timestamp oldStartTime = startTime;
		startTime = newStartTime;

		try {
			// reschedule the admin task if needed
			if (adminTaskId != 0) {
				// The admin task is rebuilt only when one exists (adminTaskId is non-zero) and
				// this connection alias has ADMIN_SCHEDULER_ENABLED set to "Y". The field is
				// already set to the new time; if the reschedule throws, the old time is restored.
				String alias=WCCConst.getDBAlias(con);
				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) (WCCConst.connectionProperties.get(alias));
					if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null && conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y")) {
						removeAdminTask();
						scheduleTaskInAdminScheduler(authid,password);
					}
				}
			}
		}
		catch (DataAccessException dae) {
			startTime = oldStartTime;
			throw dae;
		}
		catch (IllegalTaskScheduleException itse) {
			startTime = oldStartTime;
			throw itse;
		}

		// The update is bound with the new start time and this task's id, in the order given by
		// hvType.
		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { newStartTime, new Integer(id) };
		try {
			executor.executeUpdate(2025, hvType, hvData);
		}
		catch (ConnectionFailException cfe) {
			// restoreStartTime rolls back the field and, where an admin task exists, reschedules
			// it with the old time. The JDBC failure is then rethrown as a DataAccessException.
			restoreStartTime(oldStartTime, authid, password);
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			restoreStartTime(oldStartTime, authid, password);
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set new start time for task " + id
						+ " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		// Both fields change only after the database update succeeds. The next call to next() sees
		// nextFireTimestamp equal to startTime and keeps it.
		startTime = newStartTime;
		nextFireTimestamp = newStartTime;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to  change the start time of task: " + id + " to "
					+ newStartTime);
		}
	}

	/** Puts back the previous start time, and reschedules the admin task with it when one exists. */
	private void restoreStartTime(Timestamp oldStartTime, String authid, String password)
			throws InSufficientPrivilegeException {
		// Reschedule failures in the rollback are only traced, so the caller receives the
		// exception that started the rollback.
		startTime = oldStartTime;
		try {
			if (adminTaskId != 0) {
				HashMap conProperties = (HashMap) (WCCConst.connectionProperties.get(WCCConst.getDBAlias(con)));
				if (conProperties != null && "Y".equals(conProperties.get("ADMIN_SCHEDULER_ENABLED"))) {
					removeAdminTask();
					scheduleTaskInAdminScheduler(authid, password);
				}
			}
		}
		catch (DataAccessException dae) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, "restoreStartTime()", "fail to reschedule the admin task");
		}
		catch (IllegalTaskScheduleException itse) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(itse, className, "restoreStartTime()", "fail to reschedule the admin task");
		}
	}

	@Override
	protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)
			throws IllegalTaskScheduleException, DataAccessException {
		String methodName = "checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to  check explain task " + id + " attributes.");
		}
		// The current time is taken on the database side: the local clock minus
		// TaskManager.getTimeDifference(con). Example: local 12:00 with a difference of 5 minutes
		// gives 11:55.
		Timestamp currentTimestamp = new Timestamp(Calendar.getInstance().getTime().getTime()
				- TaskManager.getTimeDifference(con));
		// The past-time test applies to a new task (id 0) or to a start time that differs from the
		// stored one. Example: stored time 10:00, database time 11:00, task id 42. Passing 10:00
		// is accepted; passing 10:30 throws.
		if ((startTime.compareTo(this.startTime) != 0 || id == 0) && startTime.before(currentTimestamp)) {
			String[] token = new String[1];
			token[0] = String.valueOf(startTime);
			IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage(
					"14010402", token));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "the start time " + startTime
						+ " should be after the current time " + currentTimestamp);
			}
			throw itse;
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  check task attributes.");
		}
	}

	@Override
	Date next() throws DataAccessException {
		String methodName = "next()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to check the next fire time of the explain task "
					+ id);
		}
		// get the status of the task
		refresh();
		// A cancelled task, or one being cancelled, gets no further fire time.
		if (status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING) {
			nextFireTimestamp = null;
		}
		else {
			// Before the first fire, nextFireTimestamp is realigned with startTime, which
			// setStartTime may have moved. After any fire it becomes null, so the task fires at
			// most once.
			if (lastFireTimestamp == null) {
				// if the task has never been fired, check the start time
				if (nextFireTimestamp.compareTo(startTime) == 0) {
					// nextFireTimestamp already matches the start time, do nothing
				}
				else {
					// the next fire time differs from the start time, reset it
					nextFireTimestamp = new Date(startTime.getTime());
				}

			}
			else {
				// the task has been fired at least once
				nextFireTimestamp = null;
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to check the next fire time of the task " + id);
		}

		return nextFireTimestamp;
	}

	/** Whether the task goes on with a cancelled explain: only the statements not explained yet. */
	private boolean resume = false;

	/**
	 * Read only in getSQLs, so it must be set before run() fetches the statements.
	 */
	public void setResume(boolean resume) {
		this.resume = resume;
	}

	/** How many statements a resumed explain has left to explain, as its caller read them. */
	private int queryCountToExplain = 0;

	/**
	 * Keeps how many statements a resumed explain has left (as the LUW explain task keeps its left
	 * count when set up for a resume).
	 */
	public void setQueryCountToExplain(int queryCountToExplain) {
		this.queryCountToExplain = queryCountToExplain;
	}

	@Override
	public void run() {
		String methodName = "run()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to run the explain task: " + id);
		}

		// If WCC SP is enabled, run with the stored procedure
		String alias = WCCConst.getDBAlias(con);
		// With WCC_SP_ENABLED set to "Y" for this alias, the stored-procedure path does the whole
		// run. The rest of run(), including cleanUp, is skipped.
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null && conProperties.get("WCC_SP_ENABLED").equals("Y")) {
				runWithStoredProcedure();
				return;
			}
		}

		// sleep until the next schedule
		if (startTime != null) {
			try {
				// A failure while waiting is only recorded, and the run goes on to the fire check
				// below.
				waitForFire();
			}
			catch (DataAccessException dae) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							" fail to refresh task definition before starting sampling. ");
				}
				exceptions.add(dae);
			}
		}

		// A scheduled task that gets no next fire time does not explain. It only logs a task
		// event, releases the workload connection and drops the workload copy.
		if (startTime != null && getNextFireTime() == null && startTime != null) {
			// task not to be executed
			try {
				actualStartTime = WCCConst.getCurrentTimestamp(con);
				addTaskEvent(actualStartTime, EventType.EXPLAIN, "Explain workload " + ((WorkloadImpl) object).getName());

				ConnectionFactory.releaseConnection(((WorkloadImpl) object).getCon());

				// delete workload from memory
				if (gotFromListTask == false) {
					WorkloadFactory.drop((WorkloadImpl) object);
				}
			}
			catch (DataAccessException dae) {
				exceptions.add(dae);
			}
		}
		else {
			// dynamicExecutor stays non-null until it is released. The outer finally treats a
			// non-null value as a sign that the inner cleanup never ran.
			dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			// The status starts as ABEND, so any path that leaves before explain() completes
			// reports an abend.
			EventStatusType eventStatus = EventStatusType.ABEND;
			try {
				actualStartTime = WCCConst.getCurrentTimestamp(con);
				// If the workload cannot be set to EXPLAINING, the task abends with a message
				// carrying the workload's current status, and no statement is explained.
				if (!((WorkloadImpl) object).setStatus(WorkloadStatusType.EXPLAINING, false)) {

					if (WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(className, methodName, "workload: " + ((WorkloadImpl) object).getName()
								+ " is not available.");
					}

					String[] token = new String[1];
					token[0] = new String(((WorkloadImpl) object).getStatus().toString());
					error = new OSCMessage("14010202", token).getEnglishString();

					setError(error);
					setStatus(EventStatusType.ABEND, false);
					addTaskEvent(actualStartTime, EventType.EXPLAIN, "Explain workload "
							+ ((WorkloadImpl) object).getName());
				}
				else {
					try {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.infoLogTrace(className, methodName, "the start time of explain workload "
									+ ((WorkloadImpl) object).getName() + " is " + actualStartTime);
						}
						eventStatus = EventStatusType.RUNNING;
						setStatus(eventStatus, false);
						// getSQLs returns an open result set that explain() closes. If register
						// setup fails, explain() never receives it, so it is closed here before
						// the rethrow.
						ResultSet rs = getSQLs();
						try {
							this.setSpecialRegisters();
						}
						catch (DataAccessException dae) {
							rs.close();
							throw dae;
						}
						// explain() returns false when statements were read but none of them got
						// an explain timestamp.
						boolean succeed = explain(rs);
						if (succeed)
							eventStatus = EventStatusType.FINISHED;
						else
							eventStatus = EventStatusType.ABEND;

					}
					catch (OSCSQLException sqle) {
						// The error text is the SQL code directly followed by the messages. It is
						// written to the task in the finally block below.
						error = sqle.getSqlCode() + sqle.getMessages();
						eventStatus = EventStatusType.ABEND;
						exceptions.add(sqle);
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to explain workload "
									+ ((WorkloadImpl) object).getName() + " because of JDBC error.");
						}
					}
					catch (DSOEException ose) {
						error = ose.getOSCMessage().getEnglishString();
						exceptions.add(ose);
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(ose, className, methodName, "fail to explain workload "
									+ ((WorkloadImpl) object).getName() + " because of JDBC error.");

						eventStatus = EventStatusType.ABEND;
					}
					catch (Exception e) {
						error = e.getMessage();
						exceptions.add(e);
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(e, className, methodName, "fail to explain workload "
									+ ((WorkloadImpl) object).getName());

						eventStatus = EventStatusType.ABEND;
					}
					finally {
						// The registers are reset first, while dynamicExecutor is still held,
						// because their SET statements go through it. The executor is released
						// last.
						this.resetSpecialRegisters();
						this.getExplainInfo();
						try {
							// The workload becomes EXPLAINED when setExplainStatus reports true.
							// Otherwise it becomes CAPTURED if it still has queries, or DEFINED if
							// it has none. Example: query count 0 gives DEFINED.
							boolean explained = ((WorkloadImpl) object).setExplainStatus(false);
							if (explained) {
								((WorkloadImpl) object).setStatus(WorkloadStatusType.EXPLAINED, false);

							}
							else {
								int size = ((WorkloadImpl) object).getQueryCount();
								if (size > 0)
									((WorkloadImpl) object).setStatus(WorkloadStatusType.CAPTURED, false);
								else
									((WorkloadImpl) object).setStatus(WorkloadStatusType.DEFINED, false);
							}
							// The error can also come from getExplainInfo, which stores a message
							// for SQL code -904. Only a non-empty text is written.
							if (error != null && error.length() != 0)
								this.setError(error);

						}
						catch (DataAccessException e) {
							exceptions.add(e);
						}
						// The task status is written after the workload status, followed by the
						// task event stamped with actualStartTime.
						setStatus(eventStatus, false);
						addTaskEvent(actualStartTime, EventType.EXPLAIN,
								"Explain workload " + ((WorkloadImpl) object).getName());

						// The workload is dropped from WorkloadFactory only when gotFromListTask
						// is false.
						ConnectionFactory.releaseConnection(((WorkloadImpl) object).getCon());
						// delete workload from memory
						if (gotFromListTask == false) {
							WorkloadFactory.drop((WorkloadImpl) object);
						}

						SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
						// Setting the field to null tells the outer finally that the release has
						// already happened.
						dynamicExecutor = null;
					}
				}
			}
			catch (DataAccessException e) {
				// Failures in reading the database time or in setting the workload and task
				// statuses land here and are only recorded.
				exceptions.add(e);
			}
			finally {
				// When the run ended before the block above released them, the workload
				// connection, memory copy and executor are released here.
				if (dynamicExecutor != null) {
					try {
						// This path is reached when the workload could not be claimed or a step
						// before the inner try failed, so the same three releases happen here.
						ConnectionFactory.releaseConnection(((WorkloadImpl) object).getCon());
						if (gotFromListTask == false) {
							WorkloadFactory.drop((WorkloadImpl) object);
						}
						SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
					}
					catch (Exception e) {
						exceptions.add(e);
					}
					dynamicExecutor = null;
				}
			}

		}

		// Only a scheduled task (start time set) is removed from the task registry and has its
		// timer stopped.
		if (startTime != null) {
			cleanUp();
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to run the explain task: " + id);
		}
	}

	@Override
	public void cleanUp() {
		String methodName = "cleanUp()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to clean up task : " + id);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.infoLogTrace(className, methodName, "the explain task" + id + " is finished.");
		}

		// The connection's task map is keyed by the boxed id, so the key passed here must be an
		// Integer.
		TaskManager.getTasks(con).remove(new Integer(id));

		// stop the timer
		cancelTimerTask();

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to clean up task : " + id);
		}
	}

	@Override
	public void addDefinition() throws DataAccessException {
		String methodName = "addDefinition()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to add explain task into database.");
		}
		try {
			// Runtime-info consolidation is off only for an external build against DB2 V8. The
			// flag later chooses the explain status that getSQLs filters by.
			if (DSOEConstants.OSC_EXTERNAL && WCCConst.isDB2V8(con)) {
				consolidateRuntimeInfo = false;
			}
			else {
				consolidateRuntimeInfo = true;
			}
			// There are fifteen parameters. Positions 1, 4 and 13 are left null, positions 9, 11,
			// 12 and 14 are fixed "N", and position 10 carries the consolidation flag as "Y" or
			// "N".
			ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
					ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR };
			Object[] os = new Object[15];
			os[0] = new Integer(((WorkloadImpl) object).getId());
			os[2] = startTime;
			os[3] = endTime;
			os[5] = consolidationTime;
			os[6] = type.toInt();
			os[7] = ((ExplainType) subType).toInt();
			os[8] = consolidateAccessPlan.toInt();
			os[9] = "N";
			os[10] = consolidateRuntimeInfo ? "Y" : "N";
			os[11] = "N";
			os[12] = "N";
			os[14] = "N";
			Object[] hvData = os;
			// OSCSQLException,ConnectionFailException
			ResultSet rs = executor.executeQuery(1040, hvType, hvData);
			try {
				// The inserted row returns the new task id, creator and update time. If several
				// rows come back, the last one wins; if none do, the fields keep their earlier
				// values.
				while (rs.next()) {
					id = rs.getInt("TASKID");
					creator = rs.getString("CREATOR");
					lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				}
			} finally {
				rs.close();
			}
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add task information because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add task information because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add task definition into database.");
		}
	}

	private ResultSet getSQLs() throws DataAccessException {
		String methodName = "getSQLs()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve SQLs in workload: "
					+ ((WorkloadImpl) object).getName());
		}
		ParaType[] hvType = null;
		Object[] hvData = null;
		ResultSet rs = null;
		try {
			// There are three query variants. With a consolidation time, query 1028 uses the
			// workload id, that time and the explain status. Without one, query 1026 is used for
			// EXPLAIN_ALL on a fresh run, and query 1027 otherwise.
			if (consolidationTime != null) {
				hvType = new ParaType[3];
				hvType[0] = ParaType.INTEGER;
				hvType[1] = ParaType.TIMESTAMP;
				hvType[2] = ParaType.INTEGER;
				hvData = new Object[3];
				hvData[0] = new Integer(((WorkloadImpl) object).getId());
				hvData[1] = consolidationTime;
				if (consolidateRuntimeInfo == false) {
					// INTERNAL pairs with consolidation off and FULL with consolidation on,
					// matching the choice made in addDefinition.
					hvData[2] = (ExplainStatusType.INTERNAL.toInt());
				}
				else {
					hvData[2] = (ExplainStatusType.FULL.toInt());
				}
				rs = executor.executeQuery(1028, hvType, hvData);
			}
			else {
				hvType = new ParaType[2];
				hvType[0] = ParaType.INTEGER;
				hvType[1] = ParaType.INTEGER;
				hvData = new Object[2];
				hvData[0] = new Integer(((WorkloadImpl) object).getId());
				if (consolidateRuntimeInfo == false) {
					hvData[1] = (ExplainStatusType.INTERNAL.toInt());
				}
				else {
					hvData[1] = (ExplainStatusType.FULL.toInt());
				}
				// a resumed explain goes on with the statements not explained yet
				if (subType == ExplainType.EXPLAIN_ALL && !resume) {
					rs = executor.executeQuery(1026, hvType, hvData);
				}
				else {
					rs = executor.executeQuery(1027, hvType, hvData);
				}
			}
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve SQLs in workload: "
					+ ((WorkloadImpl) object).getName());
		}
		// The caller owns the open result set and must close it.
		return rs;
	}

	private boolean explain(ResultSet rs) throws DataAccessException, OSCSQLException {
		String methodName = "explain(ResultSet rs)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to explain sqls in the workload: "
					+ ((WorkloadImpl) object).getName());
		}
		// size counts rows read, and count counts rows that ended with an explain timestamp. The
		// two together decide the return value.
		int count = 0;
		int size = 0;
		// Both lists hold flat (query number, explain timestamp) pairs, so 200 entries mean 100
		// statements.
		ArrayList paraData1 = new ArrayList();
		ArrayList paraData2 = new ArrayList();

		String currentSQLID = null;
		String currentSchema = null;
		String currentPath = null;

		// The session's SQLID, schema and path are read once, before the loop, and passed to every
		// explainSQL call.
		currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
		// the current schema is not queried on a real DB2 V8 in compatibility mode
		if (ConnectionFactory.getDbMode(con) > 4 || !WCCConst.isRealDB2V8(con)) {
			currentSchema = WCCConst.getCurrentSchema(con);
		}

		// Double quotes in the path are turned into spaces before the path is passed on.
		currentPath = WCCConst.getCurrentPath(con).replace('"', ' ');

		try {
			Clob stmtTextLong = null;
			String textStr = null;
			String schema = null;
			int queryNo = 0;
			Timestamp explainTs = null;
			int sourceType = 0;
			String path = null, dynamicRules = null, sqlid = null;
			ParaType[] types = { ParaType.TIMESTAMP, ParaType.INTEGER };
			Object[] os = new Object[2];
			while (rs.next()) {
				size++;
				// Refreshing on each row lets a cancel request stop the loop between statements.
				// Pending batches are still flushed in the finally block.
				this.refresh();
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className,methodName,"succeed to retrieve the next statement in the workload");
				if (status == EventStatusType.CANCELLING) {
					break;
				}
				queryNo = rs.getInt("INSTID");
				schema = rs.getString("SCHEMA");
				textStr = rs.getString("TEXT");
				stmtTextLong = rs.getClob("STMT_TEXT_LONG");
				explainTs = rs.getTimestamp("LAST_EXPLAIN_TS");
				// When the short text column is null, the whole CLOB is read, from position 1 to
				// its length.
				if (textStr == null) {
					textStr = stmtTextLong.getSubString(1L, (int) stmtTextLong.length());
				}

				sourceType = rs.getInt("TYPE");
				path = rs.getString("PATHSCHEMAS");
				dynamicRules = rs.getString("DYNAMICRULES");
				sqlid = rs.getString("CURSQLID");
				try {
					boolean explainSPEnabled = false;
					// EXPLAIN_SP_ENABLED is looked up again for each statement, so it picks
					// between the direct explain and the stored-procedure explain per row.
					String alias = WCCConst.getDBAlias(con);
					if (WCCConst.connectionProperties.get(alias) != null) {
						HashMap conProperties = (HashMap)(WCCConst.connectionProperties.get(alias));
						if (conProperties.get("EXPLAIN_SP_ENABLED") != null && conProperties.get("EXPLAIN_SP_ENABLED").equals("Y")) {
							explainSPEnabled = true;
						}
					}

					try {
						if (!explainSPEnabled) {
							Explainer.explainSQL(con, schema, queryNo, SQLCleaner.cleanForExplain(textStr), dynamicRules, path,
									sqlid, sourceType, currentSQLID, currentSchema, currentPath);
						}
						else {
							// Text sent to the stored procedure has carriage returns, line feeds
							// and tabs replaced by spaces.
							Explainer.explainByStoredProcedure(con, "DB2OSCA", queryNo, schema,  'Y', 
								SQLCleaner.cleanForExplain(textStr).replaceAll("[\r\n\t]", " "));
						}
					}
					catch (OSCSQLException sqle) {
						sqle.getSqlCode();
						// for package or plan statements, clean the text with the bind information and explain again
						if (sourceType == SourceType.PACKAGE.toInt().intValue() || sourceType == SourceType.PLAN.toInt().intValue()) {
							String cleanedSQL = "";
							ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
							Object[] hvData = new Object[] { new Integer(queryNo) };
							// Each bind-information row overwrites cleanedSQL and stmtTextId, so
							// the last row wins. With no rows, the retry uses "" and id 0.
							ResultSet rsIn = executor.executeQuery(1043, hvType, hvData);
							int stmtTextId = 0;
							while (rsIn.next()) {
								String planname = rsIn.getString("PLANNAME");
								if (planname == null)
									planname = "";
								String collid = rsIn.getString("COLLID");
								if (collid == null)
									collid = "";
								String name = rsIn.getString("PKGNAME");
								if (name == null)
									name = "";
								String version = rsIn.getString("VERSION");
								if (version == null)
									version = "";
								int sectnoi = rsIn.getInt("SECTNOI");
								stmtTextId = rsIn.getInt("STMT_TEXT_ID");
								cleanedSQL = SQLCleaner.cleanForExplain(textStr, 0, sectnoi, name, "", planname, collid, version,
										executor.getConnection());
							}
							rsIn.close();
							if (!explainSPEnabled) {
								// The retry runs on executor.getConnection() rather than con.
								Explainer.explainSQL(executor.getConnection(), schema, queryNo, cleanedSQL, dynamicRules, path,
										sqlid, sourceType, currentSQLID, currentSchema, currentPath);
							}
							else {
								Explainer.explainByStoredProcedure(executor.getConnection(), "DB2OSCA", queryNo, schema,  'Y', 
								cleanedSQL.replaceAll("[\r\n\t]", " "));
							}

							// The stored statement text is replaced by the cleaned text that was
							// just explained.
							SQLTextManager.updateQueryText(stmtTextId, cleanedSQL, executor);
						}
						else {
							if (WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to explain this SQL");
							throw sqle;
						}
					} // end catch of OSCSQLException

					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className,methodName,"succeed to explain the next statement in the workload");
					// The timestamp read from the result set is replaced by the newest explain
					// time. Only statements that have one are counted and batched.
					explainTs = AccessPlanManager.getMaxExplainTime(executor, queryNo, null);
					if (explainTs!=null)
					{
						count++;
						paraData1.add(Integer.valueOf(queryNo));
						paraData1.add(explainTs);
						// The explain-timestamp batch is flushed every 200 entries, that is every
						// 100 statements.
						if (paraData1.size() == 200) {
							batchUpdateExplainTimestamp(con, paraData1.toArray());
							paraData1.clear();
						}
						// REPLACE batches the removal of the access plan, CONSOLIDATE consolidates
						// each statement at once, and any other mode does neither.
						if (ConsolidateAccessPlan.REPLACE == consolidateAccessPlan) {
							
							paraData2.add(Integer.valueOf(queryNo));
							paraData2.add(explainTs);
							
							if (paraData2.size() == 200) {
								AccessPlanManager.deleteAccessPlanForReplaceAccessPlanBatch(con, paraData2.toArray());
								paraData2.clear();
							}
						}
						else if (ConsolidateAccessPlan.CONSOLIDATE == consolidateAccessPlan)
							AccessPlanManager.consolidateAccessPlan(executor, queryNo, null);

						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className,methodName,"succeed to consolidate access path for the next statement in the workload");

						// Progress is written every 50 counted statements. Example: count 100 sets
						// the status built from "100".
						if (count % 50 == 0)
							setStatus(EventStatusType.getStatus(String.valueOf(count)), false);
					}
				}

				catch (OSCSQLException sqle) {
					// A failed statement is recorded and the loop moves on. SQL code -904 is
					// rethrown instead, which ends the loop; the outer catch then wraps it as a
					// DataAccessException.
					error = sqle.getMessages();
					exceptions.add(sqle);
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to explain query: " + textStr);
					if (sqle.getSqlCode().equals("-904")) {
						throw sqle;
					}
				} // end catch of OSCSQLException
				catch (DSOEException ose) {
					error = ose.getMessages();
					exceptions.add(ose);
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ose, className, methodName, "fail to explain query: " + textStr);
				}
				catch (Exception e) {
					error = e.getMessage();
					exceptions.add(e);
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(e, className, methodName, "fail to explain query: " + textStr);
				}
			} // end while
			// The final count is written, so the last progress value is exact and not rounded down
			// to a multiple of 50.
			if (count > 0) {
				try {
					setStatus(EventStatusType.getStatus(String.valueOf(count)), false);
				}
				catch (DataAccessException dae) {
					error = dae.getMessages();
					exceptions.add(dae);
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(dae, className, methodName, "Failed to update explain task status.");
				}
			}
			rs.close();
		}

		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to explain sqls because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch(Exception e)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to explain sqls");
			throw new DataAccessException(e, new OSCMessage("14010102"));			
		}
		finally {
			try {
				rs.close();
			}
			catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to close the statement result set");
			}
			// Leftover pairs are flushed even after a failure or a cancel, so statements already
			// explained still get their timestamps recorded and plans replaced.
			if (!paraData1.isEmpty()) {
				batchUpdateExplainTimestamp(con, paraData1.toArray());
				paraData1.clear();
				paraData1 = null;
			}
			if (!paraData2.isEmpty())
			{
				AccessPlanManager.deleteAccessPlanForReplaceAccessPlanBatch(con, paraData2.toArray());
				paraData2.clear();
				paraData2 = null;
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to explain sqls in the workload: "
					+ ((WorkloadImpl) object).getName());
		}

		// Example: 10 rows read with 0 explained returns false, and run() records ABEND. No rows,
		// or at least one explained, returns true.
		if (size == 0 || count > 0)
			return true;
		else
			return false;
	}

	private void batchUpdateExplainTimestamp(Connection conn, Object[] paraData) throws DataAccessException {
		String methodName = "batchUpdateExplainTimestamp(BatchStaticSQLExecutor executor, Object[] paraData)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "Start to batch update explain timestamp.");
		}
		// paraData alternates Integer and Timestamp, and each pair becomes one batch row. The same
		// array feeds both batch statements.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		BatchStaticSQLExecutor executor = null;
		try {
			// A new batch executor is created for each call and released in finally, even when a
			// statement fails.
			executor = WCCConst.newBatchStaticSQLExecutor(conn);
			executor.executeBatchUpdate(2017, hvType, paraData);
			executor.executeBatchUpdate(3012, hvType, paraData);
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to batch update explain timestamp.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException sse) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sse, className, methodName, "there is no database connection");
			throw new DataAccessException(sse, new OSCMessage("14010101"));
		} finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "Succeeded to batch update explain timestamp.");
		}
	}

	private void setSpecialRegisters() throws DataAccessException {
		String methodName = "setSpecialRegisters()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to set special registers before explain workload");
		}
		Properties explainParameters = this.getProperties();

		// Names come from getProperties(), while the emptiness test is on the parameter field.
		if (!this.parameter.isEmpty()) {

			// The map of saved values is created once and reused on later calls.
			if (oldSpecialRegisters == null) {
				oldSpecialRegisters = new Properties();
			}
			Set keys = explainParameters.keySet();
			Iterator iterator = keys.iterator();
			String name = null, statement = null;

			while (iterator.hasNext()) {
				name = (String) iterator.next();
				if (name != null) {
					try {
						// On a real DB2 V8 with database mode 4 or lower, SCHEMA, REFRESH AGE and
						// MAINTAINED TABLE TYPES are logged and skipped.
						if (ConnectionFactory.getDbMode(con) <= 4 && WCCConst.isRealDB2V8(con)) {
							if (name.equals("SCHEMA") || name.equals("REFRESH AGE") || name.equals("MAINTAINED TABLE TYPES")) {
								WCCConst.errorLogTrace(className, methodName, "V8 CM doesn't support special register :" + name);
								continue;
							}
						}

						// Only names that have a retrieve statement are handled. The current value
						// is saved before the new one is set, so resetSpecialRegisters can undo
						// registers already changed when a later one fails.
						statement = QueryConst.getRetrieveRegister(name);
						if (statement != null) {
							dynamicExecutor.setSQLStatement(statement);
							ResultSet rs = dynamicExecutor.executeQuery();
							while (rs.next()) {
								oldSpecialRegisters.setProperty(name, rs.getString(1).replace('"', ' '));
							}
							rs.close();
								
							// keep USER and the current path after the explain parameters
							if (name.equals("PATH")) {
								// Example: a PATH value of A is applied as "A, USER, CURRENT
								// PATH".
								statement = QueryConst.getSetRegister(name, explainParameters.getProperty(name) + ", USER, CURRENT PATH");
							}
							else {
								statement = QueryConst.getSetRegister(name, explainParameters.getProperty(name));
							}
							dynamicExecutor.setSQLStatement(statement);
							dynamicExecutor.executeUpdate();
						}
					}
					catch (ConnectionFailException cfe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
						}
						throw new DataAccessException(cfe, new OSCMessage("14010101"));
					}
					catch (OSCSQLException ose) {
						DataAccessException dae = new DataAccessException(ose, new OSCMessage(
								"14010102"));
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to set special register because of JDBC error.");
						}
						throw dae;
					}
					catch (SQLException sqle) {
						DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
								"14010102"));
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to set special register because of JDBC error.");
						}
						throw dae;
					}
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to set special registers before explain workload");
		}
	}

	private void resetSpecialRegisters() {

		String methodName = "resetSpecialRegisters()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to reset special registers after explain workload");
		}
		// Saved values are written back through dynamicExecutor, which must still be held. Each
		// failure is only traced, so one failing register does not block the rest.
		if (oldSpecialRegisters != null && !oldSpecialRegisters.isEmpty()) {

			Set key = oldSpecialRegisters.keySet();
			Iterator iterator = key.iterator();
			String name = null, statement = null;

			while (iterator.hasNext()) {
				name = (String) iterator.next();
				if (name != null) {
					try {
						// The same V8 skip applies as in setSpecialRegisters.
						if (ConnectionFactory.getDbMode(con) <= 4 && WCCConst.isRealDB2V8(con)) {
							if (name.equals("SCHEMA") || name.equals("REFRESH AGE") || name.equals("MAINTAINED TABLE TYPES")) {
								WCCConst.errorLogTrace(className, methodName, "V8 CM doesn't support special register :" + name);
								continue;
							}
						}

						statement = QueryConst.getSetRegister(name, oldSpecialRegisters.getProperty(name));
						if (statement != null) {
							dynamicExecutor.setSQLStatement(statement);
							dynamicExecutor.executeUpdate();
						}
					}
					catch (ConnectionFailException cfe) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
						}
					}
					catch (OSCSQLException ose) {
						DataAccessException dae = new DataAccessException(ose, new OSCMessage(
								"14010102"));
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(dae, className, methodName,
									"fail to reset special register because of JDBC error.");
						}
					}
				}
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to reset special registers after explain workload");
		}
	}

	private void getExplainInfo() {
		String methodName = "getExplainInfo()";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to generate explain info after explain workload : " +((WorkloadImpl) object).getName());
		}
		// The catalog cache is cleared before the XML is built, and stopCacheCatalog runs in
		// finally.
		ZOSCatalogInfoCache.cleanCache(con);
		int size = 0;
		ArrayList data = new ArrayList();
		ResultSet rs = null;
		try {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(((WorkloadImpl) object).getId()) };
			rs = executor.executeQuery(1110, hvType, hvData);
			SQL sql = null;
			// One map is reused and cleared per row. QUERYNO and INSTID both carry the instance
			// id, and EXPLAIN_TIME and LAST_EXPLAIN_TS both carry the last explain time.
			HashMap sqlAttribute = new HashMap();
			ExplainInfo epInfo = null;
			while (rs.next()) {
				sqlAttribute.clear();
				this.refresh();
				// A cancel request stops XML generation between statements; the batch built so far
				// is still added in finally.
				if (this.status == EventStatusType.CANCELLING)
					break;

				Timestamp lastExplainTs = rs.getTimestamp("LAST_EXPLAIN_TS");
				int queryno = rs.getInt("INSTID");

				sqlAttribute.put("QUERYNO", new Integer(queryno));
				sqlAttribute.put("INSTID", new Integer(queryno));
				sqlAttribute.put("EXPLAIN_TIME", lastExplainTs);
				sqlAttribute.put("LAST_EXPLAIN_TS", lastExplainTs);
				sqlAttribute.put("SOURCE", null);
				sql = SQLManager.create(null, sqlAttribute);
				// Statements without an explain time are not sent for XML, but their SQL object is
				// still released.
				if (lastExplainTs != null) {
					try {
						List zipFileNames = Explainer
								.explainSQLForBatch(con, sql, lastExplainTs, true);
						// data holds (query number, timestamp, file list) triples. size counts
						// files, not statements. Example: three statements with 40 files each give
						// 120 after the third, which flushes the batch.
						if (zipFileNames != null && !zipFileNames.isEmpty()) {
							data.add(Integer.valueOf(queryno));
							data.add(lastExplainTs);
							data.add(zipFileNames);
							size += zipFileNames.size();
							if (size >= 100) {
								Explainer.addXMLsBatch(con, data);
								data.clear();
								size = 0;
							}
						}
					}
					catch (DataAccessException dae) {
						// A per-statement failure is recorded and the loop continues.
						exceptions.add(dae);
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to generate explaininfo xml");
						}
					}
				}
				// The explain info is removed before the SQL object is released.
				epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
				if (epInfo != null) {
					sql.removeInfo(ExplainInfo.class.getName(), epInfo.getBeginTime());
					epInfo = null;
				}
				sql.release();
				sql = null;

			}
			rs.close();
		}
		catch (OSCSQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to get explain info xml in the workload");
			}
			// resource not available
			if (sqle.getSqlCode().equals("-904")) {
				error = sqle.getSqlCode() + sqle.getOSCMessage().getEnglishString();
			}
		}
		catch (DSOEException osce) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(osce, className, methodName, "fail to get explain info xml in the workload");
			}
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to get explain info xml in the workload");
			}
		} finally {
			// add last batch
			if (!data.isEmpty()) {
				try {
					Explainer.addXMLsBatch(con, data);
				}
				catch (DataAccessException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName, "fail to get explain info xml in the workload");
					}
				}
				catch (OSCSQLException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName, "fail to get explain info xml in the workload");
					}
				}
				data.clear();
			}
			data = null;
			// release resource
			Explainer.stopCacheCatalog();
			if (rs != null) {
				try {
					rs.close();
				}
				catch (SQLException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName, "fail to close the explain info result set");
					}
				}
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to generate explain info after explain workload : " +((WorkloadImpl) object).getName());
		}
	}
	

	/**
	 * Set when run() starts, and used as the start of every task event it records.
	 */
	private Timestamp actualStartTime = null;
	/**
	 * Created in run() and used by the register methods. It is set to null once released.
	 */
	private DynamicSQLExecutor dynamicExecutor = null;
	/**
	 * Register values saved before the explain parameters were applied, keyed by register name.
	 */
	private Properties oldSpecialRegisters = null;
	/**
	 * Class name passed to every trace and log call in this class.
	 */
	private static String className = "com.ibm.db2zos.osc.dc.wcc.task.ExplainTask";
}
