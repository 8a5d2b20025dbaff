/*
 * Reads rows of a five-column result: SESSION_ID, COLUMN_ID, SEQUENCE and COL_NO as int, and ORDER
 * as String. Each constructor maps the names to positions once, so the accessors only index into
 * the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICIter5 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	
	// CONSTRUCTORS
	
	public WIACICIter5(RTResultSet resultSet)
	  throws SQLException 
	{
		super(resultSet);
		SESSION_ID = findColumn("SESSION_ID");
		COLUMN_ID = findColumn("COLUMN_ID");
		SEQUENCE = findColumn("SEQUENCE");
		ORDER = findColumn("ORDER");
		COL_NO = findColumn("COL_NO");
	}
	public WIACICIter5(RTResultSet resultSet, int fetchSize, int maxRows)
	  throws SQLException 
	{
		// Same lookups as the one-argument constructor, with the fetch size and row limit handed
		// to the base iterator; the two lists of lookups must change together.
		super(resultSet, fetchSize, maxRows);
		SESSION_ID = findColumn("SESSION_ID");
		COLUMN_ID = findColumn("COLUMN_ID");
		SEQUENCE = findColumn("SEQUENCE");
		ORDER = findColumn("ORDER");
		COL_NO = findColumn("COL_NO");
	}
	
	// ACCESSOR METHODS
	
	public int SESSION_ID() throws SQLException {
		return resultSet.getIntNoNull(SESSION_ID);
	}
	
	public int COLUMN_ID() throws SQLException {
		return resultSet.getIntNoNull(COLUMN_ID);
	}
	
	public int SEQUENCE() throws SQLException {
		return resultSet.getIntNoNull(SEQUENCE);
	}
	
	public String ORDER() throws SQLException {
		// Unlike the four int accessors, this returns null when ORDER is NULL.
		return resultSet.getString(ORDER);
	}
	
	public int COL_NO() throws SQLException {
		return resultSet.getIntNoNull(COL_NO);
	}
	
	// DATA
	
	private int SESSION_ID;
	private int COLUMN_ID;
	private int SEQUENCE;
	private int ORDER;
	private int COL_NO;
}
