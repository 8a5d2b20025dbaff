/*
 * Wraps a SQLJ result set as a named iterator over rows holding one int column, INSTID, resolved
 * by name when constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter134 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter134(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter134(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * Resolved once here so that each INSTID() call on a new row reuses the stored index.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	// Column Accessors


	public int INSTID() throws SQLException {
		return (this.resultSet.getIntNoNull(INSTIDNdx));
	}
}
