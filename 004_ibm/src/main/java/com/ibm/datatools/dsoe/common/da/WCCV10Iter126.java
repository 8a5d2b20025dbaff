/*
 * Reads HEXTEXTSHORT, HEXTEXT and LENGTH as strings from each SQLJ result set row. All three
 * column indexes are found by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter126 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter126(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter126(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int HEXTEXTSHORTIndex = findColumn("HEXTEXTSHORT");
	
	public String HEXTEXTSHORT() throws SQLException {
		
		return resultSet.getString(HEXTEXTSHORTIndex);
		
	}
	
	private int HEXTEXTIndex = findColumn("HEXTEXT");
	
	public String HEXTEXT() throws SQLException {
		
		return resultSet.getString(HEXTEXTIndex);
		
	}
	
	private int LENGTHIndex = findColumn("LENGTH");
	
	/**
	 * LENGTH is fetched as text, not as a number, so a NULL value gives null and callers must
	 * parse any numeric use themselves.
	 */
	public String LENGTH() throws SQLException {
		
		return resultSet.getString(LENGTHIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
