/*
 * Reads INSERT_TS, CONFIG and MESSAGE from each row of a SQLJ result set, resolving every column
 * by name once when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter127 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter127(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter127(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int INSERT_TSIndex = findColumn("INSERT_TS");
	
	public Timestamp INSERT_TS() throws SQLException {
		
		return resultSet.getTimestamp(INSERT_TSIndex);
		
	}
	
	private int CONFIGIndex = findColumn("CONFIG");
	
	public String CONFIG() throws SQLException {
		
		// CONFIG is read here as a String through getString, so NULL gives null.
		return resultSet.getString(CONFIGIndex);
		
	}
	
	private int MESSAGEIndex = findColumn("MESSAGE");
	
	public int MESSAGE() throws SQLException {
		
		// MESSAGE is a non-null int; a NULL value makes getIntNoNull throw.
		return resultSet.getIntNoNull(MESSAGEIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
