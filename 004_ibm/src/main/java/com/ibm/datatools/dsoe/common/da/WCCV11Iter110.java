/*
 * Named iterator over two columns, INSTID as an int and LAST_EXPLAIN_TS as a timestamp. Each
 * constructor resolves both names to positions once, after the superclass attaches the result set.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter110 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter110(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		instIdIndex = findColumn("INSTID");
		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
	}

	public WCCV11Iter110(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		instIdIndex = findColumn("INSTID");
		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
	}

	/* get column value */
	public int INSTID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(instIdIndex);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
	{
		// getTimestamp yields null for a NULL timestamp, whereas INSTID in the same row must be
		// non-null or its read throws.
		return resultSet.getTimestamp(lastExplainTsIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int instIdIndex;
	private int lastExplainTsIndex;
}
