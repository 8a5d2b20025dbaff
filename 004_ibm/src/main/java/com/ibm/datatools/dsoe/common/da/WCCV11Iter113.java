/*
 * Named iterator over a single string column, NAME. Its index is looked up once in either
 * constructor and used for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter113 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter113(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		nameIndex = findColumn("NAME");
	}

	public WCCV11Iter113(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		nameIndex = findColumn("NAME");
	}

	/* get column value */
	public String NAME() throws java.sql.SQLException
	{
		// Returns null when the current row's NAME is NULL.
		return resultSet.getString(nameIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int nameIndex;
}
