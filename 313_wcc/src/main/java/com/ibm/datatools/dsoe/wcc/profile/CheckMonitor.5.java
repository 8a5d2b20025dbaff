package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;

/*
 * Private static helpers that add, update and delete query instance, summary and
 * runtime records through the static SQL executor, with trace logging around each step.
 */
public class CheckMonitor
{

	/**
	 * Shared static state for every helper here. staExecutor must be set before any method runs,
	 * because none of them checks it for null.
	 */
	private static StaticSQLExecutor staExecutor = null;
	/**
	 * Only index 1 is read here. It holds the consolidated statement text, and null or empty means
	 * there is nothing to consolidate.
	 */
	private static Object[] consolidatedQueryText = new Object[3];
	/**
	 * Zero makes getQueryInstanceID run query 1122; any other value makes it run 1032.
	 */
	private static int originalTextId = 0;

	/**
	 * Raised only after addQueryInstance finishes without an exception.
	 */
	private static int newQueryCount = 0;

	private static String className = "com.ibm.datatools.dsoe.wcc.profile.CheckMonitor";

	/**
	 * Fills in the instance row found for a runtime entry, copies its access plan, runtime and
	 * object data, and returns the instance id. The id is 0 when query 1152 returns no row.
	 */
	private static int addQueryInstance(int stmtRuntimeInfoId,
			int statementTextId, String cacheFull, int sourceId, Map filter,
			Timestamp explainTime) throws DataAccessException
	{
		String methodName = "addQueryInstance(int stmtRuntimeInfoId, int statementTextId, boolean cacheFull, StringBuffer literals, MonitorGranularityType granularity)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add query instance for " + stmtRuntimeInfoId);

		int queryInstanceId = 0;

		// The filter value is parsed in base 2, so "10" gives 2 and "11" gives 3. A missing or
		// non-binary value throws NumberFormatException, which none of the catch clauses below
		// handle.
		ExplainInfoGranularityType granularity = ExplainInfoGranularityType
				.getType(
						Integer.valueOf((String) filter
								.get("EXPLAIN_GRANULARITY"), 2));

		try
		{
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { new Integer(stmtRuntimeInfoId) };
			ResultSet rs = staExecutor.executeQuery(1152, hvType, hvData);
			// If several rows come back, the last one wins.
			while (rs.next())
			{
				queryInstanceId = rs.getInt(1);
			}
			rs.close();

			ParaType[] updateQueryType = { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER,
					ParaType.VARCHAR, ParaType.INTEGER };
			// The order must match updateQueryType: slot 2 is the consolidated text, slot 3 the
			// original text id, slot 4 the statement text id, and slot 6 the instance id in the
			// WHERE clause.
			Object[] updateQueryData = { filter.get("WLID"),
					new Integer(sourceId), consolidatedQueryText[1],
					new Integer(originalTextId),
					new Integer(statementTextId), cacheFull,
					new Integer(queryInstanceId) };

			// When consolidating, empty consolidated text is sent as SQL NULL rather than "".
			// Without consolidation, the original text slot takes statementTextId and slot 4 is
			// nulled.
			if ((filter.get("CONSOLIDATE_LITERAL_VALUES") != null)
					&& (filter.get("CONSOLIDATE_LITERAL_VALUES")
							.equals("Y")))
			{
				if ((consolidatedQueryText[1] == null)
						|| (((String) consolidatedQueryText[1]).length() == 0))
				{
					updateQueryData[2] = null;
				}
			}
			else
			{
				updateQueryData[3] = new Integer(statementTextId);
				updateQueryData[4] = null;
			}
			staExecutor.executeUpdate(2096, updateQueryType, updateQueryData);

			// The two granularities differ only in the boolean passed to the plan copy. Any other
			// granularity skips both the plan copy and the explain timestamp update.
			if (granularity == ExplainInfoGranularityType.MAXIMUM)
			{
				AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId,
						explainTime, queryInstanceId, false, staExecutor);
				updateExplainTimestamp(queryInstanceId, explainTime);
			}
			else if (granularity == ExplainInfoGranularityType.MINIMUM)
			{
				AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId,
						explainTime, queryInstanceId, true, staExecutor);
				updateExplainTimestamp(queryInstanceId, explainTime);
			}

			addRuntimeInfo(stmtRuntimeInfoId, queryInstanceId, 1);

			// MONITOR_TYPE must be present in the filter, or this throws NullPointerException.
			// Object runtime data is copied only for non-normal monitors and only when cacheFull
			// is "N".
			if ((!filter.get("MONITOR_TYPE").equals(String
					.valueOf(MonitorType.NORMAL.toInt())))
					&& (cacheFull.equals("N")))
				AccessPlanManager.copyObjectRuntimeInfo(stmtRuntimeInfoId,
						queryInstanceId, staExecutor);

			newQueryCount += 1;
		}
		catch (SQLException sqle)
		{
			// Connection loss maps to message 14010101, and every other database error maps to
			// 14010102. The methods below follow the same rule.
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to add query instance for statement : "
								+ stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to add query instance for cached statement : "
								+ stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to add query instance for " + stmtRuntimeInfoId);

		return queryInstanceId;
	}

	/**
	 * Returns {instance id as Integer, CACHED_TS as Timestamp}. Both stay null when no row
	 * matches, and with several rows the last one wins.
	 */
	private static Object[] getQueryInstanceID(int sourceId, int stmtRuntimeInfoID,
			int stmtTextId, String cacheFull) throws DataAccessException
	{

		String methodName = "getQueryInstanceID(int sourceId, int stmtRuntimeInfoID, int stmtTextId, String cacheFull)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className,
					methodName,
					"starts to retrieve query instance id from the statement runtime info table for query "
							+ stmtRuntimeInfoID);

		Object[] queryInstance = new Object[2];
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.VARCHAR };
		Object[] hvData = { new Integer(sourceId), new Integer(stmtRuntimeInfoID),
				new Integer(stmtTextId), cacheFull };
		try
		{
			ResultSet rs = null;
			// Both queries take the same four host variables in the same order.
			if (originalTextId == 0)
				rs = staExecutor.executeQuery(1122, hvType, hvData);
			else
			{
				rs = staExecutor.executeQuery(1032, hvType, hvData);
			}

			while (rs.next())
			{
				queryInstance[0] = new Integer(rs.getInt(1));
				queryInstance[1] = rs.getTimestamp("CACHED_TS");
			}
			rs.close();

			// Literals are consolidated only when there is non-empty consolidated text and a
			// nonzero instance id was found.
			if ((consolidatedQueryText[1] != null)
					&& (((String) consolidatedQueryText[1]).length() > 0)
					&& (queryInstance[0] != null)
					&& (((Integer) queryInstance[0]).intValue() != 0))
				SQLTextManager.consolidateLiterals(
						(Integer) queryInstance[0],
						(String) consolidatedQueryText[1], staExecutor);
		}
		catch (SQLException sqle)
		{
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare query instance for statement: "
								+ stmtRuntimeInfoID
								+ " because of JDBC error.");
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare query instance for statement: "
								+ stmtRuntimeInfoID
								+ " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query instance id from the statement runtime info table.");

		return queryInstance;
	}

	/**
	 * Inserts one summary row whose code comes from which instance ids are set.
	 */
	private static void addSummary(Integer sourceId, Integer permanentInstId,Integer snapshotInstId) throws DataAccessException
	{
		String methodName = "addSummary(int sourceId, int permanentInstId, int snapshotInstId, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to add summary information for source "
							+ sourceId + ", permanent id " + permanentInstId + ", snapshot id " + snapshotInstId);
		}

		// 2: permanent and snapshot instance, 0: permanent instance only, 1: no permanent instance
		int summary = 2;
		// Examples: permanent 5 with snapshot 7 gives 2. Permanent 5 with snapshot 0 or null gives
		// 0. Permanent 0 or null gives 1 whatever the snapshot is.
		if(permanentInstId != null && permanentInstId.intValue() != 0)
		{
			if(snapshotInstId == null || snapshotInstId.intValue() == 0)
				summary = 0;
		}
		else{
			summary = 1;
		}

		ParaType[] hvType = { ParaType.INTEGER,ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER};
		Object[] hvData = { sourceId, permanentInstId, snapshotInstId,
				new Integer(summary) };
		try
		{
			staExecutor.executeUpdate(3018, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert instance summary.");
			// -803 is the DB2 duplicate-key SQLCODE. An existing summary row is treated as
			// success, though it is still traced.
			if (!ose.getSqlCode().equals("-803"))
				throw dae;
		}
		
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add summary information");
	}
	
	/**
	 * Updates the summary row found by sourceId and oldSnapshotInstId. If no row matches, it
	 * inserts one through addSummary, which works out its own summary code from the ids and
	 * ignores the summary argument.
	 */
	private static void updateSummaryForMoveSnapshotToPermanent(Integer sourceId, Integer permanentInstId,Integer snapshotInstId, Integer summary, Integer oldSnapshotInstId) 
	      throws DataAccessException{
		String methodName = "updateSummaryForMoveSnapshotToPermanent(Integer sourceId, Integer permanentInstanceD,Integer snapshotInstId, Integer summary, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to update summary information for source "
							+ sourceId + ", permanent id " + permanentInstId + ", snapshot id " + snapshotInstId + ", summary" + summary);
		}
		
		ParaType[] hvType = { ParaType.INTEGER,ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER,ParaType.INTEGER};
		// The first three values are the new SET values, and the last two select the row.
		Object[] hvData = { permanentInstId, snapshotInstId, summary, sourceId, oldSnapshotInstId };
		try
		{
			int updateCount = staExecutor.executeUpdate(2081, hvType, hvData);
			if(updateCount == 0){
				addSummary(sourceId,permanentInstId,snapshotInstId);
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update instance summary.");
			// A duplicate key from the update is ignored. A duplicate from the fallback insert is
			// already absorbed inside addSummary.
			if (!ose.getSqlCode().equals("-803"))
				throw dae;
		
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"starts to update summary information");
	}
	
	/**
	 * Same as updateSummaryForMoveSnapshotToPermanent, except the row is found by sourceId and
	 * oldPermanentInstId and statement 2078 is used.
	 */
	private static void updateSummaryForCapturingSnapshotButPermanentExistingQuery(Integer sourceId, Integer permanentInstId, 
			Integer snapshotInstId, Integer summary, Integer oldPermanentInstId) throws DataAccessException{
		String methodName = "updateSummaryForMoveSnapshotToPermanent(Integer sourceId, Integer permanentInstanceD,Integer snapshotInstId, Integer summary, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to update summary information for source "
							+ sourceId + ", permanent id " + permanentInstId + ", snapshot id " + snapshotInstId + ", summary" + summary);
		}
		
		ParaType[] hvType = { ParaType.INTEGER,ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER,ParaType.INTEGER};
		Object[] hvData = { permanentInstId, snapshotInstId, summary, sourceId, oldPermanentInstId };
		try
		{
			int updateCount = staExecutor.executeUpdate(2078, hvType, hvData);
			if(updateCount == 0){
				addSummary(sourceId,permanentInstId,snapshotInstId);
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update instance summary.");
			if (!ose.getSqlCode().equals("-803"))
				throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"starts to update summary information");
	}

	/**
	 * Writes the same timestamp and instance id through two statements, 2017 then 3012.
	 */
	private static void updateExplainTimestamp(int queryInstanceId,
			Timestamp explainTime) throws DataAccessException
	{
		String methodName = "updateExplainTimestamp(int queryInstanceId, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to update the latest explain timestamp in the DSN_WCC_STATEMENT_INSTANCES for "
							+ queryInstanceId);
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { explainTime, new Integer(queryInstanceId) };

		try
		{
			// If 2017 fails with -803, 3012 is skipped and the method still returns normally,
			// without tracing the error.
			staExecutor.executeUpdate(2017, hvType, hvData);
			staExecutor.executeUpdate(3012, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (!ose.getSqlCode().equals("-803"))
			{
				DataAccessException dae = new DataAccessException(
						ose,
						new OSCMessage("14010102"));
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName,
							"fail to update explain timestamp because of JDBC error.");
				throw dae;
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					className,
					methodName,
					"succeeds to update the latest explain timestamp in the DSN_WCC_STATEMENT_INSTANCES");
	}

	/**
	 * Sets the last update timestamp of one instance. Every database error is rethrown.
	 */
	private static void updateLastUpdateTimestamp(int queryInstanceId,
			Timestamp lastUpdateTimestamp) throws DataAccessException
	{
		String methodName = " updateLastUpdateTimestamp(int queryInstanceId, Timestamp lastUpdateTimestamp)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to change the last update timestmap of query instance "
							+ queryInstanceId + " to " + lastUpdateTimestamp);
		}

		ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
		Object[] hvData = { lastUpdateTimestamp, new Integer(queryInstanceId) };

		try
		{
			staExecutor.executeUpdate(2004, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update last update timestamp because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					className,
					methodName,
					"succeeds to change the last update timestmap of query instance "
							+ queryInstanceId + " to " + lastUpdateTimestamp);
	}

	/**
	 * Sets the type of one instance. The value is passed through unchecked.
	 */
	private static void updateQueryInstanceType(int queryInstanceId, String type)
			throws DataAccessException
	{
		String methodName = "updateQueryInstanceType(int queryInstanceId, String type)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
					"starts to update the type of query instance "
							+ queryInstanceId + " to " + type);
		}

		ParaType[] hvType = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = { type, new Integer(queryInstanceId) };

		try
		{
			staExecutor.executeUpdate(2074, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(
					ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to update query instance type because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update the type of query instance "
							+ queryInstanceId + " to " + type);
	}

	/**
	 * Deletes a runtime entry through two statements and then removes its access plan data. If a
	 * later step fails, the earlier deletes are not undone here.
	 */
	private static void deleteStatementRuntimeInfo(int stmtRuntimeInfoId)
			throws DataAccessException
	{

		String methodName = "deleteStatementRuntimeInfo(int stmtRuntimeInfoId)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete statement runtime info "
							+ stmtRuntimeInfoId);
		}

		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(stmtRuntimeInfoId) };

		try
		{
			staExecutor.executeUpdate(4111, hvType, hvData);
			staExecutor.executeUpdate(4112, hvType, hvData);

			AccessPlanManager.deleteAccessPlanForDeleteStatementRuntimeInfo(
					staExecutor, stmtRuntimeInfoId);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to delete statement runtime info because of JDBC error");
			throw new DataAccessException(
					ose,
					new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete statement runtime info "
							+ stmtRuntimeInfoId);
	}

	private static void deleteStatementInstance(int queryInstanceId)
			throws DataAccessException
	{

		String methodName = "deleteStatementInstance(int queryInstanceId)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete statement instance " + queryInstanceId);
		}

		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER };
		// Only the first host variable carries the instance id, and the other nine are always
		// zero. The array must stay at ten entries to match hvType.
		Object[] hvData = { new Integer(queryInstanceId), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0),
				new Integer(0), new Integer(0), new Integer(0), new Integer(0) };

		try
		{
			staExecutor.executeUpdate(4047, hvType, hvData);
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(
					cfe,
					new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to delete statement because of JDBC error");
			throw new DataAccessException(
					ose,
					new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete statement instance" + queryInstanceId);
	}


}
