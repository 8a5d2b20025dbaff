/*
 * Pairs each winner candidate index of a table with every existing index that has the same index
 * type, no INCLUDE columns, and key columns (with matching orders) that form a prefix or a
 * position-independent subset of the winner's keys. Each matching pair is recorded in the data
 * pool. A what-if analysis of the existing index then returns a replacing index ID; when that ID
 * is positive, the repository records the replacement and the existing index is marked modified. A
 * modified existing index is skipped for all later winners, and later consolidators sharing the
 * pool also skip it.
 */
package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.Collection;

/**
 * 
 * This class is used to consolidate existing indexes with winner indexes
 *
 */
class ExistingIndexConsolidator extends AbstractIndexConsolidator {
	public ExistingIndexConsolidator(RuntimeContext context, CICDataPool dataPool, int tableId) throws SQLException {
		super(context, dataPool, tableId);
		// CLASS_NAME is inherited and reassigned after super, so trace output names this subclass.
		CLASS_NAME = ExistingIndexConsolidator.class.getName();
	}

	/**
	 * consolidate index
	 * 
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIAInternalException
	 */
	@Override
	void consolidate() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, WIAInternalException {
		final String METHOD_NAME = "consolidate(int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to consolidate candidate indexes based on subset-superset in table ID ").append(
							this.tableID).toString());
		}

		// Winners are reloaded for the current session rather than taken from the pool, so changes
		// made by earlier consolidators are seen.
		final Collection<WIAIndexData> winnerIndexes = getWinnerIndexesWithRefresh(this.tableID, context.tableCache.getCurrentSessionID());
		for (final WIAIndexData wix : winnerIndexes) {
			for (final WIAIndexData eix : dataPool.getExisingIndexes()) {
				// The modified check means each existing index is replaced at most once per run.
				if (eix.isModified() || !canBeConsolidated(eix, wix)) { // if index has been consolidated
					continue;
				}
				// The pair is recorded before the what-if result is known, so it is kept even when
				// no replacement follows.
				dataPool.addConsolidateIndexes(eix, wix);

				// remove redundant key index
				// check against DB2 cost to decide which index to choose
				final int replaceByIndexID = whatifAnalyze(eix);
				if (replaceByIndexID > 0) {
					final int replacedIndexID = eix.getID();
					final WIAIndexDataManager indexManager = new WIAIndexDataManager(cicExec);
					indexManager.replaceExistingIndexeWith(replacedIndexID, replaceByIndexID);
					eix.setModified(true);
					// Stops scanning existing indexes for this winner once one has been replaced,
					// so a winner replaces at most one existing index.
					break;
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Finish consolidating candidate indexes based on subset-superset in table ID ").append(
							this.tableID).toString());
		}
	}

	/**
	 * check whether an existing index can be consolidated with a winner index
	 * 
	 * @param existIndex
	 *            - existing index
	 * @param winnerIndex
	 *            - winner
	 * @return
	 */
	protected boolean canBeConsolidated(WIAIndexData existIndex, WIAIndexData winnerIndex) {
		final String METHOD_NAME = "canBeConsolidated(WIAIndexData,WIAIndexData)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to determine whether candidate index ID ").append(existIndex.getID()).append(
							" can be consolidated with candidate index ID ").append(winnerIndex.getID()).toString());
		}
		if (!existIndex.getIndexType().equals(winnerIndex.getIndexType())) { // compare index type
			return false;
		}

		final String existIndexKeyColNos = existIndex.getKeyColumnNos();
		final String winnerIndexKeyColNos = winnerIndex.getKeyColumnNos();
		final String existIndexKeyColOrder = existIndex.getKeyColumnOrder();
		final String winnerIndexKeyColOrder = winnerIndex.getKeyColumnOrder();

		// Compares raw string lengths, so an existing index whose column string is longer than the
		// winner's is rejected before any column matching.
		if (existIndexKeyColNos.length() > winnerIndexKeyColNos.length()) { // if existing index is longer, not consolidate
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false since keys of index ID ").append(existIndex.getID()).append(
								" is longer than index ID ").append(winnerIndex.getID()).toString());
			}
			return false;
		}

		final String includeString = WIAKeyOrder.INCLUDE.toShortString();
		// An INCLUDE order in either index rejects the pair, since non-key columns are not
		// compared here.
		if (existIndexKeyColOrder.contains(includeString) || winnerIndexKeyColOrder.contains(includeString)) { // not consolidate with non-key
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Contain non-key columns");
			}
			return false;
		}

		// Fast path: both the column string and the order string of the existing index must be
		// leading parts of the winner's. For example, existing columns (1,2) with orders "AA"
		// against winner columns (1,2,3) with orders "AAD" returns true.
		if (winnerIndexKeyColNos.startsWith(existIndexKeyColNos)
				&& winnerIndexKeyColOrder.startsWith(existIndexKeyColOrder)) { // check prefix
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns true since keys of index ID ").append(existIndex.getID()).append(
								" is the prefix of keys of index ID ").append(winnerIndex.getID()).toString());
			}
			return true;
		}

		final int[] shorterKeys = MathUtil.convertColGroupColNo(existIndexKeyColNos);// use short records, fast compare
		final int[] longerKeys = MathUtil.convertColGroupColNo(winnerIndexKeyColNos);
		// Ignores column position. For example, existing columns (3,1) with orders "AD" against
		// winner columns (1,2,3) with orders "DAA" passes, because 3 is found with 'A' and 1 is
		// found with 'D'.
		final boolean common = isCommonColumn(shorterKeys, existIndexKeyColOrder, longerKeys, winnerIndexKeyColOrder); // check if subset
		if (!common) { // not subset exit
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false since keys of index ID ").append(existIndex.getID()).append(
								" is not subset of index ID ").append(winnerIndex.getID()).toString());
			}
			return false;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Returns true to indicate keys of index ID ").append(existIndex.getID()).append(
							" can be consolidated with index ID ").append(winnerIndex.getID()).toString());
		}
		return true;
	}

	/**
	 * check whether shorter index is the subset of longer index
	 * 
	 * @param shorterKeyColNos
	 *            - columns of shorter index
	 * @param shorterKeyColOrder
	 *            - orders of short index
	 * @param longerKeyColNos
	 *            - columns of long index
	 * @param longerKeyColOrder
	 *            - orders of long index
	 * @return
	 */
	private boolean isCommonColumn(int[] shorterKeyColNos, String shorterKeyColOrder, int[] longerKeyColNos,
			String longerKeyColOrder) {
		final String METHOD_NAME = "isCommonColumn(int[],String,int[],String)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to determine whether shorter index is the subset of the longer index");
		}
		// Uses a linear search for each shorter column, with the order character taken from the
		// same position as the column number. Each order string therefore needs at least as many
		// characters as its array has entries. A repeated column in the shorter index can match
		// the same longer entry more than once.
		for (int i = 0; i < shorterKeyColNos.length; i++) {
			final char orderS = shorterKeyColOrder.charAt(i);
			boolean find = false;
			for (int j = 0; j < longerKeyColNos.length; j++) {
				final char orderL = longerKeyColOrder.charAt(j);
				if ((shorterKeyColNos[i] == longerKeyColNos[j]) && (orderS == orderL)) {
					find = true;
					break;
				}
			}
			if (!find) {
				// The first unmatched column returns false at once, without the exit trace.
				return false;
			}
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns true to indicate shorter index is the subset of the long index");
		}
		return true;
	}
}
