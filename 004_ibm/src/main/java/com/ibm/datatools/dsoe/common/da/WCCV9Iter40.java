/*
 * Reads rows that carry TASKID, CREATOR and LAST_UPDATE_TS. Each constructor locates every column
 * by name once, and each getter then reads the current row by position after the caller advances
 * it with next().
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;

class WCCV9Iter40 extends sqlj.runtime.ref.ResultSetIterImpl implements
		NamedIterator
{

	public static final boolean holdability = true;
	private int TASKIDNdx;
	private int CREATORNdx;
	private int LAST_UPDATE_TSNdx;

	public WCCV9Iter40(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
	}

	public WCCV9Iter40(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		// fetchSize and maxRows are passed to the superclass; the three column lookups are the
		// same as in the other constructor.
		super(resultSet, fetchSize, maxRows);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
	}

	public int TASKID() throws java.sql.SQLException
	{
		// TASKID is a primitive int, so SQL NULL raises an SQLException here.
		return resultSet.getIntNoNull(TASKIDNdx);
	}

	public String CREATOR() throws java.sql.SQLException
	{
		// CREATOR and LAST_UPDATE_TS are object reads and return null for SQL NULL.
		return resultSet.getString(CREATORNdx);
	}

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

}
