/*
 * A named SQLJ iterator that returns the LAST_TASKID column of the current row as an int. Either
 * constructor resolves the column position once by name.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1006 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int lastTaskIdIndex;

	public WCCIterCommon1006(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		lastTaskIdIndex = findColumn("LAST_TASKID");
	}

	public WCCIterCommon1006(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		lastTaskIdIndex = findColumn("LAST_TASKID");
	}

	public int LAST_TASKID() throws java.sql.SQLException {
		// A SQL NULL raises an SQLException, because the int result cannot be null.
		return resultSet.getIntNoNull(lastTaskIdIndex);
	}

}
