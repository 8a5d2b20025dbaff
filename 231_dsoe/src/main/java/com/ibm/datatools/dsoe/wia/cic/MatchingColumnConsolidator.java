package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * Class to perform consolidate based on matching columns
 * 
 */
public class MatchingColumnConsolidator extends AbstractIndexConsolidator
{
	/**
	 * A column of a consolidated key with its order character; compareTo compares only colNo, so a
	 * TreeSet keeps these in ascending column order and treats two entries with the same column
	 * but different order as duplicates.
	 */
	class ExpendedKey implements Comparable<ExpendedKey>
	{
		public ExpendedKey(int cn, String order)
		{
			this.colNo = cn;
			this.order = order;
		}

		int colNo;

		String colName;

		String order;

		/**
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
		@Override
		public int compareTo(ExpendedKey o)
		{
			return this.colNo - o.colNo;
		}

	}

	/**
	 * Group key to the String[3] built by getKeysAfterConsolidation: full key columns, key order
	 * string, and the common matching columns only; a group with no columns beyond the common ones
	 * gets no entry.
	 */
	private HashMap<String, String[]> expendedKeys4IxGroup = new HashMap<String, String[]>();

	// Concurrent map so that groups can be replaced while iterating over its keys
	private ConcurrentHashMap<String, List<WIAIndexData>> reorderedKeyCandidateConsolidateMap = new ConcurrentHashMap<String, List<WIAIndexData>>();

	/**
	 * ID to index for every index passed to generateConsolidateCandidate in either pass;
	 * doConsolidation uses it to tell whether a consolidated ID is one of the grouped candidates.
	 */
	private HashMap<Integer, WIAIndexData> candidateIndexIdMap = new HashMap<Integer, WIAIndexData>();

	/**
	 * Column number to the ID of the last grouped index seen holding that column; later groups
	 * overwrite earlier entries, and getReorderedKeys uses it to find key records for columns the
	 * source index lacks.
	 */
	private HashMap<Integer, Integer> equalMap = new HashMap<Integer, Integer>();

	/**
	 * Cache of ID to matching-column count, filled by getNumberOfMatchingCols and never cleared,
	 * so the second pass reuses first-pass counts.
	 */
	private HashMap<Integer, Integer> matchingMap = new HashMap<Integer, Integer>();

	/**
	 * Consolidated index ID to the ID of the index it was built from, filled by
	 * getConsolidateIndex; entries still present at the end of doConsolidation are candidates for
	 * deletion.
	 */
	private HashMap<Integer, Integer> consolidateIndexIDMap = new HashMap<Integer, Integer>();

	/**
	 * Create a consolidator from {@link RuntimeContext} and data pool 
	 */
	public MatchingColumnConsolidator(RuntimeContext wrtContext, CICDataPool workspace, int tableid) throws SQLException
	{
		super(wrtContext, workspace, tableid);
		CLASS_NAME = CommonColumnConsolidator.class.getName();
	}

	/* 
	 * Consolidation steps based on matching columns: 
	 * 1. get the winner candidate indexes of current session 
	 * 2. generate consolidate candidates
	 * 3. do consolidation 
	 * 4. if consolidation was done, repeat with the refreshed winners plus the existing indexes at least as long as the longest winner
	 */
	@Override
	void consolidate() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, WIAInternalException
	{
		final String METHOD_NAME = "consolidate(int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to consolidate candidate indexes based on common columns in table ID ").append(
					tableID).toString());

		// Refreshed winners of the current session; with none there is nothing to group and no
		// consolidation is attempted.
		Collection<WIAIndexData> winners = getWinnerIndexesWithRefresh(tableID, this.context.tableCache.getCurrentSessionID());
		if (winners == null || winners.size() < 1)
			return;

		WIAIndexData[] indexes = winners.toArray(new WIAIndexData[0]);
		WIATableRefDataManager tabrefManager = new WIATableRefDataManager(cicExec);
		WIAIndexDataManager idxManager = new WIAIndexDataManager(cicExec);
		// Grouping must run before doConsolidation, because getConsolidateIndex reads the expanded
		// keys this step stores.
		generateConsolidateCandidate(indexes);
		int c = doConsolidation(tabrefManager, idxManager);
		// doConsolidation returns 1 on every path, so the second pass runs whenever the table has
		// existing indexes.
		if (c > 0)
		{
			Collection<WIAIndexData> existing = dataPool.getExisingIndexes();
			if (existing == null || existing.size() < 1)
				return;
			// Only the group map is reset; expanded keys of regenerated groups are overwritten
			// under the same keys, while the ID maps keep their first-pass entries.
			reorderedKeyCandidateConsolidateMap.clear();

			//===============2nd round of generate re-ordered keys=================
			winners = this.getWinnerIndexesWithRefresh(tableID, this.context.tableCache.getCurrentSessionID());
			// maxLength is measured in characters of the key string, not in columns; e.g. winners
			// with 8- and 12-character key strings give 12, so an existing index with a
			// 12-character key joins and an 8-character one does not.
			int maxLength = 0;
			for (WIAIndexData ix : winners)
			{
				maxLength = Math.max(maxLength, ix.getKeyColumnNos().length());
			}
			for (WIAIndexData ix : existing)
			{
				if (ix.getKeyColumnNos().length() >= maxLength)
					winners.add(ix);
			}
			// Grouping works on pairs, so fewer than two indexes cannot form a group.
			if (winners == null || winners.size() < 2)
				return;

			indexes = winners.toArray(new WIAIndexData[0]);
			generateConsolidateCandidate(indexes);
			c = doConsolidation(tabrefManager, idxManager);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finish consolidating candidate indexes based on common columns in table ID ").append(
					tableID).toString());
	}

	/**
	 * Groups the indexes by matching columns and computes the expanded keys for each group.
	 * 
	 * @param indexes the indexes to group
	 */
	private void generateConsolidateCandidate(WIAIndexData[] indexes)
	{
		// 1.grouping candidates by matching columns
		for (int i = 0; i < indexes.length; i++)
		{
			// Every index is registered even if it ends up in no group.
			candidateIndexIdMap.put(indexes[i].getID(), indexes[i]);
			// Each unordered pair is visited once; the array order, not key length, decides which
			// index is passed as the shorter one.
			for (int j = i + 1; j < indexes.length; j++)
			{
				if (!canBeConsolidated(indexes[i], indexes[j]))
					continue;
				groupIndexByMatchingColumns(indexes[i], indexes[j]);
			}
		}

		// 2. get the max length matching key group to generate reordered keys
		String mapKey = null;
		for (Iterator<String> kIter = reorderedKeyCandidateConsolidateMap.keySet().iterator(); kIter.hasNext();)
		{
			mapKey = kIter.next();
			// Iterates over the groups built above; each has at least two members when created.
			List<WIAIndexData> groupedIndexes = reorderedKeyCandidateConsolidateMap.get(mapKey);

			if (groupedIndexes.size() < 2)
				continue;
			// Cannot be null here, because groupIndexByMatchingColumns only groups indexes whose
			// matching count is above zero.
			String[] matchingColsInfo = getMaxMatchingCols(groupedIndexes);
			int[] commonMatchingCol = MathUtil.convertColGroupColNo(matchingColsInfo[0]);
			String commonMatchingColOrder = matchingColsInfo[1];
			// Guards against an empty column list from the conversion.
			int commonMatchingColCount = commonMatchingCol != null ? commonMatchingCol.length : 0;
			if (commonMatchingColCount <= 0)
				continue;

			// get expended key group by performing union of columns for group after removing common keys
			List<Integer> expandedCols = new ArrayList<Integer>();
			String expandedColorders = "";
			for (Iterator<WIAIndexData> iter = groupedIndexes.iterator(); iter.hasNext();)
			{
				WIAIndexData ix = iter.next();
				int[] keyColNos = MathUtil.convertColGroupColNo(ix.getKeyColumnNos());
				String keyOrders = ix.getKeyColumnOrder();
				for (int i = 0; i < keyColNos.length; i++)
				{
					// Records which index holds each column so getReorderedKeys can later copy
					// that column's key record from it.
					equalMap.put(keyColNos[i], ix.getID());
					// Non-common columns are collected once each, with the order character of the
					// first index that contributes them; e.g. members with columns (3,5,7) and
					// (3,5,2) and common prefix (3,5) give expanded columns 7 and 2.
					if (!contains(commonMatchingCol, keyColNos[i], 0, commonMatchingCol.length) && !expandedCols.contains(keyColNos[i]))
					{
						expandedCols.add(keyColNos[i]);
						expandedColorders = expandedColorders + keyOrders.charAt(i);
					}
				}
				for (int i = 0; i < commonMatchingCol.length; i++)
				{
					if (contains(keyColNos, commonMatchingCol[i], 0, keyColNos.length))
						equalMap.put(commonMatchingCol[i], ix.getID());
					// A common column missing from this index is also collected here, but
					// getKeysAfterConsolidation drops any expanded column that is also common, so
					// it never appears twice in the final key.
					if (!contains(keyColNos, commonMatchingCol[i], 0, keyColNos.length) && !expandedCols.contains(commonMatchingCol[i]))
					{
						expandedCols.add(commonMatchingCol[i]);
						expandedColorders = expandedColorders + commonMatchingColOrder.charAt(i);
					}
				}

			}

			// If the members add nothing beyond the common prefix, no expanded key is stored, and
			// getConsolidatedColsStr later returns null for this group's indexes.
			if (expandedCols.size() <= 0)
				continue;

			// Continuing the example with order strings "AAD" and "AAA", this yields columns
			// 3,5,2,7 and order "AAAD": the common prefix first, then the rest sorted by column
			// number.
			String[] keyRecord = getKeysAfterConsolidation(expandedCols.toArray(new Integer[0]), expandedColorders, commonMatchingCol, commonMatchingColOrder, groupedIndexes);
			expendedKeys4IxGroup.put(mapKey, keyRecord);

		}
	}

	/**
	 * Evaluates each group, replaces the winner indexes by the consolidated index and
	 * deletes consolidated indexes that are no longer needed.
	 * 
	 * @param tabrefManager
	 * @param idxManager
	 * @return always 1
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws WIAInternalException
	 */
	private int doConsolidation(WIATableRefDataManager tabrefManager, WIAIndexDataManager idxManager) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException, WIAInternalException
	{
		// Never changed, so callers always see 1.
		int c =  1;
		// 3. evaluate the consolidated index of each group
		WIAIndexData replacedIndexMember = null;
		for (Iterator<String> iter = reorderedKeyCandidateConsolidateMap.keySet().iterator(); iter.hasNext();)
		{
			String groupKey = iter.next();
			List<WIAIndexData> tobeConsolidateIndexes = reorderedKeyCandidateConsolidateMap.get(groupKey);
			if (tobeConsolidateIndexes == null || tobeConsolidateIndexes.size() < 1)
				continue;
			// Only the first member is analyzed; the rest of the group follows its outcome.
			replacedIndexMember = tobeConsolidateIndexes.get(0);
			int replaceByIndexID = whatifAnalyze(replacedIndexMember);
			// A negative ID means no replacement index was returned for this member.
			if (replaceByIndexID < 0)
				continue;
			// The returned ID is one of the consolidated indexes recorded by getConsolidateIndex,
			// so every member's winner entry is redirected to it.
			if (consolidateIndexIDMap.get(new Integer(replaceByIndexID)) != null)
			{
				// The representative is redirected explicitly because
				// getNotExpectedCandiateIndexes removes an index from its group list, so the list
				// may no longer contain it.
				tabrefManager.replaceWinnerIndex(replacedIndexMember.getID(), replaceByIndexID);
				for (WIAIndexData repIndex : tobeConsolidateIndexes)
					tabrefManager.replaceWinnerIndex(repIndex.getID(), replaceByIndexID);
				// A newly inserted consolidated index that won is promoted to the data pool's
				// winners and registered in the table cache so that later lookups by key find it.
				if (this.newCreatedIndexes.containsKey(replaceByIndexID))
				{
					WIAIndexData newIx = this.newCreatedIndexes.remove(replaceByIndexID);
					this.dataPool.addWinnerCandiateIndexes(newIx);
					this.context.tableCache.addIndex(tableID, newIx.getKeyColumnNos(), newIx.getIndexType().toString(), newIx.getID());
				}

				// remove the consolidateIndex
				consolidateIndexIDMap.remove(new Integer(replaceByIndexID));
			}
			else
			{
				// The representative did not win through a consolidated index, but one was built
				// from it; that index is kept when it is an existing index or one of the grouped
				// candidates.
				if (consolidateIndexIDMap.containsValue(tobeConsolidateIndexes.get(0).getID()))
				{
					Integer key = getKey(replacedIndexMember.getID());
					if (this.context.tableCache.isExistIndex(key) || this.candidateIndexIdMap.containsKey(key))
					{
						// the consolidated index is already known, so it must not be deleted below
						this.consolidateIndexIDMap.remove(key);
					}
				}
			}
		}

		// Remaining entries are consolidated indexes that did not win; they are deleted from the
		// store only if the table cache knows them neither as existing nor as candidate indexes.
		if (!this.consolidateIndexIDMap.isEmpty())
		{
			for (Iterator<Integer> itr = this.consolidateIndexIDMap.keySet().iterator(); itr.hasNext();)
			{
				int consolidateIdxID = itr.next();
				if (!this.context.tableCache.isExistIndex(consolidateIdxID) && !this.context.tableCache.isExistCandidateIndex(tableID, consolidateIdxID))
				{
					// this is a appended(extended) index create but never used and so it is not in index cache, should be removed!
					idxManager.deleteByID(consolidateIdxID);
				}
			}
		}
		return c;
	}

	/**
	 * get max matching columns and order for a group
	 * 
	 * @param indexGroup
	 * @return the matching columns and their order, or null if no index has matching columns
	 */
	private String[] getMaxMatchingCols(List<WIAIndexData> indexGroup)
	{
		// Tracks the largest matching count in the group; the comparison below runs after the
		// update, so on a tie the later index becomes the source.
		int matchingMacthingCount = 0;
		WIAIndexData maxMatchingIndex = null;
		String[] result = new String[2];

		for (Iterator<WIAIndexData> iter = indexGroup.iterator(); iter.hasNext();)
		{
			WIAIndexData index = iter.next();
			int matching = getNumberOfMatchingCols(index);
			matchingMacthingCount = Math.max(matching, matchingMacthingCount);
			if (matching == matchingMacthingCount)
				maxMatchingIndex = index;
		}
		// Only reached with zero when no member has matching columns.
		if (matchingMacthingCount < 1)
			return null;
		// Each key column takes 4 characters of the key string, so a count of 2 takes the first 8
		// characters, clipped to the string's length when the key is shorter.
		String matchingColstr = maxMatchingIndex.getKeyColumnNos().substring(0, Math.min(matchingMacthingCount * 4, maxMatchingIndex.getKeyColumnNos().length()));
		result[0] = matchingColstr;
		// The order string has one character per column, so the same count is used without
		// scaling.
		result[1] = maxMatchingIndex.getKeyColumnOrder().substring(0, Math.min(matchingMacthingCount, maxMatchingIndex.getKeyColumnOrder().length()));
		return result;
	}

	/**
	 * Determine whether two candidate indexes can be grouped together for
	 * consolidation. The criteria for this are: 
	 * 1. if exactly one of them is an existing index, it must have at least as many key columns as the other
	 * 2. two existing indexes are never grouped
	 * 3. otherwise both must have the same index type
	 * 
	 * @param shorterIndex
	 * @param longerIndex
	 * @return whether the two candidate indexes can be consolidated or not
	 */
	protected boolean canBeConsolidated(WIAIndexData shorterIndex, WIAIndexData longerIndex)
	{
		// Scenario 1: one of them is existing index
		if (CandidateIndexType.EXISTING_INDEX.equals(shorterIndex.getCandidateIndexType()) || CandidateIndexType.EXISTING_INDEX.equals(longerIndex.getCandidateIndexType()))
		{
			// Slot 0 ends up holding the existing index and slot 1 the other; when both are
			// existing, slot 1 stays null and the pair is rejected.
			WIAIndexData[] existIx = new WIAIndexData[2];
			if (CandidateIndexType.EXISTING_INDEX.equals(shorterIndex.getCandidateIndexType()))
			{
				existIx[0] = shorterIndex;
			}
			else
			{
				existIx[1] = shorterIndex;
			}
			if (CandidateIndexType.EXISTING_INDEX.equals(longerIndex.getCandidateIndexType()))
			{
				existIx[0] = longerIndex;
			}
			else
			{
				existIx[1] = longerIndex;
			}
			if (existIx[1] == null)
				return false;
			// Index types are not compared in this case; e.g. an existing index with a
			// 12-character key string may group with an 8-character candidate, but not the other
			// way round.
			return existIx[0].getKeyColumnNos().length() >= existIx[1].getKeyColumnNos().length();
		}
		// Scenario 2: two candidate indexes have same index type
		return shorterIndex.getIndexType().equals(longerIndex.getIndexType());
	}

	/**
	 * Removes the index from the group that contains it and returns the rest of that group.
	 * 
	 * @param indexToBeConsolidated
	 * @return the remaining indexes of the group, or null if no group contains the index
	 */
	@Override
	protected List<WIAIndexData> getNotExpectedCandiateIndexes(WIAIndexData indexToBeConsolidated)
	{
		// The first group containing the index loses it, and that same live list is returned, so
		// changes the caller makes to it also change the group.
		for (Iterator<String> iter = this.reorderedKeyCandidateConsolidateMap.keySet().iterator(); iter.hasNext();)
		{
			String groupKey = iter.next();
			List<WIAIndexData> iList = this.reorderedKeyCandidateConsolidateMap.get(groupKey);
			if (iList.contains(indexToBeConsolidated))
			{
				iList.remove(indexToBeConsolidated);
				return iList;
			}
		}
		return null;
	}
	
	private WIAIndexData getToBeConsolidateIndex()
	{
		return null;
	}

	/**
	 * Returns the index that replaces the given one after consolidation, or null when the index
	 * belongs to no group with stored expanded keys, when the key would exceed the configured
	 * maximum column count, or when inserting a new index fails.
	 */
	@Override
	protected WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		
		String[] expandedKeys = getConsolidatedColsStr(indexToBeConsolidated);
		int toBeconsolidatedId = indexToBeConsolidated.getID();
		if (expandedKeys == null)
			return null;
		String consolidateKeysNos = expandedKeys[0];
		String consolidateKeysOrdering = expandedKeys[1];
		// check if key length valid
		if(consolidateKeysOrdering.length() > context.config.getMaxKeyPerIndex())
	       return null;
		// 1. Check if can get from cache
		int newIndexID = this.context.tableCache.getIndexId(new Integer(tableID), consolidateKeysNos, indexToBeConsolidated.getIndexType().toString());
		// A negative ID means the table cache knows no index of this type with these key columns,
		// so a new one is created.
		if (newIndexID < 0)
		{
			//==================2. Create a new index based original one with different column orders
			WIAIndexData reorderIndex = new WIAIndexData();
			// The source ID is set only temporarily and is replaced by the inserted ID once the
			// insert succeeds.
			reorderIndex.setID(indexToBeConsolidated.getID());
			reorderIndex.setIndexType(indexToBeConsolidated.getIndexType());
			reorderIndex.setKeyColumnNos(consolidateKeysNos);
			reorderIndex.setKeyColumnOrder(consolidateKeysOrdering);
			reorderIndex.setDefaultPreoperties(this.context.config);
			WIATableData wiaTableData = (WIATableData) this.dataPool.getTableMap().get(this.tableID);
			String tbCreator = wiaTableData.getCreator();
			String tbName = wiaTableData.getName();
			reorderIndex.setName(IndexDDLUtil.generateIndexName(tbName));
			// the index is unique if the table cache reports the consolidated keys as unique
			WIAIndexUniqueRule uniqueRule = this.context.tableCache.isUniqueIndex(tbCreator, tbName, consolidateKeysNos) ? WIAIndexUniqueRule.UNIQUE : WIAIndexUniqueRule.DUPLICATE;
			reorderIndex.setUniqueRule(uniqueRule);
			//=========3. read the keys of the original index=======
			WIAKeyData[] originalKeys = (new WIAKeyDataManager(this.cicExec)).selectByIndexID(toBeconsolidatedId);
			WIAIndexDataManager indexManager = new WIAIndexDataManager(this.apaExec); 
			//=========4. insert index data into session data tables=======
			if(context.isUsingDerby())
			{
				newIndexID = indexManager.insertByExistingIndexForDerby(reorderIndex);
			}else
				newIndexID = indexManager.insertByExistingIndex(reorderIndex);
			
			// Only a positive ID counts as a successful insert; otherwise null is returned and
			// nothing is recorded.
			if (newIndexID > 0)
			{
				reorderIndex.setID(newIndexID);				
				this.consolidateIndexIDMap.put(newIndexID, toBeconsolidatedId);
				// The source index's key records are reused and renumbered to follow the
				// consolidated column order.
				originalKeys = getReorderedKeys(originalKeys, reorderIndex);
				(new WIAKeyDataManager(this.apaExec)).insert(newIndexID, originalKeys);
				this.addNewlyCreatedIndex(reorderIndex);
				return reorderIndex;
			}
			else
			{
				return null;
			}
		}
		else
		{
			// A known index is still recorded against its source so doConsolidation can recognize
			// it as a consolidated result.
			this.consolidateIndexIDMap.put(newIndexID, toBeconsolidatedId);
			WIAIndexData reorderIndex = null;
			if (this.context.tableCache.isExistIndex(newIndexID))
				return this.dataPool.getExisingIndexByID(newIndexID);
			// For a known candidate only ID, key columns and type are filled in; the key order and
			// other properties are left unset.
			reorderIndex = new WIAIndexData();
			reorderIndex.setID(newIndexID);
			reorderIndex.setKeyColumnNos(consolidateKeysNos);
			reorderIndex.setIndexType(indexToBeConsolidated.getIndexType());
			return reorderIndex;
		}
	}

	/**
	 * Builds the consolidated key as the common matching columns in their own order followed by
	 * the expanded columns sorted by column number, and returns full columns, full order and
	 * common columns as three strings.
	 */
	private String[] getKeysAfterConsolidation(Integer[] expendedKeyColNos, String expendedKeyColOrder, int[] commonMatchingCol, String commonkeyOrders, List<WIAIndexData> groupedIndexes)
	{

		final String METHOD_NAME = "getExpendedKeys(int[],String,int,int[],String,int)";
		// Common matching keys come first, in their original order
		List<Integer> commonKeys = new ArrayList<Integer>();

		TreeSet<ExpendedKey> expendedKeys = new TreeSet<ExpendedKey>();
		String reorderedKeyOrder = "";
		for (int i = 0; i < commonMatchingCol.length; i++)
		{
			commonKeys.add(commonMatchingCol[i]);
			reorderedKeyOrder = reorderedKeyOrder + commonkeyOrders.charAt(i);
		}
		// Expended keys are sorted by column number
		for (int i = 0; i < expendedKeyColNos.length; i++)
		{
			// Each expanded column is paired with its order character by position, so the column
			// array and the order string must have equal lengths.
			ExpendedKey expendedKey = new ExpendedKey(expendedKeyColNos[i], expendedKeyColOrder.charAt(i) + "");

			// Duplicates keep the first order character seen, and columns already in the common
			// prefix are skipped so none appears twice.
			if (expendedKeys.contains(expendedKey) || commonKeys.contains(expendedKey.colNo))
				continue;
			expendedKeys.add(expendedKey);
		}


		String[] reorderedKeyCols = new String[3];
		reorderedKeyCols[0] = "";
		reorderedKeyCols[2] = "";
		reorderedKeyCols[1] = "";

		Integer[] commonKeys2 = commonKeys.toArray(new Integer[0]);
		for (int i = 0; i < commonKeys2.length; i++)
		{
			// Slot 0 collects every key column and slot 2 only the common prefix; both use the
			// same encoding as the stored key strings.
			reorderedKeyCols[0] = reorderedKeyCols[0] + MathUtil.toHexStringWithLeadingZeros(commonKeys2[i]);
			reorderedKeyCols[2] = reorderedKeyCols[2] + MathUtil.toHexStringWithLeadingZeros(commonKeys2[i]);
		}
		for (Iterator<ExpendedKey> iter = expendedKeys.iterator(); iter.hasNext();)
		{
			ExpendedKey k = iter.next();
			// The TreeSet yields ascending column numbers, so members' columns are interleaved by
			// number rather than kept in member order.
			reorderedKeyCols[0] = reorderedKeyCols[0] + MathUtil.toHexStringWithLeadingZeros(k.colNo);
			reorderedKeyOrder = reorderedKeyOrder + k.order;			
		}
		reorderedKeyCols[1] = reorderedKeyOrder;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder("Returns reordered index key columns ").append(reorderedKeyCols[0]).append(" and order ").append(reorderedKeyCols[1])
							.toString());

		return reorderedKeyCols;
	}

	/**
	 * Produces key records for the reordered index by matching each of its columns, in key order,
	 * against the source index's records and renumbering sequences from 1.
	 */
	private WIAKeyData[] getReorderedKeys(WIAKeyData[] originalKeys, WIAIndexData reorderIndex) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "getReorderedKeys(WIAKeyData[],WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to update key sequence for reordered index ID ").append(reorderIndex.getID()).toString());

		int[] keyColNos = MathUtil.convertColGroupColNo(reorderIndex.getKeyColumnNos());
		List<WIAKeyData> newKeys = new ArrayList<WIAKeyData>();
		for (int i = 0; i < keyColNos.length; i++)
		{
			boolean found = false;
			// The source record objects themselves are updated, so the caller's array also ends up
			// pointing at the new index ID.
			for (int j = 0; j < originalKeys.length && !found; j++)
			{
				if (originalKeys[j].getColumnNo() == keyColNos[i])
				{
					newKeys.add(originalKeys[j]);
					originalKeys[j].setIndexID(reorderIndex.getID());
					originalKeys[j].setSequence(i + 1);
					found = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("update key sequence to ").append(originalKeys[j].getSequence()).append(" for column no.").append(originalKeys[j].getColumnNo())
										.append(" with column ID ").append(originalKeys[j].getColumnID()).toString());
				}
			}
			// The column came from another member of the group; equalMap says which index to read
			// it from.
			if (!found)
			{
				// the key comes from another index of the group
				WIAKeyData[] appendedKeys = (new WIAKeyDataManager(this.cicExec)).selectByIndexID(equalMap.get(keyColNos[i]));
				// If no record matches here either, the column gets no key record and the result
				// is shorter than the key.
				for (int k = 0; k < appendedKeys.length; k++)
				{
					if (appendedKeys[k].getColumnNo() == keyColNos[i])
					{
						appendedKeys[k].setIndexID(reorderIndex.getID());
						appendedKeys[k].setSequence(i + 1);
						newKeys.add(appendedKeys[k]);
						break;
					}
				}
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finish updating sequence for ").append(originalKeys.length).append(" keys in reordered index ID ")
					.append(reorderIndex.getID()).toString());
		return newKeys.toArray(new WIAKeyData[0]);
	}

	/**
	 * Returns the largest matching-column count over this index's table references with a positive
	 * ID, or 0 if there are none, caching the result per index ID.
	 */
	private int getNumberOfMatchingCols(WIAIndexData indexData)
	{
		int shorterMatching = 0;
		if (matchingMap.containsKey(indexData.getID()))
		{
			return matchingMap.get(indexData.getID());
		}

		for (WIATabRefIndexData trix : indexData.getTabRefIdxDatas())
		{
			if (trix.getID() <= 0)
				continue;
			shorterMatching = Math.max(trix.getTableRefData().getNumberOfMatchCols(), shorterMatching);
		}
		matchingMap.put(indexData.getID(), shorterMatching);
		return shorterMatching;
	}

	/**
	 * Adds two indexes to a group when their matching-column prefixes agree, i.e. one is a leading
	 * part of the other; the group key is the longer prefix, and existing groups are extended or
	 * merged when their key relates to it by prefix.
	 */
	private void groupIndexByMatchingColumns(WIAIndexData shorterIndex, WIAIndexData longerIndex)
	{
		final String METHOD_NAME = "canBeConsolidated(WIAIndexData,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to determine whether candidate index ID ").append(shorterIndex.getID()).append(" can be consolidated with candidate index ID ")
					.append(longerIndex.getID()).toString());

		String shorterKeyColNos = shorterIndex.getKeyColumnNos();
		String longerKeyColNos = longerIndex.getKeyColumnNos();

		int sMatching = getNumberOfMatchingCols(shorterIndex);
		int lMatching = getNumberOfMatchingCols(longerIndex);

		// If either index has no matching columns, the pair is not grouped.
		if (sMatching * lMatching == 0)
			return;

		// The prefix is the first sMatching columns, or the whole key if the index has fewer
		// columns than that.
		String sMatchingCols = shorterKeyColNos.length() <= sMatching * 4 ? shorterKeyColNos : shorterKeyColNos.substring(0, sMatching * 4);
		String lMatchingCols = longerKeyColNos.length() <= lMatching * 4 ? longerKeyColNos : longerKeyColNos.substring(0, lMatching * 4);
		// For example, prefixes (3,5) and (3,5,7) agree and give group key (3,5,7), while (3,5)
		// and (3,6) do not.
		if (!sMatchingCols.startsWith(lMatchingCols) && !lMatchingCols.startsWith(sMatchingCols))
		{
			return;
		}

		String key = sMatchingCols.length() > lMatchingCols.length() ? sMatchingCols : lMatchingCols;

		if (!this.reorderedKeyCandidateConsolidateMap.containsKey(key))
		{
			boolean found = false;
			boolean foundValue = false;
			//check if the key is a prefix of existed keys
			for (Iterator<String> iter = this.reorderedKeyCandidateConsolidateMap.keySet().iterator(); iter.hasNext();)
			{
				String k = iter.next();
				List<WIAIndexData> iList = this.reorderedKeyCandidateConsolidateMap.get(k);
				// an existing key extends this key: add both indexes to that group
				if (k.startsWith(key))
				{
					found = true;
					if (!iList.contains(shorterIndex))
						iList.add(shorterIndex);
					if (!iList.contains(longerIndex))
						iList.add(longerIndex);
				}
				// this key extends an existing key: move that group under this key
				else if (key.startsWith(k))
				{
					// The group is moved to the longer key; this removal and put during iteration
					// rely on the concurrent map.
					iter.remove();
					if (!iList.contains(shorterIndex))
						iList.add(shorterIndex);
					if (!iList.contains(longerIndex))
						iList.add(longerIndex);
					this.reorderedKeyCandidateConsolidateMap.put(key, iList);
					found = true;
				}
			}
			// No existing group relates by prefix, so the pair starts a new group.
			if (!found && !foundValue)
			{
				List<WIAIndexData> list = new ArrayList<WIAIndexData>();
				list.add(shorterIndex);
				list.add(longerIndex);
				this.reorderedKeyCandidateConsolidateMap.put(key, list);
			}
		}
		else
		{
			List<WIAIndexData> iList = this.reorderedKeyCandidateConsolidateMap.get(key);
			if (!iList.contains(shorterIndex))
				iList.add(shorterIndex);
			if (!iList.contains(longerIndex))
				iList.add(longerIndex);
		}
		
	}

	// first element key columns, second key order string
	private String[] getConsolidatedColsStr(WIAIndexData indexToBeConsolidated)
	{
		// Returns the expanded keys of the first group containing the index, or null if no group
		// contains it or that group stored none.
		for (Iterator<String> iter = this.reorderedKeyCandidateConsolidateMap.keySet().iterator(); iter.hasNext();)
		{
			String groupKey = iter.next();
			List<WIAIndexData> iList = this.reorderedKeyCandidateConsolidateMap.get(groupKey);
			if (iList.contains(indexToBeConsolidated))
			{
				return this.expendedKeys4IxGroup.get(groupKey);
			}
		}
		return null;
	}

	/**
	 * Reverse lookup in consolidateIndexIDMap: returns the consolidated ID built from the given
	 * source ID, or -1 if there is none; when several match, whichever the map iterates to first
	 * is returned.
	 */
	private Integer getKey(Integer id)
	{
		if (!this.consolidateIndexIDMap.containsValue(id))
			return -1;
		for (Iterator<Integer> iter = this.consolidateIndexIDMap.keySet().iterator(); iter.hasNext();)
		{
			Integer key = iter.next();
			if (id.equals(this.consolidateIndexIDMap.get(key)))
			{
				return key;
			}
		}
		return -1;
	}

	private int getExistingCandiateID(String keyNos, String matchingNos, String type)
	{
		int newIndexID = this.context.tableCache.getIndexId(new Integer(tableID), keyNos, type);
		if (newIndexID > 0)
		{
			//Already exists in cache.
			return newIndexID;
		}
		else
		{
			Collection<WIAIndexData> existingIndexes = this.dataPool.getExisingIndexes();
			for (WIAIndexData ix : existingIndexes)
			{
				if (ix.getKeyColumnNos().equals(keyNos))
				{
					return ix.getID();
				}
				else
				{
					int[] existingIXKeys = MathUtil.convertColGroupColNo(ix.getKeyColumnNos());
					int[] candiateIXKeys = MathUtil.convertColGroupColNo(keyNos);
					for (int i = 0; i < existingIXKeys.length; i++)
					{
						if (!contains(existingIXKeys, candiateIXKeys[i], 0, existingIXKeys.length))
						{

						}
					}

					if (ix.getKeyColumnNos().startsWith(matchingNos))
					{
						return ix.getID();
					}
				}

			}
			return -1;
		}
	}

}
