/*
 * Reads WLNAME and SRCNAME as strings from each row of a SQLJ result set. Both column positions
 * are resolved by name once, as each field initializes after super() binds the result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter107 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter107(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter107(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int WLNAMEIndex = findColumn("WLNAME");
	
	public String WLNAME() throws SQLException {
		
		// getString passes SQL NULL through as a Java null, so callers must check it.
		return resultSet.getString(WLNAMEIndex);
		
	}
	
	private int SRCNAMEIndex = findColumn("SRCNAME");
	
	public String SRCNAME() throws SQLException {
		
		return resultSet.getString(SRCNAMEIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
