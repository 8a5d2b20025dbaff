/*
 * Reads a single int column named COUNT from each row of an SQLJ result set, resolving its
 * position by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter33 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	public WCCV8Iter33(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter33(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	/**
	 * Both constructors rely on this initializer for the lookup; the accessor reads the current
	 * row through getIntNoNull.
	 */
	private int COUNTNdx = findColumn("COUNT");
	public int COUNT() throws SQLException {
		return resultSet.getIntNoNull(COUNTNdx);
	}

}
