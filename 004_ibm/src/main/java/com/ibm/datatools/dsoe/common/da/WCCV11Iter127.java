/*
 * Named iterator over INSERT_TS as a timestamp, CONFIG as a string and MESSAGE as an int.
 * Positions are resolved by name once per construction and reused for each row read.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter127 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter127(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		insertTsIndex = findColumn("INSERT_TS");
		configIndex = findColumn("CONFIG");
		messageIndex = findColumn("MESSAGE");
	}

	public WCCV11Iter127(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		insertTsIndex = findColumn("INSERT_TS");
		configIndex = findColumn("CONFIG");
		messageIndex = findColumn("MESSAGE");
	}

	/* get column value */
	public java.sql.Timestamp INSERT_TS() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(insertTsIndex);
	}

	public String CONFIG() throws java.sql.SQLException
	{
		// Here CONFIG is read with getString, whereas other iterators in this package read a
		// CONFIG column as a Blob.
		return resultSet.getString(configIndex);
	}

	public int MESSAGE() throws java.sql.SQLException
	{
		// MESSAGE comes back as an int through getIntNoNull, so a NULL message in the current row
		// throws.
		return resultSet.getIntNoNull(messageIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int insertTsIndex;
	private int configIndex;
	private int messageIndex;
}
