/*
 * Exposes a SQLJ result set as a named iterator with two string columns, WLNAME and SRCNAME, each
 * resolved to an index at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter107 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter107(RTResultSet rs) throws SQLException {
		super(rs);
		// Runs after the WLNAME initializer, so both indexes are set before the constructor
		// returns; any new column needs this lookup in both constructors.
		SRCNAMENdx = findColumn("SRCNAME");
	}

	public WCCV8Iter107(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
		SRCNAMENdx = findColumn("SRCNAME");
	}

	private int WLNAMENdx = findColumn("WLNAME");

	private int SRCNAMENdx;

	// Column Accessors


	public String WLNAME() throws SQLException {
		// getString returns null for an SQL NULL value.
		return this.resultSet.getString(WLNAMENdx);
	}


	public String SRCNAME() throws SQLException {
		return this.resultSet.getString(SRCNAMENdx);
	}
}
