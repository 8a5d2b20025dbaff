/*
 * Presents a SQLJ result set as a named iterator over rows with one int column, INSTID1192, whose
 * index is found once by name.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter11 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter11(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter11(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	private int INSTID1192Ndx = findColumn("INSTID1192");

	// Column Accessors


	public int INSTID1192() throws SQLException {
		// An SQL NULL here raises an SQLException through the NoNull getter instead of yielding 0.
		return (this.resultSet.getIntNoNull(INSTID1192Ndx));
	}
}
