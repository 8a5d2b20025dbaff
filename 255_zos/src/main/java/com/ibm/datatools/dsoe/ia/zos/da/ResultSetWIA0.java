/*
 * Turns a list of index IDs into a row cursor with one row per (index, key) pair, where each row
 * also carries the index's table and the key's column. initialize loads the index list and the
 * first index's key list and leaves keyLoc at -1. next walks the keys, moves on to the following
 * index when a key list runs out, and refreshes table, key and column. The getters read only those
 * current objects and pass any other column name to the parent, so their values belong to the row
 * that next last returned true for.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetWIA0 extends IAResultSet {

	private static final String className = ResultSetWIA0.class.getName();

	ResultSetWIA0() {

	}
	
	/**
	 * The first index is read at once, so indexIDs must resolve to at least one index; keyLoc -1
	 * makes the first next land on key 0 of that index.
	 */
	void initialize(int sessionID, int[] indexIDs) {
		
		String methodName = "initialize";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceEntry(className, methodName, "Start...");
		super.initialize(sessionID);
		indexes = db.getIndexes().get(indexIDs);
		indexLoc = 0;
		index = (IADBIndex) indexes.get(indexLoc);
		keys = db.getKeys().getByIndexID(index.getId());
		keyLoc = -1;
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/**
	 * Both lists are dropped through JavaFactory before the fields are nulled, and the parent is
	 * disposed last.
	 */
	public void dispose() {
		table = null;
		index = null;
		indexLoc = 0;
		key = null;
		keyLoc = 0;
		JavaFactory.drop(indexes);
		indexes = null;
		JavaFactory.drop(keys);
		keys = null;
		super.dispose();
	}

	/**
	 * Example: indexes A with two keys, B with none and C with one give rows A/0, A/1, C/0; the
	 * next call finds keyLoc 1 past C's list, moves indexLoc to 3, which equals the size, and
	 * returns false.
	 */
	public boolean next() throws SQLException {
		
		String methodName = "next";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceInfo(className, methodName, "next");
		// Once the indexes are exhausted, indexLoc stays at the list size, so any later call
		// returns false here without touching the lists.
		if (indexLoc >= indexes.size())
			return false;
		// An index with no keys is skipped, so keyLoc 0 is only read from a non-empty list.
		keyLoc++;
		// Each pass drops the old key list before loading the next index's keys, so only one key
		// list is held at a time.
		while (keyLoc >= keys.size()) {
			indexLoc++;
			if (indexLoc >= indexes.size())
				return false;
			index = (IADBIndex) indexes.get(indexLoc);
			JavaFactory.drop(keys);
			keys = db.getKeys().getByIndexID(index.getId());
			keyLoc = 0;
		}
		// Table and column are looked up again on every row, from the index's table ID and the
		// key's column ID.
		table = db.getTables().getByID(index.getTable_id());
		key = (IADBKey) keys.get(keyLoc);
		column = db.getColumns().getByID(key.getColumn_id());
		return true;
	}

	/**
	 * Numeric properties come back as String.valueOf text; names not listed here go to the parent.
	 */
	public String getString(String columnName) throws SQLException {
		if ("TCREATOR".equals(columnName))
			return table.getCreator();
		else if ("TNAME".equals(columnName))
			return table.getName();
		else if ("IID".equals(columnName))
			return String.valueOf(index.getId());
		else if ("ICREATOR".equals(columnName))
			return index.getCreator();
		else if ("INAME".equals(columnName))
			return index.getName();
		else if ("ITYPE".equals(columnName))
			return index.getType();
		else if ("IKEYCOUNT".equals(columnName))
			return String.valueOf(index.getKeycount());
		else if ("IVI_UNIQUE_RULE".equals(columnName))
			return index.getVi_unique_rule();
		else if ("IVI_CLUSTERING".equals(columnName))
			return index.getVi_clustering();
		else if ("IVI_NLEAF".equals(columnName))
			return String.valueOf(index.getVi_nleaf());
		else if ("IVI_NLEVELS".equals(columnName))
			return String.valueOf(index.getVi_nlevels());
		else if ("IVI_INDEXTYPE".equals(columnName))
			return index.getVi_indextype();
		else if ("IVI_PGSIZE".equals(columnName))
			return String.valueOf(index.getVi_pgsize());
		else if ("IVI_FIRSTKEYCARDF".equals(columnName))
			return String.valueOf(index.getVi_firstkeycardf());
		else if ("IVI_FULLKEYCARDF".equals(columnName))
			return String.valueOf(index.getVi_fullkeycardf());
		else if ("KORDER".equals(columnName))
			return key.getOrder();
		else if ("CCOL_NO".equals(columnName))
			return String.valueOf(column.getCol_no());
		else
			return super.getString(columnName);
	}

	/**
	 * Text columns are sent to the parent; the two cardinality doubles are truncated by intValue,
	 * so 2500.9 becomes 2500.
	 */
	public int getInt(String columnName) throws SQLException {
		if ("TCREATOR".equals(columnName))
			return super.getInt(columnName);
		else if ("TNAME".equals(columnName))
			return super.getInt(columnName);
		else if ("IID".equals(columnName))
			return index.getId();
		else if ("ICREATOR".equals(columnName))
			return super.getInt(columnName);
		else if ("INAME".equals(columnName))
			return super.getInt(columnName);
		else if ("ITYPE".equals(columnName))
			return super.getInt(columnName);
		else if ("IKEYCOUNT".equals(columnName))
			return index.getKeycount();
		else if ("IVI_UNIQUE_RULE".equals(columnName))
			return super.getInt(columnName);
		else if ("IVI_CLUSTERING".equals(columnName))
			return super.getInt(columnName);
		else if ("IVI_NLEAF".equals(columnName))
			return index.getVi_nleaf();
		else if ("IVI_NLEVELS".equals(columnName))
			return index.getVi_nlevels();
		else if ("IVI_INDEXTYPE".equals(columnName))
			return super.getInt(columnName);
		else if ("IVI_PGSIZE".equals(columnName))
			return index.getVi_pgsize();
		else if ("IVI_FIRSTKEYCARDF".equals(columnName))
			return new Double(index.getVi_firstkeycardf()).intValue();
		else if ("IVI_FULLKEYCARDF".equals(columnName))
			return new Double(index.getVi_fullkeycardf()).intValue();
		else if ("KORDER".equals(columnName))
			return super.getInt(columnName);
		else if ("CCOL_NO".equals(columnName))
			return column.getCol_no();
		else
			return super.getInt(columnName);
	}

	/**
	 * Integer properties widen to double; text columns and unknown names go to the parent.
	 */
	public double getDouble(String columnName) throws SQLException {
		if ("TCREATOR".equals(columnName))
			return super.getDouble(columnName);
		else if ("TNAME".equals(columnName))
			return super.getDouble(columnName);
		else if ("IID".equals(columnName))
			return index.getId();
		else if ("ICREATOR".equals(columnName))
			return super.getDouble(columnName);
		else if ("INAME".equals(columnName))
			return super.getDouble(columnName);
		else if ("ITYPE".equals(columnName))
			return super.getDouble(columnName);
		else if ("IKEYCOUNT".equals(columnName))
			return index.getKeycount();
		else if ("IVI_UNIQUE_RULE".equals(columnName))
			return super.getDouble(columnName);
		else if ("IVI_CLUSTERING".equals(columnName))
			return super.getDouble(columnName);
		else if ("IVI_NLEAF".equals(columnName))
			return index.getVi_nleaf();
		else if ("IVI_NLEVELS".equals(columnName))
			return index.getVi_nlevels();
		else if ("IVI_INDEXTYPE".equals(columnName))
			return super.getDouble(columnName);
		else if ("IVI_PGSIZE".equals(columnName))
			return index.getVi_pgsize();
		else if ("IVI_FIRSTKEYCARDF".equals(columnName))
			return index.getVi_firstkeycardf();
		else if ("IVI_FULLKEYCARDF".equals(columnName))
			return index.getVi_fullkeycardf();
		else if ("KORDER".equals(columnName))
			return super.getDouble(columnName);
		else if ("CCOL_NO".equals(columnName))
			return column.getCol_no();
		else
			return super.getDouble(columnName);
	}

	private IADBTable table;

	private ArrayList indexes;

	private IADBIndex index;

	/**
	 * Position in indexes; equals the list size once the cursor is exhausted.
	 */
	private int indexLoc;

	private ArrayList keys;

	private IADBKey key;

	/**
	 * Position in keys; -1 after initialize until the first next.
	 */
	private int keyLoc;

	/**
	 * Set only by next, from the current key's column ID.
	 */
	private IADBColumn column;
}
