/*
 * Named SQLJ iterator that yields each row's STMT_TEXT_ID column as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter7 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter7(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter7(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * The index is found once during construction, so later reads skip the name lookup.
	 */
	private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

	/**
	 * An int cannot hold SQL NULL, so the NoNull getter raises an exception for it rather than
	 * returning 0.
	 */
	public int STMT_TEXT_ID() throws SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}
}
