/*
 * Named SQLJ iterator that pairs an int STMT_TEXT_ID with STMT_TEXT_LONG, a character large object
 * returned as a Clob.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter196 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter196(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
	}

	public WCCV8Iter196(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
	}

	public int STMT_TEXT_ID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

	public java.sql.Clob STMT_TEXT_LONG()
			throws java.sql.SQLException {
		// Under JDBC rules a Clob stays usable only while its transaction lasts, so its contents
		// must be read before committing.
		return resultSet.getClob(stmtTextLongIndex);
	}

	private int stmtTextIdIndex = findColumn("STMT_TEXT_ID");

	private int stmtTextLongIndex;

}
