package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplCommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Reads monitor and snapshot task records and the next batch id through static SQL executors.
 * Every database failure is rethrown as a DataAccessException carrying a message code: 14010101
 * for a missing connection, 14010102 for SQL errors, and 14010113 when the executor cannot be
 * obtained.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{

	/**
	 * get status for the monitor task
	 * 
	 * @param sqlExecutor
	 * @return Object[2] 
	 *   [0]: EventStatusType, status for the latest monitor task
	 *   [1]: Integer, taskid for the latest monitor task
	 * @throws DataAccessException
	 */
	private Object[] getMonitorTaskStatus(StaticSQLExecutor sqlExecutor)
			throws DataAccessException
	{
		final String methodName = "getMonitorTaskStatus(Connection con)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"starts to get status for monitor task");

		// These defaults are returned unchanged when the query yields no row, so the caller sees
		// RUNNING with task id 0 rather than an empty result.
		Object[] returnValue = new Object[2];
		returnValue[0] = EventStatusType.RUNNING;
		returnValue[1] = new Integer(0);

		try
		{
			// The type and data arrays must line up one to one. Query 1125 takes the task type as
			// its only host variable, and the same statement serves the monitor and snapshot
			// lookups.
			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.MONITOR.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			// Only the first row is examined: the break at the end of the body makes this loop act
			// as an if.
			while (rs.next())
			{
				returnValue[1] = new Integer(rs.getInt("TASKID"));
				EventStatusType status = EventStatusType.getStatus(rs
						.getString("STATUS"));
				returnValue[0] = status;
				// If the first row's task has ended, the remaining rows are scanned for the first
				// one that has not. If none is found, the first row's id and status stay in the
				// result.
				if (status == EventStatusType.CANCELLED
						|| status == EventStatusType.FINISHED
						|| status == EventStatusType.CANCELLING
						|| status == EventStatusType.ABEND)
				{
					while (rs.next())
					{
						status = EventStatusType.getStatus(rs.getString("STATUS"));
						if (status != EventStatusType.CANCELLED
								&& status != EventStatusType.FINISHED
								&& status != EventStatusType.CANCELLING
								&& status != EventStatusType.ABEND)
						{
							returnValue[1] = new Integer(rs.getInt("TASKID"));
							returnValue[0] = status;
							break;
						}
					}
				}
				break;
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",methodName,
					"succeeds to get status for monitor task " + returnValue[1] + 
					" status " + returnValue[0].toString());

		// The executor belongs to the caller and is not released here.
		return returnValue;
	}

	/**
	 * get all the monitor tasks
	 * 
	 * @param con
	 *            SQL connection
	 * @return ArrayList<Task> all the monitor tasks
	 * @throws DataAccessException
	 */
	private ArrayList<Task> getAllMonitorTask(Connection con)
			throws DataAccessException
	{
		final String methodName = "getAllMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to retrieve all monitor tasks");

		// If the query yields no rows, the list is returned empty rather than null.
		ArrayList<Task> tasks = new ArrayList<Task>();
		Task monitorTask = null;
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			// This executor is created here and is always released in the finally block, including
			// when an exception is thrown.
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.MONITOR.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			boolean isProfiled = false;
			boolean startProfile = false;
			boolean stopProfile = false;
			
			while (rs.next())
			{
				// Only an exact "Y" turns profiling on. A null column leaves the flag unchanged.
				if(rs.getString("START_TRACE")!=null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if(rs.getString("STOP_TRACE")!=null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");

				// Unlike getMonitorTask, every row becomes a task whatever its status, and the raw
				// STATUS string is passed through unchanged.
				monitorTask = TaskGenerator.generate(con, null,
						rs.getInt("TASKID"), rs.getString("CREATOR"), rs
								.getTimestamp("START_TIME"), rs
								.getTimestamp("END_TIME"), rs
								.getInt("INTERVAL"), null, TaskType.MONITOR,
						null, isProfiled,
						ConsolidateAccessPlan.NONE, false,
						false, rs.getString("STATUS"), startProfile, 0, stopProfile, rs
								.getTimestamp("LAST_UPDATE_TS"), rs
								.getTimestamp("ACT_START_TIME"), rs
								.getTimestamp("ACT_END_TIME"), rs
								.getInt("SCHEDULED_TASKID"));

				monitorTask.getDataSharingMembers();

				// Tasks are added in the order the query returns them.
				tasks.add(monitorTask);
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to initialize a  sql executor");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to retrieve the current monitor task");

		return tasks;
	}

	/**
	 * Returns the BATCH_ID of the first row of query 1015, or 0 when the query returns no row.
	 */
	public int getNextBatchID(Connection con)
			throws DataAccessException {
		final String methodName = "getNextBatchID(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to get next batch id");

		StaticSQLExecutor sqlExecutor = null;
		int batchID = 0;

		try
		{
			// This executor comes from WCCConst rather than the factory, but it is still released
			// in the finally block.
			sqlExecutor = (WCCStaticSQLExecutorImplCommon) WCCConst.getCommonStaticSQLExecutor(con);
			
			// Query 1015 takes no host variables, so both arrays are null.
			ResultSet rs = sqlExecutor.executeQuery(1015, null, null);

			if (rs.next())
			{
				batchID = rs.getInt("BATCH_ID");
			}
			
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get next batch id");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get next batch id");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get next batch id");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to get next batch id");

		return batchID;
	}

	/**
	 * Returns null when the query yields no row. Otherwise it returns the task from the first row,
	 * unless that task has ended and a later row holds one that has not.
	 */
	public Task getMonitorTask(Connection con)
			throws DataAccessException
	{
		final String methodName = "getMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to retrieve the current monitor task");

		Task monitorTask = null;
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.MONITOR.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			boolean isProfiled = false;
			boolean startProfile = false;
			boolean stopProfile = false;

			// Only the first row is read unless its status shows the task has ended.
			if (rs.next())
			{
				if(rs.getString("START_TRACE")!=null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if(rs.getString("STOP_TRACE")!=null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");

				// The first row's columns are copied into locals so they can be overwritten by a
				// later active row and otherwise used as they are.
				int monitorTaskId = rs.getInt("TASKID");
				String creator = rs.getString("CREATOR");
				Timestamp startTime = rs.getTimestamp("START_TIME");
				Timestamp endTime = rs.getTimestamp("END_TIME");
				int interval = rs.getInt("INTERVAL");
				EventStatusType status = EventStatusType.getStatus(rs
						.getString("STATUS"));
				Timestamp lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				int scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
				// kept here because the cursor may move past the last row below
				Timestamp actStartTime = rs.getTimestamp("ACT_START_TIME");
				Timestamp actEndTime = rs.getTimestamp("ACT_END_TIME");

				// a finished task is replaced by the first later one still active
				if (status == EventStatusType.CANCELLED
						|| status == EventStatusType.FINISHED
						|| status == EventStatusType.CANCELLING
						|| status == EventStatusType.ABEND)
				{
					// Stops at the first non-ended row. If the cursor runs out, the first row's
					// values stay.
					while (rs.next())
					{
						EventStatusType theStatus = EventStatusType.getStatus(rs.getString("STATUS"));
						if (theStatus != EventStatusType.CANCELLED
								&& theStatus != EventStatusType.FINISHED
								&& theStatus != EventStatusType.CANCELLING
								&& theStatus != EventStatusType.ABEND)
						{
							status = theStatus;
							if(rs.getString("START_TRACE")!=null)
								startProfile = rs.getString("START_TRACE").equals("Y");
							if(rs.getString("STOP_TRACE")!=null)
								stopProfile = rs.getString("STOP_TRACE").equals("Y");
							
							monitorTaskId = rs.getInt("TASKID");
							creator = rs.getString("CREATOR");
							startTime = rs.getTimestamp("START_TIME");
							endTime = rs.getTimestamp("END_TIME");
							interval = rs.getInt("INTERVAL");
							lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
							scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
							actStartTime = rs.getTimestamp("ACT_START_TIME");
							actEndTime = rs.getTimestamp("ACT_END_TIME");
							
							break;
						}
					}
				}
				// The status string is rebuilt from the parsed EventStatusType, because it may
				// come from a later row than the first.
				monitorTask = TaskGenerator.generate(con, null,
						monitorTaskId, creator, startTime, endTime,
						interval, null, TaskType.MONITOR, null, isProfiled,
						ConsolidateAccessPlan.NONE, false, false, status
								.toAbbreviation(), startProfile, 0, stopProfile, lastUpdateTs,
								actStartTime, actEndTime, scheduledTaskid);

				// Called only when a task was built; with no row, monitorTask stays null.
				monitorTask.getDataSharingMembers();
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to initialize a  sql executor");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to retrieve the current monitor task");

		return monitorTask;
	}

	/**
	 * get Snapshot Task
	 * 
	 * @param con
	 *            SQL connection
	 * @return the snapshot task if one is found, null otherwise.
	 */
	public Task getSnapshotTask(Connection con)
			throws DataAccessException
	{
		final String methodName = "getSnapshotTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to retrieve the current snapshot task");

		Task snapshotTask = null;
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.SNAPSHOT.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			boolean isProfiled = false;
			boolean startProfile = false;
			boolean stopProfile = false;

			if (rs.next())
			{
				if(rs.getString("START_TRACE")!=null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if(rs.getString("STOP_TRACE")!=null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");

				// The raw STATUS column is passed as is, not normalised through EventStatusType.
				snapshotTask = TaskGenerator.generate(con, null,
						rs.getInt("TASKID"), rs.getString("CREATOR"), rs
								.getTimestamp("START_TIME"), rs
								.getTimestamp("END_TIME"), rs
								.getInt("INTERVAL"), null,
								TaskType.SNAPSHOT, null, isProfiled,
								ConsolidateAccessPlan.NONE, false,
								false, rs.getString("STATUS"), startProfile, 0, stopProfile, rs
										.getTimestamp("LAST_UPDATE_TS"), rs
										.getTimestamp("ACT_START_TIME"), rs
										.getTimestamp("ACT_END_TIME"), rs
										.getInt("SCHEDULED_TASKID"));

				snapshotTask.getDataSharingMembers();
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get snapshot task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get snapshot task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to initialize a  sql executor");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to retrieve the current snapshot task");

		return snapshotTask;
	}
}
