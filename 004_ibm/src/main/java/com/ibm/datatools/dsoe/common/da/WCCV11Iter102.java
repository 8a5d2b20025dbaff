/*
 * Named iterator over a single string column, NAME. The column is resolved to a position once per
 * construction, so each row read skips the name lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter102 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter102(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		nameIndex = findColumn("NAME");
	}

	public WCCV11Iter102(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		nameIndex = findColumn("NAME");
	}

	/* get column value */
	public String NAME() throws java.sql.SQLException
	{
		// Unlike the integer accessors, getString hands back null for a NULL column rather than
		// failing.
		return resultSet.getString(nameIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int nameIndex;
}
