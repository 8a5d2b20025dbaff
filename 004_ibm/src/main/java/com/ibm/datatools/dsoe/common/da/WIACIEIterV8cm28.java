/*
 * Maps a sixteen-column result set to typed getters through an SQLJ named iterator: eight int
 * columns, two double columns (WEIGHT and FILTER_FACTOR) and six String columns. Both constructors
 * resolve every column name to its index before any row is read. Each getter reads that index from
 * the row the inherited next() last moved to. Because binding is by name, the query must return
 * columns with exactly these labels but may order them freely.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm28 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the iterator holdable, so the cursor survives a commit while rows are still being
	 * read.
	 */
	public static final boolean holdability=true;
	private int STMT_IDNdx;
	private int TABLEREF_IDNdx;
	private int TYPENdx;
	private int WEIGHTNdx;
	private int FILTER_FACTORNdx;
	private int TABLE_IDNdx;
	private int WINNER_INDEX_IDNdx;
	private int BNAMENdx;
	private int BCREATORNdx;
	private int BCOLCOUNTNdx;
	private int COLUMN_IDNdx;
	private int COL_NAMENdx;
	private int COL_NONdx;
	private int LENGTHNdx;
	private int NULLABLENdx;
	private int IS_VARY_LENGTHNdx;

	public int STMT_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_IDNdx);
	}

	public int TABLEREF_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(TABLEREF_IDNdx);
	}

	public String TYPE()
			throws java.sql.SQLException {
		// String columns use plain getString, so a NULL TYPE comes back as null. The int and
		// double getters, by contrast, raise an SQLException on NULL.
		return resultSet.getString(TYPENdx);
	}

	public double WEIGHT()
			throws java.sql.SQLException {
		// A NULL WEIGHT raises an SQLException here rather than reading as 0.0, and the same holds
		// for FILTER_FACTOR.
		return resultSet.getDoubleNoNull(WEIGHTNdx);
	}

	public double FILTER_FACTOR()
			throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(FILTER_FACTORNdx);
	}

	public int TABLE_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(TABLE_IDNdx);
	}

	public int WINNER_INDEX_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(WINNER_INDEX_IDNdx);
	}

	public String BNAME()
			throws java.sql.SQLException {
		return resultSet.getString(BNAMENdx);
	}

	public String BCREATOR()
			throws java.sql.SQLException {
		return resultSet.getString(BCREATORNdx);
	}

	public int BCOLCOUNT()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(BCOLCOUNTNdx);
	}

	public int COLUMN_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(COLUMN_IDNdx);
	}

	public String COL_NAME()
			throws java.sql.SQLException {
		return resultSet.getString(COL_NAMENdx);
	}

	public int COL_NO()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(COL_NONdx);
	}

	public int LENGTH()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(LENGTHNdx);
	}

	public String NULLABLE()
			throws java.sql.SQLException {
		// NULLABLE and IS_VARY_LENGTH are returned as raw strings, and any reading of their values
		// is left to the caller.
		return resultSet.getString(NULLABLENdx);
	}

	public String IS_VARY_LENGTH()
			throws java.sql.SQLException {
		return resultSet.getString(IS_VARY_LENGTHNdx);
	}

	public WIACIEIterV8cm28(RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// The lookups run after super(resultSet) because findColumn works on the result set the
		// superclass stores. If any of the sixteen names is absent, findColumn throws and no
		// iterator is built.
		STMT_IDNdx = findColumn("STMT_ID");
		TABLEREF_IDNdx = findColumn("TABLEREF_ID");
		TYPENdx = findColumn("TYPE");
		WEIGHTNdx = findColumn("WEIGHT");
		FILTER_FACTORNdx = findColumn("FILTER_FACTOR");
		TABLE_IDNdx = findColumn("TABLE_ID");
		WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
		BNAMENdx = findColumn("BNAME");
		BCREATORNdx = findColumn("BCREATOR");
		BCOLCOUNTNdx = findColumn("BCOLCOUNT");
		COLUMN_IDNdx = findColumn("COLUMN_ID");
		COL_NAMENdx = findColumn("COL_NAME");
		COL_NONdx = findColumn("COL_NO");
		LENGTHNdx = findColumn("LENGTH");
		NULLABLENdx = findColumn("NULLABLE");
		IS_VARY_LENGTHNdx = findColumn("IS_VARY_LENGTH");
	}

	public WIACIEIterV8cm28(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_IDNdx = findColumn("STMT_ID");
		TABLEREF_IDNdx = findColumn("TABLEREF_ID");
		TYPENdx = findColumn("TYPE");
		WEIGHTNdx = findColumn("WEIGHT");
		FILTER_FACTORNdx = findColumn("FILTER_FACTOR");
		TABLE_IDNdx = findColumn("TABLE_ID");
		WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
		BNAMENdx = findColumn("BNAME");
		BCREATORNdx = findColumn("BCREATOR");
		BCOLCOUNTNdx = findColumn("BCOLCOUNT");
		COLUMN_IDNdx = findColumn("COLUMN_ID");
		COL_NAMENdx = findColumn("COL_NAME");
		COL_NONdx = findColumn("COL_NO");
		LENGTHNdx = findColumn("LENGTH");
		NULLABLENdx = findColumn("NULLABLE");
		IS_VARY_LENGTHNdx = findColumn("IS_VARY_LENGTH");
	}
}
