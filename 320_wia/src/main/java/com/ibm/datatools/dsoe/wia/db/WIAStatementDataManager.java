/*
 * Stores and reads workload statement rows through static SQL executors, and assigns cost benefit
 * thresholds by query weight. Every method follows the same pattern: get an executor from
 * SQLExecutorFactory for the given connection, run a numbered statement with a ParaType array and
 * a value array that match by position, read the ResultSet, then close the ResultSet and release
 * the executor in nested finally blocks. No state is kept between calls apart from the class name
 * used for tracing, so callers own the connection and its transaction. updateCostBenefitThreshold
 * runs a sum query, a per-row query and up to two updates on one executor.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.Map;

public class WIAStatementDataManager {
	private static final String CLASS_NAME = WIAStatementDataManager.class.getName();

	/**
	 * Inserts a statement into our persistency layer database
	 * 
	 * @param conn
	 * @param stmt
	 * @return
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int insert(Connection conn, WIAStatementData stmt) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "insert(Connection,WIAStatementData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to insert a new statement with ID ").append(stmt.getID())
					.append(" in session with ID ").append(stmt.getSessionID()).append(": ")
					.append(stmt.getText()).toString());

		// The types here and the values in paras must match one for one, in order, 19 entries
		// each; a column added to one array but not the other shifts every later value into the
		// wrong parameter.
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.DOUBLE/* estCost3 */, ParaType.DOUBLE/* estCost4 */,
				ParaType.CHAR/* problem type */, ParaType.DOUBLE /* query weight */,
				ParaType.CLOB /* text */,
				ParaType.VARCHAR /* schema */, ParaType.INTEGER /* instance ID */,
				ParaType.DOUBLE /* elapsed time */,
				ParaType.DOUBLE/* original cpu cost */, ParaType.DOUBLE/* estimated cpu cost */,
				ParaType.DOUBLE/* estimated cpu cost2 */, ParaType.INTEGER/* cost benefit threshold */};
		Object[] paras = new Object[] { new Integer(stmt.getSessionID()),
				new Integer(stmt.getQueryFrequency()), new Double(stmt.getAccumulatedCPUCost()),
				new Double(stmt.getOriginalEstimatedCost()),
				new Double(stmt.getEstimatedCostBaseline()),
				new Double(stmt.getEstimatedCostNormal()), new Double(stmt.getEstimatedCost2ndTier()),
				new Double(stmt.getEstimatedCost3()), new Double(stmt.getEstimatedCost4()),
				stmt.getProblemType().toString(), new Double(stmt.getQueryWeight()), stmt.getText(),
				stmt.getSchema(), new Integer(stmt.getInstanceID()),
				new Double(stmt.getElapsedTime()),
				new Double(stmt.getOriginalCPUCost()),
				new Double(stmt.getEstimatedCPUCost1()),
				new Double(stmt.getEstimatedCPUCost2()),
				new Integer(stmt.getCostBenefitThreshold())};

		ResultSet rs = null;
		// Stays -1 when the query returns no row, and that -1 is then written into stmt and
		// returned.
		int stmtID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName());
		try {
		rs = sqlExec.executeQuery(2, paraTypes,
				paras);
		// Reads every returned row, so if more than one comes back, the ID of the last one wins.
		while (rs.next()) {
			stmtID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"new statement inserted successfully with ID ").append(stmtID).toString());
		}
		} finally {
			try {
				if (rs != null)
					rs.close();
			} finally {
				// Runs in an inner finally, so the executor is released even if closing the
				// ResultSet throws.
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		// Writes the new key back into the caller's object, so later writes that refer to this
		// statement can use it.
		stmt.setID(stmtID);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					" new statement inserted with ID ").append(stmtID)
					.append(" for statement with instance ID ").append(stmt.getInstanceID())
					.append(" in session with ID ").append(stmt.getSessionID()).append(": ")
					.append(stmt.getText()).toString());

		return stmtID;
	}

	/**
	 * Selects statements in one session
	 * 
	 * @param conn
	 * @param sessionID
	 * @return integer array which contains statement IDs
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public int[] selectIDsBySession(Connection conn, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		final String METHOD_NAME = "selectIDsBySession(Connection,int)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to select statement IDs in session ID ").append(sessionID).toString());

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { new Integer(sessionID) };

		ResultSet rs = null;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIACIGStaticSQLExecutorImpl.class.getName());
		LinkedList idList = new LinkedList();
		int[] stmtIDs;
		try {
		rs = sqlExec.executeQuery(21,
				paraTypes, paras);
		while (rs.next()) {
			int stmtID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"get statment ID ").append(stmtID).toString());
			// IDs of zero or below are skipped, so the returned array can be shorter than the row
			// count, and it is empty when the session has no rows.
			if (stmtID > 0) {
				idList.add(new Integer(stmtID));
			}
		}
		// Closed and set to null here so that the finally block does not close it a second time.
		rs.close();
		rs = null;

		stmtIDs = new int[idList.size()];
		for (int i = 0; i < stmtIDs.length; i++) {
			stmtIDs[i] = ((Integer) idList.get(i)).intValue();
		}
		} finally {
			try {
				if (rs != null)
					rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns ").append(
					stmtIDs.length).append(" statement IDs successfully in session ID ").append(
					sessionID).toString());

		return stmtIDs;
	}

	/**
	 * Updates the cost benefit threshold
	 * 
	 * @param conn
	 * @param config
	 */
	public int updateCostBenefitThreshold(Connection conn, WIAConfiguration config)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		final String METHOD_NAME = "updateCostBenefitThreshold(Connection,WIAConfiguration)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to update cost benefit threshold in session ID ").append(
					config.getCurrentSessionID()).toString());

		// get query weight sum
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName());
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { new Integer(config.getCurrentSessionID()) };
		ResultSet rs = null;
		// With no row, or a sum of zero or less, the threshold pass below is skipped and the
		// method returns 0 without updating anything.
		double weightSum = 0;
		double queryWeight = 0;
		double weightCounter = 0;
		// These three are -1 until set; the -1 marks a value not yet found, which is why each one
		// is assigned only while it is still below zero.
		double minQW = -1;
		double lowSigQW = -1;
		double highSigQW = -1;
		int updateRow = 0;
		try {
		rs = sqlExec.executeQuery(59, paraTypes, paras);
		while (rs.next()) {
			weightSum = rs.getDouble("SWEIGHT");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"get query weight sum: ").append(weightSum).toString());
		}
		rs.close();
		rs = null;

		// get low and high query weight thresholds
		if (weightSum > 0) {
			rs = sqlExec.executeQuery(60,
					paraTypes, paras);
			while (rs.next()) {
				queryWeight = rs.getDouble("WEIGHT");
				// weightCounter is the running total, and weightCounter / weightSum * 100 is the
				// percent of total weight reached so far. Example: weights 1, 2, 3, 4 (sum 10)
				// with low 20 and high 80 give 10%, 30%, 60% and 100%. So minQW = 1, lowSigQW = 2
				// (first row at or above 20%) and highSigQW = 4 (first row at or above 80%).
				weightCounter += queryWeight;
				if (minQW < 0) {
					minQW = queryWeight;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
								"get minimum query weight ").append(minQW).toString());
				}

				// get low threshold
				if (config.getLowSignificantQWThreshold() <= (weightCounter / weightSum * 100)) {
					if (lowSigQW < 0) {
						lowSigQW = queryWeight;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
									"get low query weight threshold ").append(lowSigQW).append(
									" since the accumulated query weight is ")
									.append(weightCounter).toString());
					}
				}

				// get high threshold
				if (config.getHighSignificatQWThreshold() <= (weightCounter / weightSum * 100)) {
					if (highSigQW < 0) {
						highSigQW = queryWeight;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
									"get high query weight threshold ").append(highSigQW).append(
									" since the accumulated query weight is ").append(
									weightCounter).toString());
					}
				}
			}
			// The weight of the last row read is taken as the maximum, just as the first row's
			// weight was taken as minQW. These are the true extremes only if statement 60 returns
			// rows in ascending weight order.
			double maxQW = queryWeight;
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"get maximum query weight ").append(maxQW).toString());

			// assign cost benefit between minQW and lowThr
			if (minQW > 0 && lowSigQW > 0 && lowSigQW > minQW) {
				ParaType[] paraTypes1 = new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
						ParaType.DOUBLE, ParaType.INTEGER };
				Object[] paras1 = new Object[] {
						new Integer(config.getCurrentSessionID()),
						new Double(minQW),
						new Double(lowSigQW),
						new Integer(config.getLowSignificanceCostBenefitThreshold()) };
				// Both updates run through statement 61 with the same parameter layout (session,
				// lower weight, upper weight, threshold), and their row counts add up in
				// updateRow.
				updateRow += sqlExec.executeUpdate(
						61, paraTypes1, paras1);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"update SQLs with query weight between ").append(minQW).append(
							" and ").append(lowSigQW).append(" by cost benefit threshold ").append(
							config.getLowSignificanceCostBenefitThreshold()).append(
							" in session ID ").append(config.getCurrentSessionID()).toString());
			}

			// assign cost benefit between highThr and maxQW
			if (highSigQW > 0 && maxQW > 0 && maxQW >= highSigQW) {
				ParaType[] paraTypes1 = new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
						ParaType.DOUBLE, ParaType.INTEGER };
				Object[] paras1 = new Object[] {
						new Integer(config.getCurrentSessionID()),
						new Double(highSigQW),
						new Double(maxQW),
						new Integer(config.getHighSignificanceCostBenefitThreshold()) };
				updateRow += sqlExec.executeUpdate(
						61, paraTypes1, paras1);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"update SQLs with query weight between ").append(highSigQW).append(
							" and ").append(maxQW).append(" by cost benefit threshold ").append(
							config.getHighSignificanceCostBenefitThreshold()).append(
							" in session ID ").append(config.getCurrentSessionID()).toString());
			}
		}
		} finally {
			try {
				if (rs != null)
					rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(String
					.valueOf(updateRow)).append(
					" SQLs updated successfully with cost benefit in session ID ").append(
					config.getCurrentSessionID()).toString());

		return updateRow;
	}

	/**
	 * Fills the caller's weightMap with statement ID to weight for the session, and returns
	 * {weighted original cost, weighted estimated cost}. A row whose ID is already in the map
	 * overwrites that entry.
	 */
	public double[] getStmtWeightMap(Connection conn, int sessionID, Map<Integer, Double> weightMap)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIACICStaticSQLExecutorImpl.class.getName());

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		// sessionID is autoboxed to an Integer here, matching the single INTEGER type.
		Object[] paras = new Object[] { sessionID };
		ResultSet rs = null;
		double totalOrigCost = 0;
		double totalEstCost = 0;
		try {
		rs = sqlExec.executeQuery(69, paraTypes, paras);

		while (rs.next()) {
			int id = rs.getInt("ID");
			double weight = rs.getDouble("WEIGHT");
			weightMap.put(id, weight);
			double origCost = rs.getDouble("ORIGINAL_COST");
			double estCost = rs.getDouble("EST_COST_1");
			// A row counts toward the totals only when both costs are positive. Example: weight 2,
			// original cost 10 and estimated cost 6 add 20 and 12. Such a row still gets its
			// weight put into the map.
			if (estCost > 0 && origCost > 0) {
				totalOrigCost += (origCost * weight);
				totalEstCost += (estCost * weight);
			}
		}
		} finally {
			try {
				if (rs != null)
					rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		return new double[] { totalOrigCost, totalEstCost };
	}
}
