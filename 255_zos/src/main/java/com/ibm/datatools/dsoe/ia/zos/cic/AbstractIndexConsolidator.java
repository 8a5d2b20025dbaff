package com.ibm.datatools.dsoe.ia.zos.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.CandidateIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAFactory;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAResult;
import com.ibm.datatools.dsoe.ia.zos.wia.WhatIfAnalyzer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Abstract class defining APIs and their behaviors for index consolidation by candidate index
 * consolidation
 * 
 */
abstract class AbstractIndexConsolidator
{
	protected Connection conn;

	protected WIADataPool dataPool;

	protected WIAConfiguration config;
	
	protected WorkloadIndexAnalysisInfoImpl wiaInfoImpl;
	
	protected int sessionID;

	protected String CLASS_NAME;

	/**
	 * Constructs an index consolidator for tasked workload
	 * 
	 * @param conn
	 *            SQL connection
	 * @param config
	 *            configuration for index analysis
	 * @param dataPool
	 *            data pool used to cache table data
	 * @param wiaInfoImpl
	 *            workload index analysis info
	 * @throws SQLException
	 *             failed to communicate with database
	 */
	protected AbstractIndexConsolidator(Connection conn, WIAConfiguration config, WIADataPool dataPool, WorkloadIndexAnalysisInfoImpl wiaInfoImpl)
			throws SQLException
	{
		// The trace calls in this constructor run before any subclass assigns CLASS_NAME, so they
		// pass whatever value the field holds at that point.
		final String METHOD_NAME = "AbstractIndexConsolidator(WIAConfiguraion,WIADataPool)"; //$NON-NLS-1$

		// Both the connection and the data pool are used by every consolidation step, so
		// construction fails at once rather than later in the middle of a table.
		if (conn == null || dataPool == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Internal Error: Cannot continue candidate index consolidation with null database connection or null data pool"); //$NON-NLS-1$
			throw new NullPointerException();
		}

		this.conn = conn;

		// Auto-commit is turned off so that each consolidation's database updates stay in one unit
		// of work until whatifAnalyze calls commit.
		if (this.conn.getAutoCommit())
			this.conn.setAutoCommit(false);

		this.config = config;

		this.dataPool = dataPool;

		this.wiaInfoImpl = wiaInfoImpl;
		
		// The session ID is read once here. Later queries and updates all use this value, even if
		// the configuration changes afterwards.
		sessionID = this.config.getCurrentSessionID();
	}

	/**
	 * Retrieves all winner candidate indexes at table whose table ID is given
	 * 
	 * @param tableID
	 *            table ID whose winner candidate indexes need to be retrieved
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	protected void retrieveWinnerCandidateIndexes(int tableID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "retrieveWinnerCandidateIndexes(int)"; //$NON-NLS-1$

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to retrieve the winner candidate indexes for table ID " + tableID); //$NON-NLS-1$

		// Loads the winners for one table from the database and caches them in the data pool under
		// that table ID. When no winners exist, the trace relies on the manager returning an array
		// rather than null.
		WIAIndexDataManager indexManager = new WIAIndexDataManager();
		WIAIndexData[] winnerCandidateIndexes = indexManager.selectWinnerCandidateIndexesByTableID(conn, tableID, sessionID);

		dataPool.addWinnerCandidateIndexes(tableID, winnerCandidateIndexes);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, winnerCandidateIndexes.length + " winner candidate indexes retrieved for table ID "
					+ tableID);

	}

	/**
	 * Does what-if analysis for the given candidate index
	 * 
	 * @param indexToBeConsolidated
	 *            candidate index to do what-if analysis
	 * @return the index ID of the consolidate index, and -1 means there is no
	 *         consolidate index can be found
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws ExplainStoredProcedureException
	 */
	protected int whatifAnalyze(WIAIndexData indexToBeConsolidated) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, ExplainStoredProcedureException
	{
		final String METHOD_NAME = "whatifAnalyze(WIAIndexData)"; //$NON-NLS-1$

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts what-if analyzing for index ID " + indexToBeConsolidated.getID()); //$NON-NLS-1$

		// Runs the full replace-or-keep decision for one candidate index. It returns the
		// consolidate index ID only after the replacement is stored and committed. It returns -1
		// when no consolidate index exists, or when any affected statement rejects it.
		WIAIndexDataManager indexManager = new WIAIndexDataManager();
		WIATabRefIndexDataManager tabRefIdxManager = new WIATabRefIndexDataManager();

		WIAIndexData consolidateIndex = getConsolidateIndex(indexToBeConsolidated);

		if (consolidateIndex != null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index ID " + indexToBeConsolidated.getID()
						+ " can be consolidated by index ID " + consolidateIndex.getID()); //$NON-NLS-1$ //$NON-NLS-2$

			WIATabRefIndexData[] tabRefIdxDatas = indexToBeConsolidated.getTabRefIdxDatas();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + tabRefIdxDatas.length
						+ " recommendations of candidate index ID " + indexToBeConsolidated.getID()); //$NON-NLS-1$ //$NON-NLS-2$

			// Maps each statement ID to a list of its distinct table references, keyed by query
			// block number and table reference number. This means each statement is what-if
			// analyzed only once, even when the candidate serves several references in it.
			HashMap affectStmtMap = new HashMap();

			// loop to collect all statements which use the index to be consolidated
			for (int i = 0; i < tabRefIdxDatas.length; i++) {

				WIATableRefData tabRefData = tabRefIdxDatas[i].getTableRefData();
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get table reference no." + tabRefData.getTabRefNo() + " in query block no." + tabRefData.getQBlockNo()
									+ " of statement ID " + tabRefData.getStmtID() + " by candidate index ID " + indexToBeConsolidated.getID());
				
				int stmtID = tabRefData.getStmtID();

				LinkedList affectTabRefList = (LinkedList) affectStmtMap.get(new Integer(stmtID));

				if (affectTabRefList == null) {

					affectTabRefList = new LinkedList();

					affectTabRefList.add(tabRefData);

					affectStmtMap.put(new Integer(stmtID), affectTabRefList);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add table reference no." + tabRefData.getTabRefNo()
								+ " in query block no." + tabRefData.getQBlockNo() + " in affected statement ID " + stmtID);

				}
				else {

					// Scans the list linearly for a matching query block number and table
					// reference number, so that duplicate recommendations for one reference are
					// added only once.
					ListIterator tabrefItr = affectTabRefList.listIterator();

					boolean same = false;

					while (tabrefItr.hasNext() && !same) {

						WIATableRefData tabRefDataInList = (WIATableRefData) tabrefItr.next();

						if (tabRefData.getQBlockNo() == tabRefDataInList.getQBlockNo()
								&& tabRefData.getTabRefNo() == tabRefDataInList.getTabRefNo()) {
							same = true;
						}

					}

					if (!same) {
						affectTabRefList.add(tabRefData);
												
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add table reference no." + tabRefData.getTabRefNo()
									+ " in query block no." + tabRefData.getQBlockNo() + " in affected statement ID " + stmtID);						
					}

				}
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + affectStmtMap.size()
						+ " affected statements to be analyzed by what-if"); //$NON-NLS-1$ //$NON-NLS-2$

			// Becomes false as soon as any statement rejects the consolidate index. Both loops
			// below then stop, and no database change is made.
			boolean canReplace = true;

			LinkedList wiaResultList = new LinkedList();

			Iterator stmtItr = affectStmtMap.keySet().iterator();

			// loop to do what-if analysis for affected statements
			while (stmtItr.hasNext() && canReplace) {

				int stmtID = ((Integer) stmtItr.next()).intValue();

				int[] candidateIdxIDs = indexManager.selectCandidateIndexIDsByStmtID(conn, stmtID, sessionID);

				// Builds the index set for the what-if run. For example, if the statement's
				// candidates are [7, 9], 9 is being consolidated, and 12 is the consolidate index,
				// the set becomes [7, 12]. If 9 is not among the candidates, the set becomes [7,
				// 9, 12], with 12 appended in the extra last slot.
				int[] whatifIdxIDs = new int[candidateIdxIDs.length + 1];
				
				whatifIdxIDs[candidateIdxIDs.length] = consolidateIndex.getID();

				boolean found = false;

				for (int j = 0; j < candidateIdxIDs.length && !found; j++) {
					if (candidateIdxIDs[j] == indexToBeConsolidated.getID()) {						
						candidateIdxIDs[j] = consolidateIndex.getID();
						found = true;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"replace candidate index ID " + indexToBeConsolidated.getID() + " with consolidate index ID "
											+ candidateIdxIDs[j]); //$NON-NLS-1$ //$NON-NLS-2$

					}
					
					whatifIdxIDs[j] = candidateIdxIDs[j];
				}
				
				// When the consolidated index was found, its slot already holds the consolidate
				// ID, so the edited candidate array is used as is and the extra slot is dropped.
				if(found)
					whatifIdxIDs = candidateIdxIDs;
				
				WIAResult wiaResult = WhatIfAnalyzer.analyze(conn, config, stmtID, whatifIdxIDs, false, wiaInfoImpl);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "finish what-if analyzing for statement ID " + stmtID); //$NON-NLS-1$

				LinkedList affectTabRefList = (LinkedList) affectStmtMap.get(new Integer(stmtID));

				ListIterator tabrefItr = affectTabRefList.listIterator();

				while (tabrefItr.hasNext() && canReplace) {

					WIATableRefData tabRefData = (WIATableRefData) tabrefItr.next();

					// Assumes the what-if result has an entry for every table reference collected
					// for this statement.
					int newWinnerIdxID = wiaResult.getTableRef(tabRefData.getQBlockNo(), tabRefData.getTabRefNo()).getWinnerIndexID();
															
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get winner index ID " + newWinnerIdxID + " for table reference no."
								+ tabRefData.getTabRefNo() + " in query block no." + tabRefData.getQBlockNo());

					// Each affected reference must still pick the consolidate index as its winner.
					// In addition, when a query benefit threshold is set (it is -1 when unset),
					// the statement's cost benefit must be strictly above it. For example, with a
					// threshold of 10, a benefit of 10 rejects the replacement.
					if (newWinnerIdxID != consolidateIndex.getID() || (config.getQueryBenefitThreshold() != -1 && wiaResult.getCostBenefit() <= config.getQueryBenefitThreshold())) {									

						canReplace = false;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "stop index consolidation for index ID "
									+ indexToBeConsolidated.getID() + " since consolidate index ID " + consolidateIndex.getID() + " is not chosen");
					}

				}

				// Accepted results are kept so they can be applied later. A rejected result is
				// dropped at once, because nothing from this statement will be applied.
				if (canReplace) {
					wiaResultList.add(wiaResult);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index ID " + indexToBeConsolidated.getID()
								+ " can be consolidated by index ID " + consolidateIndex.getID() + " in statement ID " + stmtID); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else {
					WIAFactory.drop(wiaResult);
				}

			}

			if (canReplace) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "candidate index ID " + indexToBeConsolidated.getID()
							+ " can be replaced by candidate index ID " + consolidateIndex.getID() + " since it is chosen in all impacted statements"); //$NON-NLS-1$ //$NON-NLS-2$

				// update replace index ID
				tabRefIdxManager.updateReplaceIndexID(conn, indexToBeConsolidated.getID(), consolidateIndex.getID(), sessionID);
				
				// set candidate index type of candidate index to be consoidated as deleted index type				
				indexManager.updateCandidateIndexType(conn, indexToBeConsolidated.getID(), CandidateIndexType.DELETED_INDEX, sessionID);

				ListIterator wiaResultItr = wiaResultList.listIterator();
				
				while (wiaResultItr.hasNext()) {
					WIAResult wiaResult = (WIAResult) wiaResultItr.next();
					// apply winner index changes
					WhatIfAnalyzer.applyWIAChange(conn, config, wiaResult, true);
					// Each result is dropped right after it is applied, because it is not used
					// again.
					WIAFactory.drop(wiaResult);
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "apply all winner index changes");

				// Auto-commit is checked again before commit. Other code sharing this connection,
				// such as the what-if calls above, may have switched it back on.
				if (conn.getAutoCommit())
					conn.setAutoCommit(false);

				conn.commit();

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish what-if analysis for index ID " + indexToBeConsolidated.getID() + //$NON-NLS-1$ //$NON-NLS-2$
							" which can be consolidated by index ID " + consolidateIndex.getID());

				// return index ID of consolidate index
				return consolidateIndex.getID();
			}
			else {
				// Results accepted before the rejection are not applied, so they are dropped here.
				ListIterator wiaResultItr = wiaResultList.listIterator();

				while (wiaResultItr.hasNext()) {
					WIAFactory.drop((WIAResult) wiaResultItr.next());
				}
			}
		}
		else {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "no consolidate index is found for index ID " + indexToBeConsolidated.getID()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns -1 to indicate index ID " + indexToBeConsolidated.getID()
					+ " cannot be consolidated by what-if analysis");

		// the index cannot be consolidated
		return -1;
	}

	/**
	 * Does index consolidation for the given table
	 * 
	 * @param tableID
	 *            table ID of table to be performed index consolidation
	 * @param sessionID session ID of current workload
	 * 
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws ExplainStoredProcedureException
	 */
	abstract void consolidate(int tableID, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException,
			ExplainStoredProcedureException;

	/**
	 * Checks if candidate recommendation A can be consolidated by candidate recommendation B
	 */
	protected abstract boolean canBeConsolidated(WIAIndexData indexA, WIAIndexData indexB);

	/**
	 * Gets consolidate index for the given candidate index to be consolidated
	 * 
	 * @param indexToBeConsolidated
	 *            candidate index to be consolidated
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	protected abstract WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException;

	/**
	 * Checks if the given column number can be found in KEYCOLS columns index keys of candidate index whose column numbers are given
	 * 
	 * @param keyColNos
	 *            column numbers of candidate index
	 * @param colNo
	 * 			  column number to be checked
	 * @param startPos
	 *            position of first column for contain checking
	 * @param len
	 *            length of columns for contain checking
	 * @return true if column can be found in KEYCOLS index keys of candidate index
	 */
	protected boolean contains(int[] keyColNos, int colNo, int startPos, int len)
	{
		final String METHOD_NAME = "contains(int[],int,int,int)"; //$NON-NLS-1$

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Starts to find whether column no." + colNo + " can be found in " + keyColNos.length
					+ " key columns starting from position " + startPos + " and after " + len + " keys");

		// Checks positions startPos through startPos + len - 1. When len is 0 or less, nothing is
		// checked and the method returns false. Callers must keep startPos + len within
		// keyColNos.length, or the array access throws.
		for (int i = startPos; i < startPos + len; i++) {
			if (keyColNos[i] == colNo) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate column no." + colNo + " is found at position " + i
							+ " in " + len + " index keys started from position " + startPos);

				return true;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate column no." + colNo + " is not found in " + len
					+ " index keys started from position " + startPos);

		return false;
	}

}
