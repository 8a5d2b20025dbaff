/*
 * Named iterator over two string columns, WLNAME and SRCNAME. Both constructors resolve the two
 * names to positions after the superclass binds the result set. The accessors then read the
 * current row by those positions and may return null.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter107 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter107(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		wlNameIndex = findColumn("WLNAME");
		// Both lookups must succeed; a name absent from the result set makes findColumn throw, and
		// construction fails.
		srcNameIndex = findColumn("SRCNAME");
	}

	public WCCV11Iter107(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		wlNameIndex = findColumn("WLNAME");
		srcNameIndex = findColumn("SRCNAME");
	}

	/* get column value */
	public String WLNAME() throws java.sql.SQLException
	{
		return resultSet.getString(wlNameIndex);
	}

	public String SRCNAME() throws java.sql.SQLException
	{
		return resultSet.getString(srcNameIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int wlNameIndex;
	private int srcNameIndex;
}
