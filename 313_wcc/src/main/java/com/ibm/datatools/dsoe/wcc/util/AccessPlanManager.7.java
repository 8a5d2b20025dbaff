package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * All methods are static and synchronized on the class, so plan maintenance through this class
 * runs one call at a time per JVM. The recursion in consolidateAccessPlan re-enters the lock it
 * already holds.
 */
public class AccessPlanManager {

	/**
	 * copy object runtime info from the source query number to the destination query number
	 * @param sourceQueryNo
	 * @param destQueryNo
	 * @param executor
	 */
	public synchronized static void copyObjectRuntimeInfo(int sourceQueryNo, int destQueryNo,
			StaticSQLExecutor executor) {
		String methodName = "copyObjectRuntimeInfo(int sourceQueryNo, int destQueryNo, DynamicSQLExecutor executor)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to copy object runtime info for statement instance from "
					+ sourceQueryNo + " to " + destQueryNo);
		}
		
		// Failures are only traced and never reach the caller. The copy is skipped, but the method
		// returns normally.
		try {
			ParaType[] paraType = { ParaType.INTEGER };
			Object[] paraValue = { new Integer(sourceQueryNo) };
			ParaType[] paraType1 = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
			Object[] paraValue1 = { new Integer(destQueryNo), new Integer(sourceQueryNo), null };

			ResultSet rs = executor.executeQuery(1154, paraType,
					paraValue);
			while (rs.next()) {
				// With several rows the last CREATION_TS read wins. With none the update still
				// runs, with a null timestamp as its third parameter.
				paraValue1[2] = rs.getTimestamp("CREATION_TS");
			}

			rs.close();
			// Statement 2097 takes the destination number, the source number, and the creation
			// timestamp read above.
			executor.executeUpdate(2097, paraType1, paraValue1);
		} catch (DSOEException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to copy object runtime info for statement runtime info " + sourceQueryNo);
			}
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to copy object runtime info for statement runtime info " + sourceQueryNo);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className,  methodName, "succeeds to copy object runtime info");
		}
	}
	
	
	/**
	 *  consolidate the access plan to a specified query number 
	 *  -- StaticSQLExecutor.
	 * @param executor
	 * @param queryNo
	 * @param explainTimeThreshold
	 * @throws DataAccessException
	 */
	public synchronized static void consolidateAccessPlan(StaticSQLExecutor executor, int queryNo, Timestamp explainTimeThreshold)
			throws DataAccessException {
		String methodName = "consolidateAccessPlan(StaticSQLExecutor executor, int queryNumber, Timestamp explainTimeThreshold)";
		
		if (explainTimeThreshold != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan for query "
						+ queryNo + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan for query "
						+ queryNo + " explain time");
			}	
		}
		
		// A null threshold means the newest BIND_TIME of the query. Otherwise it is the newest one
		// strictly before the threshold.
		Timestamp maxExplainTime = getMaxExplainTime(executor, queryNo, explainTimeThreshold);
		if (maxExplainTime != null) {
			
			// get the number of miniplan for the max explain time
			int miniplanNumber = getNewMiniPlanNumber(executor, queryNo, maxExplainTime);
			
			// delete the older plans which have the same number of miniplan as the newest one
			List identicalExplainTimes = getIdenticalMiniplan(executor, queryNo, maxExplainTime, miniplanNumber);
			// A null result means the query returned no rows. An empty list means rows came back
			// but none had the same miniplan count. Both skip the delete.
			if (identicalExplainTimes != null && identicalExplainTimes.size() > 0) {
				// here identicalExplainTimes has at least one timestamp entry 
				deletePlan(executor, queryNo, identicalExplainTimes);
			}
			
			// consolidate the plans explained before the max BIND_TIME
			consolidateAccessPlan(executor, queryNo, maxExplainTime);
		}
		
		if (explainTimeThreshold != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan for query "
						+ queryNo + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan for query "
						+ queryNo + " explain time");
			}
		}
	}
	
	/**
	 * get the max explain time - StaticSQLExecutor
	 * @param queryNo
	 * @param explainTime
	 * @return
	 * @throws DataAccessException
	 */
	public synchronized static Timestamp getMaxExplainTime(StaticSQLExecutor executor, int queryNo, Timestamp explainTime)
			throws DataAccessException {
		String methodName = "getMaxExplainTime(int queryNo, Timestamp explainTime)";
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}
		
		Timestamp maxExplainTime = null;
		
		ParaType[] paramType = null;
		Object[] paramMapping = null;
		ResultSet rs = null;
		try {
			if (explainTime == null) {
				paramType = new ParaType[1];
				paramType[0] = ParaType.INTEGER;
				paramMapping = new Object[1];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				rs = executor.executeQuery(1087, paramType, paramMapping);
				
			} else {
				paramType = new ParaType[2];
				paramType[0] = ParaType.INTEGER;
				paramType[1] = ParaType.TIMESTAMP;
				paramMapping = new Object[2];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				// set BIND_TIME
				paramMapping[1] = explainTime;
				rs = executor.executeQuery(1093, paramType, paramMapping);
			}

			while (rs.next()) {

				// MAX yields a single row, and its value is null when the query has no matching
				// plan rows. Null is returned to the caller in that case.
				maxExplainTime = rs.getTimestamp(1);
			}
			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			// A lost connection maps to message 14010101. Every other database failure in this
			// class maps to 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} //end of try
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}

		return maxExplainTime;
	}
	
	/**
	 * get the max explain time - use connection
	 * @param conn
	 * @param queryNo
	 * @param explainTime
	 * @return
	 * @throws DataAccessException
	 */
	public synchronized static Timestamp getMaxExplainTime(Connection conn, int queryNo, Timestamp explainTime, String currentSQLID)
			throws DataAccessException {
		String methodName = "getMaxExplainTime(int queryNo, Timestamp explainTime)";
		
		DynamicSQLExecutor dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}
		
		Timestamp maxExplainTime = null;
		ParaType[] paramType = null;
		Object[] paramMapping = null;
		ResultSet rs = null;
		try {
			if (explainTime == null) {
				paramType = new ParaType[1];
				paramType[0] = ParaType.INTEGER;
				paramMapping = new Object[1];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				dExecutor.setSQLStatement(new StringBuilder(" SELECT         MAX(BIND_TIME) AS BIND_TIME ")
						.append(" FROM        ").append(DSOECommonUtil.addQuotesIfLowerOrMixedCase(currentSQLID))
						.append(".PLAN_TABLE  ").append(" WHERE  ")
						.append("      QUERYNO = ? ").toString());
				rs = dExecutor.executeQueryPreparedStmt(paramType, paramMapping);
				
			} else {
				paramType = new ParaType[2];
				paramType[0] = ParaType.INTEGER;
				paramType[1] = ParaType.TIMESTAMP;
				paramMapping = new Object[2];
				// set query number
				paramMapping[0] = new Integer(queryNo);
				// set BIND_TIME
				paramMapping[1] = explainTime;
				dExecutor.setSQLStatement(new StringBuilder(" SELECT        MAX(BIND_TIME) AS BIND_TIME ")
						.append("  FROM        ").append(DSOECommonUtil.addQuotesIfLowerOrMixedCase(currentSQLID))
						.append(".PLAN_TABLE  ")
						.append(" WHERE  ").append("      QUERYNO = ? ")
						.append("      AND BIND_TIME < ? ").toString());
				rs = dExecutor.executeQueryPreparedStmt(paramType, paramMapping);
			}
			
			while (rs.next()) {
				maxExplainTime = rs.getTimestamp(1);
			}
			rs.close();

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		} finally{
			// The dynamic executor is released on both success and failure.
			SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}
		
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + queryNo);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME for query "
						+ queryNo);
			}
		}

		return maxExplainTime;
	}
	
	

	/**
	 * get the miniplan number of new access plan
	 * 
	 * @param queryNo
	 * @param explainTime
	 * @return
	 * @throws DataAccessException 
	 */
	private synchronized static int getNewMiniPlanNumber(StaticSQLExecutor executor, int queryNo, Timestamp explainTime) throws DataAccessException {
		String methodName = "getNewMiniPlanNumber(PreparedStatement prepStmt, int statement_cache_id, Timestamp cached_ts)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the number of miniplan in the cached access plan.");
		}
		// If the query returns no row, the count stays 0. With several rows, the last one read
		// wins.
		int miniplan_number = 0;
		ParaType[] paramType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] paramMapping = { new Integer(queryNo), explainTime };

		try {

			ResultSet rs = executor.executeQuery(1013, paramType, paramMapping);

			while (rs.next()) {
				// get the miniplan number
				miniplan_number = rs.getInt(1);
			}
			rs.close();
		}  catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the number of mini plan for the new access plan because of JDBC error.");
			}
			throw dae;
		}catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the number of mini plan for the new access plan because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the number of miniplan in the cached access plan.");
		}
		return miniplan_number;
	}

	

	/**
	 * get the explain times of older plans with an identical miniplan number
	 * 
	 * @param executor
	 * @param queryNo
	 * @param maxExplainTime
	 * @param miniplanNumber
	 * @return List of explain times
	 * @throws DataAccessException
	 */
	private synchronized static List getIdenticalMiniplan(StaticSQLExecutor executor, int queryNo, Timestamp maxExplainTime, int miniplanNumber ) throws DataAccessException {
		String methodName = "getIdenticalMiniplan(int queryNo, Timestamp maxExplainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the timestamp of identical miniplan.");
		}
		List explainTimes = null;
		
		ParaType[] paramType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] paramMapping = { new Integer(queryNo), maxExplainTime };

		try {

			ResultSet rs = executor.executeQuery(1014, paramType, paramMapping);

			while (rs.next()) {
				
				// The list is created on the first row, so no rows at all gives null rather than
				// an empty list.
				if (explainTimes == null) {
					explainTimes = new ArrayList();
				}
				
				int miniplanNumberForTimestamp2 = rs.getInt(1);
				// Only plans whose miniplan count, in column 1, equals that of the newest plan are
				// kept. Column 2 holds their timestamp.
				if (miniplanNumber == miniplanNumberForTimestamp2) {
					explainTimes.add(rs.getTimestamp(2));
				}
				
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the  explain time of identical mini plan for query: " + queryNo + " because of JDBC error.");
			}
			throw dae;
		}catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the explain time of identical mini plan for query: " + queryNo  + " because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the number of identical miniplan.");
		}
		return explainTimes;
	}

	/**
	 * delete duplicate access plan
	 * 
	 * @param executor
	 * @param queryNo
	 * @param explainTimes
	 * @throws DataAccessException
	 */
	private synchronized static void deletePlan(StaticSQLExecutor executor, int queryNo, List explainTimes) throws DataAccessException {
		String methodName = "deletePlan(StaticSQLExecutor executor,int queryNo, List explainTimes)";
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for consolidate access plan for query " + queryNo);
		}
		
		// The caller must pass a non-empty list, because the first timestamp is taken without
		// checking hasNext() and an empty list would throw NoSuchElementException.
		Iterator iterator = explainTimes.iterator();
		Timestamp firstTimestamp = (Timestamp) iterator.next();
		ParaType[] paramType = { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		// query number followed by up to ten explain times per batch
		Object[] paramMapping = new Object[11]; 
		paramMapping[0] = new Integer(queryNo);
		// Each batch binds the query number plus ten timestamps. Slots the batch does not fill
		// repeat the first timestamp, so every marker is bound and the padding matches nothing
		// beyond a row the batch already names.
		Arrays.fill(paramMapping, 1, 11, firstTimestamp);
				
		// Slot 1 already holds the first timestamp, so the count starts at 1. For 23 timestamps
		// the batches are t1-t10 and t11-t20, then t21-t23 with t1 in the last seven slots.
		int explainTimeCount = 1;
		while (iterator.hasNext()) {
			if (explainTimeCount < 10) {
				paramMapping[1+explainTimeCount] = iterator.next();
				explainTimeCount++;
			} else {
				// The element that triggered this flush has not been consumed yet. The next pass
				// puts it in slot 1, since the count is now 0.
				explainTimeCount = 0;
				// consolidate
				for (int i = 4004; i < 4017; i++) {
					deletePlan(executor, i, paramType, paramMapping);
				}
				deletePlan(executor, 4089, paramType, paramMapping);

				// the statement deleting the source differs on DB2 V8
				if (!WCCConst.isDB2V8(executor.getConnection())) {
					deletePlan(executor, 4159, paramType, paramMapping);
				} else {
					deletePlan(executor, 4123, paramType, paramMapping);
				}

				// reset paramMapping
				Arrays.fill(paramMapping, 1, 11, firstTimestamp);
			}
		}
		
		// This flushes the last partial batch. A count of 0 here means the final batch was already
		// run inside the loop.
		if (explainTimeCount != 0) {
			// consolidate
			for (int i = 4004; i < 4017; i++) {
				deletePlan(executor, i, paramType, paramMapping);
			}
			deletePlan(executor, 4089, paramType, paramMapping);

			// the statement deleting the source differs on DB2 V8
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlan(executor, 4159, paramType, paramMapping);
			} else {
				deletePlan(executor, 4123, paramType, paramMapping);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan for consolidate access plan for query " + queryNo);
		}
	}

	/**
	 * update queryno for snapshot
	 * 
	 * @param fromQueryNo
	 * @param toQueryNo
	 * @throws DataAccessException
	 */
	public synchronized static void updateQueryNoForMoveSnapshotToPermanent(StaticSQLExecutor executor, int fromQueryNo,
			int toQueryNo) throws DataAccessException {
		String methodName = "updateQueryNo(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update queryno from "  + fromQueryNo + " to " + toQueryNo);
		}
		
		ParaType[] paramType = new ParaType[11];
		Arrays.fill(paramType, ParaType.INTEGER);
		
		Object[] paramMapping = new Object[11];
		// Only the first two slots carry values: the destination and then the source query number.
		// The other nine hold 0, so every position in the array has a bound value.
		Arrays.fill(paramMapping, new Integer(0));
		paramMapping[0] = new Integer(toQueryNo);
		paramMapping[1] = new Integer(fromQueryNo);
		
		// Statements 2039 to 2051 run first, then 2033 and 2062.
		for (int i = 2039; i < 2052; i++) {
			deletePlan(executor, i, paramType, paramMapping);
		}
		deletePlan(executor, 2033, paramType, paramMapping);
		deletePlan(executor, 2062, paramType, paramMapping);
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update queryno from "  + fromQueryNo + " to " + toQueryNo);
		}
	}
	
	
	public synchronized static void updateQueryNoForConsolidateLiteralValues(StaticSQLExecutor executor, ParaType[] paramType, Object[] paramMapping) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateLiteralValues(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update queryno");
		}
		
		// The caller supplies the parameter types and values, and all statements share them. The
		// order is 2039 to 2051, then 2102, 2033 and 2062.
		for (int i = 2039; i < 2052; i++) {
			deletePlan(executor, i, paramType, paramMapping);
		}
		deletePlan(executor, 2102, paramType, paramMapping);
		deletePlan(executor, 2033, paramType, paramMapping);
		deletePlan(executor, 2062, paramType, paramMapping);
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update queryno");
		}
	}
	
	/**
	 * update queryno for snapshot consolidating with StaticSQLExecutor
	 * 
	 * @param executor
	 * @param destQueryNo
	 * @param sourceQueryNo
	 * @param explainTime
	 *            : snapshot timestamp
	 * @param partial
	 * @throws DataAccessException
	 */
	public synchronized static void updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo,
			int sourceQueryNo, Timestamp explainTime, boolean partial) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo, int sourceQueryNo,Timestamp explainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update query no from " + sourceQueryNo + "/" + explainTime  + " to " + destQueryNo);
		}
		ParaType[] paramType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
		// The parameters are bound in this order: destination number, source number, then the
		// snapshot timestamp.
		Object[] paramMapping = { new Integer(destQueryNo), // present first question mark
				new Integer(sourceQueryNo), // present second question mark
				explainTime };
		
		// a partial update only covers the statements 2005-2007
		if (partial) {
			// The partial path runs 2005 to 2007 and the full path runs 2005 to 2016. Statement
			// 2080 runs in both cases.
			for (int i = 2005; i < 2008; i++) {
				deletePlan(executor, i, paramType, paramMapping);
			}
		} else {
			for (int i = 2005; i < 2017; i++) {
				deletePlan( executor, i, paramType, paramMapping);
			}
		}
		
		deletePlan(executor, 2080, paramType, paramMapping);
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update query no");
		}
	}
	
	
	
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

}
