/*
 * Single-column iterator: each constructor resolves the ID column position, and ID() reads it as
 * an int from whichever row the cursor is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICIter4 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACICIter4(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		ID = findColumn("ID");
	}
	public WIACICIter4(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		ID = findColumn("ID");
	}
	
	// ACCESSOR METHODS
	
	public int ID() throws SQLException {
		// Valid only after next() has moved the cursor onto a row.
		return resultSet.getIntNoNull(ID);
	}
	
	// DATA
	
	private int ID;
}
