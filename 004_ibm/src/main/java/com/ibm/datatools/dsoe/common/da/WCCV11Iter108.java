/*
 * Named iterator over the column CONFIG, returned as a Blob. Its position is resolved once per
 * construction.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter108 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter108(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		configIndex = findColumn("CONFIG");
	}

	public WCCV11Iter108(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		configIndex = findColumn("CONFIG");
	}

	/* get column value */
	public java.sql.Blob CONFIG() throws java.sql.SQLException
	{
		// Returns the Blob the result set gives for the current row, which is null when the column
		// is NULL.
		return resultSet.getBlob(configIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int configIndex;
}
