/*
 * Reads a single int column, COUNT, from each row of an SQLJ result set, using a position looked
 * up by name during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter32 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	public WCCV8Iter32(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter32(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	/**
	 * This initializer runs after the super call in either constructor; getIntNoNull then returns
	 * a primitive int.
	 */
	private int COUNTNdx = findColumn("COUNT");
	public int COUNT() throws SQLException {
		return resultSet.getIntNoNull(COUNTNdx);
	}

}
