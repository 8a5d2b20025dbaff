/*
 * Wraps a result set so callers can read its GROUP_MEMBER column as a String, with the column
 * position found by name once in either constructor and reused for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter38 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {

	public WCCV10Iter38(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);

		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

	}

	public WCCV10Iter38(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

	}

	/**
	 * Returns null when the column is SQL NULL, so callers check before use.
	 */
	public String GROUP_MEMBER() throws java.sql.SQLException {
		return resultSet.getString(GROUP_MEMBERNdx);
	}

	private int GROUP_MEMBERNdx;

	public static final boolean holdability = true;

}
