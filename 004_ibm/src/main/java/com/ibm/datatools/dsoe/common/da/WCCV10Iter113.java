/*
 * Reads NAME as a string from each SQLJ result set row, with the column looked up by name at
 * construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter113 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter113(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter113(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	/**
	 * Initialized after super() so that findColumn can consult the result set passed to the
	 * constructor.
	 */
	private int NAMEIndex = findColumn("NAME");
	
	public String NAME() throws SQLException {
		
		return resultSet.getString(NAMEIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
