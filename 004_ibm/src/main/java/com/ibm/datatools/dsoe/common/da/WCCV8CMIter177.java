/*
 * Wraps a result set as a holdable, named SQLJ iterator with a single Timestamp column,
 * LAST_UPDATE_TS. Either constructor finds the column by label, and the accessor reads it from the
 * current row, returning null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter177 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int LAST_UPDATE_TS;

	public WCCV8CMIter177(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		LAST_UPDATE_TS = findColumn("LAST_UPDATE_TS");
	}

	public WCCV8CMIter177(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		LAST_UPDATE_TS = findColumn("LAST_UPDATE_TS");
	}

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TS);
	}
}
