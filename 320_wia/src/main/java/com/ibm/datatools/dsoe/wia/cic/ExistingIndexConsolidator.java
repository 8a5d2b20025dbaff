/*
 * Consolidates a table's existing indexes against the winner candidate indexes of the current
 * session. consolidate loads the winners into the shared data pool and reads the existing indexes
 * from the database. It pairs each existing index with winners whose keys cover its keys, as
 * decided by canBeConsolidated. Each pair is recorded in the data pool so getConsolidateIndex can
 * later follow it, and a what-if analysis decides whether the existing index is replaced. The
 * pool's winner list is cleared after every table, so calls must go one table at a time.
 */
package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.impl.WIADataPool;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 
 * 
 * This class consolidates the candidate indexes with the existing indexes The index whose key
 * columns is a subset of the key columns of the existing index and whose key column order is same
 * as the order in the other index, which has the index as its prefix.
 * 
 * There is an assumption that
 * 
 * 1. consolidate(int tableID) will be called for one table each time. Call for next
 * table only after completion of last table.
 * 
 */
class ExistingIndexConsolidator extends AbstractIndexConsolidator {

	ExistingIndexConsolidator(Connection conn, WIAConfiguration config, WIADataPool dataPool,
			WorkloadIndexAnalysisInfoImpl wiaInfoImpl) throws SQLException {
		super(conn, config, dataPool, wiaInfoImpl);

		// Overwrites the inherited CLASS_NAME after the base constructor has run, so trace records
		// name this subclass.
		CLASS_NAME = ExistingIndexConsolidator.class.getName();
	}

	/**
	 * Consolidates the candidate indexes for one table.
	 */
	@Override
	void consolidate(int tableID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, ExplainStoredProcedureException {

		final String METHOD_NAME = "consolidate(int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to consolidate candidate indexes based on subset-superset in table ID "
									+ tableID);
		}

		try {
			// Fills the data pool with the table's winner candidates, which the next line reads
			// back from the pool, so this call must come first.
			retrieveWinnerCandidateIndexes(tableID);
			WIAIndexData[] winnerIndexes = dataPool.getWinnerCandidateIndexes(tableID);
			// Existing indexes are read for this table and the session ID held by the base class.
			WIAIndexData[] existingIndexes = retrieveExistingIndexes(tableID);

			for (WIAIndexData eix : existingIndexes) {
				for (WIAIndexData wix : winnerIndexes) {
					// The existing index is passed as the shorter index and the winner as the
					// longer one.
					if (canBeConsolidated(eix, wix)) {
						dataPool.addConsolidateIndexes(eix, wix); //keep track of <shorter index, longer index> 

						// A positive ID from whatifAnalyze is taken as the index that replaces
						// eix; only then is the modification stored and the table references
						// switched from eix to that ID. The pair stays recorded in the data pool
						// even when no replacement follows.
						int replaceByIndexID = whatifAnalyze(eix);
						if (replaceByIndexID > 0) {
							int replacedIndexID = eix.getID();
							WIAIndexDataManager indexManager = new WIAIndexDataManager();
							new WIATabRefIndexDataManager();
							WIATableRefDataManager tabrefManager = new WIATableRefDataManager();

							indexManager.addExistingIndexesModification(conn, replaceByIndexID,
									replacedIndexID);
							//replace the winner index in the table references
							tabrefManager
									.replaceWinnerIndex(conn, replacedIndexID, replaceByIndexID);

							// Once an existing index is replaced, its remaining winners are not
							// tried and the loop moves to the next existing index; without the
							// break one existing index could be replaced more than once.
							break;
						}
					}
				}
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finish consolidating candidate indexes based on subset-superset in table ID "
								+ tableID);
			}
		} finally {
			// Runs even when a step throws, so the winners of this table are not left in the pool
			// for the next table's run.
			dataPool.clearWinnerCandidateIndexesInCIC();
		}
	}

	@Override
	protected boolean canBeConsolidated(WIAIndexData shorterIndex, WIAIndexData longerIndex) {

		final String METHOD_NAME = "canBeConsolidated(WIAIndexData,WIAIndexData)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to determine whether candidate index ID " + shorterIndex.getID()
							+ " can be consolidated with candidate index ID " + longerIndex.getID());
		}

		//(1) shortIndex's all key columns shall be a prefix of key columns of longIndex
		String shorterKeyColNos = shorterIndex.getKeyColumnNos();
		String longerKeyColNos = longerIndex.getKeyColumnNos();

		String shorterKeyColOrder = shorterIndex.getKeyColumnOrder();
		String longerKeyColOrder = longerIndex.getKeyColumnOrder();

		// Compares the lengths of the encoded key-column strings and rejects the pair before
		// either check below.
		if (shorterKeyColNos.length() > longerKeyColNos.length()) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false since keys of index ID " + shorterIndex.getID()
								+ " is longer than index ID " + longerIndex.getID());
			}

			return false;
		}

		// Fast path: the shorter index is a leading prefix only if both its column string and its
		// order string begin the longer ones. A match on columns alone with a different order
		// falls through to the slower check.
		if (longerKeyColNos.startsWith(shorterKeyColNos)
				&& longerKeyColOrder.startsWith(shorterKeyColOrder)) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns true since keys of index ID " + shorterIndex.getID()
								+ " is the prefix of keys of index ID " + longerIndex.getID());
			}

			return true;
		}

		//(2) compare the key column and order 

		//convert colgroupcolno
		int[] shorterKeys = DBEncoding.convertColGroupColNo(shorterKeyColNos);
		int[] longerKeys = DBEncoding.convertColGroupColNo(longerKeyColNos);

		// Here column position no longer matters: each shorter key only has to appear somewhere in
		// the longer index with the same order character.
		boolean common = isCommonColumn(shorterKeys, shorterKeyColOrder, longerKeys,
				longerKeyColOrder);

		if (!common) {

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false since keys of index ID " + shorterIndex.getID()
								+ " is not subset of index ID " + longerIndex.getID());
			}

			return false;
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns true to indicate keys of index ID " + shorterIndex.getID()
									+ " can be consolidated with index ID " + longerIndex.getID());
		}

		return true;
	}

	private boolean isCommonColumn(int[] shorterKeyColNos, String shorterKeyColOrder,
			int[] longerKeyColNos, String longerKeyColOrder) {

		final String METHOD_NAME = "isCommonColumn(int[],String,int[],String)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to determine whether shorter index is the subset of the longer index");
		}

		// Each column of the shorter index is looked up across the whole longer index, pairing
		// column i with order character i. Example: shorter [3,5] with orders "AD" against longer
		// [5,7,3] with orders "DAA". Column 3 matches at j=2 ('A') and 5 matches at j=0 ('D'), so
		// the result is true. Had 5 carried 'A', it would find no match and the method would
		// return false.
		for (int i = 0; i < shorterKeyColNos.length; i++) {
			char orderS = shorterKeyColOrder.charAt(i);

			boolean find = false;
			for (int j = 0; j < longerKeyColNos.length; j++) {
				char orderL = longerKeyColOrder.charAt(j);

				if (shorterKeyColNos[i] == longerKeyColNos[j] && orderS == orderL) {
					find = true;
					break;
				}
			}
			// One unmatched column is enough to reject the pair; an empty shorter array passes.
			if (!find) {
				return false;
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns true to indicate shorter index is the subset of the long index");
		}

		return true;
	}

	@Override
	protected WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated) {

		final String METHOD_NAME = "getConsolidateIndex(WIAIndexData)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get index to replace index ID " + indexToBeConsolidated.getID());
		}

		// Follows the chain of recorded pairs to its end, so if A was consolidated into B and B
		// into C, A resolves to C. The result is null when no pair was recorded for the index.
		WIAIndexData tmpIndex = dataPool.getConsolidateIndex(indexToBeConsolidated);

		WIAIndexData consolidateIndex = null;

		// follow the consolidation chain to its last index
		while (tmpIndex != null) {
			consolidateIndex = tmpIndex;
			tmpIndex = dataPool.getConsolidateIndex(consolidateIndex);
		}

		if (consolidateIndex != null) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns index ID " + consolidateIndex.getID()
										+ " to replace index ID " + indexToBeConsolidated.getID());
			}
		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns null since no index is found to replace index ID "
								+ indexToBeConsolidated.getID());
			}
		}

		return consolidateIndex;
	}

	private WIAIndexData[] retrieveExistingIndexes(int tableID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		final String METHOD_NAME = "retrieveWinnerCandidateIndexes(int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to retrieve the winner candidate indexes for table ID " + tableID);
		}

		WIAIndexDataManager indexManager = new WIAIndexDataManager();
		// The result drives the outer loop of consolidate, so existing indexes are tried in the
		// order this query returns them.
		WIAIndexData[] existingIndexes = indexManager.selectExistingIndexesByTableID(conn, tableID,
				this.sessionID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, existingIndexes.length
					+ " winner candidate indexes retrieved for table ID " + tableID);
		}

		return existingIndexes;
	}

}
