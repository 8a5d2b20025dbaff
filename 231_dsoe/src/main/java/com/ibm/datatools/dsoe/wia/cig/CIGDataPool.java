/*
 * Holds the working data of candidate index generation in keyed maps. These cover table references
 * per statement, local equal, IN and range keys and join keys per query block and table reference,
 * candidate indexes, DPSI key lists per table, and a table reference ID per candidate.
 * CandidateIndexGenerator passes one pool to each of its generators, reads the candidates in
 * populateStatement, and calls clearCandidateIndexInCIG before the next statement. Basic indexes,
 * keyed by creator and table name, are the only data that clearCandidateIndexInCIG keeps.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexType;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.util.HashHashMap;
import com.ibm.datatools.dsoe.wia.util.HashHashSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;


public class CIGDataPool {

	/**
	 * Table references grouped under statement ID, filled by CandidateIndexGenerator.analyze for
	 * the statement being processed.
	 */
	private HashHashSet<Integer, WIATableRefData> tabRefMap;

	/**
	 * Basic indexes keyed "creator.name"; clearCandidateIndexInCIG leaves this map alone, so
	 * entries stay available for later statements.
	 */
	private HashMap<String, WIAIndexData[]> basicIndexMap;

	/**
	 * Equal-predicate keys per query block number and table reference number, each stored as a
	 * copy of the caller's collection.
	 */
	private HashHashMap<Integer, Integer, ArrayList<CIGIndexKey>> equalKeyColsMap;

	private HashHashMap<Integer, Integer, CIGIndexKey> inKeyMap;
	private HashHashMap<Integer, Integer, CIGIndexKey> rangeKeyMap;

	/**
	 * Candidate indexes under a composite key: creator, name, key column numbers and key column
	 * order joined by dots, then the index type text appended with no dot. For example, creator U,
	 * table T, key columns 0102, order AA and type text X give "U.T.0102.AAX".
	 */
	private HashMap<String, WIAIndexData> candidateIndexMap;

	/**
	 * DPSI key lists per table ID, keyed inside by the same composite key as candidateIndexMap.
	 */
	private HashHashMap<Integer, String, LinkedList<CIGIndexKey>> candidateIndex4DPSIMap;

	private HashHashMap<Integer, Integer, ArrayList<CIGIndexKey>> joinKeyColsMap;

	/**
	 * Table reference ID per candidate, keyed like candidateIndexMap; a later addTableRefID with
	 * an equal key replaces the earlier ID.
	 */
	private HashMap<String, Integer> tabRefIxMap;

	public CIGDataPool() {
		basicIndexMap = new HashMap<String, WIAIndexData[]>();
		tabRefMap = new HashHashSet<Integer, WIATableRefData>();
		candidateIndexMap = new HashMap<String, WIAIndexData>();
		joinKeyColsMap = new HashHashMap<Integer, Integer, ArrayList<CIGIndexKey>>();
		equalKeyColsMap = new HashHashMap<Integer, Integer, ArrayList<CIGIndexKey>>();
		candidateIndex4DPSIMap = new HashHashMap<Integer, String, LinkedList<CIGIndexKey>>();
		inKeyMap = new HashHashMap<Integer, Integer, CIGIndexKey>();
		rangeKeyMap = new HashHashMap<Integer, Integer, CIGIndexKey>();
		tabRefIxMap = new HashMap<String, Integer>();

	}

	/**
	 * Rebuilds the composite key and unboxes the stored ID. If addTableRefID was never called with
	 * an index having the same creator, name, key columns, order and type, the lookup is null and
	 * intValue throws NullPointerException.
	 */
	public int getTableRefID(WIAIndexData candidateIndex) {

		String key =
				new StringBuilder(String.valueOf(candidateIndex.getTableData().getCreator())).append(".")
						.append(candidateIndex.getTableData().getName()).append(".")
						.append(candidateIndex.getKeyColumnNos()).append(".")
						.append(candidateIndex.getKeyColumnOrder())
						.append(candidateIndex.getIndexType().toString()).toString();

		return tabRefIxMap.get(key).intValue();

	}

	public void addTableRefID(WIAIndexData candidateIndex, int tbrefID) {
		String key =
				new StringBuilder(String.valueOf(candidateIndex.getTableData().getCreator())).append(".")
						.append(candidateIndex.getTableData().getName()).append(".")
						.append(candidateIndex.getKeyColumnNos()).append(".")
						.append(candidateIndex.getKeyColumnOrder())
						.append(candidateIndex.getIndexType().toString()).toString();
		tabRefIxMap.put(key, tbrefID);

	}

	public WIATableRefData[] getTableRefs(int stmtID) {
		Collection<WIATableRefData> ret = tabRefMap.get(stmtID);
		return ret.toArray(new WIATableRefData[0]);
	}

	public void addTableRef(int stmtID, WIATableRefData tableRef) {

		tabRefMap.put(stmtID, tableRef);

	}

	/**
	 * Returns null when nothing was stored for this creator and name; String.valueOf turns a null
	 * creator into the text "null", as addBasicIndex does.
	 */
	public WIAIndexData[] getBasicIndexes(String tableCreator, String tableName) {
		String key = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).toString();
		return basicIndexMap.get(key);
	}

	public void addBasicIndex(String tableCreator, String tableName, WIAIndexData[] basicIndexes) {
		String key = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).toString();
		basicIndexMap.put(key, basicIndexes);
	}

	public Collection<WIAIndexData> getCandidateIndexes() {
		return candidateIndexMap.values();
	}

	/**
	 * Builds the same key as addCandidateIndex from separate parts, so a lookup matches an index
	 * added with equal values; returns null when none matches.
	 */
	public WIAIndexData getCandidateIndex(String tableCreator, String tableName, String keyColNos,
			String keyColOrder, WIAIndexType ixtype) {
		String key =
				new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
						.append(keyColNos).append(".").append(keyColOrder)
						.append(ixtype.toString()).toString();
		return candidateIndexMap.get(key);
	}

	public void addCandidateIndex(WIAIndexData candidateIndex) {
		String key =
				new StringBuilder(String.valueOf(candidateIndex.getTableData().getCreator())).append(".")
						.append(candidateIndex.getTableData().getName()).append(".")
						.append(candidateIndex.getKeyColumnNos()).append(".")
						.append(candidateIndex.getKeyColumnOrder())
						.append(candidateIndex.getIndexType().toString()).toString();
		// The first index stored under a key is kept; a later index with the same key is dropped,
		// not merged.
		if (!candidateIndexMap.containsKey(key)) {
			candidateIndexMap.put(key, candidateIndex);
		}
	}

	public void addRefCandidateIndex(int tbrefId, WIAIndexData candidateIndex) {

		String key =
				new StringBuilder(String.valueOf(candidateIndex.getTableData().getCreator())).append(".")
						.append(candidateIndex.getTableData().getName()).append(".")
						.append(candidateIndex.getKeyColumnNos()).append(".")
						.append(candidateIndex.getKeyColumnOrder())
						.append(candidateIndex.getIndexType().toString()).toString();
		// Same first-one-wins rule as addCandidateIndex.
		if (!candidateIndexMap.containsKey(key)) {
			candidateIndexMap.put(key, candidateIndex);
		}

	}

	public Map<String, LinkedList<CIGIndexKey>> getCandidateIndexs4Table(Integer tableID) {
		Map<String, LinkedList<CIGIndexKey>> ret = candidateIndex4DPSIMap.get(tableID);
		return ret;
	}

	public void addCandidateDPSIIndex4Table(Integer tableID, WIAIndexData candidateIndex,
			LinkedList<CIGIndexKey> keys) {

		String key =
				new StringBuilder(String.valueOf(candidateIndex.getTableData().getCreator())).append(".")
						.append(candidateIndex.getTableData().getName()).append(".")
						.append(candidateIndex.getKeyColumnNos()).append(".")
						.append(candidateIndex.getKeyColumnOrder())
						.append(candidateIndex.getIndexType().toString()).toString();
		candidateIndex4DPSIMap.put(tableID, key, keys);
	}

	/**
	 * Empties every map except basicIndexMap; analyze calls it after each statement and after a
	 * failure so one statement's candidates and keys do not reach the next.
	 */
	public void clearCandidateIndexInCIG() {
		this.equalKeyColsMap.clear();
		this.candidateIndexMap.clear();
		this.tabRefMap.clear();
		this.rangeKeyMap.clear();
		this.inKeyMap.clear();
		this.candidateIndex4DPSIMap.clear();
		this.joinKeyColsMap.clear();
		this.tabRefIxMap.clear();
	}

	public void addLocalFilterlKeyColList(Integer qBlockNo, Integer tabRefNo,
			Collection<CIGIndexKey> equalColList, CIGIndexKey inkey, CIGIndexKey rangekey) {
		// Copies the collection, so later changes by the caller to equalColList do not change the
		// stored list.
		ArrayList<CIGIndexKey> val = new ArrayList<CIGIndexKey>(equalColList);
		equalKeyColsMap.put(qBlockNo, tabRefNo, val);

		// The IN key and range key are stored only when non-null, so a pair may have equal keys
		// without either of them.
		if (inkey != null) {
			inKeyMap.put(qBlockNo, tabRefNo, inkey);
		}

		if (rangekey != null) {
			rangeKeyMap.put(qBlockNo, tabRefNo, rangekey);
		}
	}

	public List<CIGIndexKey> getLocalEqualKeyColList(int qBlockNo, int tabRefNo) {
		// A null inner result becomes a fresh empty LinkedList that is not stored, so adding to it
		// leaves the pool unchanged.
		List<CIGIndexKey> ret = equalKeyColsMap.get(qBlockNo).get(tabRefNo);
		// safety
		return ret == null ? new LinkedList<CIGIndexKey>() : ret;
	}

	public CIGIndexKey getLocalInKeyColList(int qBlockNo, int tabRefNo) {
		return inKeyMap.get(qBlockNo).get(tabRefNo);
	}

	public CIGIndexKey getLocalRangeKeyColList(int qBlockNo, int tabRefNo) {
		return rangeKeyMap.get(qBlockNo).get(tabRefNo);
	}

	/**
	 * Only a copy of joinColList is stored for the pair.
	 */
	public void addJoinKeyColList(Integer qBlockNo, Integer tabRefNo,
			Collection<CIGIndexKey> joinColList, CIGIndexKey joinRangekey) {
		ArrayList<CIGIndexKey> val = new ArrayList<CIGIndexKey>(joinColList);
		joinKeyColsMap.put(qBlockNo, tabRefNo, val);
	}

	public List<CIGIndexKey> getJoinKeyColList(int qBlockNo, int tabRefNo) {
		List<CIGIndexKey> ret = joinKeyColsMap.get(qBlockNo).get(tabRefNo);
		// safety
		return ret == null ? new LinkedList<CIGIndexKey>() : ret;
	}
}
