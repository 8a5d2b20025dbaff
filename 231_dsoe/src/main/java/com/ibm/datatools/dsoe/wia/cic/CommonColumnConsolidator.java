package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Consolidates the winner candidate indexes of one table. A shorter index whose columns can be
 * covered by reordering a longer index is replaced by that reordered longer index, which is
 * created or reused as needed.
 */
class CommonColumnConsolidator extends AbstractIndexConsolidator {

	private HashMap<Integer, String[]> reorderedKeyColsMap = new HashMap<Integer, String[]>();

	private HashMap<Integer, Integer> equalMap = new HashMap<Integer, Integer>();

	private HashMap<Integer, Integer> matchingMap = new HashMap<Integer, Integer>();

	private HashMap<Integer, WIAIndexData> reorderIndexMap = new HashMap<Integer, WIAIndexData>();

	private HashMap<Integer, Integer> consolidateIndexIDMap = new HashMap<Integer, Integer>();
	// for tracking candidate consolidation count in current table;
	private int candidateConsolidationCount = 0;

	public CommonColumnConsolidator(RuntimeContext context, CICDataPool dataPool, int tableId)
			throws SQLException {
		super(context, dataPool, tableId);
		CLASS_NAME = CommonColumnConsolidator.class.getName();
	}

	void consolidate() throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIAInternalException
	{
		String METHOD_NAME = "consolidate(int)";
		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to consolidate candidate indexes based on common columns in table ID ")
									.append(tableID).toString());
		//get all winner indexes by no-consolidation. re-check
		Collection<WIAIndexData> winners = getWinnerIndexesWithRefresh(tableID, context.tableCache.getCurrentSessionID());

		// Nothing to consolidate for this table.
		if (winners == null || winners.size() < 1)
			return;

		// sort the winners indexes by key length and local equal column count
		Comparator<WIAIndexData> comparator = new Comparator<WIAIndexData>() {
			public int compare(WIAIndexData arg0, WIAIndexData arg1) {

				//Comparing with key length
				int noOfKeys1 = arg0.getKeyColumnNos().length();
				int noOfKeys2 = arg1.getKeyColumnNos().length();

				if (noOfKeys1 != noOfKeys2)
					return noOfKeys1 - noOfKeys2;

				//Comparing with the maximum local equal column count of the index's tabref_idx entries
				int maxMatching1 = 0, maxMatching2 = 0;
				maxMatching1 = getNoOfEqualCols(arg0);
				maxMatching2 = getNoOfEqualCols(arg1);

				if (maxMatching1 != maxMatching2)
					return maxMatching1 - maxMatching2;


				// Ties must be broken by ID because a TreeSet drops any element that compares
				// equal to one already present, so two winners with the same key length and equal
				// count would otherwise collapse into one.
				return arg0.getID() - arg1.getID();
			}
		};

		//use tree set to get indexes by ordering
		TreeSet<WIAIndexData> sorttedIndexes = new TreeSet<WIAIndexData>(comparator);
		for (WIAIndexData ix : winners) {
			sorttedIndexes.add(ix);
		}
		// The array is ascending by key length, so for j > i, indexes[j] is never shorter than
		// indexes[i], matching the (shorter, longer) parameter order of canBeConsolidated.
		WIAIndexData[] indexes = sorttedIndexes.toArray(new WIAIndexData[0]);
		// end sorting indexes
		for (int i = 0; i < indexes.length; i++) {
			boolean replace = false;
			// Each index is paired with at most one longer index: the first later one that can
			// consolidate it.
			for (int j = i + 1; j < indexes.length && replace == false; j++) {
				replace = canBeConsolidated(indexes[i], indexes[j]);
				if (replace) {
					// record for printing in candidate consolidation;
					candidateConsolidationCount++;
					// add consolidation relationship information to dataPool for
					// convenient
					// traversal later.
					dataPool.addConsolidateIndexes(indexes[i], indexes[j]);
					break;
				}

			}

		} // end for

		//replace consolidated winner indexes
		WIATableRefDataManager tabrefManager = new WIATableRefDataManager(cicExec);
		for(int i = 0; i<indexes.length;i++){
			int replaceByIndexID = whatifAnalyze(indexes[i]);
			// whatifAnalyze returns an index ID that is looked up as a key here. The map value is
			// the ID of the index it replaces.
			if(consolidateIndexIDMap.get(new Integer(replaceByIndexID))!=null){ //consolidate replace target not exhausted
				int replacedIndexID = consolidateIndexIDMap.get(new Integer(replaceByIndexID));
				tabrefManager.replaceWinnerIndex(replacedIndexID, replaceByIndexID);
				if(newCreatedIndexes.containsKey(replaceByIndexID)){
					//put into datapool
					dataPool.getNewlyCreateIndexIDs().add(newCreatedIndexes.get(replaceByIndexID).getID());
					//put it into table cache
					context.tableCache.addIndex(tableID, newCreatedIndexes.get(replaceByIndexID).getKeyColumnNos(), newCreatedIndexes.get(replaceByIndexID).getIndexType().toString());
					//remove
					newCreatedIndexes.remove(new Integer(replaceByIndexID));
				}
				// Removing the entry applies each replacement at most once. Entries still present
				// after this loop are deleted below.
				consolidateIndexIDMap.remove(new Integer(replaceByIndexID));//clear this replace, not needed to replace any longer
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"remove reordered index ID ").append(replaceByIndexID).append(" and original index ID ")
							.append(replacedIndexID).append("from map").toString());
			}
		}
		//delete all remaining consolidated indexes, since they are represented by new reordered indexes
		WIAIndexDataManager idxManager = new WIAIndexDataManager(cicExec);
		if (!consolidateIndexIDMap.isEmpty()) {
			// Keys are the reordered or reused index IDs recorded in getConsolidateIndex that
			// whatifAnalyze never returned.
			for (Iterator<Integer> itr = consolidateIndexIDMap.keySet().iterator(); itr.hasNext();) {
				int consolidateIdxID = itr.next().intValue();
				idxManager.deleteByID(consolidateIdxID);
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Finish consolidating candidate indexes based on common columns in table ID ")
									.append(tableID).toString());

	}

	/**
	 * Returns false whenever either index has no tabref_idx entry with a positive ID, or the
	 * longer index cannot be reordered to cover the shorter one.
	 */
	protected boolean canBeConsolidated(WIAIndexData shorterIndex, WIAIndexData longerIndex) {
		String METHOD_NAME = "canBeConsolidated(WIAIndexData,WIAIndexData)";

		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to determine whether candidate index ID ").append(shorterIndex.getID())
					.append(" can be consolidated with candidate index ID ")
					.append(longerIndex.getID()).toString());
		String shorterKeyColNos = shorterIndex.getKeyColumnNos();
		String longerKeyColNos = longerIndex.getKeyColumnNos();

		WIATabRefIndexData shorterMaxMatching = null;
		int shorterMatching = 0;
		int maxMatching = 0;
		int shorterEqual = 0, longerEqual = 0;
		for (WIATabRefIndexData trix : shorterIndex.getTabRefIdxDatas()) {
			if (trix.getID() <= 0)// not a real from APA
			{
				continue;
			} else {
				shorterEqual = Math.max(shorterEqual, trix.getNumberOfLocalEqualCols());
			}
			// Matching count is local equal columns, plus join columns for join processing or sort
			// avoidance columns for sort avoidance, plus one when there is a range column. For
			// example, 2 equal, 1 join and a range column give 4.
			shorterMatching = trix.getNumberOfLocalEqualCols();

			if (trix.getRecommendIndexType() == WIAIndexRecommendReason.JOIN_PROCESSING)
				shorterMatching += trix.getNumberOfJoinCols();
			else if (trix.getRecommendIndexType() == WIAIndexRecommendReason.SORT_AVOIDANCE)
				shorterMatching += trix.getNumberOfSortAvoidCols();
			if (trix.getRangeColLoc() > 0)
				shorterMatching += 1; // to include range col in this case
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"matching columns of shorter index add up to ").append(shorterMatching)
						.append(" for tabref_idx with ID ").append(trix.getID()).toString());
			// Keeps the entry with the largest matching count. On ties, the first entry found is
			// kept.
			if (shorterMaxMatching == null) {

				shorterMaxMatching = trix;
				maxMatching = shorterMatching;
			} else if (shorterMatching > maxMatching) {
				shorterMaxMatching = trix;
				maxMatching = shorterMatching;
			}
		} //end of for loop
		if (shorterMaxMatching == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false since no tabref_idx is found for shorter index ID ")
						.append(shorterIndex.getID()).toString());
			return false;
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"get maximum matching columns ").append(maxMatching)
					.append(" in shorter tabref_idx ID ").append(shorterMaxMatching.getID())
					.toString());

		WIATabRefIndexData longerMinLocalEqual = null;
		for (WIATabRefIndexData trix : longerIndex.getTabRefIdxDatas()) {
			if (trix.getID() <= 0)// not a real from APA
			{
				continue;
			} else {
				longerEqual = Math.max(longerEqual, trix.getNumberOfLocalEqualCols());
			}
			// Picks the entry with the fewest local equal columns. That count bounds which columns
			// can be moved to the front of the longer index.
			if (longerMinLocalEqual == null)
				longerMinLocalEqual = trix;
			else if (trix.getNumberOfLocalEqualCols() < longerMinLocalEqual
					.getNumberOfLocalEqualCols())
				longerMinLocalEqual = trix;
		}
		if (longerMinLocalEqual == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false since no tabref_idx is found for longer index ID ")
						.append(longerIndex.getID()).toString());
			return false;
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"get minimum local equal columns ").append(
					longerMinLocalEqual.getNumberOfLocalEqualCols()).append(
					" in longer tabref_idx ID ").append(longerMinLocalEqual.getID()).toString());

		int[] shorterKeys = MathUtil.convertColGroupColNo(shorterKeyColNos);
		int[] longerKeys = MathUtil.convertColGroupColNo(longerKeyColNos);

		String[] reorderedLongerKeys = isCommonColumn(shorterMaxMatching, longerMinLocalEqual,
				shorterKeys, shorterIndex.getKeyColumnOrder(), longerKeys, longerIndex
						.getKeyColumnOrder());

		if (reorderedLongerKeys == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false since candidate index ID ").append(longerIndex.getID())
						.append(" cannot be reordered to replace candidate index ID ").append(
								shorterIndex.getID()).append(" by common columns").toString());
			return false;
		}

		// find out the reordered keys for all consolidation relationships
		String[] existReorderKeys = reorderedKeyColsMap.get(new Integer(longerIndex.getID()));
		// A longer index may absorb several shorter ones only when every pair asks for the same
		// reordered key columns and key order.
		if (existReorderKeys != null) {
			if (!existReorderKeys[0].equals(reorderedLongerKeys[0])
					|| !existReorderKeys[1].equals(reorderedLongerKeys[1])) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("Returns false since candidate index ID ")
											.append(longerIndex.getID())
											.append(
													" is found to consolidate other indexes with different reordered keys ")
											.append(existReorderKeys[0]).toString());
				return false;
			}
		}

		// The three maps are written before the recheck below, so they keep entries for this pair
		// even when the recheck then returns false.
		matchingMap.put(shorterIndex.getID(), Integer.valueOf(maxMatching));
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"store maximum matching column count ").append(maxMatching).append(
					" for candidate index ID ").append(shorterIndex.getID()).toString());
		// getConsolidateIndex uses this stored minimum as the local equal count when it reorders
		// along a chain.
		equalMap.put(longerIndex.getID(), Integer.valueOf(longerMinLocalEqual
				.getNumberOfLocalEqualCols()));
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"store minimum local equal column count ").append(
					longerMinLocalEqual.getNumberOfLocalEqualCols()).append(
					" for candidate index ID ").append(longerIndex.getID()).toString());

		reorderedKeyColsMap.put(new Integer(longerIndex.getID()), reorderedLongerKeys);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"store reordered keys ").append(reorderedLongerKeys[0]).append(
					" of index ID ").append(longerIndex.getID()).toString());

		// recheck using the maximum local equal count of the longer index
		if (longerEqual > 0 && shorterMatching > 0) {
			if (longerEqual < shorterMatching)
				return false;
			else {
				{ // compare every key columns
					for (int i = 0; i < shorterKeys.length; i++) {
						if (!contains(longerKeys, shorterKeys[i], 0, longerKeys.length))
							return false;
					} //for shorterKeys
				} //of block

				{ // compare matching columns against equal columns
					// Key column strings hold 4 characters per column. A matching count of 2
					// against a 12-character key string takes substring(0,8), the first two
					// columns. When the count equals the column count, the whole string is
					// converted.
					int[] shorterMatchingKeys = shorterMatching == (shorterKeyColNos.length() / 4) ? MathUtil.convertColGroupColNo(shorterKeyColNos) : MathUtil.convertColGroupColNo(shorterKeyColNos.substring(0,
							shorterMatching * 4));
					int[] longerEqualKeys = longerEqual == (longerKeyColNos.length() / 4) ? MathUtil.convertColGroupColNo(longerKeyColNos) : MathUtil.convertColGroupColNo(longerKeyColNos.substring(0,
							longerEqual * 4));
					for (int i = 0; i < shorterMatchingKeys.length; i++) {
						if (!contains(longerEqualKeys, shorterMatchingKeys[i], 0,
								longerEqualKeys.length))
							return false;
					} //for shorterKeys

				}//of block
				return true;
			} //of else

		}

		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Returns true to indicate candidate index ID ").append(shorterIndex.getID())
					.append(" can be consolidated by candidate index ID ").append(
							longerIndex.getID()).toString());

		return true;
	}

	/**
	 * Returns the reordered key columns and key order of the longer index, or null when the
	 * shorter index's columns cannot all be placed.
	 */
	private String[] isCommonColumn(WIATabRefIndexData shorterTabRefIdx,
			WIATabRefIndexData longerTabRefIdx, int[] shorterKeyColNos, String shorterKeyColOrder,
			int[] longerKeyColNos, String longerKeyColOrder) {
		String METHOD_NAME = "isCommonColumn(WIATabRefIndexData,WIATabRefIndexData,int[],String,int[],String)";
		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to determine whether shorter tabref_idx ID ").append(
					shorterTabRefIdx.getID()).append(" can be consolidated with longer tabref_idx ID ").append(longerTabRefIdx.getID()).append(
					" based on common columns").toString());
		// TODO How to handle the case where there are one tabref_idx with only very large matching cols and another has very large local_equ_cols?!
		int shorterMatching = shorterTabRefIdx.getNumberOfLocalEqualCols();
		if (shorterTabRefIdx.getRecommendIndexType() == WIAIndexRecommendReason.JOIN_PROCESSING)
			shorterMatching += shorterTabRefIdx.getNumberOfJoinCols();
		else if (shorterTabRefIdx.getRecommendIndexType() == WIAIndexRecommendReason.SORT_AVOIDANCE)
			shorterMatching += shorterTabRefIdx.getNumberOfSortAvoidCols();
		if (shorterTabRefIdx.getRangeColLoc() > 0)
			shorterMatching += 1; // to include range col in this case
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"get number of matching columns ").append(shorterMatching).append(
					" of the shorter index").toString());

		// A shorter index with fewer key columns than its own local equal count is rejected.
		if(shorterKeyColNos.length<shorterTabRefIdx.getNumberOfLocalEqualCols())
			return null;

		// every matching column of the shorter index must be a local equal column of the longer index
		for (int i = 0; i < shorterMatching; i++) {
			if (!contains(longerKeyColNos, shorterKeyColNos[i], 0,
					longerTabRefIdx.getNumberOfLocalEqualCols())) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("Returns null since matching column no.")
											.append(shorterKeyColNos[i])
											.append(
													" of the shorter index is not found in local equal columns of longer index")
											.toString());
				return null;
			}
		}

		// a negative matching count cannot be reordered
		if (shorterMatching < 0)
			return null;

		//reorder 'longerKeyColNos' in the order of: matching(shorter), local equal(longer), remaining(longer).
		String[] reorderedKeyCols = reorderIndex(shorterKeyColNos, shorterKeyColOrder,
				shorterMatching, longerKeyColNos, longerKeyColOrder, longerTabRefIdx
						.getNumberOfLocalEqualCols());
		// reorderIndex returns null for a negative local equal count
		if (reorderedKeyCols == null)
			return null;

		int[] reorderedKeys = MathUtil.convertColGroupColNo(reorderedKeyCols[0]);
		// Every non-matching key column of the shorter index must appear after the matching prefix
		// of the reordered key.
		for (int i = shorterMatching; i < shorterKeyColNos.length; i++) {
			if (!contains(reorderedKeys, shorterKeyColNos[i], shorterMatching,
					reorderedKeys.length - shorterMatching)) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns null since key column no.").append(shorterKeyColNos[i])
							.append(" of the shorter index is not found in the longer index")
							.toString());
				return null;
			}
		}
		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns reordered key columns of the longer index to indicate the shorter index can be consolidated");
		return reorderedKeyCols;
	}

	/**
	 * Returns the reordered index that absorbs the given index. It may be an existing index, a
	 * reused winner or a newly inserted one. Returns null when there is no consolidating index or
	 * the insert fails.
	 */
	@Override
	protected WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		// iteratively get the consolidate index

		WIAIndexData tmpIndex = dataPool.getConsolidateIndex(indexToBeConsolidated);
		WIAIndexData consolidateIndex = null;
		String consolidateKeysNos = null;
		String consolidateKeysOrdering = null;
		WIAIndexType ixtype = null;

		// For candidateConsolidationCount == 1 case, we do reorder only for
		// "indexToBeConsolidated"
		// with "the first return" from "dataPool.getConsolidateIndex()"
		// we do NOT need reorder for all candidate index.
		if (candidateConsolidationCount == 1 && tmpIndex != null
				&& reorderedKeyColsMap.get(tmpIndex.getID()) != null) {
			int consolidatedIndexID = tmpIndex.getID();
			String[] consolidatedIndexKeys = reorderedKeyColsMap.get(consolidatedIndexID);

			Integer maxMatching = matchingMap.get(indexToBeConsolidated.getID());
			Integer minLocalEqual = equalMap.get(tmpIndex.getID());

			int[] tmpKeyColNos = MathUtil.convertColGroupColNo(consolidatedIndexKeys[0]);
			int[] consolidateKeyColNos = MathUtil.convertColGroupColNo(indexToBeConsolidated
					.getKeyColumnNos());
			String[] reorderConsolidateKeys = this.reorderIndex(consolidateKeyColNos,
					indexToBeConsolidated.getKeyColumnOrder(), maxMatching, tmpKeyColNos,
					consolidatedIndexKeys[1], minLocalEqual);
			// change the key column for reorderedMap
			consolidatedIndexKeys[0] = reorderConsolidateKeys[0];
			consolidatedIndexKeys[1] = reorderConsolidateKeys[1];

			consolidateIndex = tmpIndex;
			consolidateKeysNos = consolidatedIndexKeys[0];
			consolidateKeysOrdering = consolidatedIndexKeys[1];
			ixtype = consolidateIndex.getIndexType();
		} else {
			// Follows the consolidation chain until dataPool returns null. At each hop, the keys
			// gathered so far are reordered again into the next index's reordered keys, using the
			// matching count of the previous index and the minimum local equal count of the next
			// one.
			while (tmpIndex != null) {
				String[] tmpReorderKeys = reorderedKeyColsMap.get(tmpIndex.getID());//this value should not be removed during any reorder stage!

				if (consolidateIndex != null) {
					Integer maxMatching = matchingMap.get(consolidateIndex.getID());
					Integer minLocalEqual = equalMap.get(tmpIndex.getID());

					int[] tmpKeyColNos = MathUtil.convertColGroupColNo(tmpReorderKeys[0]);
					int[] consolidateKeyColNos = MathUtil
							.convertColGroupColNo(consolidateKeysNos);
					String[] reorderConsolidateKeys = this.reorderIndex(consolidateKeyColNos,
							consolidateKeysOrdering, maxMatching, tmpKeyColNos,
							tmpReorderKeys[1], minLocalEqual);
					// change the key column for reorderedMap
					tmpReorderKeys[0] = reorderConsolidateKeys[0];
					tmpReorderKeys[1] = reorderConsolidateKeys[1];
				}

				consolidateIndex = tmpIndex;
				consolidateKeysNos = tmpReorderKeys[0];
				consolidateKeysOrdering = tmpReorderKeys[1];
				ixtype = tmpIndex.getIndexType();

				tmpIndex = dataPool.getConsolidateIndex(consolidateIndex);
			}
		} // of else

		if (consolidateIndex != null) {
			int consolidatedId = consolidateIndex.getID();
			WIAIndexData reorderIndex = this.reorderIndexMap.get(consolidatedId);
			if (reorderIndex == null) {// find out the reorder index not
				// insert into the db
				int newIndexID = context.tableCache.getIndexId(tableID, consolidateKeysNos, ixtype
								.toString());
				// A positive ID means the table cache already has an index with these keys and
				// type. Its ID is recorded against the index being consolidated.
				if (newIndexID > 0)// already exists in table information
				{
					// store index replacement information for replacing
					// consolidate idx id by new
					// id later
					this.consolidateIndexIDMap.put(newIndexID, indexToBeConsolidated.getID());

					// reuse the winner index with these keys if there is one
					WIAIndexData wIx = this.dataPool.getWinnerIndexByID(newIndexID);
					if (wIx != null) {
						// The reused winner is cached under its own ID, not under the
						// consolidating index's ID.
						reorderIndexMap.put(newIndexID, wIx);
						return wIx;
					}
				}
				reorderIndex = new WIAIndexData();
				// Holds the original index ID until the insert below returns the new ID.
				reorderIndex.setID(consolidatedId);
				reorderIndex.setIndexType(ixtype);
				reorderIndex.setKeyColumnNos(consolidateKeysNos);
				reorderIndex.setKeyColumnOrder(consolidateKeysOrdering);
				WIATableData wiaTableData = (WIATableData) dataPool.getTableMap().get(tableID);
				String tbCreator = wiaTableData.getCreator();
				String tbName = wiaTableData.getName();
				reorderIndex.setName(IndexDDLUtil.generateIndexName(tbName));
				// The unique rule is taken from the table cache for the reordered key set.
				WIAIndexUniqueRule uniqueRule = context.tableCache.isUniqueIndex(tbCreator, tbName,
						consolidateKeysNos) ? WIAIndexUniqueRule.UNIQUE : WIAIndexUniqueRule.DUPLICATE;
				reorderIndex.setUniqueRule(uniqueRule);

				// an existing index with the same keys is returned as an existing index
				if (newIndexID > 0 && context.tableCache.isExistIndex(newIndexID)) {
					reorderIndex.setID(newIndexID);
					reorderIndex.setExistingIxType(ixtype.toString());
					reorderIndex.setCandidateIndexType(CandidateIndexType.EXISTING_INDEX);
					reorderIndexMap.put(consolidatedId, reorderIndex);
					return reorderIndex;
				} //if

				// not an existing index, create the reordered index
				reorderIndex.setDefaultPreoperties(context.config);
				WIAKeyData[] originalKeys = new WIAKeyDataManager(cicExec)
						.selectByIndexID(consolidatedId);//consolidatedId keeps the original index id
				WIAIndexDataManager indexManager = new WIAIndexDataManager(apaExec);
				// Derby uses a separate insert path.
				if (context.isUsingDerby()) {
					newIndexID = indexManager.insertByExistingIndexForDerby(reorderIndex);
				} else {
					newIndexID = indexManager.insertByExistingIndex(reorderIndex);
				} //of else

				// store for duplicated queries
				if (newIndexID <= 0)
					return null;

				// Caching by the original index ID makes repeated calls for the same consolidating
				// index return this object without inserting again.
				this.reorderIndexMap.put(consolidatedId, reorderIndex);//"consolidatedId" is original index id and it's unique
				this.consolidateIndexIDMap.put(newIndexID, consolidatedId);

				// update key sequences for the reordered index
				originalKeys = getReorderedKeys(originalKeys, reorderIndex);
				WIAKeyDataManager keyManager = new WIAKeyDataManager(apaExec);
				keyManager.insert(newIndexID, originalKeys);
				reorderIndex.setID(newIndexID);
				this.newCreatedIndexes.put(reorderIndex.getID(), reorderIndex);

				// put into table cache
				context.tableCache.addIndex(this.tableID, reorderIndex.getKeyColumnNos(),
						reorderIndex.getIndexType().toString(), newIndexID);
			}//if already saved in db from reorder index, just return it again.

			return reorderIndex;
		}
		return null;
	}

	/**
	 * Reorders the longer index keys as matching columns of the shorter index,
	 * then local equal columns of the longer index, then its remaining columns.
	 *
	 * @return the reordered key column numbers and key order, or null if
	 *         longerLocalEqual is negative
	 */
	private String[] reorderIndex(int[] shorterKeyColNos, String shorterKeyColOrder,
			int shorterMatching, int[] longerKeyColNos, String longerKeyColOrder,
			int longerLocalEqual) {
		String METHOD_NAME = "reorderIndex(int[],String,int,int[],String,int)";
		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to reorder longer index with ").append(longerKeyColNos.length).append(
					" keys including ").append(longerLocalEqual).append(
					" local equal columns to consolidate shorter index with ").append(
					shorterKeyColNos.length).append(" keys including ").append(shorterMatching)
					.append(" matching columns").toString());

		// The result always has as many columns as the longer index. The key order strings need
		// one character per key column.
		int[] reorderedKeys = new int[longerKeyColNos.length];
		String reorderedKeyOrder = "";
		// first add the matching columns to the key list
		for (int i = 0; i < shorterMatching; i++) {
			reorderedKeys[i] = shorterKeyColNos[i];
			reorderedKeyOrder += shorterKeyColOrder.substring(i, i + 1);
		}
		// then add the local equal columns to the key list
		int j = shorterMatching;
		for (int i = 0; i < longerLocalEqual; i++) {
			//skip local equal columns already added as matching columns
			if (!contains(reorderedKeys, longerKeyColNos[i], 0, shorterMatching)) {
				reorderedKeys[j] = longerKeyColNos[i];
				reorderedKeyOrder += longerKeyColOrder.substring(i, i + 1);
				j++;
			}
		}

		// A negative local equal count returns null. The loop above does not run in that case.
		if (longerLocalEqual < 0)
			return null;

		// finally add any remaining columns to the list
		for (int i = longerLocalEqual; i < longerKeyColNos.length; i++) {
			reorderedKeys[i] = longerKeyColNos[i];
			reorderedKeyOrder += longerKeyColOrder.substring(i, i + 1);
		}

		String[] reorderedKeyCols = new String[] { "", "" };

		// convert the reordered int keys to string keys
		for (int i = 0; i < reorderedKeys.length; i++)
			reorderedKeyCols[0] += MathUtil.toHexStringWithLeadingZeros(reorderedKeys[i]);
		reorderedKeyCols[1] = reorderedKeyOrder;
		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Returns reordered index key columns ").append(reorderedKeyCols[0]).append(
					" and order ").append(reorderedKeyCols[1]).toString());
		return reorderedKeyCols;
	}

	/**
	 * Updates the passed array in place and returns it. Each reordered column gets its 1-based
	 * position in the reordered key. For a column number that appears twice, only the first row is
	 * updated. Rows whose column is not in the reordered key keep their old values.
	 */
	private WIAKeyData[] getReorderedKeys(WIAKeyData[] originalKeys, WIAIndexData reorderIndex) {
		String METHOD_NAME = "getReorderedKeys(WIAKeyData[],WIAIndexData)";
		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to update key sequence for reordered index ID ").append(reorderIndex.getID()).toString());
		int[] keyColNos = MathUtil.convertColGroupColNo(reorderIndex.getKeyColumnNos());
		for (int i = 0; i < keyColNos.length; i++) {
			boolean found = false;
			for (int j = 0; j < originalKeys.length && found == false; j++) {
				if (originalKeys[j].getColumnNo() == keyColNos[i]) {
					originalKeys[j].setIndexID(reorderIndex.getID());
					// sequence start from 1
					originalKeys[j].setSequence(i + 1);
					found = true;
					// trace printout
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
										"update key sequence to ").append(
												originalKeys[j].getSequence()).append(
												" for column no.").append(
												originalKeys[j].getColumnNo()).append(
												" with column ID ").append(
												originalKeys[j].getColumnID()).toString());
				}
			}
		}
		// trace printout
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Finish updating sequence for ").append(originalKeys.length).append(
					" keys in reordered index ID ").append(reorderIndex.getID()).toString());
		return originalKeys;
	}

	/**
	 * Largest local equal count over entries with a positive ID, or 0 when there are none.
	 */
	private int getNoOfEqualCols(WIAIndexData index) {
		int m = 0;
		for (WIATabRefIndexData trix : index.getTabRefIdxDatas()) {
			if (trix.getID() <= 0)// not a real from APA
			{
				continue;
			} else {
				m = Math.max(m, trix.getNumberOfLocalEqualCols());
			}
		}
		return m;
	}

}
