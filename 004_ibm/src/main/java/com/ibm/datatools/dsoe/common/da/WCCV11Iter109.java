/*
 * Named iterator over a single integer column, COUNT. The name is resolved to a position in the
 * constructor and reused on every read.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter109 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter109(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		countIndex = findColumn("COUNT");
	}

	public WCCV11Iter109(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		countIndex = findColumn("COUNT");
	}

	/* get column value */
	public int COUNT() throws java.sql.SQLException
	{
		// A NULL COUNT throws rather than reading as zero, since getIntNoNull backs a primitive
		// int.
		return resultSet.getIntNoNull(countIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int countIndex;
}
