/*
 * Named iterator over a single string column. Both constructors resolve its position by name once,
 * and GROUP_MEMBER reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter38 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter38(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

	}

	public WCCV8Iter38(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

	}

	/**
	 * Uses the plain string getter, so a SQL NULL comes back as null instead of raising.
	 */
	public String GROUP_MEMBER() throws java.sql.SQLException {
		return resultSet.getString(GROUP_MEMBERNdx);
	}

	private int GROUP_MEMBERNdx = 0;

}
