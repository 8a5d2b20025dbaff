/*
 * Gives typed access to the single STMT_TEXT_ID column as an int. The constructor finds its
 * position once by label, and STMT_TEXT_ID() reads it from the current row with getIntNoNull,
 * since an int cannot hold NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter5 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter5(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV8Iter5(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	private int STMT_TEXT_IDNdx;

	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}
}
