/*
 * Wraps a query result as a named iterator over three integer columns: STATUS, ANALYZE_COUNT and
 * EXPLAIN_STATUS. Each constructor first lets the superclass attach the result set, then resolves
 * every column name to a position once. The accessors read the current row by those cached
 * positions, so there is no name lookup per row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter1 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter1(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		statusIndex = findColumn("STATUS");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}

	public WCCV11Iter1(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		statusIndex = findColumn("STATUS");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}

	/* get column value */
	public int STATUS() throws java.sql.SQLException
	{
		// getIntNoNull returns a primitive int, so a SQL NULL in this column raises an exception
		// instead of yielding a value.
		return resultSet.getIntNoNull(statusIndex);
	}

	public int ANALYZE_COUNT() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(analyzeCountIndex);
	}

	public int EXPLAIN_STATUS() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(explainStatusIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int statusIndex;
	private int analyzeCountIndex;
	private int explainStatusIndex;
}
