/*
 * Named iterator over the integer column WLID. The column position is resolved once in whichever
 * constructor runs, after the result set is bound.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter105 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter105(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		wlIdIndex = findColumn("WLID");
	}

	public WCCV11Iter105(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		wlIdIndex = findColumn("WLID");
	}

	/* get column value */
	public int WLID() throws java.sql.SQLException
	{
		// Reading a NULL WLID throws, because the accessor cannot return null for an int.
		return resultSet.getIntNoNull(wlIdIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int wlIdIndex;
}
