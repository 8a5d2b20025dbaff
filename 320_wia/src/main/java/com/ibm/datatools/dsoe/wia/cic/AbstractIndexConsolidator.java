/*
 * Checks and applies the consolidation of candidate indexes on a table. A subclass picks an index
 * that could take over another's role, and whatifAnalyze tests that pick by re-running what-if
 * analysis on each statement the replaced index serves. The constructor binds a connection with
 * auto-commit switched off, the data pool, the configuration and the session ID, and all later
 * calls share these. Winner candidates are loaded per table into the data pool. Affected table
 * references are grouped per statement, and the replacement is written and committed only when
 * every statement accepts it; otherwise the what-if results are dropped and -1 is returned.
 */
package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.impl.WIADataPool;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.wia.WIAFactory;
import com.ibm.datatools.dsoe.wia.wia.WIAResult;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.wia.wia.WiaTableRef;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

/**
 * Subclasses supply the choice of consolidate index and the pairwise test through the abstract
 * methods, then call whatifAnalyze to check each pick.
 */
abstract class AbstractIndexConsolidator
{
	/**
	 * Auto-commit is forced off in the constructor, so the updates and applied winner changes in
	 * whatifAnalyze become durable only at its single commit.
	 */
	protected Connection conn;

	protected WIADataPool dataPool;

	protected WIAConfiguration config;

	protected WorkloadIndexAnalysisInfoImpl wiaInfoImpl;
	
	/**
	 * Read from config once at construction; it scopes the winner lookup and the reload of
	 * statement weights.
	 */
	protected int sessionID;

	/**
	 * Label passed to every trace call of this class.
	 */
	protected String CLASS_NAME;

	protected AbstractIndexConsolidator(Connection conn, WIAConfiguration config,
			WIADataPool dataPool, WorkloadIndexAnalysisInfoImpl wiaInfoImpl) throws SQLException
	{
		String METHOD_NAME = "AbstractIndexConsolidator(WIAConfiguraion,WIADataPool)";
		// A null connection or data pool ends construction with a NullPointerException after a
		// trace message; config is not tested here, but a null one fails at the session ID read.
		if (conn == null || dataPool == null)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Internal Error: Cannot continue candidate index consolidation "
										+ "with null database connection or null data pool");
			}
			throw new NullPointerException();
		} else
		{
			this.conn = conn;
			if (this.conn.getAutoCommit())
			{
				this.conn.setAutoCommit(false);
			}
			this.config = config;
			this.dataPool = dataPool;
			this.wiaInfoImpl = wiaInfoImpl;
			this.sessionID = this.config.getCurrentSessionID();
		}
	}

	protected void retrieveWinnerCandidateIndexes(int tableID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "retrieveWinnerCandidateIndexes(int)";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to retrieve the winner candidate indexes for table ID " + tableID);
		}

		// Winners are fetched for this table within the current session and stored in the data
		// pool under the table ID; whatifAnalyze reads the entry under key 0 when consolidating an
		// existing index.
		WIAIndexDataManager indexManager = new WIAIndexDataManager();
		WIAIndexData[] winnerCandidateIndexes = indexManager.selectWinnerCandidateIndexesByTableID(
				conn, tableID, sessionID);

		this.dataPool.addWinnerCandidateIndexes(tableID, winnerCandidateIndexes);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, winnerCandidateIndexes.length
					+ " winner candidate indexes retrieved for table ID " + tableID);
		}
	}

	/**
	 * Runs consolidation for the table whose ID is passed.
	 */
	abstract void consolidate(int tableIDs) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, ExplainStoredProcedureException;

	/**
	 * Returns the index that could stand in for the given one, or null when there is none;
	 * whatifAnalyze then returns -1 without any what-if run.
	 */
	protected abstract WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException;

	protected abstract boolean canBeConsolidated(WIAIndexData indexToBeConsolidated,
			WIAIndexData candidateIndex);
	
	/**
	 * An index counts as unused when its only table-reference entry has ID 0; an empty array gives
	 * false because the length test short-circuits before ref[0] is read.
	 */
	private boolean isUnusedIndex(WIAIndexData index)
	{
		WIATabRefIndexData[] ref = index.getTabRefIdxDatas();
		if (ref.length == 1 && ref[0].getID() == 0)
			return true;
		return false;
	}

	/**
	 * Returns the consolidate index's ID when the replacement is accepted (and, except for unused
	 * indexes, committed), or -1 when no consolidate index exists or any check fails.
	 */
	protected int whatifAnalyze(WIAIndexData indexToBeConsolidated)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, ExplainStoredProcedureException
	{
		// the method name
		String METHOD_NAME = "whatifAnalyze(WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts what-if analyzing for index ID " + indexToBeConsolidated.getID());
		}

		WIAIndexDataManager indexManager = new WIAIndexDataManager();
		WIATabRefIndexDataManager tabRefIdxManager = new WIATabRefIndexDataManager();

		WIAIndexData consolidateIndex = this.getConsolidateIndex(indexToBeConsolidated);

		if (consolidateIndex != null)
		{
			
			// For an unused index the consolidate ID is returned at once, with no what-if run, no
			// database update and no commit.
			if(this.isUnusedIndex(indexToBeConsolidated) )
			{
				return consolidateIndex.getID();
			}
			
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index ID "
						+ indexToBeConsolidated.getID() + " can be consolidated by index ID "
						+ consolidateIndex.getID());
			}

			// Get all table references in all statements from it's recommendation
			// data structure
			WIATabRefIndexData[] tabRefIdxDatas = indexToBeConsolidated.getTabRefIdxDatas();

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + tabRefIdxDatas.length
						+ " recommendations of candidate index ID "
						+ indexToBeConsolidated.getID());
			}

			// map from impacted statement to the table references in the
			// statements that would be changed
			// its value is a list of WIATableRefData
			HashMap affectStmtMap = new HashMap();

			// Groups table references by statement ID, keeping one entry per query block and table
			// reference pair; e.g. refs (stmt 4, qb 1, tr 2) twice and (stmt 4, qb 2, tr 1) leave
			// statement 4 with a list of two.
			for (int i = 0; i < tabRefIdxDatas.length; i++)
			{
				WIATableRefData tabRefData = tabRefIdxDatas[i].getTableRefData();

				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get table reference no." + tabRefData.getTabRefNo()
									+ " in query block no." + tabRefData.getQBlockNo()
									+ " of statement ID " + tabRefData.getStmtID()
									+ " by candidate index ID " + indexToBeConsolidated.getID());
				}

				int stmtID = tabRefData.getStmtID();

				LinkedList affectTabRefList = (LinkedList) affectStmtMap
						.get(new Integer(stmtID));

				if (affectTabRefList == null)
				{
					affectTabRefList = new LinkedList();
					affectTabRefList.add(tabRefData);

					affectStmtMap.put( new Integer(stmtID), affectTabRefList);

					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"add table reference no." + tabRefData.getTabRefNo()
										+ " in query block no." + tabRefData.getQBlockNo()
										+ " in affected statement ID " + stmtID);
					}
				} else
				{
					ListIterator tabrefItr = affectTabRefList.listIterator();
					boolean same = false;
					while (tabrefItr.hasNext() && (!same))
					{
						WIATableRefData tabRefDataInList = (WIATableRefData) tabrefItr.next();
						if ((tabRefData.getQBlockNo() == tabRefDataInList.getQBlockNo())
								&& (tabRefData.getTabRefNo() == tabRefDataInList.getTabRefNo()))
						{
							same = true;
						}
					}
					if (!same)
					{
						affectTabRefList.add(tabRefData);

						if (WIATraceLogger.isTraceEnabled())
						{
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add table reference no." + tabRefData.getTabRefNo()
											+ " in query block no." + tabRefData.getQBlockNo()
											+ " in affected statement ID " + stmtID);
						}
					}
				}
			}

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + affectStmtMap.size()
						+ " affected statements to be analyzed by what-if");
			}

			WIAStatementDataManager stmtMgr = new WIAStatementDataManager();
			// If no statement is affected, this stays true, so the replacement goes ahead without
			// any what-if run, subject only to the benefit check for existing indexes.
			boolean canReplace = true;
			double totoalEstCostIncrease = 0.0;

			LinkedList wiaResultList = new LinkedList();

			Iterator stmtItr = affectStmtMap.keySet().iterator();
			
			// Collects table reference IDs from each analyzed statement's what-if result; the set
			// limits updateReplaceIndexID later.
			AbstractCollection<Integer> tableRefIDs = new HashSet<Integer>();
			
			boolean existingIndexConsolidate = indexToBeConsolidated.getCandidateIndexType() == CandidateIndexType.EXISTING_INDEX;
			
			// Stops at the first statement that rejects the consolidate index.
			while (stmtItr.hasNext() && canReplace)
			{
				int stmtID = ((Integer) stmtItr.next()).intValue();

				int[] whatifIdxIDs;
				if (existingIndexConsolidate)
				{
					// For an existing index the what-if set is the data pool's winners under key 0
					// with the index being consolidated appended last.
					WIAIndexData[] wixs = this.dataPool.getWinnerCandidateIndexes(0);
					whatifIdxIDs = new int[wixs.length + 1];
					for (int i = 0; i < wixs.length; i++)
						whatifIdxIDs[i] =  wixs[i].getID(); 
					
					whatifIdxIDs[wixs.length] = indexToBeConsolidated.getID();
				}
				else
				{				
					// For a candidate index the statement's candidate set is used with the index
					// being consolidated swapped for the consolidate index; e.g. candidates
					// [5,7,9] with 7 replaced by 12 give [5,12,9], and if 7 is absent the set
					// becomes [5,7,9,12].
					int[] candidateIdxIDs = indexManager.selectCandidateIndexIDsByStmtID(conn,
							stmtID);
	
					whatifIdxIDs = new int[candidateIdxIDs.length + 1];
					// the consolidate index is appended as the last one
					whatifIdxIDs[candidateIdxIDs.length] = consolidateIndex.getID();
	
					boolean found = false;
					// The loop ends right after the match, so whatifIdxIDs is only partly filled
					// in that case.
					for (int j = 0; j < candidateIdxIDs.length && !found; j++)
					{
						if (candidateIdxIDs[j] == indexToBeConsolidated.getID())
						{
							candidateIdxIDs[j] = consolidateIndex.getID();
	
							found = true;
	
							// replace with consolidate index
							if (WIATraceLogger.isTraceEnabled())
							{
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"replace candidate index ID "
												+ indexToBeConsolidated.getID()
												+ " with consolidate index ID "
												+ candidateIdxIDs[j]);
							}
						}
	
						whatifIdxIDs[j] = candidateIdxIDs[j];
					}
					// On a match the full swapped candidate array is used instead, so the
					// consolidate index appears once and no unfilled slots are passed on.
					if (found)
						whatifIdxIDs = candidateIdxIDs;
				}

				// Runs what-if analysis for this one statement with the chosen index set.
				WIAResult wiaResult = WhatIfAnalyzer.analyze(conn, this.config, stmtID,
						whatifIdxIDs, false, this.wiaInfoImpl, 2);

				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"finish what-if analyzing for statement ID " + stmtID);
				}

				LinkedList affectTabRefList = (LinkedList) affectStmtMap.get(new Integer(
						stmtID));

				ListIterator tabrefItr = affectTabRefList.listIterator();
				
				// Table references are recorded before the acceptance check; a later rejection
				// makes canReplace false, so the set is then never used.
				for ( Object obj : wiaResult.getTableRefsMap().values() )
				{
					WiaTableRef tabRef = (WiaTableRef) obj;
					tableRefIDs.add(tabRef.getId());
				}

				// check if all table references winner index is consolidate
				// index
				while (tabrefItr.hasNext() && canReplace)
				{
					WIATableRefData tabRefData = (WIATableRefData) tabrefItr.next();

					// Each affected table reference is found in the result by its query block and
					// table reference numbers.
					int newWinnerIdxID = wiaResult.getTableRef(tabRefData.getQBlockNo(),
							tabRefData.getTabRefNo()).getWinnerIndexID();

					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get winner index ID " + newWinnerIdxID
										+ " for table reference no." + tabRefData.getTabRefNo()
										+ " in query block no." + tabRefData.getQBlockNo());
					}

					// An existing index is accepted per statement only on the winner test; its
					// cost effect is judged for the whole workload after the loop.
					if (existingIndexConsolidate)
					{
						if (newWinnerIdxID != consolidateIndex.getID()  )
						{
							canReplace = false;

							if (WIATraceLogger.isTraceEnabled())
							{
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"stop index consolidation for index ID "
												+ indexToBeConsolidated.getID()
												+ " since consolidate index ID "
												+ consolidateIndex.getID() + " is not chosen");
							}

							break;
						}
						
						// The cost increase is added once per statement, at its last affected
						// table reference. For cost 120, old cost 100 and weight 0.5, the
						// statement adds 10.
						double weight = this.dataPool.getStmtWeight(stmtID);
						// A non-positive weight reloads all statement weights and the total
						// original and estimated costs for this session from the database, then
						// looks the weight up again.
						if (weight <= 0.0)
						{
							Map<Integer, Double> weightMap = new HashMap<Integer, Double>();
							double [] cost = stmtMgr.getStmtWeightMap(conn,this.sessionID,weightMap);
							this.dataPool.setStmtWeightMap(weightMap);
							this.dataPool.setTotalOrigCost(cost[0]);
							this.dataPool.setTotalEstCost(cost[1]);
							
							weight = this.dataPool.getStmtWeight(stmtID);
						}

						// sum up the cost increase
						if (!tabrefItr.hasNext())
						{
							// Because the increase is added only after the last reference, a
							// statement rejected earlier contributes nothing.
							totoalEstCostIncrease = totoalEstCostIncrease
									+ (wiaResult.getStmtCost() - wiaResult.getOldEstCost1())
									* weight;
						}
					}
					else 
					{
						// replace only if the new winner index is the consolidate
						// index and the what-if benefit is above the query
						// benefit threshold
						if (newWinnerIdxID != consolidateIndex.getID()
								|| (this.config.getQueryBenefitThreshold() != -1 && wiaResult.getCostBenefit() <= this.config
										.getQueryBenefitThreshold()))
						{
							canReplace = false;

							if (WIATraceLogger.isTraceEnabled())
							{
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"stop index consolidation for index ID "
												+ indexToBeConsolidated.getID()
												+ " since consolidate index ID "
												+ consolidateIndex.getID() + " is not chosen");
							}

							break;
						}						
					}
				}

				// Accepted results are kept until they are applied, or dropped when a later
				// statement rejects. A rejected result is dropped at once.
				if (canReplace)
				{
					// add to result list
					wiaResultList.add(wiaResult);

					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index ID "
								+ indexToBeConsolidated.getID()
								+ " can be consolidated by index ID " + consolidateIndex.getID()
								+ " in statement ID " + stmtID);
					}
				} else
				{
					// drop the recommendation
					WIAFactory.drop(wiaResult);
					// Dropping every earlier accepted result and clearing the list leaves nothing
					// for the later steps to apply or drop.
					for (Iterator it = wiaResultList.iterator(); it.hasNext(); )
					{
						WIAFactory.drop((WIAResult) it.next());
					}
					wiaResultList.clear();
				}
			}

			// An existing index also needs the whole workload's gain to reach the performance
			// threshold.
			if (existingIndexConsolidate)
			{
				double totalOrigCost = this.dataPool.getTotalOrigCost();
				double totalEstCost =  this.dataPool.getTotalEstCost() +  totoalEstCostIncrease;
				// Benefit is the percent saving for the whole workload after the weighted
				// increase; e.g. original 1000, estimated 600 and increase 50 give (1000 - 650) /
				// 1000 * 100 = 35, which is rejected when the threshold is 40.
				double benefit = (totalOrigCost - totalEstCost) / totalOrigCost * 100d;
				if (benefit < this.config.getPerformanceGainThreshold() )
				{
					canReplace = false;
					for ( Iterator it = wiaResultList.iterator(); it.hasNext(); )
					{
						WIAResult wiaResult = (WIAResult) it.next();
						WIAFactory.drop(wiaResult);
					}
				}
			}
							
			// Reached with canReplace true only when every affected statement accepted the
			// consolidate index and, for existing indexes, the workload benefit passed.
			if (canReplace)
			{
				// apply the recommendation changes
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "candidate index ID "
							+ indexToBeConsolidated.getID()
							+ " can be replaced by candidate index ID " + consolidateIndex.getID()
							+ " since it is chosen in all impacted statements");
				}

				// Table-reference rows for the old index ID are moved to the consolidate index ID
				// within the collected table references.
				tabRefIdxManager.updateReplaceIndexID(conn, indexToBeConsolidated.getID(),
						consolidateIndex.getID(), tableRefIDs);
				
				// Only a candidate index is marked deleted; an existing index keeps its type.
				if ( !existingIndexConsolidate)
				{
					indexManager.updateCandidateIndexType(conn, indexToBeConsolidated.getID(),
						CandidateIndexType.DELETED_INDEX);
				}

				// traverse new winner list
				ListIterator wiaResultItr = wiaResultList.listIterator();
				while (wiaResultItr.hasNext())
				{
					// apply changes
					WIAResult wiaResult = (WIAResult) wiaResultItr.next();
					// Each accepted result is applied to the stored winners and then dropped.
					WhatIfAnalyzer.applyWIAChange(this.conn, this.config, wiaResult, true);

					// drop the recommendation
					WIAFactory.drop(wiaResult);
				}

				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "apply all winner index changes");
				}

				// Auto-commit is turned off again before committing, in case it was switched on
				// since construction, so the update and all applied changes commit together.
				if (conn.getAutoCommit())
				{
					conn.setAutoCommit(false);
				}

				conn.commit();

				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Finish what-if analysis for index ID " + indexToBeConsolidated.getID()
									+ " which can be consolidated by index ID "
									+ consolidateIndex.getID());
				}

				// Returned only after the commit has succeeded; an exception from the updates or
				// commit propagates to the caller instead.
				return consolidateIndex.getID();
			}

		} else
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"no consolidate index is found for index ID "
								+ indexToBeConsolidated.getID());
			}
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns -1 to indicate index ID " + indexToBeConsolidated.getID()
							+ " cannot be consolidated by what-if analysis");
		}

		// Reached when no consolidate index exists or any statement or benefit check rejected it;
		// all what-if results are dropped by then.
		return -1;
	}

	/**
	 * Checks keyColNos from startPos for len entries; e.g. [3,5,8] with colNo 8, startPos 1 and
	 * len 2 checks positions 1 and 2 and returns true.
	 */
	protected boolean contains(int[] keyColNos, int colNo, int startPos, int len)
	{
		String METHOD_NAME = "contains(int[],int,int,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Starts to find whether column no." + colNo + " can be found in "
							+ keyColNos.length + " key columns starting from position " + startPos
							+ " and after " + len + " keys");
		}

		// A len of 0 or less returns false at once, and a range past the array end throws
		// ArrayIndexOutOfBoundsException.
		for (int i = startPos; i < startPos + len; i++)
		{
			if (keyColNos[i] == colNo)
			{
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns true to indicate column no." + colNo
									+ " is found at position " + i + " in " + len
									+ " index keys started from position " + startPos);
				}

				return true;
			}
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns false to indicate column no." + colNo + " is not found in " + len
							+ " index keys started from position " + startPos);
		}
		return false;
	}
}
