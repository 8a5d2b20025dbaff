/*
 * A named SQLJ iterator with a single getter, BIND_TIME, for the current row. The holdable flag
 * keeps the cursor open across commits, and either constructor resolves the column position once.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIter87 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int bindTimeIndex;

	public WCCIter87(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		bindTimeIndex = findColumn("BIND_TIME");
	}

	public WCCIter87(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		bindTimeIndex = findColumn("BIND_TIME");
	}

	public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(bindTimeIndex);
	}

}
