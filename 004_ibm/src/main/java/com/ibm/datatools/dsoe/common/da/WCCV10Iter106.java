/*
 * Reads the SEQNO integer column by name from each row of a SQLJ result set, looking its position
 * up once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter106 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter106(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter106(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int SEQNOIndex = findColumn("SEQNO");
	
	public int SEQNO() throws SQLException {
		
		return resultSet.getIntNoNull(SEQNOIndex);
		
	}
	
	
	/**
	 * The SQLJ runtime reads this flag; true keeps the cursor open across commits.
	 */
	public static final boolean holdability = true;
	
}
