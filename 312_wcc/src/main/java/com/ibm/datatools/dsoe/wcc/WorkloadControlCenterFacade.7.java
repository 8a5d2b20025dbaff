package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitor;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Static entry points for stopping the workload monitor and reading monitor tasks. Each method
 * opens its own static SQL executor and releases it in a finally block.
 */
public class WorkloadControlCenterFacade {

	/* This method is implemented for stop command. */
	public static boolean stopMonitor(Connection con) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		// Stops the monitor task according to its current status. It throws
		// ResourceNotAvailableException when the profile is already OFF, and DataAccessException
		// when the executor or SQL fails.
		final String methodName = "stopMonitor(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to stop profile");
		// Every branch below sets this to true, so a normal return always yields true. Failures
		// reach the caller as exceptions.
		boolean succeed = false;
		// Element 0 holds the profile status. Only OFF is rejected, and a null status goes on to
		// the task checks.
		Object[] profileStatus = ProfileManager.displayProfile(con);
		if ((profileStatus[0] != null) && (profileStatus[0] == ProfileStatusType.OFF)) {
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14011006"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "the profile is already stopped.");
			throw rnae;
		}
		StaticSQLExecutor executor = null;
		TaskImpl monitorTask = null;
		EventStatusType taskStatus = null;
		try {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			// make sure the data collector is running or not
			monitorTask = (TaskImpl) getMonitorTask(con);
			taskStatus = monitorTask.getStatus();
			if ((taskStatus == EventStatusType.CANCELLING) || (taskStatus == EventStatusType.CANCELLED)
					|| (taskStatus == EventStatusType.FINISHED)) {
				// The task is already in an ending state, so its status is left unchanged and only
				// the admin scheduler cleanup runs.
				stopMonitor(monitorTask, con);
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"The task status is " + taskStatus + " , cannot be cancelled");
				// A zero admin scheduler task id means there is no admin task to remove.
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				succeed = true;
			}
			else if ((taskStatus == EventStatusType.SLEEPING) || (taskStatus == EventStatusType.ABEND)) {
				// need to check the stored procedure returns "SLEEPING" or
				// "FINISHED"
				monitorTask.setStatus(EventStatusType.CANCELLING, true);
				((MonitorTask)monitorTask).stopProfile(true);
				// Unlike the SCHEDULED and waiting branches, this branch leaves the status at
				// CANCELLING rather than setting CANCELLED.
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else
					CheckMonitor.checkMonitor(con, monitorTask.getDataSharingMembers());
				succeed = true;
			}
			else if (taskStatus == EventStatusType.SCHEDULED) {
				stopMonitor(monitorTask, con);
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				// Here the status goes straight to CANCELLED after cleanup, with no CANCELLING
				// step.
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}
			else {
				// the stored procedure is still executing;
				// wait until the task status changes to a steady status.
				do {
					try {
						Thread.sleep(60000); // sleep for one minute
					}
					catch (InterruptedException e) {
						// The interrupt is only logged. The wait goes on polling instead of ending
						// early.
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(e, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName, "fail wait stored procedure finished");
					}
					// The loop ends only on SLEEPING, ABEND or FINISHED. There is no time limit,
					// so a task that never reaches one of these keeps this call waiting.
					taskStatus = monitorTask.getStatus();
				} while (taskStatus != EventStatusType.SLEEPING && taskStatus != EventStatusType.ABEND
						&& taskStatus != EventStatusType.FINISHED);
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"the task is ready for cancel");
				stopMonitor(monitorTask, con);
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else
					CheckMonitor.checkMonitor(con, null);
				// The task is marked CANCELLED even when the wait ended on FINISHED or ABEND.
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}

		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to set task status to cancelling because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally {
			// This runs on every exit, including when an exception is thrown, so the monitor is
			// recorded as STOPPED even if stopping failed. It has to come before the executor is
			// released because it uses that executor.
			ProfileManager.setMonitorStatus(executor, MonitorStatusType.STOPPED, true);
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to stop profile " + succeed);
		return succeed;
	}

	/**
	 * Returns a two-element array: [0] is the EventStatusType and [1] is the task id as an
	 * Integer. The same row choice as getMonitorTask decides which task is reported.
	 */
	private static Object[] getMonitorTaskStatus(StaticSQLExecutor executor)
			throws DataAccessException {
		final String methodName = "getMonitorTaskStatus(Connection con)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to get status for monitor task");
		// With no monitor rows the result stays RUNNING with task id 0, so callers cannot tell an
		// empty table from a running task numbered 0.
		Object[] returnValue = new Object[2];
		returnValue[0] = EventStatusType.RUNNING;
		returnValue[1] = new Integer(0);
		try {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { TaskType.MONITOR.toInt() };

			// Statement 1125 is filtered by the monitor task type. Rows are read in the order it
			// returns them, so the first row is the preferred one.
			ResultSet rs = executor.executeQuery(1125, hvType, hvData);
			if (rs.next()) {
				returnValue[1] = new Integer(rs.getInt("TASKID"));
				EventStatusType status = EventStatusType.getStatus(rs.getString("STATUS"));
				returnValue[0] = status;
				// skip finished tasks and take the first one that is still active, if any
				if ((status == EventStatusType.CANCELLED) || (status == EventStatusType.FINISHED)
						|| (status == EventStatusType.CANCELLING)
						|| (status == EventStatusType.ABEND)) {
					// If every later row is also CANCELLED, FINISHED, CANCELLING or ABEND, the
					// first row's id and status are kept.
					while (rs.next()) {
						status = EventStatusType.getStatus(rs.getString("STATUS"));
						if ((status != EventStatusType.CANCELLED)
								&& (status != EventStatusType.FINISHED)
								&& (status != EventStatusType.CANCELLING)
								&& (status != EventStatusType.ABEND)) {
							returnValue[1] = new Integer(rs.getInt("TASKID"));
							returnValue[0] = status;
							break;
						}
					}
				}
			}
			rs.close();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to get status for monitor task " + returnValue[1] + " status "
							+ returnValue[0].toString());
		return returnValue;
	}

	/**
	 * Builds one task per monitor row in query order, including tasks in ending states. Returns an
	 * empty list when there are no rows.
	 */
	private static ArrayList<Task> getAllMonitorTask(Connection con) throws DataAccessException {
		final String methodName = "getAllMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to retrieve all monitor tasks");
		ArrayList<Task> tasks = new ArrayList<Task>();
		Task monitorTask = null;
		StaticSQLExecutor executor = null;
		try {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { TaskType.MONITOR.toInt() };

			ResultSet rs = executor.executeQuery(1125, hvType, hvData);
			boolean startProfile = false, stopProfile = false;
			while (rs.next()) {
				if (rs.getString("START_TRACE") != null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if (rs.getString("STOP_TRACE") != null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");
				// The raw STATUS column value is passed here, while getMonitorTask passes the
				// abbreviation of the parsed status.
				monitorTask = TaskGenerator.generate(con, null, rs
						.getInt("TASKID"), rs
						.getString("CREATOR"), rs
						.getTimestamp("START_TIME"), rs
						.getTimestamp("END_TIME"), rs
						.getInt("INTERVAL"), null, TaskType.MONITOR,
						null, false, ConsolidateAccessPlan.NONE, false, false, rs
								.getString("STATUS"), startProfile, 0,
						stopProfile, rs.getTimestamp("LAST_UPDATE_TS"),
						rs.getInt("SCHEDULED_TASKID"));
				monitorTask.getDataSharingMembers();
				tasks.add(monitorTask);
			}
			rs.close();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize a static sql executor");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to retrieve the current monitor task");
		return tasks;
	}

	/**
	 * Returns null when no monitor task row exists. Otherwise it returns the first row, or the
	 * first later row whose status is not CANCELLED, FINISHED, CANCELLING or ABEND. For example,
	 * with rows FINISHED, ABEND, SLEEPING, the SLEEPING row is used. With rows FINISHED,
	 * CANCELLED, the FINISHED row is used.
	 */
	public static Task getMonitorTask(Connection con) throws DataAccessException {
		final String methodName = "getMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to retrieve the current monitor task");
		Task monitorTask = null;
		StaticSQLExecutor executor = null;
		try {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { TaskType.MONITOR.toInt() };

			ResultSet rs = executor.executeQuery(1125, hvType, hvData);
			boolean startProfile = false, stopProfile = false;
			if (rs.next()) {
				if (rs.getString("START_TRACE") != null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if (rs.getString("STOP_TRACE") != null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");
				// These values are kept in locals so a later active row can replace them before
				// the task is built.
				int monitorTaskId = rs.getInt("TASKID");
				String creator = rs.getString("CREATOR");
				Timestamp startTime = rs.getTimestamp("START_TIME");
				Timestamp endTime = rs.getTimestamp("END_TIME");
				int interval = rs.getInt("INTERVAL");

				EventStatusType status = EventStatusType.getStatus(rs.getString("STATUS"));
				Timestamp lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				int scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
				// skip finished tasks and take the first one that is still active, if any
				if ((status == EventStatusType.CANCELLED) || (status == EventStatusType.FINISHED)
						|| (status == EventStatusType.CANCELLING)
						|| (status == EventStatusType.ABEND)) {
					EventStatusType theStatus;
					while (rs.next()) {
						theStatus = EventStatusType.getStatus(rs.getString("STATUS"));
						if ((theStatus != EventStatusType.CANCELLED)
								&& (theStatus != EventStatusType.FINISHED)
								&& (theStatus != EventStatusType.CANCELLING)
								&& (theStatus != EventStatusType.ABEND)) {
							// The other columns are re-read from this row so the built task
							// describes it and not the first row.
							status = theStatus;

							if (rs.getString("START_TRACE") != null)
								startProfile = rs.getString("START_TRACE").equals("Y");
							if (rs.getString("STOP_TRACE") != null)
								stopProfile = rs.getString("STOP_TRACE").equals("Y");
							monitorTaskId = rs.getInt("TASKID");
							creator = rs.getString("CREATOR");
							startTime = rs.getTimestamp("START_TIME");
							endTime = rs.getTimestamp("END_TIME");
							interval = rs.getInt("INTERVAL");
							lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
							scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
							break;
						}
					}
				}
				// The status is passed in its abbreviated string form, built from the status of
				// the chosen row.
				monitorTask = TaskGenerator.generate(con, null, monitorTaskId, creator, startTime,
						endTime, interval, null, TaskType.MONITOR, null, false,
						ConsolidateAccessPlan.NONE, false, false, status.toAbbreviation(),
						startProfile, 0, stopProfile, lastUpdateTs, scheduledTaskid);
				monitorTask.getDataSharingMembers();
			}
			rs.close();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize a static sql executor");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to retrieve the current monitor task");
		return monitorTask;
	}
}
