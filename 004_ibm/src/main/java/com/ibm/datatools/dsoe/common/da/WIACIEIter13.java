/*
 * Exposes a single column, SWEIGHT, read as a double from the current row at a position found once
 * when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter13 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACIEIter13(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		SWEIGHT = findColumn("SWEIGHT");
	}
	public WIACIEIter13(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		SWEIGHT = findColumn("SWEIGHT");
	}
	
	// ACCESSOR METHODS
	
	public double SWEIGHT() throws SQLException {
		// The int field is the column position; the value itself comes back as a double through
		// getDoubleNoNull.
		return resultSet.getDoubleNoNull(SWEIGHT);
	}
	
	// DATA
	
	private int SWEIGHT;
}
