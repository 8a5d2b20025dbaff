/*
 * Named iterator over results with a single COUNT column; its position is looked up once when the
 * iterator is built, and COUNT() reads it from the current row as a non-null int.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1013 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int COUNTNdx;

	public WCCIterCommon1013(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		COUNTNdx = findColumn("COUNT");
	}

	public WCCIterCommon1013(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		COUNTNdx = findColumn("COUNT");
	}

	public int COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(COUNTNdx);
	}
}
