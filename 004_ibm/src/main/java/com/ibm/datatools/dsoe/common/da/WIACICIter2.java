/*
 * Gives row-by-row access to a sixteen-column result, TABREF_ID through TYPE. Construction maps
 * every column name to its position in a same-named int field, and each same-named accessor reads
 * the current row at that position: as int for twelve columns, as String for ACCESS_TYPE,
 * KEY_COL_NOS, KEY_COL_ORDER and TYPE.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICIter2 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Declares the cursor holdable, which under SQLJ keeps it open across a commit.
	 */
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACICIter2(RTResultSet resultSet)
	  throws SQLException 
	{
		// This form passes no fetch size or row limit to the base iterator; its column lookups are
		// otherwise the same as the other constructor's.
		super(resultSet);
		TABREF_ID = findColumn("TABREF_ID");
		STMT_ID = findColumn("STMT_ID");
		QBLOCKNO = findColumn("QBLOCKNO");
		TABNO = findColumn("TABNO");
		ACCESS_TYPE = findColumn("ACCESS_TYPE");
		INDEX_ID = findColumn("INDEX_ID");
		KEY_COL_NOS = findColumn("KEY_COL_NOS");
		KEY_COL_ORDER = findColumn("KEY_COL_ORDER");
		TABREF_IDX_ID = findColumn("TABREF_IDX_ID");
		NO_LOCAL_EQUAL = findColumn("NO_LOCAL_EQUAL");
		NO_JOIN = findColumn("NO_JOIN");
		LOC_RANGE = findColumn("LOC_RANGE");
		LOC_IN = findColumn("LOC_IN");
		NO_SCREENING = findColumn("NO_SCREENING");
		NO_SORT_AVOID = findColumn("NO_SORT_AVOID");
		TYPE = findColumn("TYPE");
	}
	public WIACICIter2(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		// Forwards the fetch size and maximum row count to the base iterator. The sixteen lookups
		// below must stay in step with the other constructor's, or a column added to only one of
		// them would leave its field at 0 on the other path.
		super(resultSet, fetchSize, maxRows);
		TABREF_ID = findColumn("TABREF_ID");
		STMT_ID = findColumn("STMT_ID");
		QBLOCKNO = findColumn("QBLOCKNO");
		TABNO = findColumn("TABNO");
		ACCESS_TYPE = findColumn("ACCESS_TYPE");
		INDEX_ID = findColumn("INDEX_ID");
		KEY_COL_NOS = findColumn("KEY_COL_NOS");
		KEY_COL_ORDER = findColumn("KEY_COL_ORDER");
		TABREF_IDX_ID = findColumn("TABREF_IDX_ID");
		NO_LOCAL_EQUAL = findColumn("NO_LOCAL_EQUAL");
		NO_JOIN = findColumn("NO_JOIN");
		LOC_RANGE = findColumn("LOC_RANGE");
		LOC_IN = findColumn("LOC_IN");
		NO_SCREENING = findColumn("NO_SCREENING");
		NO_SORT_AVOID = findColumn("NO_SORT_AVOID");
		TYPE = findColumn("TYPE");
	}
	
	// ACCESSOR METHODS
	
	public int TABREF_ID() throws SQLException {
		// getIntNoNull cannot hand back a NULL as an int; under SQLJ a NULL column raises an
		// SQLException instead, and the same holds for every int accessor here.
		return resultSet.getIntNoNull(TABREF_ID);
	}
	
	public int STMT_ID() throws SQLException {
		return resultSet.getIntNoNull(STMT_ID);
	}
	
	public int QBLOCKNO() throws SQLException {
		return resultSet.getIntNoNull(QBLOCKNO);
	}
	
	public int TABNO() throws SQLException {
		return resultSet.getIntNoNull(TABNO);
	}
	
	public String ACCESS_TYPE() throws SQLException {
		// The String accessors return null for a NULL column, unlike the int ones.
		return resultSet.getString(ACCESS_TYPE);
	}
	
	public int INDEX_ID() throws SQLException {
		return resultSet.getIntNoNull(INDEX_ID);
	}
	
	public String KEY_COL_NOS() throws SQLException {
		return resultSet.getString(KEY_COL_NOS);
	}
	
	public String KEY_COL_ORDER() throws SQLException {
		return resultSet.getString(KEY_COL_ORDER);
	}
	
	public int TABREF_IDX_ID() throws SQLException {
		return resultSet.getIntNoNull(TABREF_IDX_ID);
	}
	
	public int NO_LOCAL_EQUAL() throws SQLException {
		return resultSet.getIntNoNull(NO_LOCAL_EQUAL);
	}
	
	public int NO_JOIN() throws SQLException {
		return resultSet.getIntNoNull(NO_JOIN);
	}
	
	public int LOC_RANGE() throws SQLException {
		return resultSet.getIntNoNull(LOC_RANGE);
	}
	
	public int LOC_IN() throws SQLException {
		return resultSet.getIntNoNull(LOC_IN);
	}
	
	public int NO_SCREENING() throws SQLException {
		return resultSet.getIntNoNull(NO_SCREENING);
	}
	
	public int NO_SORT_AVOID() throws SQLException {
		return resultSet.getIntNoNull(NO_SORT_AVOID);
	}
	
	public String TYPE() throws SQLException {
		return resultSet.getString(TYPE);
	}
	
	// DATA
	
	private int TABREF_ID;
	/**
	 * Each field holds a 1-based column position from findColumn, not a value, so the String
	 * columns such as ACCESS_TYPE still have int fields.
	 */
	private int STMT_ID;
	private int QBLOCKNO;
	private int TABNO;
	private int ACCESS_TYPE;
	private int INDEX_ID;
	private int KEY_COL_NOS;
	private int KEY_COL_ORDER;
	private int TABREF_IDX_ID;
	private int NO_LOCAL_EQUAL;
	private int NO_JOIN;
	private int LOC_RANGE;
	private int LOC_IN;
	private int NO_SCREENING;
	private int NO_SORT_AVOID;
	private int TYPE;
}
