/*
 * A named SQLJ iterator over a single STMT_TEXT column, which it returns as a Clob rather than a
 * String. The column position is resolved by name once, at construction.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIter9 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int stmtTextIndex;

	public WCCIter9(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		stmtTextIndex = findColumn("STMT_TEXT");
	}

	public WCCIter9(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		stmtTextIndex = findColumn("STMT_TEXT");
	}

	public java.sql.Clob STMT_TEXT() throws java.sql.SQLException {
		// Returns null when STMT_TEXT is SQL NULL; otherwise the caller reads the text through the
		// returned Clob.
		return resultSet.getClob(stmtTextIndex);
	}

}
