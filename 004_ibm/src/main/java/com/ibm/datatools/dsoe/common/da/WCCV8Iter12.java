/*
 * Exposes a SQLJ result set as a named iterator whose rows carry one int column, INSTID, located
 * by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter12 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter12(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter12(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * Field initializers run after super(rs), so the result set exists when findColumn searches
	 * it.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	// Column Accessors


	public int INSTID() throws SQLException {
		return (this.resultSet.getIntNoNull(INSTIDNdx));
	}
}
