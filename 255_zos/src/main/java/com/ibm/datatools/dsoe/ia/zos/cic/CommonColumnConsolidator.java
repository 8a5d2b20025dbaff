package com.ibm.datatools.dsoe.ia.zos.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.RecommendIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

class CommonColumnConsolidator extends AbstractIndexConsolidator
{
	//Structured as key of candidate index ID, value of reordered keys, which is a String array.
	private HashMap reorderedKeyColsMap = new HashMap();
	//Structured as key of candidate index ID, value of matching columns, which is an int array.
	//The first matching is in shorter index and the second matching is in the longer index.
	private HashMap nMatchingColMap = new HashMap();
	//Structured as key of consolidate index ID, value of reordered index object.
	private HashMap reorderIndexMap = new HashMap();
	//Structured as key of reordered index ID, value of consolidate index ID.
	private HashMap consolidateIndexIDMap = new HashMap();

	CommonColumnConsolidator(Connection conn, WIAConfiguration config, WIADataPool dataPool, WorkloadIndexAnalysisInfoImpl wiaInfoImpl) throws SQLException
	{
		super(conn, config, dataPool, wiaInfoImpl);
		CLASS_NAME = CommonColumnConsolidator.class.getName();
	}

	@Override
	void consolidate(int tableID, int sessionID)
		throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
		SQLException, ExplainStoredProcedureException
	{
		String METHOD_NAME = "consolidate(int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to consolidate candidate"
					+ " indexes based on common columns in table ID " + tableID);
		try
		{
			this.retrieveWinnerCandidateIndexes(tableID);
			WIAIndexData[] indexes = dataPool.getWinnerCandidateIndexes(tableID);

			// These maps hold state for a single table and are filled in by canBeConsolidated, so
			// they have to be emptied before comparing a new table's candidates.
			reorderedKeyColsMap.clear();
			nMatchingColMap.clear();

			// Pairs are only compared forward, i before j. Once index i finds a longer index that
			// covers it, it stops, so each index is recorded against at most one consolidating
			// index. The result depends on the order of the array.
			for (int i = 0; i < indexes.length; i++)
			{
				//find a candidate index is consolidated or not. Once consolidated, don't do comparison to save time.
				boolean replace = false;
				for (int j = i + 1; j < indexes.length && replace == false; j++)
				{
					replace = this.canBeConsolidated(indexes[i], indexes[j]);
					if (replace == true)
					{
						dataPool.addConsolidateIndexes(indexes[i], indexes[j]);
					}
				}
			}
			//find consolidate index for every shorter index
			for (int k = 0; k < indexes.length; k++)
			{
				//find out through whatif which index replaces this candidate index
				int replaceByIndexID = whatifAnalyze(indexes[k]);
				// whatifAnalyze can return the ID of a reordered index created in
				// getConsolidateIndex. Only those IDs are keys in consolidateIndexIDMap. Once a
				// reordered index is used, it is removed from the map so it is not deleted below.
				if (this.consolidateIndexIDMap.get(new Integer(replaceByIndexID)) != null)
				{
					int replacedIndexID = ((Integer)this.consolidateIndexIDMap.get(new Integer(
							replaceByIndexID))).intValue();

					WIATableRefDataManager tabrefManager = new WIATableRefDataManager();
					tabrefManager.replaceWinnerIndex(conn, replacedIndexID, replaceByIndexID,
							sessionID);

					//update EXPLAIN_TABREF_INDEX_DATA to get reordered index to replace its corresponding duplicated index
					//e.g. duplicated index 1 is replaced by consolidate index 3, update EXPLAIN_TABREF_INDEX_DATA set REPLACED_WIA_INDEX_ID=1 where EXPLAIN_IDX_RECOMM_ID=3
					WIATabRefIndexDataManager tabrefIdxManager = new WIATabRefIndexDataManager();
					tabrefIdxManager.updateReplaceIndexID(conn, replacedIndexID, replaceByIndexID,
							sessionID);

					this.consolidateIndexIDMap.remove(new Integer(replaceByIndexID));
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "remove "
								+ "reordered index ID " + replaceByIndexID
								+ " and original index ID " + replacedIndexID + "from map");

				}
			}
			//delete reordered indexes that did not replace any index
			WIAIndexDataManager idxManager = new WIAIndexDataManager();
			// Anything still in the map is a reordered index that never replaced another index.
			if (!this.consolidateIndexIDMap.isEmpty())
			{
				Iterator itr = consolidateIndexIDMap.keySet().iterator();
				while (itr.hasNext())
				{
					int consolidateIdxID = ((Integer)itr.next()).intValue();
					// A failed delete is only traced, so the other unused reordered indexes are
					// still deleted.
					try
					{
						idxManager.deleteByID(conn, consolidateIdxID, sessionID);
					}
					catch (OSCSQLException sqle)
					{
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME,
									"Internal Error: SQL exception caught with SQL code "
											+ sqle.getSqlCode() + " and state "
											+ sqle.getSqlState()
											+ " when deleting unused consolidate index with ID "
											+ consolidateIdxID + ": " + sqle.getMessage());
					}
					catch (StaticSQLExecutorException ssee)
					{
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceException(ssee, CLASS_NAME, METHOD_NAME,
									"Internal Error: exception caught when deleting unused"
											+ " consolidate index with ID " + consolidateIdxID
											+ ": " + ssee.getMessage());
					}
					catch (SQLException sqle)
					{
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME,
									"Internal Error: SQL exception caught with SQL code "
											+ sqle.getErrorCode() + " and state "
											+ sqle.getSQLState()
											+ " when deleting unused consolidate index with ID "
											+ consolidateIdxID + ": " + sqle.getMessage());
					}
				}
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish consolidating "
						+ "candidate indexes based on common columns in table ID " + tableID);
		}
		finally
		{
			// Reordered index objects are returned to the factory whether consolidation finished
			// or failed.
			if (!reorderIndexMap.isEmpty())
			{
				Iterator itr = reorderIndexMap.values().iterator();
				while (itr.hasNext())
				{
					WIAObjectFactory.drop(itr.next());
				}
				reorderIndexMap.clear();
			}
			consolidateIndexIDMap.clear();
			dataPool.clearWinnerCandidateIndexesInCIC();
		}
	}

	/**
	 * Determine if the longer candidate index can consolidate the shorter candidate index
	 * 
	 * If all of key columns of the shorter index can be found in the longer index,
	 * then the shorter index can be replaced by the longer index.
	 * 
	 *
	 * @param shorterIndex
	 * @param longerIndex
	 * @return
	 */
	@Override
	protected boolean canBeConsolidated(WIAIndexData shorterIndex, WIAIndexData longerIndex)
	{
		String METHOD_NAME = "canBeConsolidated(WIAIndexData,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to determine whether candidate index ID " + shorterIndex.getID()
							+ " can be consolidated with candidate index ID " + longerIndex.getID());
		String shorterKeyColNos = shorterIndex.getKeyColumnNos();

		String longerKeyColNos = longerIndex.getKeyColumnNos();

		// Only tabref_idx entries with an ID above 0 are considered. If there are several with
		// equal counts, the first one found is kept.
		WIATabRefIndexData[] shorterTabRefIdxes = shorterIndex.getTabRefIdxDatas();
		//for shorter index, find the corresponding tabref_idx which contains maximum matching columns.
		WIATabRefIndexData shorterMaxMatching = null;
		int maxMatching = 0;
		for (int i = 0; i < shorterTabRefIdxes.length; i++)
		{
			if (shorterTabRefIdxes[i].getID() > 0)
			{
				int shorterMatching;
				//get number of matching columns for shorter index
				shorterMatching = shorterTabRefIdxes[i].getNumberOfLocalEqualCols();
				// The matching count is the local equal columns, plus the join or sort avoidance
				// columns depending on the recommendation type, plus one for a range column.
				// Example: 2 local equal + 1 join + range = 4.
				if (shorterTabRefIdxes[i].getRecommendIndexType() == RecommendIndexType.JOIN_PROCESSING)
					shorterMatching += shorterTabRefIdxes[i].getNumberOfJoinCols();
				else if (shorterTabRefIdxes[i].getRecommendIndexType() == RecommendIndexType.SORT_AVOIDANCE)
					shorterMatching += shorterTabRefIdxes[i].getNumberOfSortAvoidCols();
				if (shorterTabRefIdxes[i].getRangeColLoc() > 0)
					shorterMatching++;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"matching columns of shorter index add up to " + shorterMatching
									+ " for tabref_idx with ID "
									+ shorterTabRefIdxes[i].getID());
				if (shorterMaxMatching == null)
				{
					shorterMaxMatching = shorterTabRefIdxes[i];
					maxMatching = shorterMatching;
				}
				else if (shorterMatching > maxMatching)
				{
					shorterMaxMatching = shorterTabRefIdxes[i];
					maxMatching = shorterMatching;
				}
			}
		}

		if (shorterMaxMatching == null)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false since no tabref_idx is found for shorter index ID "
								+ shorterIndex.getID());
			return false;
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get maximum matching columns " + maxMatching + " in shorter tabref_idx ID "
							+ shorterMaxMatching.getID());

		// The longer index uses its most restrictive tabref_idx, the one with the fewest local
		// equal columns, so the reordering stays valid for every tabref_idx counted.
		WIATabRefIndexData[] longerTabRefIdxes = longerIndex.getTabRefIdxDatas();
		WIATabRefIndexData longerMinLocalEqual = null;
		//for longer index, find the corresponding tabref_idx containing minimum local equal columns.
		for (int i = 0; i < longerTabRefIdxes.length; i++)
		{
			if (longerTabRefIdxes[i].getID() > 0)
			{
				if (longerMinLocalEqual == null)
					longerMinLocalEqual = longerTabRefIdxes[i];
				else if (longerTabRefIdxes[i].getNumberOfLocalEqualCols() < longerMinLocalEqual
						.getNumberOfLocalEqualCols())
					longerMinLocalEqual = longerTabRefIdxes[i];
			}
		}

		if (longerMinLocalEqual == null)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false since no tabref_idx is found for longer index ID "
								+ longerIndex.getID());
			return false;
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get minimum local equal columns " + longerMinLocalEqual.getNumberOfLocalEqualCols() + " in longer tabref_idx ID "
							+ longerMinLocalEqual.getID());

		int[] shorterKeys = DBEncoding.convertColGroupColNo(shorterKeyColNos);
		int[] longerKeys = DBEncoding.convertColGroupColNo(longerKeyColNos);

		//determine if all of key columns of shorter index can be found in longer index.  
		String[] reorderedLongerKeys = isCommonColumn(shorterMaxMatching, longerMinLocalEqual,
				shorterKeys, shorterIndex.getKeyColumnOrder(), longerKeys, longerIndex.getKeyColumnOrder());
	
		if (reorderedLongerKeys == null)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false since candidate index ID " + longerIndex.getID()
								+ " cannot be reordered to replace candidate index ID "
								+ shorterIndex.getID() + " by common columns");
			return false;
		}
		else
		{

			// A longer index keeps one reordering for all the shorter indexes it absorbs. A new
			// pair is accepted only if both the key string and the order string are the same as
			// the stored ones.
			String[] existReorderKeys = (String[]) this.reorderedKeyColsMap.get(new Integer(
							longerIndex.getID()));
			if (existReorderKeys != null)	
			//the longer index may already consolidate other shorter indexes with a different common column reordering.
			//In such case, stop to try to consolidate this one, which limits the data pool size.
			if (!existReorderKeys[0].equals(reorderedLongerKeys[0]) || !existReorderKeys[1].equals(reorderedLongerKeys[1]))
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false since candidate index ID " + longerIndex.getID()
									+ " is found to consolidate other indexes with different reordered keys " + existReorderKeys[0]);
				return false;
			}

			//save maximum matching columns for shorter index
			int[] nMatchingCols = (int[]) this.nMatchingColMap.get(new Integer(shorterIndex
					.getID()));
			if (nMatchingCols == null)
			{
				nMatchingCols = new int[2];
			}
			nMatchingCols[0] = maxMatching;
			this.nMatchingColMap.put(new Integer(shorterIndex.getID()), nMatchingCols);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"store maximum matching column count " + maxMatching
								+ " for candidate index ID " + shorterIndex.getID());

			//save minumum local equal columns for longer index
			nMatchingCols = (int[]) this.nMatchingColMap.get(new Integer(longerIndex.getID()));
			if (nMatchingCols == null)
			{
				nMatchingCols = new int[2];
			}
			nMatchingCols[1] = longerMinLocalEqual.getNumberOfLocalEqualCols();
			this.nMatchingColMap.put(new Integer(longerIndex.getID()), nMatchingCols);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"store minimum local equal column count "
								+ longerMinLocalEqual.getNumberOfLocalEqualCols()
								+ " for candidate index ID " + longerIndex.getID());

			//save reordered key columns of longer index
			this.reorderedKeyColsMap
					.put(new Integer(longerIndex.getID()), reorderedLongerKeys);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "store reordered keys "
						+ reorderedLongerKeys[0] + " of index ID " + longerIndex.getID());
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns true to indicate candidate index ID " + shorterIndex.getID()
							+ " can be consolidated by candidate index ID " + longerIndex.getID());
		return true;
	}

	/**
	 * Returns null when the shorter index cannot be covered. Otherwise it returns {encoded key
	 * columns, key order} for the longer index, reordered so the shorter index's matching columns
	 * come first.
	 */
	private String[] isCommonColumn(WIATabRefIndexData shorterTabRefIdx, WIATabRefIndexData longerTabRefIdx,
			int[] shorterKeyColNos, String shorterKeyColOrder, int[] longerKeyColNos, String longerKeyColOrder)
	{
		String METHOD_NAME = "isCommonColumn(WIATabRefIndexData,WIATabRefIndexData,int[],String,int[],String)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to determine whether shorter tabref_idx ID " + shorterTabRefIdx.getID()
							+ " can be consolidated with longer tabref_idx ID " + longerTabRefIdx.getID()
							+ " based on common columns");
		int shorterMatching = 0;

		// This matching count must be computed the same way as in canBeConsolidated. The caller
		// stores that value and uses it later as the prefix length in getConsolidateIndex.
		shorterMatching = shorterTabRefIdx.getNumberOfLocalEqualCols();
		if (shorterTabRefIdx.getRecommendIndexType() == RecommendIndexType.JOIN_PROCESSING)
			shorterMatching += shorterTabRefIdx.getNumberOfJoinCols();
		else if (shorterTabRefIdx.getRecommendIndexType() == RecommendIndexType.SORT_AVOIDANCE)
			shorterMatching += shorterTabRefIdx.getNumberOfSortAvoidCols();

		if (shorterTabRefIdx.getRangeColLoc() > 0)
			shorterMatching++;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get number of matching columns " + shorterMatching + " of the shorter index");
		//shorter_index_matching columns of shorter index is required to be equal to some local equal columns of longer index. 
		//Otherwise, no common matching column between shorter and longer index exist
		for (int i = 0; i < shorterMatching; i++)
		{
			if (!contains(longerKeyColNos, shorterKeyColNos[i], 0, longerTabRefIdx.getNumberOfLocalEqualCols()))
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns null since matching column no."
									+ shorterKeyColNos[i]
									+ " of the shorter index is not found in local equal columns of longer index");
				return null;
			}
		}

		String[] reorderedKeyCols = reorderIndex(shorterKeyColNos, shorterKeyColOrder, shorterMatching, longerKeyColNos, longerKeyColOrder,
				longerTabRefIdx.getNumberOfLocalEqualCols());
		int[] reorderedKeys = DBEncoding.convertColGroupColNo(reorderedKeyCols[0]);
		// Non-matching shorter columns may sit anywhere after the moved prefix, but they must all
		// still be present once the reordering is done.
		for (int i = shorterMatching; i < shorterKeyColNos.length; i++)
		{
			//Every key column of shorter index should be found in the reordered index.
			if (!contains(reorderedKeys, shorterKeyColNos[i], shorterMatching, reorderedKeys.length
					- shorterMatching))
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns null since key column no."
									+ shorterKeyColNos[i]
									+ " of the shorter index is not found in the longer index");
				return null;
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns reordered key columns of the longer index to indicate the shorter index can be consolidated");
		return reorderedKeyCols;
	}

	@Override
	protected WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated)
		throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "getConsolidateIndex(WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find consolidate index for candidate index ID "
							+ indexToBeConsolidated.getID());
		WIAIndexData consolidateIndex = null;
		// Follows the chain of consolidations: A to B, then B to C, and so on, until the data pool
		// returns null. The last index in the chain becomes the consolidate index.
		WIAIndexData tmpIndex = dataPool.getConsolidateIndex(indexToBeConsolidated);
		String[] consolidateKeys = new String[2];
		while (tmpIndex != null)
		{
			String[] tmpReorderKeys = (String[]) this.reorderedKeyColsMap.get(new Integer(
					tmpIndex.getID()));
			// From the second step on, the keys gathered so far act as the "shorter" side. They
			// are merged into the next index's reordering, using the stored slot 0 count of the
			// previous index and the slot 1 count of the next one.
			if (consolidateIndex != null)
			{
				int[] nMatchingCols = (int[]) this.nMatchingColMap.get(new Integer(
					consolidateIndex.getID()));
				int maxMatching = nMatchingCols[0];

				nMatchingCols = (int[]) this.nMatchingColMap.get(new Integer(
					tmpIndex.getID()));
				int minLocalEqual = nMatchingCols[1];

				int[] tmpKeyColNos = DBEncoding.convertColGroupColNo(tmpReorderKeys[0]);
				int[] consolidateKeyColNos = DBEncoding.convertColGroupColNo(consolidateKeys[0]);
				//There are common columns between Index A and Index B, Index B and Index C.
				//Common columns reordering between Index A and Index B might be different from common columns reordering between Index A and Index C.
				//Current workability is not to support exclusiveness in supporting Index A to be consolidated by Index B and Index C.
				//Reorder consolidate index columns to add columns of current candidate index.
				String[] reorderConsolidateKeys = reorderIndex(consolidateKeyColNos, consolidateKeys[1], maxMatching, tmpKeyColNos, tmpReorderKeys[1], minLocalEqual);
				// This writes the merge back into the array held in reorderedKeyColsMap, so later
				// lookups see the merged keys.
				tmpReorderKeys[0] = reorderConsolidateKeys[0];
				tmpReorderKeys[1] = reorderConsolidateKeys[1];
			}
			consolidateIndex = tmpIndex;
			consolidateKeys[0] = tmpReorderKeys[0];
			consolidateKeys[1] = tmpReorderKeys[1];
			tmpIndex = dataPool.getConsolidateIndex(consolidateIndex);
		}

		if (consolidateIndex != null)
		{
			//Get existing reorderIndex instance
			WIAIndexData reorderIndex = (WIAIndexData) this.reorderIndexMap.get(new Integer(
					consolidateIndex.getID()));
			//Instantiate reorderIndex instance
			if (reorderIndex == null)
			{
				reorderIndex = (WIAIndexData) WIAObjectFactory.generate(WIAIndexData.class
						.getName());
				// The ID is set to the consolidate index's ID before the insert. The ID in the
				// database comes from insertByExistingIndex, and that ID is what
				// consolidateIndexIDMap uses.
				reorderIndex.setID(consolidateIndex.getID());
				reorderIndex.setKeyColumnNos(consolidateKeys[0]);
				reorderIndex.setKeyColumnOrder(consolidateKeys[1]);
				reorderIndex.setSessionID(sessionID);

				WIAKeyDataManager keyManager = new WIAKeyDataManager();
				WIAKeyData[] originalKeys = keyManager.selectByIndexID(conn, consolidateIndex
						.getID(), sessionID);

				WIAIndexDataManager indexManager = new WIAIndexDataManager();
				int newIndexID = -1;

				try
				{
					newIndexID = indexManager.insertByExistingIndex(conn, reorderIndex);
					// An ID of 0 or less means no row was created, so null is returned and nothing
					// is recorded in the maps.
					if (newIndexID > 0)
					{
						//Only one reordered index instance is obtained for a consolidate index given that reordered index will be used to replace only one duplicate index.
						//Even if the consolidate index can consolidate more than one duplicate indexes, by collected whatif results of duplicate indexes, we know if duplicate index I1
						//already appears in another column set in the advisors recommendation, then I1 will not be actually be used to calculate cost improvement of consolidate index.
						//I1 will not be consolidated by consolidate index.        		
						this.reorderIndexMap.put(new Integer(consolidateIndex.getID()),
								reorderIndex);
						this.consolidateIndexIDMap.put(new Integer(newIndexID), new Integer(
								consolidateIndex.getID()));
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"add reordered index ID " + newIndexID
											+ " and original index ID " + consolidateIndex.getID()
											+ " into map");

						//Update keys for the new reordered index.
						originalKeys = this.getReorderedKeys(originalKeys, reorderIndex);

						for (int i = 0; i < originalKeys.length; i++)
							keyManager.insert(conn, originalKeys[i]);
					}
					
					else
					{
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns null to indicate no colidate index is found for index ID "
											+ indexToBeConsolidated.getID());
						
						return null;
					}
				}
				finally
				{
					// newIndexID stays at -1 if the insert throws, so the object is then returned
					// to the factory here. After a successful insert it is owned by
					// reorderIndexMap, and the finally block in consolidate drops it.
					if (newIndexID <= 0)
						WIAObjectFactory.drop(reorderIndex);
					// The key objects are returned to the factory in every case, so they can only
					// be used inside this try block, after they have been inserted.
					if (originalKeys != null)
					{
						for (int i = 0; i < originalKeys.length; i++)
							WIAObjectFactory.drop(originalKeys[i]);
					}
				}
			}
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns consolidate index ID " + reorderIndex.getID()
								+ " for index ID " + indexToBeConsolidated.getID());
			return reorderIndex;
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns null since no consolidate index is found for candidate index ID "
								+ indexToBeConsolidated.getID());
			return null;
		}

	}

	/**
	 * Reorder index columns in specific way.
	 * 
	 * The reordered index will include shorter index's matching columns in the front and 
	 * then all local equal columns of longer index. Columns located after the local equal
	 * columns of longer index will still follow. 
	 * 
	 * 
	 * @param shorterKeyColNos  Key columns of shorter index
	 * @param shorterKeyColOrder Key column order of shorter index
	 * @param shorterMatching Maximum matching columns of shorter index
	 * @param longerKeyColNos Key columns of longer index
	 * @param longerKeyColOrder Key column order of longer index
	 * @param longerLocalEqual Minimum local equal columns of longer index
	 * @return reordered keys
	 */
	private String[] reorderIndex(int[] shorterKeyColNos, String shorterKeyColOrder, int shorterMatching,
			int[] longerKeyColNos, String longerKeyColOrder, int longerLocalEqual)
	{
		String METHOD_NAME = "reorderIndex(int[],String,int,int[],String,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to reorder longer index with " + longerKeyColNos.length
							+ " keys including " + longerLocalEqual
							+ " local equal columns to consolidate shorter index with "
							+ shorterKeyColNos.length + " keys including " + shorterMatching
							+ " matching columns");
		// The result always has exactly as many slots as the longer index. The caller has already
		// checked that the first shorterMatching shorter columns appear among the longer index's
		// local equal columns. So the front part, shorterMatching columns plus the local equal
		// columns not yet placed, fills slots 0 to longerLocalEqual-1 exactly. Example: shorter
		// {3,5} with 2 matching, longer {5,7,3,9} with 3 local equal gives {3,5} + {7} + {9} =
		// {3,5,7,9}.
		int[] reorderedKeys = new int[longerKeyColNos.length];
		String reorderedKeyOrder = "";

		for (int i = 0; i < shorterMatching; i++)
		{
			reorderedKeys[i] = shorterKeyColNos[i];
			// The order string grows one character per column, in step with reorderedKeys, so
			// position i in the order string always describes column i.
			reorderedKeyOrder += shorterKeyColOrder.substring(i, i + 1);
		}

		// j is the next free slot after the shorter index's matching prefix. Local equal columns
		// already in that prefix are skipped, so no column appears twice.
		int j = shorterMatching;
		for (int i = 0; i < longerLocalEqual; i++)
		{
			if (!this.contains(reorderedKeys, longerKeyColNos[i], 0, shorterMatching))
			{
				reorderedKeys[j] = longerKeyColNos[i];
				reorderedKeyOrder += longerKeyColOrder.substring(i, i + 1);
				j++;
			}
		}

		// Columns after the local equal block keep the same positions they had in the longer
		// index. This is why the front part has to fill exactly longerLocalEqual slots.
		for (int i = longerLocalEqual; i < longerKeyColNos.length; i++)
		{
			reorderedKeys[i] = longerKeyColNos[i];
			reorderedKeyOrder += longerKeyColOrder.substring(i, i + 1);
		}
		String[] reorderedKeyCols = new String[2];
		reorderedKeyCols[0] = "";
		// Each column number is encoded with MathUtil.toHexStringWithLeadingZeros, which gives the
		// same string form that DBEncoding.convertColGroupColNo reads back.
		for (int i = 0; i < reorderedKeys.length; i++)
			reorderedKeyCols[0] += MathUtil.toHexStringWithLeadingZeros(reorderedKeys[i]);

		reorderedKeyCols[1] = reorderedKeyOrder;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns reordered index key columns "
					+ reorderedKeyCols[0] + " and order " + reorderedKeyCols[1]);

		return reorderedKeyCols;
	}

	/**
	 * Update key sequence for reordered index.
	 * 
	 * @param originalKeys
	 * @param reorderIndex
	 * @return keys with updated sequence
	 */
	private WIAKeyData[] getReorderedKeys(WIAKeyData[] originalKeys, WIAIndexData reorderIndex)
	{
		String METHOD_NAME = "getReorderedKeys(WIAKeyData[],WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update key sequence for reordered index ID "
							+ reorderIndex.getID());

		int[] keyColNos = DBEncoding.convertColGroupColNo(reorderIndex.getKeyColumnNos());
		// Sequence numbers start at 1 and follow each column's position in the reordered key
		// string. Only the first key with a matching column number is updated. A key whose column
		// is not in the reordered string keeps its old index ID and sequence.
		for (int i = 0; i < keyColNos.length; i++)
		{
			boolean found = false;
			for (int j = 0; j < originalKeys.length && found == false; j++)
			{
				if (originalKeys[j].getColumnNo() == keyColNos[i])
				{
					originalKeys[j].setIndexID(reorderIndex.getID());
					originalKeys[j].setSequence(i + 1);
					found = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"update key sequence to " + originalKeys[j].getSequence()
										+ " for column no." + originalKeys[j].getColumnNo()
										+ " with column ID " + originalKeys[j].getColumnID());
				}
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish updating sequence for " + originalKeys.length
							+ " keys in reordered index ID " + reorderIndex.getID());
		return originalKeys;
	}

}
