/*
 * Reads INSTID and LAST_EXPLAIN_TS from each SQLJ result set row. Both column indexes are computed
 * once, in field order, after the superclass constructor binds the result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter110 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter110(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter110(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int INSTIDIndex = findColumn("INSTID");
	
	public int INSTID() throws SQLException {
		
		// INSTID must be non-NULL, because getIntNoNull rejects NULL for the primitive result.
		return resultSet.getIntNoNull(INSTIDIndex);
		
	}
	
	private int LAST_EXPLAIN_TSIndex = findColumn("LAST_EXPLAIN_TS");
	
	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		
		// Unlike the int accessor, a NULL timestamp comes back as null.
		return resultSet.getTimestamp(LAST_EXPLAIN_TSIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
