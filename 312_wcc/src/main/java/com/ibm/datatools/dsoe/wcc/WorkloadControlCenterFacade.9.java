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
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.OperationStatusImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitorThread;
import com.ibm.datatools.dsoe.wcc.profile.CheckSnapshotThread;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * A WorkloadControlCenter facade
 * 
 * <p>
 * Other facades should use this facade to access workload data or to create workload tasks.
 * 
 * <p>
 * All the exceptions are logged and traced in this class,
 * 
 */

public class WorkloadControlCenterFacade
{

	/**
	 * Explains workloads by getting the snapshot of current monitored statements.
	 * The work is done in a background thread.
	 * 
	 * @param con
	 *            database connection. Do not close the connection while the snapshot is checked.
	 * 
	 * @param workloadNames
	 *            Names of the workloads to be explained; all monitor workloads if empty.
	 * @return An readable <code>OperationStatus</code> object allowing access to the progress
	 *         information of this operation
	 * 
	 * @throws DataAccessException
	 * 
	 * @throws InSufficientPrivilegeException
	 *             Throws if the current user is not in DB2OSCA
	 * @throws ResourceNotFoundException
	 *             Throws if no monitor workload is found
	 */
	public static OperationStatus checkSnapshot(Connection con, List workloadNames)
			throws DataAccessException, InSufficientPrivilegeException, ResourceNotFoundException
	{

		String methodName = "getMonitorResult(Connection con, List workloadNames)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(
					"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to get the snapshot result for a list of workloads");

		// The status starts as RUNNING and is handed to the background thread, which updates it
		// later.
		OperationStatus status = new OperationStatusImpl(EventStatusType.RUNNING);

		Iterator it_workload;

		// Check security
		UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);

		// only DB2OSCA has the privilege
		if (!user.isInDB2OSCA())
		{
			String[] token =
				{ SecurityManager.getCurrentUser(con).getName() };

			InSufficientPrivilegeException ee =
					new InSufficientPrivilegeException(null, new OSCMessage("14011004", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						ee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"user "
								+ token[0]
								+ " does not have the privilege to explain monitored statements ");

			((OperationStatusImpl) status).setStatus(EventStatusType.ABEND);
			((OperationStatusImpl) status).addException(ee);

			throw ee;
		}

		WorkloadCollection workloads = null;

		List profiles = null;

		// workloadNames must not be null. An empty list means every monitor workload from
		// listProfiles; otherwise only the named workloads are used.
		if (workloadNames.size() != 0)
		{
			it_workload = workloadNames.iterator();

			while (it_workload.hasNext())
			{
				// The collection is created on the first name, so it is never null by the time
				// createProfile runs in this branch.
				if (workloads == null)
				{
					workloads = new WorkloadCollectionImpl();
				}

				((WorkloadCollectionImpl) workloads).add(getWorkload(con,
						(String) it_workload.next()));
			}

			profiles = ProfileManager.createProfile(workloads, null, null);

		}
		else
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "get the snapshot of all monitor workloads");
			workloads = listProfiles(con);

			profiles = ProfileManager.createProfile(workloads, null, null);
		}
		// An empty profile list ends here with ResourceNotFoundException and no background thread
		// is started. This happens when no names were given and no monitor workload exists.
		if (profiles.size() == 0)
		{
			ResourceNotFoundException rnfe =
					new ResourceNotFoundException(null, new OSCMessage("14011005"));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"there is no monitor workload found");

			throw rnfe;

		}
		else
		{
			// The worker shares this connection and the returned status object, and the method
			// returns as soon as it starts. The caller must keep the connection open and follow
			// progress through the status.
			CheckSnapshotThread checkSnapshot = new CheckSnapshotThread(con, profiles, status);

			Thread checkSnapshotThread = new Thread(checkSnapshot);
			checkSnapshotThread.start();
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to get the snapshot result for a list of workloads");
		}

		return status;
	}

	/**
	 * Starts a background thread that checks the monitor.
	 * 
	 * 
	 * @param con
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * 
	 */
	public static void checkMonitor(Connection con) throws DataAccessException,
			InSufficientPrivilegeException
	{
		String methodName = "checkMonitor(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check monitor");

		// No privilege check is made here, and the method returns before the monitor check
		// completes.
		CheckMonitorThread checkMonitor = new CheckMonitorThread(con);

		Thread checkMonitorThread = new Thread(checkMonitor);
		checkMonitorThread.start();

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check monitor");

	}

	/**
	 * Displays the profile status; if it is OFF, the status of all monitor workloads in the
	 * database is updated to STOPPED
	 * 
	 * @throws DataAccessException
	 * 
	 */

	public static ProfileStatusType displayProfile(Connection con) throws DataAccessException
	{
		String methodName = "displayProfile(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to display profile.");

		Object[] status = ProfileManager.displayProfile(con);

		// The repository is changed only when the profile status is OFF. Any other value,
		// including null, just returns it.
		if (status[0] != null && status[0] == ProfileStatusType.OFF)
		{
			StaticSQLExecutor executor = null;
			try
			{
				// set the status of all monitor workloads
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);

				ParaType[] updateMonitorStatusType =
					{ ParaType.INTEGER, ParaType.CHAR };

				Object[] updateMonitorStatusData =
					{ MonitorStatusType.START_PENDING.toInt(), "Y" };

				// set all monitor to be start pending
				executor.executeUpdate(2094,
						updateMonitorStatusType, updateMonitorStatusData);

				// update monitor workload status as STOP, and RESTART N
				updateMonitorStatusData[0] = MonitorStatusType.STOPPED.toInt();
				// The parameter array is reused, so both elements must be replaced before the
				// second update.
				updateMonitorStatusData[1] = "N";

				executor.executeUpdate(2094,
						updateMonitorStatusType, updateMonitorStatusData);

			}
			catch (StaticSQLExecutorException ssee)
			{
				// StaticSqlExecutor get error

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(
							ssee,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"fail to initialize static sql executor.");
			}
			catch (ConnectionFailException cfe)
			{
				// get connection failed

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"the database connection is lost.");
			}
			catch (OSCSQLException sqle)
			{
				// fail to update the repository tables

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to update monitor workloads status.");

			}
			finally
			{
				// The executor is released whenever it was obtained, whether or not an update
				// failed.
				if (executor != null)
				{
					SQLExecutorFactory.releaseSQLExecutor(executor);
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to display profile.");

		// This can be null when the profile manager reports no status.
		return (ProfileStatusType) status[0];
	}

	/**
	 * creates a monitor task.
	 * 
	 * Any monitor task that is not yet in a final state is cancelled before the new one is
	 * generated.
	 * 
	 * 
	 * @param con
	 *            db connection
	 * 
	 * @param startTime
	 *            start time
	 * @param endTime
	 *            end time
	 * @param interval
	 *            interval
	 * 
	 * @param monitorProperties
	 *            a group of monitor properties includes restart_threshold and restart_profile
	 *                                  
	 * @param dataSharingMembers
	 *            the data sharing members indicates where the task should run in a data sharing environment
	 *               
	 * @return a Task
	 * 
	 * @throws DataAccessException
	 * 
	 * @throws InSufficientPrivilegeException
	 * @throws IllegalTaskScheduleException
	 *             Throws if data sharing members are given but the current environment is not
	 *             a data sharing environment
	 */

	public static Task createMonitorTask(Connection con, Timestamp startTime, Timestamp endTime,
			int interval, Properties monitorProperties, List dataSharingMembers)
			throws DataAccessException, InSufficientPrivilegeException,
			IllegalTaskScheduleException
	{
		// entry trace
		String methodName =
				"createMonitorTask(Connection con, Timestamp startTime,"
						+ "\tTimestamp stopTime, int interval, Properties monitorProperties)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to create monitor task");

		Task monitorTask = null;

		// If a task is scheduled to be run in a data sharing environment,
		// the current DB2 subsystem must be a data sharing db2 subsystem.
		// The process does not allow a task is scheduled to be run in a data sharing
		// env, but the current DB2 subsystem is not a data sharing db2 subsystem.
		if (dataSharingMembers == null)
		{
			// A null member list becomes an empty list, so the task generator and
			// setDataSharingMembers never receive null.
			dataSharingMembers = new ArrayList();
		}
		else if (!dataSharingMembers.isEmpty())
		{
			String alias = WCCConst.getDBAlias(con);

			// The data sharing check runs only when connection properties are cached for this
			// alias. For an unknown alias, a non-empty member list is accepted without checking.
			if (WCCConst.connectionProperties.get(alias) != null)
			{
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

				// not enabled
				if (conProperties.get("DATA_SHARING_ENABLED") == null
						|| !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "The task is scheduled to be run "
										+ "in a data sharing environment, but the current environment is "
										+ "not a data sharing environment.");

					// exception
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010499"));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "The task is scheduled to be run "
										+ "in a data sharing environment, but the current environment is "
										+ "not a data sharing environment.");
					throw itse;
				}
			}
		}

		/*
		 * check dynamic statement cache status
		 */
		checkDynamicStatementCache(con);

		/*
		 * If there is a running monitor task, cancel it when I add this new one.
		 */
		ArrayList<Task> tasks = getAllMonitorTask(con);

		// Every monitor task not in FINISHED, CANCELLED or ABEND is cancelled, so at most the new
		// task remains active after this method.
		for (int i = 0; i < tasks.size(); i++)
		{
			MonitorTask oldMonitorTask = (MonitorTask) tasks.get(i);

			EventStatusType monitorStatus = oldMonitorTask.getStatus();

			// if it is not in the final state
			if (!(monitorStatus == EventStatusType.FINISHED
					|| monitorStatus == EventStatusType.CANCELLED || monitorStatus == EventStatusType.ABEND))
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "there is running check monitor task "
									+ oldMonitorTask.getId());

				// cancel the old task so that the new one replaces it
				oldMonitorTask.cancelForRestart();

				//set CANCELLED but force to write table
				oldMonitorTask.setStatus(EventStatusType.CANCELLED, true);

			}
		}

		// add property: restart_profile is Y by default and restart_threshold is defaulted to 80
		if (!monitorProperties.containsKey("RESTART_PROFILE"))
			monitorProperties.setProperty("RESTART_PROFILE", "Y");
		if (!monitorProperties.containsKey("RESTART_THRESHOLD"))
			monitorProperties.setProperty("RESTART_THRESHOLD", "80");

		// Unlike the snapshot task, the monitor task is generated with the caller's end time and
		// interval.
		monitorTask = TaskGenerator.generate(con, null, startTime, endTime /*endTime*/,
				interval /*interval*/, null, TaskType.MONITOR, null, false, null, false, false,
				false, 0,
				false, dataSharingMembers);

		// NEW_TASK is set after generation on the same object that becomes the task's properties,
		// so the caller's object carries it too.
		monitorProperties.setProperty("NEW_TASK", "Y");
		monitorTask.setProperties(monitorProperties);

		monitorTask.setDataSharingMembers(dataSharingMembers);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to create monitor task");

		return monitorTask;
	}

	/**
	 * creates a check snapshot task.
	 * 
	 * The task is only created if connection properties are known for the connection's
	 * database alias; otherwise null is returned.
	 * 
	 * 
	 * @param con
	 *            db connection
	 * @param startTime
	 *            start time
	 * @param workloadNames
	 *            names of the workloads to be checked
	 * @param dataSharingMembers
	 *            the data sharing members indicates where the task should run in a data sharing environment
	 * @return a check snapshot task
	 * 
	 * @throws DataAccessException
	 * 
	 * @throws InSufficientPrivilegeException
	 *             Throws if the current user is not in DB2OSCA
	 * @throws IllegalTaskScheduleException
	 *             Throws if data sharing members are given but the current environment is not
	 *             a data sharing environment
	 */

	public static Task createSnapshotTask(Connection con, Timestamp startTime, List workloadNames, List dataSharingMembers)
			throws DataAccessException, InSufficientPrivilegeException,
			IllegalTaskScheduleException
	{
		// entry trace
		String methodName =
				"createCheckSnapshotTask(Connection con, Timestamp startTime, List workloadNames)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to create a check snapshot task");

		Task snapshotTask = null;

		UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);

		String alias = WCCConst.getDBAlias(con);

		// All the work, including the privilege check, happens only when connection properties are
		// cached for the alias. Otherwise no exception is thrown and null is returned.
		if (WCCConst.connectionProperties.get(alias) != null)
		{
		    HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			// Check security: only DB2OSCA has the privilege
			if (!user.isInDB2OSCA())
			{
				String[] token =
					{ SecurityManager.getCurrentUser(con).getName() };

				InSufficientPrivilegeException ee =
						new InSufficientPrivilegeException(null, new OSCMessage("14011004", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(
							ee,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"user "
									+ token[0]
									+ " does not have the privilege to explain monitored statements ");

				throw ee;
			}

			// If a task is scheduled to be run in a data sharing environment,
			// the current DB2 subsystem must be a data sharing db2 subsystem.
			// The process does not allow a task is scheduled to be run in a data sharing
			// env, but the current DB2 subsystem is not a data sharing db2 subsystem.
			if (dataSharingMembers == null)
			{
				// A null member list becomes an empty list before it reaches the task generator.
				dataSharingMembers = new ArrayList();
			}
			else if (!dataSharingMembers.isEmpty())
			{
				// not enabled
				if (conProperties.get("DATA_SHARING_ENABLED") == null
						|| !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "The task is scheduled to be run "
									+ "in a data sharing environment, but the current environment is "
									+ "not a data sharing environment.");

					// exception
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010499"));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "The task is scheduled to be run "
									+ "in a data sharing environment, but the current environment is "
									+ "not a data sharing environment.");
					throw itse;
				}
				else
				{
					// this is a data sharing env
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.traceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "this is a data-sharing environment.");
				}
			}

		// A snapshot task has no end time and an interval of 0, so it runs once at startTime.
		snapshotTask =
				TaskGenerator.generate(con, null, startTime, null /*endTime*/, 0 /*interval*/,
						null, TaskType.SNAPSHOT, null, false, null, false, false, false, 0, false,
						dataSharingMembers);

		Properties snapshotTaskParameter = new Properties();

		// workloadNames must not be null here. An empty list leaves the task with no NAME
		// properties.
		Iterator workloadIterator = workloadNames.iterator();
		int counter = 0;
		String NAME = "NAME";
		// the properties are like NAME1=xx, NAME2=yy, NAME3=zz......
		while (workloadIterator.hasNext())
		{
			// Numbering starts at 1 and follows list order. For example, ["A","B"] gives NAME1=A
			// and NAME2=B, and a duplicate name gets its own numbered key.
			counter++;
			snapshotTaskParameter
					.setProperty(NAME + counter, (String) workloadIterator.next());
		}

		snapshotTask.setProperties(snapshotTaskParameter);

		snapshotTask.setDataSharingMembers(dataSharingMembers);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to create a check snapshot task");

		return snapshotTask;
	}

	/**
	 * Whether Admin Scheduler is successfully enabled
	 * 
	 * @param con
	 * @return
	 * 
	 */

	public static boolean isAdminSchedulerEnabled(Connection con)
	{
		String methodName = "isAdminSchedulerEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check whether admin scheduler is "
							+ "ready for scheduling wcc stored procedure");

		boolean adminSchedulerEnabled = false;

		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			// This is false when the alias has no cached properties or the flag is missing or not
			// exactly "Y".
			if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
					&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
			{
				adminSchedulerEnabled = true;
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check whether admin scheduler is "
							+ "ready for scheduling wcc stored procedure");

		return adminSchedulerEnabled;
	}

	/**
	 * Whether WCC stored procedure is successfully enabled
	 * 
	 * @param con
	 * @return
	 * 
	 */

	public static boolean isWCCSPEnabled(Connection con)
	{
		String methodName = "isWCCSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check whether wcc stored procedure is installed");

		boolean WCCSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			// This is false when the alias has no cached properties or the flag is missing or not
			// exactly "Y".
			if (conProperties.get("WCC_SP_ENABLED") != null
					&& conProperties.get("WCC_SP_ENABLED").equals("Y"))
			{
				WCCSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check whether wcc stored procedure is installed");

		return WCCSPEnabled;
	}

	/**
	 * Whether explain stored procedure is successfully enabled
	 * 
	 * @param con
	 * @return
	 * 
	 */

	public static boolean isExplainSPEnabled(Connection con)
	{
		String methodName = "isExplainSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check whether explain stored procedure is installed");

		boolean ExplainSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			// This is false when the alias has no cached properties or the flag is missing or not
			// exactly "Y".
			if (conProperties.get("EXPLAIN_SP_ENABLED") != null
					&& conProperties.get("EXPLAIN_SP_ENABLED").equals("Y"))
			{
				ExplainSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check whether explain stored procedure is installed");

		return ExplainSPEnabled;
	}
}
