/*
 * Exposes one row per index key for each table-reference/index pairing that getTabRefs returns for
 * a weight. initialize loads the pairing list and, for the first pairing, its statement, table
 * reference, index, table and key list. next walks the keys of the current index; when they run
 * out it moves to the next pairing and reloads those objects. The getters answer named columns
 * from whichever of these objects belong to the current row and pass unknown names to the base
 * class. Subclasses change only getTabRefs to choose a different list.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetCIE2 extends IAResultSet
{
	private static final String className = ResultSetCIE2.class.getName();

	/**
	 * Row context for the pairing at tabRefIdxLoc; next reloads stmt, tabRef, tabRefIdx, index and
	 * table each time it moves to another pairing.
	 */
	IADBStmt stmt;
	IADBTabRef tabRef;
	/**
	 * Pairings from getTabRefs; tabRefIdxLoc is the current one, and reaching the list size ends
	 * the cursor.
	 */
	ArrayList tabRefIdxes;
	int tabRefIdxLoc;
	IADBTabrefIdx tabRefIdx;
	IADBIndex index;
	/**
	 * Keys of the current index, replaced for each pairing; keyLoc is the current key and is -1
	 * before the first next.
	 */
	ArrayList keys;
	int keyLoc;
	IADBKey key;
	IADBColumn column;
	IADBTable table;

	ResultSetCIE2()
	{
	}

	/**
	 * Must run before next. On an empty list none of the row objects are loaded here, and next
	 * then reports no rows.
	 */
	void initialize(int sessionID, double weight)
	{
		String methodName = "initialize";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		super.initialize(sessionID);
		tabRefIdxes = getTabRefs(weight);
		tabRefIdxLoc = 0;
		// Pairing 0 is loaded here so next finds a key list ready; later pairings are loaded
		// inside next.
		if (tabRefIdxes.size() > 0)
		{
			tabRefIdx = (IADBTabrefIdx)tabRefIdxes.get(tabRefIdxLoc);
			tabRef = this.db.getTabRefs().getByID(tabRefIdx.getTab_ref_id());
			stmt = this.db.getStmts().getByID(tabRef.getStmt_id());
			index = this.db.getIndexes().getByID(tabRefIdx.getIndexes_id());
			keys = this.db.getKeys().getByIndexID(index.getId());
			table = this.db.getTables().getByID(tabRef.getTable_id());
		}
		// Set to -1 so the increment at the top of next selects key 0 of the preloaded index.
		keyLoc = -1;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Hands both lists to JavaFactory.drop and clears the row objects before the base class
	 * disposes; initialize must run again before next, which reads tabRefIdxes.
	 */
	public void dispose()
	{
		stmt = null;
		tabRef = null;
		JavaFactory.drop(tabRefIdxes);
		tabRefIdxes = null;
		tabRefIdxLoc = 0;
		tabRefIdx = null;
		index = null;
		JavaFactory.drop(keys);
		keys = null;
		keyLoc = 0;
		key = null;
		column = null;
		table = null;
		super.dispose();
	}

	/**
	 * Example: two pairings whose indexes have 2 and 1 keys return true (pairing 0, key 0), true
	 * (key 1), true (pairing 1, key 0 after reloading), then false when tabRefIdxLoc reaches 2.
	 */
	public boolean next() throws SQLException
	{
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(className, methodName, "next");
		}
		keyLoc++;
		// When keys is null this block is skipped, which only happens when the index list was
		// empty. An index with no keys is skipped, so key 0 is only read from a non-empty list.
		while (keys != null && keyLoc >= keys.size())
		{
			tabRefIdxLoc++;
			// tabRefIdxLoc only grows past the size from here, so later calls keep returning
			// false.
			if (tabRefIdxLoc >= tabRefIdxes.size())
			{
				return false;
			}
			tabRefIdx = (IADBTabrefIdx)tabRefIdxes.get(tabRefIdxLoc);
			tabRef = this.db.getTabRefs().getByID(tabRefIdx.getTab_ref_id());
			stmt = this.db.getStmts().getByID(tabRef.getStmt_id());
			index = this.db.getIndexes().getByID(tabRefIdx.getIndexes_id());
			JavaFactory.drop(keys);
			keys = this.db.getKeys().getByIndexID(index.getId());
			table = this.db.getTables().getByID(tabRef.getTable_id());
			keyLoc = 0;
		}
		// Reached with tabRefIdxLoc 0 on an empty pairing list, where the loop did not run;
		// returning here keeps keys.get from being called.
		if (tabRefIdxLoc >= tabRefIdxes.size())
		{
			return false;
		}
		// column is resolved per key, so column getters follow the current key while the index and
		// table getters stay fixed across one index's keys.
		key = (IADBKey)this.keys.get(keyLoc);
		column = this.db.getColumns().getByID(key.getColumn_id());
		return true;
	}

	public String getString(String columnName) throws SQLException
	{
		if ("SID".equals(columnName))
		{
			return String.valueOf(stmt.getId());
		}
		else if ("TID".equals(columnName))
		{
			return String.valueOf(tabRef.getId());
		}
		else if ("IID".equals(columnName))
		{
			return String.valueOf(index.getId());
		}
		else if ("ITABLE_ID".equals(columnName))
		{
			return String.valueOf(index.getTable_id());
		}
		else if ("ICREATOR".equals(columnName))
		{
			return index.getCreator();
		}
		else if ("INAME".equals(columnName))
		{
			return index.getName();
		}
		else if ("IKEY_COL_NOS".equals(columnName))
		{
			return index.getKey_col_nos();
		}
		else if ("IKEY_COL_ORDER".equals(columnName))
		{
			return index.getKey_col_order();
		}
		else if ("IVI_UNIQUE_RULE".equals(columnName))
		{
			return index.getVi_unique_rule();
		}
		else if ("ITYPE".equals(columnName))
		{
			return index.getType();
		}
		else if ("CCOL_NO".equals(columnName))
		{
			return String.valueOf(column.getCol_no());
		}
		else if ("CLENGTH".equals(columnName))
		{
			return String.valueOf(column.getLength());
		}
		else if ("CNULLABLE".equals(columnName))
		{
			return column.getNullable();
		}
		else if ("CIS_VARY_LENGTH".equals(columnName))
		{
			return column.getIs_vary_length();
		}
		else if ("KCOLUMN_ID".equals(columnName))
		{
			return String.valueOf(key.getColumn_id());
		}
		else if ("KSEQUENCE".equals(columnName))
		{
			return String.valueOf(key.getSequence());
		}
		else if ("KORDER".equals(columnName))
		{
			return key.getOrder();
		}
		else if ("BCREATOR".equals(columnName))
		{
			return table.getCreator();
		}
		else if ("BNAME".equals(columnName))
		{
			return table.getName();
		}
		else if ("BCOLCOUNT".equals(columnName))
		{
			return String.valueOf(table.getColcount());
		}
		else
		{
			return super.getString(columnName);
		}
	}

	/**
	 * Numeric names return the field directly. Text-valued names such as ICREATOR or KORDER go to
	 * the base class, and so do ITYPE, CNULLABLE and CIS_VARY_LENGTH through the final else.
	 */
	public int getInt(String columnName) throws SQLException
	{
		if ("SID".equals(columnName))
		{
			return stmt.getId();
		}
		else if ("TID".equals(columnName))
		{
			return tabRef.getId();
		}
		else if ("IID".equals(columnName))
		{
			return index.getId();
		}
		else if ("ITABLE_ID".equals(columnName))
		{
			return index.getTable_id();
		}
		else if ("ICREATOR".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("INAME".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("IKEY_COL_NOS".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("IKEY_COL_ORDER".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("IVI_UNIQUE_RULE".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("CCOL_NO".equals(columnName))
		{
			return column.getCol_no();
		}
		else if ("CLENGTH".equals(columnName))
		{
			return column.getLength();
		}
		else if ("KCOLUMN_ID".equals(columnName))
		{
			return key.getColumn_id();
		}
		else if ("KSEQUENCE".equals(columnName))
		{
			return key.getSequence();
		}
		else if ("KORDER".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("BCREATOR".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("BNAME".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("BCOLCOUNT".equals(columnName))
		{
			return table.getColcount();
		}
		else
		{
			return super.getInt(columnName);
		}
	}

	/**
	 * Same mapping as getInt, with int fields widened to double.
	 */
	public double getDouble(String columnName) throws SQLException
	{
		if ("SID".equals(columnName))
		{
			return stmt.getId();
		}
		else if ("TID".equals(columnName))
		{
			return tabRef.getId();
		}
		else if ("IID".equals(columnName))
		{
			return index.getId();
		}
		else if ("ITABLE_ID".equals(columnName))
		{
			return index.getTable_id();
		}
		else if ("ICREATOR".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("INAME".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("IKEY_COL_NOS".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("IKEY_COL_ORDER".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("IVI_UNIQUE_RULE".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("CCOL_NO".equals(columnName))
		{
			return column.getCol_no();
		}
		else if ("CLENGTH".equals(columnName))
		{
			return column.getLength();
		}
		else if ("KCOLUMN_ID".equals(columnName))
		{
			return key.getColumn_id();
		}
		else if ("KSEQUENCE".equals(columnName))
		{
			return key.getSequence();
		}
		else if ("KORDER".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("BCREATOR".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("BNAME".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("BCOLCOUNT".equals(columnName))
		{
			return table.getColcount();
		}
		else
		{
			return super.getDouble(columnName);
		}
	}

	/**
	 * Hook called by initialize to choose the pairings for a weight; ResultSetCIE9 overrides it to
	 * pass true instead of false.
	 */
	ArrayList getTabRefs(double weight)
	{
		return this.db.getTabrefIdxes().getForCIEIndex(weight, false);
	}
}
