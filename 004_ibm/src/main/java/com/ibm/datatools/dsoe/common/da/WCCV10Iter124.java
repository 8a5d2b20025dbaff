/*
 * Reads CREATION_TS as a java.sql.Timestamp from each row of a SQLJ result set, resolving the
 * column position by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter124 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter124(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter124(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int CREATION_TSIndex = findColumn("CREATION_TS");
	
	public Timestamp CREATION_TS() throws SQLException {
		
		// A NULL creation time yields null, so callers must check before using the value.
		return resultSet.getTimestamp(CREATION_TSIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
