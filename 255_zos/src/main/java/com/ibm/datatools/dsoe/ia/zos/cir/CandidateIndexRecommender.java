/*
 * Chooses candidate indexes for one workload analysis session and optionally marks them in the
 * database as recommended (the CIR mark). analyze runs the steps in a fixed order: it sets index
 * weights and commits, then picks a policy (the configured one, or one derived from the spread of
 * gains), then greedily collects index IDs under a space budget and a per-table limit, and last,
 * when asked, clears the old marks and writes new ones. The public entry points store the
 * connection in a field that every private helper commits on, so a helper is only valid after one
 * of those calls has set it. analyze also stores the progress record that isToStop polls between
 * steps.
 */
package com.ibm.datatools.dsoe.ia.zos.cir;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIACIRStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Processes the candidate index recommendation function.
 * 
 */
public class CandidateIndexRecommender {
	/**
	 * Used as the source tag in every trace and log call of this class.
	 */
	private static final String className = CandidateIndexRecommender.class.getName();

	/**
	 * Set only by analyze; isToStop reads its pause flag and status, so a call to the public
	 * applyCIRChange alone sees whatever the last analyze left here, or null.
	 */
	private WorkloadIndexAnalysisInfoImpl wiaInfo;

	/**
	 * Set on each analyze or applyCIRChange call and also used by the private helpers, so those
	 * helpers commit on the connection of the latest such call.
	 */
	private java.sql.Connection conn; // shared with invoker
	/**
	 * With 12 marking rounds, commits fall after rounds 5 and 10, and the last two rounds are
	 * committed by the caller's closing commit.
	 */
	private static final int COMMIT_LIMIT = 5; // commit every 5 rounds of
												// CIR mark updates

	/**
	 * Analyze the WORKLOAD, remove candidate indexes which are not
	 * cost-effective and recommend new candidate index. Three approaches of
	 * recommending: Index Oriented, Query Oriented and Based on Index Gain
	 * Rate.
	 * 
	 * @param conn a shared DB connection
	 * @param wiaConfiguration
	 * @param updateDB whether to update data - flag (y/n)
	 * @param wiaInfo the WorkloadIndexAnalysisInfo structure
	 * @return CIRResult
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public CIRResult analyze(java.sql.Connection conn, WIAConfiguration wiaConfiguration,
			boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo)
			throws StaticSQLExecutorException, SQLException, ConnectionFailException,
			OSCSQLException {

		String methodName = "analyze";
		if ((WIATraceLogger.isTraceEnabled()) || (WIATraceLogger.isLogEnabled()))
			WIATraceLogger.logEntry(className, methodName,
					"Start to do the CIR... ; sessionID: "
							+ wiaConfiguration.getCurrentSessionID());

		// The cast needs the Impl type; any other WorkloadIndexAnalysisInfo fails here with
		// ClassCastException before any SQL runs.
		this.wiaInfo = (WorkloadIndexAnalysisInfoImpl) wiaInfo;

		// Stored before any helper runs, because the helpers commit on this field rather than on a
		// parameter.
		this.conn = conn;
		CIRResultImpl result = (CIRResultImpl) CIRFactory.generate(CIRResultImpl.class.getName());

		StaticSQLExecutor sExecutor = null;
		boolean isFinished = false;
		boolean restoreAutoCommit = false;
		ArrayList recommendedIndexIDsAry = null;
		try {
			// The executor is bound to the session ID and runs every numbered statement below; the
			// finally block releases it on every exit path.
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIACIRStaticSQLExecutorImpl.class.getName(),
					wiaConfiguration.getCurrentSessionID());

			// for "auto commit" to manualy, need sync to shared object
			// conn.
			synchronized (conn) {
				// The connection is shared, so its auto-commit mode is read and changed only while
				// holding its lock; in auto-commit mode it is switched to manual for the phase,
				// whose steps commit explicitly, and restored at the end or in the finally block.
				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
					// Recorded so the finally block still restores auto-commit when a step throws
					// or a stop request returns early.
					restoreAutoCommit = true;

					// Step 1: Set the index weights
					setIndexWeight(wiaConfiguration, sExecutor);

					// Committing the weights on their own makes them durable; a later stop or
					// failure rolls back only the work done after this point.
					conn.commit();

					// Returning null leaves isFinished false, so the finally block rolls back the
					// uncommitted work and restores auto-commit; the caller gets null rather than
					// a partial result.
					if (isToStop())
						return null;
					// END Step 1

					// Step 2: Getting the recommend policy according to CV
					// judging

					WIAIndexRecommendPolicy recommendPolicy = getRecommendPolicy(
							wiaConfiguration, sExecutor);

					// END Step 2

					// Step 3: Getting the recommend indexes and mark the
					// CIR.

					recommendedIndexIDsAry = getRecommendedIndexIDs(wiaConfiguration, sExecutor,
							recommendPolicy);

					// The IDs are gathered as IID strings and turned into the int array that the
					// result stores.
					int[] indexIDsIntAry = new int[recommendedIndexIDsAry.size()];
					indexIDsIntAry = MathUtil.toIntArray(recommendedIndexIDsAry);

					// END Step 3

					if (isToStop())
						return null;

					// Policy and IDs are stored before the optional update because applyCIRChange
					// reads both back from the result.
					result.setRecommendPolicy(recommendPolicy);
					result.setRecommendedIndexIDs(indexIDsIntAry);

					// Apply the change if updateDB is true
					if (updateDB) {
						// With updateDB false the recommendation is only computed and returned; no
						// marks are cleared or written.
						applyCIRChange(wiaConfiguration, sExecutor, result);
					}

					// This commit covers the marking rounds that the COMMIT_LIMIT rule left
					// uncommitted.
					conn.commit();

					// update done, restore auto-commit mode
					conn.setAutoCommit(true);
				} else {
					// Step 1: Set the index weights
					setIndexWeight(wiaConfiguration, sExecutor);

					// In manual mode the caller's transaction is used as it is, so any work it
					// left uncommitted on this connection is committed here together with the
					// weights.
					conn.commit();

					if (isToStop())
						return null;
					// END Step 1

					// Step 2: Getting the recommend policy according to CV
					// judging

					WIAIndexRecommendPolicy recommendPolicy = getRecommendPolicy(
							wiaConfiguration, sExecutor);

					// END Step 2

					// Step 3: Getting the recommend indexes and mark the
					// CIR.

					recommendedIndexIDsAry = getRecommendedIndexIDs(wiaConfiguration, sExecutor,
							recommendPolicy);

					int[] indexIDsIntAry = new int[recommendedIndexIDsAry.size()];
					indexIDsIntAry = MathUtil.toIntArray(recommendedIndexIDsAry);

					// END Step 3

					if (isToStop())
						return null;

					result.setRecommendPolicy(recommendPolicy);
					result.setRecommendedIndexIDs(indexIDsIntAry);

					// Apply the change if updateDB is true
					if (updateDB) {
						applyCIRChange(wiaConfiguration, sExecutor, result);
					}

					conn.commit();
				}

				// Set only after the final commit, so any exception or early return before this
				// point triggers the rollback in finally.
				isFinished = true;
			}
		} catch (StaticSQLExecutorException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			// Each checked exception is traced and rethrown unchanged; the finally block still
			// releases the executor and rolls back.
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} finally {
			// Cleanup failures are only traced, so a failed rollback or mode restore never
			// replaces the original exception or the returned result.
			try {
				SQLExecutorFactory.releaseSQLExecutor(sExecutor);
				if (!isFinished)
					conn.rollback();
				if (restoreAutoCommit)
					conn.setAutoCommit(true);
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
		}
		// Reached only on normal completion, where getRecommendPolicy has always set a non-null
		// policy.
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "Recommend policy: "
					+ result.getRecommendPolicy().toString() + "; Recommended index IDs: "
					+ ArrayUtil.toString(result.getRecommendedIndexIDs()));

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return result;

	}

	/*
	 * Get the recommended indexIDs which should be finally marked with CIR.
	 */
	private ArrayList getRecommendedIndexIDs(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, WIAIndexRecommendPolicy recommendPolicy)
			throws ConnectionFailException, OSCSQLException, SQLException {

		String methodName = "getRecommendedIndexIDs";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		ArrayList indexIDs = new ArrayList(20);
		// The configured space is scaled by 1024 into a running budget, for example 5 becomes
		// 5120; a negative setting such as -1 gives -1024 and turns the size check off.
		int space = wiaConfiguration.getIndexSpace() * 1024;

		// Maps a table-qualified key signature to the IID that claimed it; the policy pass reuses
		// this map, so a candidate with the same key columns as an index already taken is skipped.
		HashMap existIndexesMap = new HashMap(40); // Record the exist index key
													// to filter duplicates.
		HashMap indexCountMap = new HashMap(20);

		// The 1st step , get the count of indexes which defined in the database
		ResultSet rs = sExecutor.executeQuery(0,
				new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
						wiaConfiguration.getCurrentSessionID()) });
		// The map is keyed by "creator.table" and holds counts as strings read from COUNT; each
		// selection parses and rewrites them, so a non-numeric COUNT surfaces as
		// NumberFormatException.
		while (rs.next()) {
			indexCountMap.put(
					new StringBuilder(String.valueOf(rs.getString("TCREATOR"))).append(".")
							.append(rs.getString("TNAME")).toString(), rs.getString("COUNT"));
		}
		rs.close();
		conn.commit();

		// The 2nd step, get the indexes which exist in the database.
		rs = sExecutor.executeQuery(1, new ParaType[] { ParaType.INTEGER },
				new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()) });
		// Indexes already defined in the database are taken first, so they use up space and
		// per-table slots before any new candidate does, and their IIDs are part of the returned
		// list.
		while (rs.next()) {

			String fullTabName = new StringBuilder(String.valueOf(rs.getString("TCREATOR")))
					.append(".").append(rs.getString("TNAME")).toString();
			int indexCount;
			// A table with no COUNT row starts at zero indexes.
			if (indexCountMap.get(fullTabName) == null)
				indexCount = 0;
			else {
				indexCount = Integer.parseInt((String) indexCountMap.get(fullTabName));
			}

			int indexSize = rs.getInt("IINDEX_SIZE");
			// Signature is "creator.table." followed by the key column numbers and then the column
			// order, both concatenated without a separator.
			String existIndexKey = new StringBuilder(String.valueOf(fullTabName)).append(".")
					.append(rs.getString("IKEY_COL_NOS")).append(rs.getString("IKEY_COL_ORDER"))
					.toString();

			// Budget example: with 5120 left, an index of size 3000 fits and leaves 2120; a next
			// one of size 2500 is skipped because 2120 - 2500 < 0, while a smaller later row can
			// still fit.
			if ((space >= 0) && ((space - indexSize) < 0))
				continue;

			// Per-table limit example: with a maximum of 3 and a count of 2, the check is 3 > 3,
			// false, so the index is taken and the count becomes 3; the next index on that table
			// gives 4 > 3 and is skipped. A negative maximum disables the check.
			if (((wiaConfiguration.getMaxIndex(fullTabName) >= 0) && (indexCount + 1 > wiaConfiguration
					.getMaxIndex(fullTabName))))
				continue;

			// A row whose signature is already present is dropped without using space or a slot.
			if (existIndexesMap.get(existIndexKey) == null) {
				indexIDs.add(rs.getString("IID"));
				space -= indexSize;
				indexCountMap.put(fullTabName, String.valueOf(indexCount + 1));
				existIndexesMap.put(existIndexKey, rs.getString("IID"));
			}
		}
		rs.close();
		conn.commit();

		// The remaining space and both maps carry into the policy pass: space is passed by value,
		// and the maps are updated in place. QUERY_GAIN, and any policy other than the two named
		// here, uses the query-oriented pass.
		if (WIAIndexRecommendPolicy.INDEX_GAIN_RATE.equals(recommendPolicy)) {
			indexIDs.addAll(getWithIndexGainRate(wiaConfiguration, sExecutor, space, indexCountMap,
					existIndexesMap));
		} else if (WIAIndexRecommendPolicy.INDEX_GAIN.equals(recommendPolicy)) {
			indexIDs.addAll(getWithIndexOriented(wiaConfiguration, sExecutor, space, indexCountMap,
					existIndexesMap));
		} else {
			indexIDs.addAll(getWithQueryOriented(wiaConfiguration, sExecutor, space, indexCountMap,
					existIndexesMap));
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return indexIDs;
	}

	/*
	 * Get indexes with index gain rate
	 */
	private ArrayList getWithIndexGainRate(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, int space, HashMap indexCountMap, HashMap existIndexesMap)
			throws ConnectionFailException, OSCSQLException, NumberFormatException, SQLException {

		String methodName = "getWithIndexGainRate";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		ArrayList indexIDsAry = new ArrayList(20);
		// Each row of statement 10 supplies COSTGAIN, table, size, IID and key columns for one
		// candidate.
		ResultSet rs = sExecutor.executeQuery(10, new ParaType[] { ParaType.INTEGER },
				new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()) });
		while (rs.next()) {
			// The loop ends at the first negative COSTGAIN; rows after it are never examined, even
			// if their gain is positive.
			if (rs.getDouble("COSTGAIN") < 0) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName,
							"COSTGAIN < 0, ignore the following indexes.");
				break;
			}

			String fullTabName = new StringBuilder(String.valueOf(rs.getString("TCREATOR")))
					.append(".").append(rs.getString("TNAME")).toString();
			int indexCount;
			if (indexCountMap.get(fullTabName) == null)
				indexCount = 0;
			else {
				indexCount = Integer.parseInt((String) indexCountMap.get(fullTabName));
			}

			int indexSize = rs.getInt("IINDEX_SIZE");
			String indexID = rs.getString("IID");
			String existIndexKey = new StringBuilder(String.valueOf(fullTabName)).append(".")
					.append(rs.getString("IKEY_COL_NOS")).append(rs.getString("IKEY_COL_ORDER"))
					.toString();
			// This lowers only the local copy of the budget; the caller's space is unchanged after
			// the pass.
			if ((space >= 0) && ((space - indexSize) < 0))
				continue;

			if (((wiaConfiguration.getMaxIndex(fullTabName) >= 0) && (indexCount + 1 > wiaConfiguration
					.getMaxIndex(fullTabName))))
				continue;

			// An accepted candidate records its IID under its signature, which blocks later rows
			// with the same key columns on the same table.
			if (existIndexesMap.get(existIndexKey) == null) {
				indexIDsAry.add(indexID);
				space -= indexSize;
				indexCountMap.put(fullTabName, String.valueOf(indexCount + 1));
				existIndexesMap.put(existIndexKey, String.valueOf(indexID));
			}

		}
		rs.close();
		conn.commit();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return indexIDsAry;
	}

	/*
	 * Get indexes with index oriented.
	 */
	private ArrayList getWithIndexOriented(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, int space, HashMap indexCountMap, HashMap existIndexesMap)
			throws ConnectionFailException, OSCSQLException, NumberFormatException, SQLException {
		String methodName = "getWithIndexOriented";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		ArrayList indexIDsAry = new ArrayList(20);
		// Same selection rules as the gain-rate pass, driven by statement 3 instead of statement
		// 10.
		ResultSet rs = sExecutor.executeQuery(3, new ParaType[] { ParaType.INTEGER },
				new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()) });
		while (rs.next()) {
			if (rs.getDouble("COSTGAIN") < 0) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName,
							"COSTGAIN < 0, ignore the following indexes.");
				break;
			}
			String fullTabName = new StringBuilder(String.valueOf(rs.getString("TCREATOR")))
					.append(".").append(rs.getString("TNAME")).toString();
			int indexCount;
			if (indexCountMap.get(fullTabName) == null)
				indexCount = 0;
			else {
				indexCount = Integer.parseInt((String) indexCountMap.get(fullTabName));
			}

			int indexSize = rs.getInt("IINDEX_SIZE");
			String indexID = rs.getString("IID");
			String existIndexKey = new StringBuilder(String.valueOf(fullTabName)).append(".")
					.append(rs.getString("IKEY_COL_NOS")).append(rs.getString("IKEY_COL_ORDER"))
					.toString();
			if ((space >= 0) && ((space - indexSize) < 0))
				continue;

			if (((wiaConfiguration.getMaxIndex(fullTabName) >= 0) && (indexCount + 1 > wiaConfiguration
					.getMaxIndex(fullTabName))))
				continue;

			// indexCountMap is updated in place, so the caller's map shows the per-table counts
			// reached by this pass.
			if (existIndexesMap.get(existIndexKey) == null) {
				indexIDsAry.add(indexID);
				space -= indexSize;
				indexCountMap.put(fullTabName, String.valueOf(indexCount + 1));
				existIndexesMap.put(existIndexKey, String.valueOf(indexID));
			}

		}
		rs.close();
		conn.commit();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return indexIDsAry;
	}

	/*
	 * Get indexes with query oriented.
	 */
	private ArrayList getWithQueryOriented(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, int space, HashMap indexCountMap, HashMap existIndexesMap)
			throws ConnectionFailException, OSCSQLException, NumberFormatException, SQLException {
		String methodName = "getWithQueryOriented";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		ArrayList indexIDsAry = new ArrayList(20);
		// Holds the IIDs taken in this pass; a row whose IID was already accepted is skipped here
		// even though the other two passes do not check this.
		HashMap indexIDsMap = new HashMap(20);
		// Statement 2 drives this pass with the same COSTGAIN cut-off, budget and per-table rules
		// as the other passes.
		ResultSet rs = sExecutor.executeQuery(2, new ParaType[] { ParaType.INTEGER },
				new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()) });

		while (rs.next()) {
			if (rs.getDouble("COSTGAIN") < 0) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName,
							"COSTGAIN < 0, ignore the following indexes.");
				break;
			}
			String fullTabName = new StringBuilder(String.valueOf(rs.getString("TCREATOR")))
					.append(".").append(rs.getString("TNAME")).toString();
			int indexCount;
			if (indexCountMap.get(fullTabName) == null)
				indexCount = 0;
			else {
				indexCount = Integer.parseInt((String) indexCountMap.get(fullTabName));
			}
			int indexSize = rs.getInt("IINDEX_SIZE");
			String indexID = rs.getString("IID");

			String existIndexKey = new StringBuilder(String.valueOf(fullTabName)).append(".")
					.append(rs.getString("IKEY_COL_NOS")).append(rs.getString("IKEY_COL_ORDER"))
					.toString();
			if ((space >= 0) && ((space - indexSize) < 0))
				continue;

			if (((wiaConfiguration.getMaxIndex(fullTabName) >= 0) && (indexCount + 1 > wiaConfiguration
					.getMaxIndex(fullTabName))))
				continue;

			// The duplicate checks come after the space and limit checks, so a duplicate row never
			// uses budget or a table slot.
			if ((indexIDsMap.get(indexID) != null)
					|| (existIndexesMap.get(existIndexKey) != null))
				continue;

			indexIDsAry.add(indexID);
			indexIDsMap.put(indexID, "Y");
			space -= indexSize;
			indexCountMap.put(fullTabName, String.valueOf(indexCount + 1));
			existIndexesMap.put(existIndexKey, String.valueOf(indexID));

		}

		rs.close();
		conn.commit();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return indexIDsAry;
	}

	/*
	 * Mark the recommended indexes with CIR, and clean the previous mark.
	 */
	private void applyCIRChange(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor,
			CIRResult cirResult) throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "applyCIRChange";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		// clean the previous mark
		cleanCIRmark(wiaConfiguration, sExecutor, cirResult);

		// set CIR mark in batches of 30 index IDs, padding with -1
		int[] indexIDs = cirResult.getRecommendedIndexIDs();
		// Round example: 65 IDs give (64 / 30) + 1 = 3 rounds of 30, 30 and 5; 30 IDs give 1
		// round; 0 IDs give no rounds, so only the clearing takes effect.
		int size = indexIDs.length;
		int round;
		if (size > 0)
			round = (size - 1) / 30 + 1;
		else
			round = 0;

		// One 30-slot buffer is reused in every round; the padding below overwrites entries left
		// over from the previous round.
		int[] lIndexIDs = new int[30];
		for (int i = 0; i < round; i++) {
			int partLength = 30 < size - i * 30 ? 30 : size - i * 30;

			for (int j = 0; j < partLength; j++) {
				lIndexIDs[j] = indexIDs[i * 30 + j];
			}
			// In the 65-ID example the third round copies 5 IDs and fills slots 5 to 29 with -1,
			// so every update receives exactly 30 values.
			if (partLength < 30) {
				for (int j = partLength; j < 30; j++) {
					lIndexIDs[j] = -1;
				}
			}
			// The policy picks the marking statement: INDEX_GAIN uses 5, QUERY_GAIN uses 4 and
			// INDEX_GAIN_RATE uses 11.
			if (WIAIndexRecommendPolicy.INDEX_GAIN.equals(cirResult.getRecommendPolicy())) {
				sExecutor.executeUpdate(5, new ParaType[] { ParaType.STRING_ARRAY },
						new Object[] { lIndexIDs });
			} else if (WIAIndexRecommendPolicy.QUERY_GAIN.equals(cirResult.getRecommendPolicy())) {
				sExecutor.executeUpdate(4, new ParaType[] { ParaType.STRING_ARRAY },
						new Object[] { lIndexIDs });
			} else if (WIAIndexRecommendPolicy.INDEX_GAIN_RATE
					.equals(cirResult.getRecommendPolicy())) {
				sExecutor.executeUpdate(11, new ParaType[] { ParaType.STRING_ARRAY },
						new Object[] { lIndexIDs });
			} else {
				// With no matching policy nothing is written, yet the loop still runs through
				// every round and only traces.
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(className, methodName,
							"ERROR: no RecommendPolicy in CIRResult.");
			}

			// Rounds are counted from zero, so i = 4 and i = 9 are the fifth and tenth rounds.
			if ((i + 1) % COMMIT_LIMIT == 0)
				conn.commit();

		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/*
	 * Clean the previous related index mark
	 */
	private void cleanCIRmark(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor,
			CIRResult cirResult) throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "cleanCIRmark";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		// Only the mark for the result's policy is cleared: INDEX_GAIN uses statement 7,
		// QUERY_GAIN 6 and INDEX_GAIN_RATE 12, the same three that the public rollback runs
		// together.
		if (WIAIndexRecommendPolicy.INDEX_GAIN.equals(cirResult.getRecommendPolicy())) {
			sExecutor.executeUpdate(7, new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
					wiaConfiguration.getCurrentSessionID()) });
		} else if (WIAIndexRecommendPolicy.QUERY_GAIN.equals(cirResult.getRecommendPolicy())) {
			sExecutor.executeUpdate(6, new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
					wiaConfiguration.getCurrentSessionID()) });
		} else if (WIAIndexRecommendPolicy.INDEX_GAIN_RATE.equals(cirResult.getRecommendPolicy())) {
			sExecutor.executeUpdate(12, new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
					wiaConfiguration.getCurrentSessionID()) });
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName,
						"ERROR: no RecommendPolicy in CIRResult.");
		}

		// Committing before marking starts makes the cleared state persist even if a later marking
		// round fails and is rolled back.
		conn.commit();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/**
	 * Apply the CIR recommendation change.
	 * 
	 * @param conn A shared DB connection
	 * @param wiaConfiguration
	 * @param cirResult CIRResult structure
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public void applyCIRChange(java.sql.Connection conn, WIAConfiguration wiaConfiguration,
			CIRResult cirResult) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String methodName = "applyCIRChange";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		StaticSQLExecutor sExecutor = null;
		boolean isFinished = false;
		boolean restoreAutoCommit = false;
		// Sets the shared connection for the private helpers; wiaInfo is left as it is and no stop
		// check runs on this path.
		this.conn = conn;

		try {
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIACIRStaticSQLExecutorImpl.class.getName(),
					wiaConfiguration.getCurrentSessionID());

			synchronized (conn) {
				// In auto-commit mode the mode is switched to manual only for the marking and
				// restored afterwards; on an exception the finally block rolls back and restores
				// it.
				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
					restoreAutoCommit = true;
					// Calls the private overload, which clears the old marks for cirResult's
					// policy and writes its IDs, so cirResult must already carry both.
					applyCIRChange(wiaConfiguration, sExecutor, cirResult);
					conn.commit();
					conn.setAutoCommit(true);
				} else {
					applyCIRChange(wiaConfiguration, sExecutor, cirResult);
					conn.commit();
				}

				isFinished = true;
			}

		} catch (StaticSQLExecutorException e) {
			// A plain SQLException is not caught here and propagates without a trace, but the
			// finally block still rolls back and restores the mode.
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} finally {
			try {
				// Cleanup errors are traced and swallowed so that they never replace an exception
				// already in flight.
				SQLExecutorFactory.releaseSQLExecutor(sExecutor);
				if (!isFinished)
					conn.rollback();
				if (restoreAutoCommit)
					conn.setAutoCommit(true);
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

	}

	/*
	 * Get the recommend policy.
	 */
	private WIAIndexRecommendPolicy getRecommendPolicy(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor) throws ConnectionFailException, OSCSQLException,
			SQLException {
		String methodName = "getRecommendPolicy";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		WIAIndexRecommendPolicy policy = null;

		// A configured policy other than AUTOMATIC is returned as it is and no statistics are
		// read; the trace exit is skipped on this path.
		if ((wiaConfiguration.getIndexRecommendPolicy() != null)
				&& (!(wiaConfiguration.getIndexRecommendPolicy())
						.equals(WIAIndexRecommendPolicy.AUTOMATIC))) {
			return wiaConfiguration.getIndexRecommendPolicy();
		}

		// Firstly, get the STDDEV and AVG gain.
		ResultSet rs = sExecutor.executeQuery(8, new ParaType[] { ParaType.INTEGER },
				new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()) });
		// Statement 8 is read as a single row of STDDEV_VALUE and AVG_VALUE, and only its first
		// row is used.
		rs.next();

		double stddev = rs.getDouble("STDDEV_VALUE");
		double avg = rs.getDouble("AVG_VALUE");

		rs.close();
		conn.commit();

		// Coefficient of variation example: stddev 6 and average 4 give 1.5. When the average is
		// zero or negative, MAX_VALUE makes the result exceed any smaller threshold.
		double cv;
		if (avg > 0)
			cv = stddev / avg;
		else
			cv = Double.MAX_VALUE;

		// With a threshold of 1.0, a cv of 1.5 selects QUERY_GAIN, while a cv of 0.8 (stddev 4,
		// average 5) selects INDEX_GAIN; a cv equal to the threshold also selects INDEX_GAIN.
		if (cv > wiaConfiguration.getCVThreshold()) {
			policy = WIAIndexRecommendPolicy.QUERY_GAIN;
		} else {
			policy = WIAIndexRecommendPolicy.INDEX_GAIN;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "STDDEV: " + stddev + ", AVG: " + avg
					+ ", Policy: " + policy.toString());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return policy;
	}

	/**
	 * Get the state which the phase is stopping.
	 * @return true: need stop the phase, false: no need to stop the phase.
	 */
	private boolean isToStop() {
		String methodName = "isToStop";

		// With a null wiaInfo no stop is ever reported.
		if (wiaInfo != null) {
			// A forced pause or a CANCELLING status both stop the phase; analyze checks this only
			// after the weight commit and after collecting the IDs.
			if ((wiaInfo.isForcePause())
					|| (EventStatusType.CANCELLING.equals(wiaInfo.getStatus()))) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");
				return true;

			}
		}

		return false;
	}

	/**
	 * Roll back all changes for cancel or exception.
	 * @param conn A shared DB connection
	 * @param sessionID The session identifier
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	public void rollback(java.sql.Connection conn, int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		String methodName = "rollback";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		StaticSQLExecutor sExecutor = null;
		try {
			// Unlike cleanCIRmark, this clears the marks of all three policies for the session, so
			// it works without knowing which policy was applied.
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIACIRStaticSQLExecutorImpl.class.getName(), sessionID);

			// Step 1: Clean the query oriented CIR mark.
			sExecutor.executeUpdate(6, new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
					sessionID) });

			// Step 2: Clean the index oriented CIR mark.
			sExecutor.executeUpdate(7, new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
					sessionID) });

			// Step 3: Clean the index gain rate CIR mark.
			sExecutor.executeUpdate(12, new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
					sessionID) });

			// Commits only when the caller has turned auto-commit off; in auto-commit mode each
			// update has already been committed by itself.
			if (!conn.getAutoCommit())
				conn.commit();

		} catch (StaticSQLExecutorException e) {
			// OSCSQLException and SQLException are not caught here; they propagate after the
			// finally block releases the executor, with no rollback of earlier updates.
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

	}

	/*
	 * Set the index weights for the current session.
	 */
	private void setIndexWeight(WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "setIndexWeight";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		try {
			// Statement 9 runs for the session without a commit; analyze commits right after this
			// call returns.
			sExecutor.executeUpdate(9, new ParaType[] { ParaType.INTEGER }, new Object[] { new Integer(
					wiaConfiguration.getCurrentSessionID()) });
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
}
