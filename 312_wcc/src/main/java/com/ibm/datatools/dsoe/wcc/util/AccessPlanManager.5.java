package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Every method is static synchronized, so all calls share one class-wide lock and run one at a
 * time across threads.
 */
public class AccessPlanManager {
	/**
	 * Copies runtime info from QueryNo_source to QueryNo_tar, stamped with the source's
	 * CREATION_TS. Failures are only traced and never rethrown, so callers cannot tell whether the
	 * copy happened.
	 */
	public static synchronized void copyObjectRuntimeInfo(int QueryNo_source, int QueryNo_tar,
			StaticSQLExecutor dExecutor) {
		String methodName = "copyObjectRuntimeInfo(int sourceQueryNo, int destQueryNo, DynamicSQLExecutor executor)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy object runtime info for statement instance from " + QueryNo_source + " to "
							+ QueryNo_tar);
		}

		ParaType[] hvType_q;
		Object[] hvData_q;
		ParaType[] hvType;
		Object[] hvData;
		try {
			hvType_q = new ParaType[1];
			hvType_q[0] = ParaType.INTEGER;
			hvData_q = new Object[1];
			hvData_q[0] = new Integer(QueryNo_source);
			hvType = new ParaType[3];
			hvType[0] = ParaType.INTEGER;
			hvType[1] = ParaType.INTEGER;
			hvType[2] = ParaType.TIMESTAMP;
			hvData = new Object[3];
			hvData[0] = new Integer(QueryNo_tar);
			hvData[1] = new Integer(QueryNo_source);
			ResultSet rs = dExecutor.executeQuery(1154, hvType_q, hvData_q);
			while (rs.next()) {
				// With several rows the last one wins. With no rows the timestamp stays null and
				// is still passed to the update.
				hvData[2] = rs.getTimestamp("CREATION_TS");
			}
			rs.close();
			// The host variable order is target query number, source query number, creation time.
			dExecutor.executeUpdate(2097, hvType, hvData);
		}
		// this is OS exception
		catch (DSOEException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to copy object runtime info for statement runtime info " + QueryNo_source);
			}

		}
		// this is for DB2 JCC exception
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to copy object runtime info for statement runtime info " + QueryNo_source);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to copy object runtime info");
		}
	}

	/**
	 * A null threshold starts from the latest explain time overall. Any lookup or delete failure
	 * surfaces as DataAccessException.
	 */
	public static synchronized void consolidateAccessPlan(StaticSQLExecutor executor, int queryNum,
			Timestamp explainTimeThreshold) throws DataAccessException {
		String methodName = "consolidateAccessPlan(StaticSQLExecutor executor, int queryNumber, Timestamp explainTimeThreshold)";

		if (null != explainTimeThreshold) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to consolidate access plan for query "
						+ queryNum + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName,
						"starts to consolidate access plan for query " + queryNum + " explain time");
			}
		}

		// get the latest explain time before the threshold, then drop older plans
		// with an identical miniplan count and continue with the earlier ones
		Timestamp maxExplainTime = getMaxExplainTime(executor, queryNum, explainTimeThreshold);
		if (null != maxExplainTime) {
			int miniplanNumber = getNewMiniPlanNumber(executor, queryNum, maxExplainTime);
			List identicalExplainTimes = getIdenticalMiniplan(executor, queryNum, maxExplainTime, miniplanNumber);
			// getIdenticalMiniplan returns null when its query yields no rows. It can return an
			// empty list when rows exist but none match.
			if (null != identicalExplainTimes && identicalExplainTimes.size() > 0) {
				deletePlan(executor, queryNum, identicalExplainTimes);
			}

			// The time just handled becomes the next threshold, so each level works on an earlier
			// plan. Recursion ends only when getMaxExplainTime returns null, which relies on
			// statement 1093 returning times strictly before the threshold. Depth grows with the
			// number of explain times. The class lock is reentrant, so this synchronized call does
			// not block itself.
			consolidateAccessPlan(executor, queryNum, maxExplainTime);
		}

		if (explainTimeThreshold != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to consolidate access plan for query "
						+ queryNum + " explain time before " + explainTimeThreshold);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName,
						"succeeds to consolidate access plan for query " + queryNum + " explain time");
			}
		}
	}

	/**
	 * Returns the latest explain time for the statement, or null when none is found. A null
	 * explainTime selects statement 1087 bound to the id only; otherwise statement 1093 is bound
	 * to the id and the time.
	 */
	public static synchronized Timestamp getMaxExplainTime(StaticSQLExecutor executor, int statementCacheId,
			Timestamp explainTime) throws DataAccessException {
		String methodName = "getMaxExplainTime(int queryNo, Timestamp explainTime)";
		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + statementCacheId);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.entryTraceOnly(className, methodName,
						"starts to retrieve the max BIND_TIME for query " + statementCacheId);
			}
		}

		Timestamp maxExplainTime = null;
		ParaType[] hvType = null;
		Object[] hvData = null;
		ResultSet rs = null;

		try {
			if (explainTime == null) {
				hvType = new ParaType[1];
				hvType[0] = ParaType.INTEGER;
				hvData = new Object[1];
				hvData[0] = new Integer(statementCacheId);
				rs = executor.executeQuery(1087, hvType, hvData);
			} else {
				hvType = new ParaType[2];
				hvType[0] = ParaType.INTEGER;
				hvType[1] = ParaType.TIMESTAMP;
				hvData = new Object[2];
				hvData[0] = new Integer(statementCacheId);
				hvData[1] = explainTime;
				rs = executor.executeQuery(1093, hvType, hvData);
			}

			while (rs.next()) {
				maxExplainTime = rs.getTimestamp(1);
			}

			rs.close();
		}
		// this is OS exception
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}

			// Connection failures map to message 14010101; all JDBC and statement errors map to
			// 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}

			throw dae;
		}
		// this is for DB2 JCC exception
		catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the max BIND_TIME because of JDBC error.");
			}
			throw dae;
		}

		if (explainTime != null) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the max BIND_TIME before "
						+ explainTime + " for query " + statementCacheId);
			} else if (WCCConst.isTraceEnabled()) {
				WCCConst.exitTraceOnly(className, methodName,
						"succeeds to retrieve the max BIND_TIME for query " + statementCacheId);
			}
		}

		return maxExplainTime;
	}

	/**
	 * Returns the miniplan count read for queryNum at explainTime. The last row wins, and 0 means
	 * no row was found.
	 */
	private static synchronized int getNewMiniPlanNumber(StaticSQLExecutor executor, int queryNum,
			Timestamp explainTime) throws DataAccessException {
		String methodName = "getNewMiniPlanNumber(PreparedStatement prepStmt, int statement_cache_id, Timestamp cached_ts)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the number of miniplan in the cached access plan.");
		}

		int miniplan_number = 0;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNum), explainTime };
		try {
			ResultSet rs = executor.executeQuery(1013, hvType, hvData);
			while (rs.next()) {
				miniplan_number = rs.getInt(1);
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the number of mini plan for the new access plan because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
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
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the number of miniplan in the cached access plan.");
		}

		return miniplan_number;
	}

	/**
	 * Returns the explain times whose miniplan count equals miniplanNumber, reading the count from
	 * column 1 and the time from column 2.
	 */
	private static synchronized List getIdenticalMiniplan(StaticSQLExecutor executor, int queryNum,
			Timestamp maxExplainTime, int miniplanNumber) throws DataAccessException {
		String methodName = "getIdenticalMiniplan(int queryNo, Timestamp maxExplainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve the timestamp of identical miniplan.");
		}

		List explainTimes = null;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(queryNum), maxExplainTime };
		try {
			ResultSet rs = executor.executeQuery(1014, hvType, hvData);
			while (rs.next()) {
				// The list is created on the first row, before the count test. The result is
				// therefore null for no rows, but can be an empty list when no row matches.
				if (null == explainTimes) {
					explainTimes = new ArrayList();
				}

				if (miniplanNumber == rs.getInt(1)) {
					explainTimes.add(rs.getTimestamp(2));
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the  explain time of identical mini plan for query: " + queryNum
								+ " because of JDBC error.");
			}
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get the explain time of identical mini plan for query: " + queryNum
								+ " because of JDBC error.");
			}
			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve the number of identical miniplan.");
		}
		return explainTimes;
	}

	private static synchronized void deletePlan(StaticSQLExecutor executor, int queryNum, List explainTimes)
			throws DataAccessException {
		String methodName = "deletePlan(StaticSQLExecutor executor,int queryNo, List explainTimes)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to delete access plan for consolidate access plan for query " + queryNum);
		}

		Iterator iterator = explainTimes.iterator();
		// The list must hold at least one element: next() on an empty list throws
		// NoSuchElementException, which is why consolidateAccessPlan checks the size first.
		Timestamp firstTimestamp = (Timestamp) iterator.next();

		ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP };
		Object[] hvData = new Object[11];
		int i = 0;
		hvData[i++] = new Integer(queryNum);

		// unused timestamp slots repeat the first explain time
		Arrays.fill(hvData, i, 11, firstTimestamp);
		// i counts the timestamp slots (1 to 10) that hold a real explain time, with the first one
		// in slot 1. For 23 explain times the batches hold 10, 10 and 3, and the last batch
		// repeats the first time in slots 4 to 10.
		i = 1;
		// delete in batches of up to ten explain times
		while (iterator.hasNext()) {
			if (i < 10) {
				hvData[i + 1] = iterator.next();
				i++;
			} else {
				// A full batch is sent only when another explain time is waiting, so a list that
				// ends at exactly ten is left to the final batch below. The waiting element is not
				// consumed here; after the reset it goes into slot 1.
				i = 0;
				// Each batch runs statements 4004 to 4016, then 4089, then one statement chosen by
				// the DB2 version, all with the same eleven host variables.
				for (int j = 4004; j < 4017; j++) {
					deletePlan(executor, j, hvType, hvData);
				}
				deletePlan(executor, 4089, hvType, hvData);
				if (!WCCConst.isDB2V8(executor.getConnection())) {
					deletePlan(executor, 4159, hvType, hvData);
				} else {
					deletePlan(executor, 4123, hvType, hvData);
				}
				// The padding is restored so that a shorter next batch carries no explain times
				// from the previous one.
				Arrays.fill(hvData, 1, 11, firstTimestamp);
			}
		}

		// After the loop i is always at least 1, so the remaining batch, full or partial, is
		// always sent.
		if (i != 0) {
			for (int j = 4004; j < 4017; j++) {
				deletePlan(executor, j, hvType, hvData);
			}
			deletePlan(executor, 4089, hvType, hvData);
			if (!WCCConst.isDB2V8(executor.getConnection())) {
				deletePlan(executor, 4159, hvType, hvData);
			} else {
				deletePlan(executor, 4123, hvType, hvData);
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to delete access plan for consolidate access plan for query " + queryNum);
		}
	}

	/**
	 * Runs statements 2039 to 2051, then 2033 and 2062. Each gets the same eleven INTEGER host
	 * variables: target first, source second, zero in the rest.
	 */
	public static synchronized void updateQueryNoForMoveSnapshotToPermanent(StaticSQLExecutor executor,
			int sourceQueryNo, int tartgetQueryNo) throws DataAccessException {
		String methodName = "updateQueryNo(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to update queryno from " + sourceQueryNo + " to " + tartgetQueryNo);
		}

		ParaType[] hvType = new ParaType[11];
		Arrays.fill(hvType, ParaType.INTEGER);
		Object[] hvData = new Object[11];
		Arrays.fill(hvData, new Integer(0));
		hvData[0] = new Integer(tartgetQueryNo);
		hvData[1] = new Integer(sourceQueryNo);

		for (int i = 2039; i < 2052; i++) {
			deletePlan(executor, i, hvType, hvData);
		}

		deletePlan(executor, 2033, hvType, hvData);

		deletePlan(executor, 2062, hvType, hvData);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to update queryno from " + sourceQueryNo + " to " + tartgetQueryNo);
		}
	}

	/**
	 * Runs statements 2039 to 2051, 2102, 2033 and 2062 with caller-built host variables.
	 * sourceProperty holds the types and targetProperty the values, so the two arrays must match
	 * in length and order.
	 */
	public static synchronized void updateQueryNoForConsolidateLiteralValues(StaticSQLExecutor executor,
			ParaType[] sourceProperty, Object[] targetProperty) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateLiteralValues(int fromQueryNo, int toQueryNo)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update queryno");
		}

		for (int i = 2039; i < 2052; i++) {
			deletePlan(executor, i, sourceProperty, targetProperty);
		}

		deletePlan(executor, 2102, sourceProperty, targetProperty);

		deletePlan(executor, 2033, sourceProperty, targetProperty);

		deletePlan(executor, 2062, sourceProperty, targetProperty);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update queryno");
		}
	}

	/**
	 * Every statement gets destQueryNo, sourceQueryNo and explainTime in that order. A full update
	 * runs statements 2005 to 2016, and in either mode 2080 runs last.
	 */
	public static synchronized void updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo,
			int sourceQueryNo, Timestamp explainTime, boolean partial) throws DataAccessException {
		String methodName = "updateQueryNoForConsolidateSnapshot(StaticSQLExecutor executor, int destQueryNo, int sourceQueryNo,Timestamp explainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to update query no from " + sourceQueryNo + "/"
					+ explainTime + " to " + destQueryNo);
		}

		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
		Object[] hvData = { new Integer(destQueryNo), new Integer(sourceQueryNo), explainTime };

		// a partial update only runs the first three statements
		int offset = 0;
		if (partial) {
			offset += 2005;
			while (offset < 2008) {
				deletePlan(executor, offset, hvType, hvData);
				offset++;
			}
		} else {
			offset += 2005;
			while (offset < 2017) {
				deletePlan(executor, offset, hvType, hvData);
				offset++;
			}
		}

		deletePlan(executor, 2080, hvType, hvData);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to update query no");
		}
	}

	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";
}
