/*
 * Wraps a SQLJ result set as a named iterator whose rows expose one Blob column, CONFIG, located
 * by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter108 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter108(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter108(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	private int CONFIGNdx = findColumn("CONFIG");

	// Column Accessors


	public Blob CONFIG() throws SQLException {
		// Returns null when CONFIG is SQL NULL, so callers must check before reading bytes from
		// the Blob.
		return this.resultSet.getBlob(CONFIGNdx);
	}
}
