/*
 * Steps through a six-column result: SID, TID, KEY_COLUMN_ID, KEY_COL_NO and KEY_LENGTH as int,
 * and WEIGHT as double. Each constructor resolves all six names to positions, and the accessors
 * then read those positions from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter0 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * A holdable cursor, which under SQLJ survives a commit.
	 */
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACIEIter0(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		SID = findColumn("SID");
		TID = findColumn("TID");
		KEY_COLUMN_ID = findColumn("KEY_COLUMN_ID");
		KEY_COL_NO = findColumn("KEY_COL_NO");
		KEY_LENGTH = findColumn("KEY_LENGTH");
		WEIGHT = findColumn("WEIGHT");
	}
	public WIACIEIter0(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		SID = findColumn("SID");
		TID = findColumn("TID");
		KEY_COLUMN_ID = findColumn("KEY_COLUMN_ID");
		KEY_COL_NO = findColumn("KEY_COL_NO");
		KEY_LENGTH = findColumn("KEY_LENGTH");
		WEIGHT = findColumn("WEIGHT");
	}
	
	// ACCESSOR METHODS
	
	public int SID() throws SQLException {
		return resultSet.getIntNoNull(SID);
	}
	
	public int TID() throws SQLException {
		return resultSet.getIntNoNull(TID);
	}
	
	public int KEY_COLUMN_ID() throws SQLException {
		return resultSet.getIntNoNull(KEY_COLUMN_ID);
	}
	
	public int KEY_COL_NO() throws SQLException {
		return resultSet.getIntNoNull(KEY_COL_NO);
	}
	
	public int KEY_LENGTH() throws SQLException {
		return resultSet.getIntNoNull(KEY_LENGTH);
	}
	
	public double WEIGHT() throws SQLException {
		// Read with getDoubleNoNull; the WEIGHT field is int only because it stores the column
		// position. Under SQLJ a NULL raises an SQLException rather than coming back as 0.0.
		return resultSet.getDoubleNoNull(WEIGHT);
	}
	
	// DATA
	
	private int SID;
	private int TID;
	private int KEY_COLUMN_ID;
	private int KEY_COL_NO;
	private int KEY_LENGTH;
	private int WEIGHT;
}
