/*
 * Named iterator over the integer column INSTID. The constructors cache its position after super()
 * attaches the result set, and the accessor reads the current row through it.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter103 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter103(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		instIdIndex = findColumn("INSTID");
	}

	public WCCV11Iter103(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		instIdIndex = findColumn("INSTID");
	}

	/* get column value */
	public int INSTID() throws java.sql.SQLException
	{
		// A NULL INSTID raises an exception, since the result is a primitive int with no null
		// value.
		return resultSet.getIntNoNull(instIdIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int instIdIndex;
}
