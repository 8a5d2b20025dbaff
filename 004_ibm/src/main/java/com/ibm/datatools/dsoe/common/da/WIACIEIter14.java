/*
 * Exposes one int column, SFREQUENCY, for each row of the result; both constructors look up its
 * position so the accessor never searches by name.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter14 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Requests a holdable cursor, which under SQLJ a commit does not close.
	 */
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACIEIter14(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		SFREQUENCY = findColumn("SFREQUENCY");
	}
	public WIACIEIter14(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		super(resultSet, fetchSize, maxRows);
		SFREQUENCY = findColumn("SFREQUENCY");
	}
	
	// ACCESSOR METHODS
	
	public int SFREQUENCY() throws SQLException {
		return resultSet.getIntNoNull(SFREQUENCY);
	}
	
	// DATA
	
	private int SFREQUENCY;
}
