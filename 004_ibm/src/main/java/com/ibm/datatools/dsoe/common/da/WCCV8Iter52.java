/*
 * Exposes the SQLID column of a query result as a String. The constructor resolves its position by
 * label, and SQLID() reads it from the row the iterator is on.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter52 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter52(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		SQLIDNdx = findColumn("SQLID");
	}

	public WCCV8Iter52(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		SQLIDNdx = findColumn("SQLID");
	}

	private int SQLIDNdx;

	public String SQLID() throws java.sql.SQLException {
		return resultSet.getString(SQLIDNdx);
	}
}
