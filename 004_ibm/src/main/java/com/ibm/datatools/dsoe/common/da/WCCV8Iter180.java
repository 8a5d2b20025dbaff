/*
 * Named SQLJ iterator that yields a single string column, GRANTEE, from each fetched row of the
 * wrapped result set.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter180 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter180(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
	}

	public WCCV8Iter180(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public String GRANTEE()
			throws java.sql.SQLException {
		return resultSet.getString(granteeIndex);
	}

	/**
	 * Resolved once per iterator, right after super runs, so no getter call has to look the column
	 * up by name.
	 */
	private int granteeIndex = findColumn("GRANTEE");

}
