/*
 * A named SQLJ iterator that returns the STATUS column of the current row as an int. Either
 * constructor resolves the column position once by name.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIter90 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int statusIndex;

	public WCCIter90(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		statusIndex = findColumn("STATUS");
	}

	public WCCIter90(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		statusIndex = findColumn("STATUS");
	}

	public int STATUS() throws java.sql.SQLException {
		// A SQL NULL STATUS raises an SQLException, because an int has no null.
		return resultSet.getIntNoNull(statusIndex);
	}

}
