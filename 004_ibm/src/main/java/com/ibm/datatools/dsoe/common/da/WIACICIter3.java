/*
 * Steps through a two-column result and returns INDEXES_ID and REPLACE_BY_IDX_ID of the current
 * row as int; both constructors resolve the two column positions before any accessor can run.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICIter3 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACICIter3(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		INDEXES_ID = findColumn("INDEXES_ID");
		REPLACE_BY_IDX_ID = findColumn("REPLACE_BY_IDX_ID");
	}
	public WIACICIter3(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		INDEXES_ID = findColumn("INDEXES_ID");
		REPLACE_BY_IDX_ID = findColumn("REPLACE_BY_IDX_ID");
	}
	
	// ACCESSOR METHODS
	
	public int INDEXES_ID() throws SQLException {
		// A NULL here does not become 0: under SQLJ, getIntNoNull raises an SQLException for it.
		return resultSet.getIntNoNull(INDEXES_ID);
	}
	
	public int REPLACE_BY_IDX_ID() throws SQLException {
		return resultSet.getIntNoNull(REPLACE_BY_IDX_ID);
	}
	
	// DATA
	
	private int INDEXES_ID;
	private int REPLACE_BY_IDX_ID;
}
