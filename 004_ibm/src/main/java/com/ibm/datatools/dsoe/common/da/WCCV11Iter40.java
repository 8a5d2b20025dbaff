/*
 * Wraps a SQLJ result set as a named iterator over TASKID, CREATOR and LAST_UPDATE_TS. Either
 * constructor looks up each column's position by name once, and the typed accessors then read the
 * current row at those stored positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter40 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the iterator's cursor as holdable, the SQLJ setting that keeps it open across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int taskIdIndex;

	private int lastUpdateTsIndex;

	private int creatorIndex;

	// constructor
	public WCCV11Iter40(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		taskIdIndex = findColumn("TASKID");
		creatorIndex = findColumn("CREATOR");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
	}

	// constructor
	public WCCV11Iter40(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		taskIdIndex = findColumn("TASKID");
		creatorIndex = findColumn("CREATOR");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
	}

	public int TASKID() throws SQLException {
		// TASKID comes back as a primitive int, which has no way to represent SQL NULL.
		return resultSet.getIntNoNull(taskIdIndex);
	}

	public String CREATOR() throws SQLException {
		return resultSet.getString(creatorIndex);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return resultSet.getTimestamp(lastUpdateTsIndex);
	}

}
