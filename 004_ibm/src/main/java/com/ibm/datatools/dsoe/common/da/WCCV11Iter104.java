/*
 * Named iterator exposing the integer column SRCID of each row. Its position is found by name
 * during construction and reused for every row read.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter104 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter104(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		srcIdIndex = findColumn("SRCID");
	}

	public WCCV11Iter104(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		// fetchSize and maxRows go straight to the superclass; this class adds only the column
		// lookup.
		super(resultSet, fetchSize, maxRows);
		srcIdIndex = findColumn("SRCID");
	}

	/* get column value */
	public int SRCID() throws java.sql.SQLException
	{
		// Uses getIntNoNull, so a row whose SRCID is NULL throws instead of returning a number.
		return resultSet.getIntNoNull(srcIdIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int srcIdIndex;
}
