/*
 * Named iterator over the timestamp column CREATION_TS. Its position is resolved by name once,
 * during construction, after the result set is attached.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter124 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter124(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		creationTsIndex = findColumn("CREATION_TS");
	}

	public WCCV11Iter124(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		creationTsIndex = findColumn("CREATION_TS");
	}

	/* get column value */
	public java.sql.Timestamp CREATION_TS() throws java.sql.SQLException
	{
		// getTimestamp returns null for a NULL column, so callers may receive null here.
		return resultSet.getTimestamp(creationTsIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int creationTsIndex;
}
