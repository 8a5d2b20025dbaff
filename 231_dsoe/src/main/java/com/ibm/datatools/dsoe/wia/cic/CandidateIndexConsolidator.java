/*
 * For each table in the current session, loads that table's winner candidate indexes and existing
 * indexes into one shared CICDataPool, then runs the consolidators in a fixed order:
 * subset-superset, common column, existing index, include column (only when the context reports
 * V10 NFM or higher), and matching column. Each consolidator is built reflectively with the
 * context, the pool and the table ID, and they all read and change the same pool. After every
 * table is done, the tab-ref index rows and index discard reasons collected in the pool are
 * written once through separate executors.
 */
package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 * This class is the main consolidator which controls consolidating process
 *
 */
public class CandidateIndexConsolidator extends CommonAnalyzer {
	public CandidateIndexConsolidator(RuntimeContext context) {
		super(context);
	}

	private static final String CLASS_NAME = CandidateIndexConsolidator.class.getName();

	/**
	 * Main method
	 * 
	 * @throws WIAInternalException
	 * @throws SQLException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public void analyze() throws WIAInternalException, SQLException, StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException {
		final WIATableDataManager tableManager = new WIATableDataManager(context.getExecutor("cic"));
		final CICDataPool dataPool = new CICDataPool();

		// The table map is keyed by table ID, and the loop below visits each of its keys. If the
		// session has no tables, only the two final writes run.
		dataPool.setTableMap(tableManager.selectIDsBySession(context.tableCache.getCurrentSessionID()));
		for (int id : dataPool.getTableMap().keySet()) {
			// Must run before the consolidators, because they read the winner and existing lists
			// from the pool. Each table replaces the lists left by the previous one.
			retrieveIndexes(dataPool, context, id);

			// compose with each consolidator
			runConsolidator(SubsetSupersetConsolidator.class, context, dataPool, id);
			runConsolidator(CommonColumnConsolidator.class, context, dataPool, id);
			runConsolidator(ExistingIndexConsolidator.class, context, dataPool, id);
			if (context.isV10nfmHigher()) {
				runConsolidator(IncludeColumnConsolidator.class, context, dataPool, id);
			}
			runConsolidator(MatchingColumnConsolidator.class, context, dataPool, id);

		}

		// update index data
		WIATabRefIndexDataManager trIxMgr = new WIATabRefIndexDataManager(context.getExecutor("cig"));
		// Runs once after the loop, so the pool's tab-ref index list must hold rows added for
		// every table.
		trIxMgr.insert(dataPool.getTabrefIndexList());

		WIAIndexDataManager idxMgr = new WIAIndexDataManager(context.getExecutor("itg"));
		idxMgr.addIndexLostReason(dataPool.getIndexDiscardReasonMap());
	}

	/**
	 * call the individual consolidator to do consolidating
	 * 
	 * @throws WIAInternalException
	 */
	private void runConsolidator(Class<? extends AbstractIndexConsolidator> clz, RuntimeContext context,
			CICDataPool dataPool, int id) throws WIAInternalException {
		try {
			// The reflection needs a public constructor taking (RuntimeContext, CICDataPool, int).
			// A consolidator without one fails here and is handled by the catch below.
			AbstractIndexConsolidator consolidator = clz.getConstructor(RuntimeContext.class, CICDataPool.class, int.class).newInstance(context, dataPool, id);
			// The cancel check comes after construction, so constructor work still happens.
			// analyze keeps looping, so every remaining table still loads its indexes and each
			// consolidator returns here.
			if (context.wiaInfo.isCanceling()) { // if canceling task, return immediately
				return;
			} 
			consolidator.consolidate();
			// Reached only when consolidate returns without throwing.
			dataPool.cleanConsolidateIndexes();
			
		} catch (Throwable e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, "runConsolidator", "");
			}
			if (context.isDebug()) {
				throw new WIAInternalException(e);
			} 
		}
	}

	/**
	 * Retrieve winner candidate indexes and existing indexes
	 * 
	 * @param dataPool
	 *            - Data pool
	 * @param context
	 *            - Runtime context
	 * @param tableID
	 *            - Table ID
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void retrieveIndexes(CICDataPool dataPool, RuntimeContext context, int tableID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		BatchStaticSQLExecutor cicExec = context.getExecutor("cic");
		WIAIndexDataManager indexManager = new WIAIndexDataManager(cicExec);
		List<WIAIndexData> winnerCandidateIndexes = indexManager
				.selectWinnerCandidateIndexesByTableID(tableID, sessionID);
		dataPool.setWinnerCandidateIndexes(winnerCandidateIndexes);

		LinkedList<WIAIndexData> existingIndexes = indexManager
				.selectExistingIndexesByTableID(tableID, sessionID);
		dataPool.setExistingIndexes(existingIndexes);
	}
}
