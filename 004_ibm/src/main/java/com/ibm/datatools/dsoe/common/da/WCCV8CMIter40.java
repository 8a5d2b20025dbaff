/*
 * Named SQLJ iterator over rows of TASKID, CREATOR and LAST_UPDATE_TS. The constructors resolve
 * the three column positions once, and the accessors read the current row by them after next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter40 extends ResultSetIterImpl implements
		NamedIterator
{

	public static final boolean holdability = true;
	private int LAST_UPDATE_TSNdx;
	private int CREATORNdx;
	private int TASKIDNdx;

	public WCCV8CMIter40(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
	}

	public WCCV8CMIter40(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
	}

	/**
	 * TASKID uses the NoNull int getter, so a NULL value raises an exception rather than being
	 * read as 0.
	 */
	public int TASKID()
			throws SQLException
	{
		return resultSet.getIntNoNull(TASKIDNdx);
	}

	public String CREATOR()
			throws SQLException
	{
		return resultSet.getString(CREATORNdx);
	}

	/**
	 * SQL NULL comes back as a null Timestamp.
	 */
	public Timestamp LAST_UPDATE_TS()
			throws SQLException
	{
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}
}
