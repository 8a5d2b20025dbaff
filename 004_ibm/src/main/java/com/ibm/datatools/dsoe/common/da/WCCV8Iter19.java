/*
 * Named SQLJ iterator that holds only STMT_TEXT_ID, an int read with the no-null getter, so every
 * row must carry a non-null id.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter19 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter19(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
	}

	public WCCV8Iter19(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int STMT_TEXT_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

	private int stmtTextIdIndex = findColumn("STMT_TEXT_ID");

}
