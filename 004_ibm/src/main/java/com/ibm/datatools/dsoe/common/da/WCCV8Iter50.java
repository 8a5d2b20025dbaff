/*
 * Exposes the OWNER column of a query result as a String. Its position is resolved once by label
 * in the constructor, and OWNER() reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter50 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter50(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		OWNERNdx = findColumn("OWNER");
	}

	public WCCV8Iter50(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		OWNERNdx = findColumn("OWNER");
	}

	private int OWNERNdx;

	public String OWNER() throws java.sql.SQLException {
		return resultSet.getString(OWNERNdx);
	}
}
