/*
 * Wraps a query result so callers step through its rows and read ID, CREATOR and NAME; each
 * constructor resolves the three column positions once, and each accessor reads its position from
 * the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICIter1 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the iterator's cursor as holdable, so under SQLJ a commit does not close it.
	 */
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACICIter1(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		ID = findColumn("ID");
		CREATOR = findColumn("CREATOR");
		NAME = findColumn("NAME");
	}
	public WIACICIter1(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		ID = findColumn("ID");
		CREATOR = findColumn("CREATOR");
		NAME = findColumn("NAME");
	}
	
	// ACCESSOR METHODS
	
	public int ID() throws SQLException {
		return resultSet.getIntNoNull(ID);
	}
	
	public String CREATOR() throws SQLException {
		return resultSet.getString(CREATOR);
	}
	
	public String NAME() throws SQLException {
		return resultSet.getString(NAME);
	}
	
	// DATA
	
	private int ID;
	private int CREATOR;
	private int NAME;
}
