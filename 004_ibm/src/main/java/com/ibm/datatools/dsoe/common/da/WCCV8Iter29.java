/*
 * Reads a single int column, INSTID, from each row of an SQLJ result set; its position is found by
 * name while the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter29 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	public WCCV8Iter29(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter29(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	/**
	 * This initializer runs right after the superclass constructor in both constructors, so the
	 * lookup sees the wrapped result set.
	 */
	private int INSTIDNdx = findColumn("INSTID");
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

}
