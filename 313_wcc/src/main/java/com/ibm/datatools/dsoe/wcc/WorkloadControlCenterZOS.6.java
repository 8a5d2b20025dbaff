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
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitor;
import com.ibm.datatools.dsoe.wcc.profile.MessageType;
import com.ibm.datatools.dsoe.wcc.profile.ProfileConst;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;
import com.ibm.datatools.dsoe.wcc.util.ZPARM;
import com.ibm.datatools.dsoe.wcc.util.ZPARMViewer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter {

	/**
	 * Reads the tasks selected by the given host variables and adds them to the collection
	 * @param tasks
	 * @param executor
	 * @param hvType
	 * @param hvData
	 * @throws DataAccessException 
	 */
	private void getTasks(TaskCollection tasks, StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		final String methodName = "getTask(TaskCollection tasks, ResultSet rs)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to get 10 tasks");
		try {
			// hvType and hvData must match the host variables of statement 1074 in count and
			// order. Every row returned becomes at most one task.
			ResultSet rs = executor.executeQuery(1074, hvType, hvData);

			TaskImpl task = null;
			TaskType taskType = null;
			Workload workload = null;
			SourceImpl source = null;
			Object subType = null;
			boolean consolidateRuntimeInfo = false;
			ConsolidateAccessPlan consolidateExplainInfo = null;
			boolean consolidateLiterals = false;
			boolean keepStatements = false;
			boolean startTrace = false;
			boolean stopTrace = false;

			while (rs.next()) {
				try {

					// A row whose workload cannot be loaded is logged and skipped. The remaining
					// rows are still read.
					workload = getWorkload(executor.getConnection(), rs.getString("WLNAME"));

				} catch (DataAccessException dae) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
								"fail to get workload " + rs.getString("WLNAME"));
					continue;
				} catch (ResourceNotFoundException rnfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
								"fail to get workload " + rs.getString("WLNAME"));
					continue;
				}
				taskType = TaskType.getTaskType(rs.getInt("TYPE"));
				// Only the value "Y" gives true. Any other non-null value gives false.
				if (rs.getString("CONSOLIDATE_RTINFO") != null)
					consolidateRuntimeInfo = rs.getString("CONSOLIDATE_RTINFO").equals("Y");
				consolidateExplainInfo = ConsolidateAccessPlan.getConsolidateAccessPlan(rs.getInt("CONSOLIDATE_EPINFO"));
				if (rs.getString("CONSOLIDATE_LITERA") != null)
					consolidateLiterals = rs.getString("CONSOLIDATE_LITERA").equals("Y");
				if (rs.getString("KEEP_STATEMENTS") != null)
					keepStatements = rs.getString("KEEP_STATEMENTS").equals("Y");
				if (rs.getString("START_TRACE") != null)
					startTrace = rs.getString("START_TRACE").equals("Y");
				if (rs.getString("STOP_TRACE") != null)
					stopTrace = rs.getString("STOP_TRACE").equals("Y");

				try {

					// The source is looked up inside the row's workload. A missing source skips
					// the row in the same way as a missing workload.
					source = (SourceImpl) workload.getSource(rs.getString("SRCNAME"));

				} catch (ResourceNotFoundException rnfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
								"fail to get source " + rs.getString("SRCNAME"));
					continue;
				}

				// Capture and consolidation tasks are built on the source. Explain and analyze
				// tasks are built on the workload. Each type reads SUBTYPE through its own enum.
				if (taskType == TaskType.CAPTURE) {
					subType = CaptureType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

					task.getDataSharingMembers();

				}
				else if (taskType == TaskType.EXPLAIN) {

					subType = ExplainType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

					task.getProperties();
				}
				else if (taskType == TaskType.ANALYZE) {
					subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

					task.getProperties();
				}
				else if (taskType == TaskType.CONSOLIDATE_ACCESSPLAN || taskType == TaskType.CONSOLIDATE_LITERALS) {

					// Consolidation tasks carry no subtype, so null is passed in its place.
					task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, null, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

				}

				((TaskCollectionImpl) tasks).add(task);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is no database connection");
			// Callers only ever see DataAccessException. 14010101 marks a missing connection, and
			// 14010102 marks any JDBC failure.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve tasks because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve tasks because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to get 10 tasks");
	}

	/**
	 * Check whether the dynamic statement cache is enable 
	 * @param con
	 */
	private void checkDynamicStatementCache(Connection con) {
		final String methodName = "checkDynamicStatementCache()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check whether the dynamic statement cache is enabled.");

		try {
			// A null map records nothing. An empty map is taken to mean the user may not view the
			// ZPARMs.
			Map zparms = ZPARMViewer.list(con);

			if (zparms != null && zparms.size() != 0) {
				String cache = ((ZPARM) zparms.get("CACHEDYN")).getValue();
				// Any value other than YES, with case ignored, counts as the cache being off.
				if (cache.compareToIgnoreCase("YES") != 0) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "14010103");

					// Problems are stored as profile warnings on the connection, not thrown, so
					// this method never fails its caller.
					ProfileConst.addMessage(con, MessageType.WARNING,
							"The dynamic statement cache is disabled, the monitor of dynamic statements may be fail.");
				}
			}
			else if (zparms != null && zparms.size() == 0) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"fail to check the statement cache, the user don't have the privilege to view the zparm");
				ProfileConst.addMessage(con, MessageType.WARNING,
						"fail to check the statement cache, the user don't have the privilege to view the zparm");
			}
		} catch (DataAccessException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "SYSPROC.DSNWZP does not exist.");

			ProfileConst.addMessage(con, MessageType.WARNING, "Fail to check ZPARM with SYSPROC.DSNWZP.");
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to check whether the dynamic statement cache is enabled.");
	}

	/**
	 * Stop monitor
	 * @param monitorTask The monitor task
	 * @param con The connection based on
	 * @throws DataAccessException 
	 */
	private void stopMonitor(Task monitorTask, Connection con) throws DataAccessException {
		// An empty member list means the task runs on a single subsystem, so the profile is
		// stopped on the given connection itself.
		List SSIDs = monitorTask.getDataSharingMembers();
		if (! (SSIDs.isEmpty())) {
			String alias = WCCConst.getDBAlias(con);
			// When members are listed but no connection properties are recorded for this alias, no
			// profile is stopped.
			if (WCCConst.connectionProperties.get(alias) != null) {
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
				if (conProperties.get("DATA_SHARING_ENABLED") != null
						&& conProperties.get("DATA_SHARING_ENABLED").equals("Y")) {
					Connection memberCon = null;

					// stop the profile on every data sharing member
					DataSharingMember ssid = null;
					Iterator ssidIterator = SSIDs.iterator();
					while (ssidIterator.hasNext()) {
						ssid = (DataSharingMember) ssidIterator.next();
						// Each member gets its own connection, built from its host, location, port
						// and member name on top of con. A member without a connection is skipped.
						// Each connection is released right after its profile stops.
						memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid
								.getPort(), ssid.getGroupMemberName(), con);
						if (memberCon != null) {
							ProfileManager.stopProfile(memberCon);
							ConnectionFatory.releaseConnection(memberCon);
						}
					}
				}
				else {
					// Members are listed but the subsystem does not report data sharing. This is
					// only logged, and no profile is stopped.
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", "stopMonitor(MonitorTask monitorTask, Connection con)", "The task "
								+ monitorTask.getId()
								+ " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
				}
			}
		}
		else {
			ProfileManager.stopProfile(con);
		}
	}

	/**
	 * @param con The connection based on
	 * @return
	 * @throws DataAccessException 
	 * @throws ResourceNotAvailableException 
	 * @throws InSufficientPrivilegeException 
	 */
	public boolean stopMonitor(Connection con) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		final String methodName = "stopMonitor(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to stop profile");

		boolean succeed = false;
		Object[] profileStatus = ProfileManager.displayProfile(con);
		// Element 0 holds the profile status. OFF is rejected with message 14011006 before any
		// executor is created or any task is read.
		if (profileStatus[0] != null && profileStatus[0] == ProfileStatusType.OFF) {
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage(
					"14011006"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "the profile is already stopped.");
			throw rnae;
		}

		StaticSQLExecutor executor = null;

		TaskImpl monitorTask = null;
		EventStatusType taskStatus = null;
		try {
			// The executor is created before the status branches so that the finally block can
			// record the monitor status and release it.
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);

			//get monitor task from database
			monitorTask = (TaskImpl) getMonitorTask(con);
			taskStatus = monitorTask.getStatus();

			// The task is already ending. Only the profiles and any admin scheduler entry are
			// removed, and the stored task status stays as it is.
			if (taskStatus == EventStatusType.CANCELLING || taskStatus == EventStatusType.CANCELLED
					|| taskStatus == EventStatusType.FINISHED) {
				stopMonitor(monitorTask, con);
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task status is " + taskStatus
							+ " , cannot be cancelled");

				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				succeed = true;
			}
			else if (taskStatus == EventStatusType.SLEEPING || taskStatus == EventStatusType.ABEND) {
				//set task status to cancelling
				monitorTask.setStatus(EventStatusType.CANCELLING, true);

				((MonitorTask) monitorTask).stopProfile(true);

				// A scheduler task id of 0 means there is no admin scheduler entry. Only an
				// existing entry gets the stored procedure run and then removed. The task stays at
				// CANCELLING in this branch, unlike the SCHEDULED and waiting branches, which end
				// at CANCELLED.
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else {
					CheckMonitor.checkMonitor(con, monitorTask.getDataSharingMembers());
				}

				succeed = true;
			}
			else if (taskStatus == EventStatusType.SCHEDULED) {

				// A scheduled task has not started yet. The profiles are stopped and the scheduler
				// entry is dropped before the task is marked CANCELLED.
				stopMonitor(monitorTask, con);
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}
			else {
				// wait, a minute at a time, until the running task can be cancelled
				do {
					try {
						// The wait has no time limit: it polls once a minute and ends only when
						// the status reaches SLEEPING, ABEND or FINISHED. An interrupt is logged
						// and the polling goes on.
						Thread.sleep(60000L);
					} catch (InterruptedException e) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(e, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail wait stored procedure finished");
					}
					// The status is read again from the task on each pass, so the loop sees
					// changes made elsewhere.
					taskStatus = monitorTask.getStatus();
				}
				while (!(taskStatus == EventStatusType.SLEEPING || taskStatus == EventStatusType.ABEND || taskStatus == EventStatusType.FINISHED));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "the task is ready for cancel");

				stopMonitor(monitorTask, con);

				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else {
					// Here the check gets no member list, while the SLEEPING/ABEND branch passes
					// the task's data sharing members.
					CheckMonitor.checkMonitor(con, null);
				}
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to set task status to cancelling because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} finally {
			// This runs on success and on failure, so the monitor is recorded as STOPPED even when
			// a data access error is thrown. When the profile is already OFF, the exception leaves
			// before this try, and nothing is written.
			ProfileManager.setMonitorStatus(executor, MonitorStatusType.STOPPED, true);
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to stop profile " + succeed);

		return succeed;
	}

}
