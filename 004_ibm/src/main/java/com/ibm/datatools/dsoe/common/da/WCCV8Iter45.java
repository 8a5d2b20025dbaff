/*
 * Gives typed access to the single AUTHID column of a query result. The constructor finds its
 * position once by label, and AUTHID() reads it from the current row as a String.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter45 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter45(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		AUTHIDNdx = findColumn("AUTHID");
	}

	public WCCV8Iter45(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		AUTHIDNdx = findColumn("AUTHID");
	}

	private int AUTHIDNdx;

	public String AUTHID() throws java.sql.SQLException {
		return resultSet.getString(AUTHIDNdx);
	}
}
