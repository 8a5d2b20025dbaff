/*
 * Iterates rows of COL_NO and TYPE, returning the first as int and the second as String; both
 * constructors resolve the two positions before use.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICIter7 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACICIter7(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		COL_NO = findColumn("COL_NO");
		TYPE = findColumn("TYPE");
	}
	public WIACICIter7(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		COL_NO = findColumn("COL_NO");
		TYPE = findColumn("TYPE");
	}
	
	// ACCESSOR METHODS
	
	public int COL_NO() throws SQLException {
		return resultSet.getIntNoNull(COL_NO);
	}
	
	public String TYPE() throws SQLException {
		return resultSet.getString(TYPE);
	}
	
	// DATA
	
	private int COL_NO;
	/**
	 * Holds TYPE's column position, which is why it is an int while TYPE() returns a String.
	 */
	private int TYPE;
}
