/*
 * Exposes the WL_NAME column of a query result as a String. The constructor resolves its position
 * by label, and WL_NAME() reads the current row at that position.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter47 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter47(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		WL_NAMENdx = findColumn("WL_NAME");
	}

	public WCCV8Iter47(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		WL_NAMENdx = findColumn("WL_NAME");
	}

	private int WL_NAMENdx;

	public String WL_NAME() throws java.sql.SQLException {
		return resultSet.getString(WL_NAMENdx);
	}
}
