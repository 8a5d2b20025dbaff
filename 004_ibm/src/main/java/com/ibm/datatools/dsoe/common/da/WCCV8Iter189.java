/*
 * Named SQLJ iterator over a single int column, COUNT. The value is read as a primitive, so a NULL
 * count makes the read fail instead of giving zero.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter189 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter189(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
	}

	public WCCV8Iter189(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(countIndex);
	}

	private int countIndex = findColumn("COUNT");

}
