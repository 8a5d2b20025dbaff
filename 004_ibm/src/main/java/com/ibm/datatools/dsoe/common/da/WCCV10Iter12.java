/*
 * Exposes INSTID as an int for each row of a SQLJ result set, finding its column once when the
 * iterator is made.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter12 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter12(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter12(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int INSTIDIndex = findColumn("INSTID");
	
	public int INSTID() throws SQLException {
		
		// NULL in INSTID raises an error here rather than returning 0.
		return resultSet.getIntNoNull(INSTIDIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
