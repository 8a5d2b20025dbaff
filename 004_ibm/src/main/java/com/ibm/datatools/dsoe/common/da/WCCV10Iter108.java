/*
 * Yields the CONFIG column of each SQLJ result set row as a JDBC Blob, with the column position
 * resolved once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter108 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter108(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter108(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int CONFIGIndex = findColumn("CONFIG");
	
	public Blob CONFIG() throws SQLException {
		
		// A NULL column gives null here, and the Blob is read through the current row of the open
		// result set.
		return resultSet.getBlob(CONFIGIndex);
		
	}
	
	
	public static final boolean holdability = true;
	
}
