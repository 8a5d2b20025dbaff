/*
 * Named iterator whose rows carry an int, a string and a timestamp. Both constructors resolve the
 * three positions by name once the base iterator holds the result set. Each accessor reads the
 * current row at its cached position.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter40 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter40(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
	}

	public WCCV8Iter40(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
	}

	/**
	 * Throws on a SQL NULL through the NoNull getter, whereas CREATOR and LAST_UPDATE_TS return
	 * null for one.
	 */
	public int TASKID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TASKIDNdx);
	}

	private int TASKIDNdx = 0;

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(CREATORNdx);
	}

	private int CREATORNdx = 0;

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	private int LAST_UPDATE_TSNdx = 0;
}
