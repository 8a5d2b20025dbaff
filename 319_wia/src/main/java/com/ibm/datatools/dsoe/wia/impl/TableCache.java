package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.util.HashHashMap;
import com.ibm.datatools.dsoe.wia.util.HashHashSet;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * This is collector cache that records tables ddl and related indexes's property.
 * 
 */
public class TableCache {

	/* table full name to a unique index value form <key colnos, index id> */
	private HashHashMap<String, String, Integer> uniqueIXColNosMap = new HashHashMap<String, String, Integer>();

	/* table id to a index value form <key colnos, index id> */
	private HashHashMap<Integer, String, Integer> colNosMap = new HashHashMap<Integer, String, Integer>();
	

	/* stmt id to statement */
	private HashMap<Integer, WIAStatementImpl> stmtMap = new HashMap<Integer, WIAStatementImpl>();

	/* table to index relationship */
	private HashHashSet<Integer, Integer> tbIxMap = new HashHashSet<Integer, Integer>();

	/* table to basic index relationship */
	private HashHashSet<Integer, Integer> tbBasciIxMap = new HashHashSet<Integer, Integer>();
	
	/* table to disabled index relationship */
	private HashHashSet<Integer, Integer> tbDisabledIxMap = new HashHashSet<Integer, Integer>();
	
	/* statement to table relationship */
	private HashHashSet<Integer, Integer> stmtTbMap = new HashHashSet<Integer, Integer>();

	/* statement to index relationship */
	private HashHashSet<Integer, Integer> stmtIxMap = new HashHashSet<Integer, Integer>();

	/* EIX(Existing Index) to table relationship */
	private HashHashSet<Integer, Integer> eixTbMap = new HashHashSet<Integer, Integer>();
    
	/* Existing index full name to index id relationship */
	private HashMap<String, Integer> eixNameIdMap = new HashMap<String, Integer>();

	/* Table name and Column Count relationship */
	private HashMap<String, Integer> tableColcountMap = new HashMap<String, Integer>();
	
	/* table full name to a not considered unique index value form <key colnos, index id> */
	private HashHashMap<String, String, Integer> notconsideredIXColNosMap = new HashHashMap<String, String, Integer>();

	/* stmt id to table ref id */
	private HashHashSet<Integer, Integer> stmtTrMap = new HashHashSet<Integer, Integer>();

	/* table ref id to index id */
	private HashHashSet<Integer, Integer> trIxMap = new HashHashSet<Integer, Integer>();

	/* phase to statement to chosen winner indexes */
	private HashHashMap<WIAPhase, Integer, Collection<Integer>> winnerIXMap = new HashHashMap<WIAPhase, Integer, Collection<Integer>>();

	/* record the current session ID */
	private int currentSessionID;
	
	/* max APA index id */
	private int maxAPAIndexId = 0;
	
	/* max RCA index id */
	private int maxRCAIndexId = 0;
	
	/* max CIG index id */
	private int maxCIGIndexId = 0;
	
	/* map table Id to its part entries */
	private HashMap<Integer, WIAKeyData[]> tablePartKeyMap = new HashMap<Integer, WIAKeyData[]>();
	
	/* hold the candidate DPSI Table */
	private HashMap<Integer, Integer> candiateDPSITableMap = new HashMap<Integer, Integer>();
	
	/**
	 * @param stmtID
	 * @param stmt
	 */
	public void addStatement(int stmtID, WIAStatementImpl stmt) {
		this.stmtMap.put(stmtID, stmt);
	}

	/**
	 * @param stmtId
	 * @param tableId
	 */
	public void addStmtTable(int stmtId, int tableId) {
		this.stmtTbMap.put(stmtId, tableId);

	}

	/**
	 * An unknown statement yields an empty string rather than null.
	 */
	public String getStmtText(Integer stmtID) {
		if (this.stmtMap.containsKey(stmtID)) {
			return this.stmtMap.get(stmtID).getText();
		}
		return "";
	}

	/**
	 * This returns the live map, so changes made by callers alter the cache.
	 */
	public HashMap<Integer, WIAStatementImpl> getStatementMap() {
		return this.stmtMap;
	}

	/**
	 * This is a sorted copy, so callers get ascending ids and cannot change the cache through it.
	 */
	public TreeSet<Integer> getStmtIdSet() {
		return new TreeSet<Integer>(this.stmtMap.keySet());
	}

	/**
	 * @return the sessionID
	 */
	public int getCurrentSessionID() {
		return currentSessionID;
	}

	/**
	 * @param sessionID the sessionID to set
	 */
	public void setCurrentSessionID(int sessionID) {
		this.currentSessionID = sessionID;
	}

	/* check if it violates the unique index in the table */
	public boolean checkUniqueConstrain(String tableCreator, String tableName, String keyColNos) {
		for (Map.Entry<String, Integer> en : uniqueIXColNosMap.get(tableCreator + "." + tableName).entrySet()) {
			if ((en.getValue() != 0 && keyColNos.startsWith(en.getKey())) || en.getKey().startsWith(keyColNos))
				return true;
		}

		for (Map.Entry<String, Integer> en : notconsideredIXColNosMap.get(tableCreator + "." + tableName).entrySet()) {
			if ((en.getValue() != 0 && keyColNos.startsWith(en.getKey())) || en.getKey().startsWith(keyColNos))
				return true;
		}

		return false;
	}

	/* check if it violates the unique index in the table */
	public boolean isUniqueIndex(String tableCreator, String tableName, String keyColNos) {
		for (String uniqueKeyColNos : uniqueIXColNosMap.get(tableCreator + "." + tableName).keySet()) {
			if (isSubset(keyColNos, uniqueKeyColNos)) {
				return true;
			}
		}

		return false;
	}
	
    public Integer isSameKeyColumnsWithUniqueIndex(String tableCreator, String tableName, String keyColNos) {
    	return uniqueIXColNosMap.get(tableCreator + "." + tableName).get(keyColNos);
    }

	/**
	 * Column-number strings are sequences of 4-character groups. A match counts only if it starts
	 * on a group boundary (loc % 4 == 0), so a group straddling two others is never taken as
	 * present. For example, with colNOs "00010002" and subColNOs "0100", indexOf finds offset 2,
	 * which is skipped, and the result is false. The order of groups does not matter, and an empty
	 * subColNOs gives true.
	 */
	private static boolean isSubset(String colNOs, String subColNOs) {
		boolean retValue = false;
		int subLen = subColNOs.length() / 4;
		int i = 0;
		for (; i < subLen; i++) {
			String colNO = subColNOs.substring(i * 4, i * 4 + 4);
			int loc = colNOs.indexOf(colNO);
			// Search again past an unaligned hit, because a later aligned occurrence may still
			// exist.
			while (loc >= 0 && loc % 4 != 0)
			    loc = colNOs.indexOf(colNO, loc + 1);
			
			if (loc < 0)
				break;
		}
		// The loop reaches subLen only when every group of subColNOs was found.
		if (subLen == i) {
			retValue = true;
		}

		return retValue;
	}

	/**
	 * Add an unique index to the cache
	 * 
	 * @param tableCreator
	 * @param tableName
	 * @param keyColNos keycolumns in DB2 format, start with no zero colno.
	 */
	public void addUniqueKeys(String tableCreator, String tableName, String keyColNos, Integer id) {
		String fullTabName = tableCreator + "." + tableName;
		uniqueIXColNosMap.put(fullTabName, keyColNos, id);
	}

	/**
	 * Add a not considered unique index to the cache
	 * 
	 * @param tableCreator
	 * @param tableName
	 * @param keyColNos keycolumns in DB2 format, start with no zero colno.
	 */
	public void addNotConsideredKeys(String tableCreator, String tableName, String keyColNos, Integer id) {
		String fullTabName = tableCreator + "." + tableName;
		notconsideredIXColNosMap.put(fullTabName, keyColNos, id);
	}

	/* check if it violates the not considered unique index in the table */
	public boolean isNotConsideredKeys(String tableCreator, String tableName, String keyColNos) {
		for (String uniqueKeyColNos : notconsideredIXColNosMap.get(tableCreator + "." + tableName).keySet()) {
			if (isSubset(keyColNos, uniqueKeyColNos)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Records the statement, table and index relationships; existing indexes are ignored.
	 * 
	 * @param stmtId
	 * @param tableId
	 * @param ixId
	 */
	public void addIndexRelatedStmt(int stmtId, int tableId, int ixId) {
		// Existing indexes and negative ids are never recorded in these relationship maps.
		if (ixId < 0 || isExistIndex(ixId)) {
			return;
		}

		// A stmtId of -1 marks an index that belongs to the table rather than to one statement,
		// and it is kept as a basic index.
		if (stmtId == -1 && tableId > 0) {
			this.tbBasciIxMap.put(tableId, ixId);
		}
		if (tableId > 0) {
			this.tbIxMap.put(tableId, ixId);
		}
		if (stmtId > 0 && tableId > 0) {
			this.stmtTbMap.put(stmtId, tableId);
		}
		// stmtIxMap holds only the statement's own indexes. Basic indexes are reached through the
		// statement's tables.
		if (stmtId > 0) {
			this.stmtIxMap.put(stmtId, ixId);
		}
	}

	/**
	 * Records the statement to table ref and table ref to index mappings.
	 * 
	 * @param stmtId
	 * @param tabRefid
	 * @param ixId
	 */
	public void addTabRefRelatedStmt(int stmtId, int tabRefid, int ixId) {
		// Each link is recorded only when both of its ids are positive.
		if (stmtId > 0 && tabRefid > 0) {
			this.stmtTrMap.put(stmtId, tabRefid);
		}
		if (tabRefid > 0 && ixId > 0) {
			this.trIxMap.put(tabRefid, ixId);
		}
	}
	
	/**
	 * @param tbId
	 * @param disabledID
	 */
	public void addDisableIndex(Integer tbId, Integer disabledID) {
		this.tbDisabledIxMap.put(tbId, disabledID);
	}
	
	/**
	 * @param stmtId
	 * @return the disabled indexes of the tables related to the statement
	 */
	public Collection<Integer> getDisableIndexesInRelatedTable(Integer stmtId) {
		Collection<Integer> ret = new HashSet<Integer>();
		for (Integer tableId : this.stmtTbMap.get(stmtId)) {
			ret.addAll(this.tbDisabledIxMap.get(tableId));
		}

		return ret;
	}

	/**
	 * @param tabRefid
	 */
	public Collection<Integer> getTabRefInRelatedStmt(int tabRefid) {
		return this.stmtTrMap.get(tabRefid);
	}

	/**
	 * @param tabRefid
	 */
	public Collection<Integer> getIdxInRelatedTabRef(int tabRefid) {
		return this.trIxMap.get(tabRefid);
	}

	/**
	 * A linear scan over all table refs returns the first one holding the index, or -1.
	 */
	public int getTabRefIDFoCandiateIndex(int indexID) {
		if(this.trIxMap.getKeysSet() == null || this.trIxMap.getKeysSet().isEmpty())
			return -1;
		
		Iterator<Integer> iter = this.trIxMap.getKeysSet().iterator();
		Integer key = null;
		while(iter.hasNext()) {
			key = iter.next();
			if(this.trIxMap.get(key).contains(indexID)) {
				return key.intValue();
			}
		}
		
		return -1;
	}

	/**
	 * return the indexes in the statement related table except for existing indexes
	 * 
	 * @param stmtId
	 */
	public Collection<Integer> getIndexesInRelatedTable(Integer stmtId) {
		Collection<Integer> ret = new HashSet<Integer>();
		for (Integer tableId : this.stmtTbMap.get(stmtId)) {
			ret.addAll(this.tbIxMap.get(tableId));
			ret.addAll(this.tbBasciIxMap.get(tableId));
		}

		return ret;
	}

	
	/**
	 * return the indexes in the statement related table except for existing indexes and indexes in specific table
	 * 
	 * @param stmtId
	 */
	public Collection<Integer> getIndexesExceptTable(Integer stmtId, int tableID) {
		Collection<Integer> ret = new HashSet<Integer>();
		for (Integer tableId : this.stmtTbMap.get(stmtId)) {
			if(tableId == tableID)
				continue;
			
			ret.addAll(this.tbIxMap.get(tableId));
			ret.addAll(this.tbBasciIxMap.get(tableId));
		}

		return ret;
	}
	
	/**
	 * @param indexID
	 * @return the id of the table holding the index, or -1
	 */
	public int getIndexRelatedTableID(Integer indexID) {
		Integer tbId = -1;;
		Iterator<Integer> iter = null;
		
		if(this.tbIxMap.size() > 0) {
			iter = this.tbIxMap.getKeysSet().iterator();
			while(iter.hasNext()) {
				tbId = iter.next();
				if(this.tbIxMap.get(tbId).contains(indexID)) {
					return tbId;
				}
			}
		}
		
		if(this.tbBasciIxMap.size() > 0) {
			iter = this.tbBasciIxMap.getKeysSet().iterator();
			while(iter.hasNext()) {
				tbId = iter.next();
				if(this.tbBasciIxMap.get(tbId).contains(indexID)) {
					return tbId;
				}
			}
		}
		
		if(this.eixTbMap.size() > 0) {
			iter = this.eixTbMap.getKeysSet().iterator();
			while(iter.hasNext()) {
				tbId = iter.next();
				if(this.eixTbMap.get(tbId).contains(indexID)) {
					return tbId;
				}
			}
		}
		
		return -1;
	}

	/**
	 * return the basic indexes in the statement related tables and the statement's own indexes
	 * 
	 * @param stmtId
	 */
	public Collection<Integer> getIndexesInRelatedStmt(Integer stmtId) {
		Collection<Integer> ret = new HashSet<Integer>();
		for (Integer tableId : this.stmtTbMap.get(stmtId)) {
			ret.addAll(this.tbBasciIxMap.get(tableId));
		}
		/* this will be only hypothetic indexes */
		ret.addAll(this.stmtIxMap.get(stmtId));
		return ret;
	}

	/* basic indexes of the tables related to the statement */
	public Collection<Integer> getRelatedBasicIndexes(Integer stmtId) {
		Collection<Integer> ret = new HashSet<Integer>();
		for (Integer tableId : this.stmtTbMap.get(stmtId)) {
			ret.addAll(this.tbBasciIxMap.get(tableId));
		}
		return ret;
	}

	/**
	 * @param creator
	 * @param name
	 * @param id
	 */
	public void addExistingIndex(String creator, String name, int id) {
		String fullName = creator + "." + name;
		this.eixNameIdMap.put(fullName, id);
	}

	/**
	 * @param fullName
	 * @return
	 */
	public Integer getExisitingIndexId(String fullName) {
		return this.eixNameIdMap.get(fullName);
	}

	/**
	 * Add index to corresponding table
	 * 
	 * @param tableId
	 * @param colNos
	 * @param ixType
	 * @param indexId
	 */
	public void addIndex(int tableId, String colNos, String ixType, int indexId) {
		addIndex(tableId, colNos, null, ixType, indexId, false);
	}
	
	/**
	 * @param tableId
	 * @param colNos
	 * @param ordering
	 * @param ixType
	 * @param indexId
	 * @param isExist
	 */
	public void addIndex(int tableId, String colNos, String ordering, String ixType, int indexId, boolean isExist) {

		// The cache key is the normalized column string followed by the index type. Lookups must
		// build it the same way, including the uppercase conversion.
		String newColNos = formateUniqueColsByOrdering(colNos, ordering);
		newColNos += ixType; 
		
		if (isExist) {
			this.eixTbMap.put(tableId, indexId);
		}
		// Uppercasing with a fixed locale keeps keys identical whatever the default locale is.
		this.colNosMap.put(tableId, newColNos.toUpperCase(Locale.ENGLISH), indexId);

	}

	/**
	 * Key columns keep their given order. Columns from the position of the INCLUDE marker in the
	 * ordering onward are split off after a "." and sorted, so indexes differing only in include
	 * order map to the same string. For example, with nonkeypos 2, the first 8 characters are kept
	 * as is and the rest are sorted.
	 */
	private String formateUniqueColsByOrdering(String colNos, String ordering) {
		String newColNos;
		if(ordering != null) {
			/* reorder the include columns */
			int nonkeypos = ordering.indexOf(WIAKeyOrder.INCLUDE.toShortString());
			// A marker at position 0 is treated like no marker, and the string is left unchanged.
			if(nonkeypos > 0 ) 
			{
				newColNos = colNos.substring(0, nonkeypos*4);
				newColNos += "." ;
				String includeStr = colNos.substring(nonkeypos*4);
				newColNos += reorderIncludeStr(includeStr);
			} else {
				newColNos = colNos;
			}
		} else {
			newColNos = colNos;
		}
		return newColNos;
	}
	/**
	 * Include columns are parsed to numbers, sorted ascending, and re-encoded as fixed-width hex
	 * groups.
	 */
	private String reorderIncludeStr(String includeStr) {
		int[] nos = MathUtil.convertColGroupColNo(includeStr);
		Arrays.sort(nos);
		StringBuffer sb = new StringBuffer();
		for (int colno : nos) {
			sb.append(MathUtil.toHexStringWithLeadingZeros(colno));
		}
		return sb.toString();
	}

	/**
	 * @param tableId
	 * @param colNos
	 * @param ixtype
	 */
	public void addIndex(int tableId, String colNos, String ixtype) {
		addIndex(tableId, colNos, null, ixtype, 0, false);
	}

	/**
	 * @param id
	 * @return
	 */
	public boolean isExistIndex(Integer id) {
		// This scans every existing-index set, so the cost grows with the number of tables.
		for (HashSet<Integer> idSet : eixTbMap.getValuesSet()) {
			if (idSet.contains(id)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @param tableId
	 * @param id
	 * @return
	 */
	public boolean isExistCandidateIndex(Integer tableId, Integer id) {
		// Entries with id 0 are skipped and never match.
		for (Map.Entry<String, Integer> en : colNosMap.get(tableId).entrySet()) {
			if (en.getValue() == 0)
				continue;
			if (en.getValue().equals(id)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Find an existing candidate index by the key columns
	 * 
	 * @param tableId
	 * @param colNos
	 * @param ixtype
	 * @return
	 */
	public int getExistCandiateIndexID(Integer tableId, String colNos, String ixtype, String ordering) {
		String newColNos = formateUniqueColsByOrdering(colNos, ordering);
		newColNos +=  ixtype == null ? "2" : ixtype;
		Integer id = this.colNosMap.get(tableId).get(newColNos.toUpperCase(Locale.ENGLISH));
		// Only a positive id counts as an exact hit, so entries stored with id 0 fall through.
		if (id != null && id > 0) {
			return id;
		}

		/* otherwise fall back to any candidate index of the table */
		for (Map.Entry<String, Integer> en : this.colNosMap.get(tableId).entrySet()) {
			if (en.getValue() == 0) {
				continue;
			}

			return en.getValue();
		}

		return -1;
	}

	/**
	 * Get the index ID by the table and the key columns
	 * 
	 * @param tableId
	 * @param colNos
	 * @param ixtype
	 * @return the index id, or -1 if not found
	 */
	public int getIndexId(Integer tableId, String colNos, String ixtype) {
		// The type is appended without reordering include columns. Callers need the 4-argument
		// form when include columns were normalized at add time.
		colNos +=  ixtype != null ? ixtype : "2";
		Integer id = this.colNosMap.get(tableId).get(colNos.toUpperCase(Locale.ENGLISH));

		if (id != null) {
			return id;
		}

		return -1;
	}
	
	public int getIndexId(Integer tableId, String colNos,String ordering, String ixtype) {
		String newColNos = formateUniqueColsByOrdering(colNos, ordering);
		newColNos +=  ixtype != null ? ixtype : "2";
		Integer id = this.colNosMap.get(tableId).get(newColNos.toUpperCase(Locale.ENGLISH));

		if (id != null) {
			return id;
		}

		return -1;
	}

	/**
	 * The stored maximum never decreases, so a smaller value is ignored.
	 */
	public void setMaxAPAIndexId(int maxAPAIndexId) {
		this.maxAPAIndexId = Math.max(this.maxAPAIndexId, maxAPAIndexId);
	}
	
	public void setMaxRCAIndexId(int maxRCAIndexId) {
		this.maxRCAIndexId = Math.max(this.maxRCAIndexId, maxRCAIndexId);
	}
	
	public void setMaxCIGIndexId(int maxCIGIndexId) {
		this.maxCIGIndexId = Math.max(this.maxCIGIndexId, maxCIGIndexId);
	}
	
	public int getMaxAPAIndexId() {
		return maxAPAIndexId;
	}
	
	/**
	 * RCA ids are reported as at least the APA maximum, so new RCA ids start past APA ones.
	 */
	public int getMaxRCAIndexId() {
		return Math.max(this.maxAPAIndexId, this.maxRCAIndexId);
	}
	
	/**
	 * The CIG maximum covers APA and RCA as well, so ids from all three stay distinct when
	 * numbered upward.
	 */
	public int getMaxCIGIndexId() {
		return Math.max(Math.max(this.maxAPAIndexId, this.maxRCAIndexId),this.maxCIGIndexId);
	}
	
	/**
	 * An unknown table reports Integer.MAX_VALUE, so column-count limits never reject it.
	 */
	public int getTableColcount(String tbname) {
		if(tableColcountMap.containsKey(tbname)) {
			return tableColcountMap.get(tbname).intValue();
		}
		return Integer.MAX_VALUE;
	}
	
	public void addTable(String creator,String name, int colcount) {
		tableColcountMap.put(creator+"."+name, colcount);
	}
	
	public void addTablePartKeys(Integer tableID, WIAKeyData[] partKey) {
		Integer key = tableID;
		tablePartKeyMap.put(key, partKey);
	}
	
	public WIAKeyData[] getTablePartKeys(Integer tableID) {
		return tablePartKeyMap.get(tableID);
	}
	
	public boolean isPartitingTable(Integer tableID) {
	  return tablePartKeyMap.containsKey(tableID);
	}
	
	/**
	 * This returns false for a non-partitioned table, and also when no part entry has the column
	 * number.
	 */
	public boolean isOnPartitionKey(Integer tableID, Integer colId) {
		if(tablePartKeyMap.containsKey(tableID)) {
			WIAKeyData[] keys = tablePartKeyMap.get(tableID);
			for(WIAKeyData k: keys) {
				if(k.getColumnNo() == colId.intValue())
					return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * A table must be both partitioned and marked to count as a DPSI candidate.
	 */
	public boolean isCandidateDPSITable(Integer tableID) {
		if(isPartitingTable(tableID) && candiateDPSITableMap.containsKey(tableID))
			return true;
		
		return false;
	}
	
	/**
	 * A mark is only ever added and is never cleared, so passing false leaves an earlier mark in
	 * place.
	 */
	public void markCandiateDPSITable(Integer tableID, boolean candidate) {
		if(candidate == false)
			return;
		
		if(candiateDPSITableMap.containsKey(tableID))
			return;
		
		candiateDPSITableMap.put(tableID, tableID);
	}
	
	/**
	 * A later call for the same phase and statement replaces the earlier winners.
	 */
	public void setWinnerIndexes(WIAPhase phase, int stmtid, Collection<Integer> ids) {
		winnerIXMap.put(phase, stmtid, ids);
	}
	
	public Map<Integer, Collection<Integer>>  getWinnerIndexes(WIAPhase phase) {
		return winnerIXMap.get(phase);
	}
}
