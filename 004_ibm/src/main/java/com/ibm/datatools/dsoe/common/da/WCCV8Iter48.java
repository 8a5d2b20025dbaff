/*
 * Exposes the NAME column of a query result as a String. The position is found once by label at
 * construction, and NAME() reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter48 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter48(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		NAMENdx = findColumn("NAME");
	}

	public WCCV8Iter48(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
	}

	private int NAMENdx;

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}
}
