/*
 * Named iterator over one int column, bound by name when it is built and read from the current row
 * by STMT_TEXT_ID.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter4 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter4(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

	}

	public WCCV8Iter4(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

	}

	/**
	 * The NoNull getter turns a SQL NULL into an SQLException, so every row must carry a value.
	 */
	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	private int STMT_TEXT_IDNdx = 0;

}
