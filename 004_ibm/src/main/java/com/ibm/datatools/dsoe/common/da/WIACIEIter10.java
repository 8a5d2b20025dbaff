/*
 * Reads one int column, SID, from each row; the constructors resolve its position once, so SID()
 * only indexes the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter10 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACIEIter10(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		SID = findColumn("SID");
	}
	public WIACIEIter10(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		SID = findColumn("SID");
	}
	
	// ACCESSOR METHODS
	
	public int SID() throws SQLException {
		// A NULL SID is reported through an SQLException, not as 0.
		return resultSet.getIntNoNull(SID);
	}
	
	// DATA
	
	private int SID;
}
