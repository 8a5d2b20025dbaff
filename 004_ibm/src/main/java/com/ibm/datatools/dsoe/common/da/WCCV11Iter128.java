/*
 * Named iterator over five columns: three integer ids (SRCID, PROFILEID, WLID) and the strings
 * CONDITION and VALUE. Both constructors resolve the five names to positions after the superclass
 * binds the result set, and fail if any name is absent. The accessors read the current row by
 * those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter128 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter128(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		srcIdIndex = findColumn("SRCID");
		profileIdIndex = findColumn("PROFILEID");
		wlIdIndex = findColumn("WLID");
		conditionIndex = findColumn("CONDITION");
		valueIndex = findColumn("VALUE");
	}

	public WCCV11Iter128(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		srcIdIndex = findColumn("SRCID");
		profileIdIndex = findColumn("PROFILEID");
		wlIdIndex = findColumn("WLID");
		conditionIndex = findColumn("CONDITION");
		valueIndex = findColumn("VALUE");
	}

	/* get column value */
	public int SRCID() throws java.sql.SQLException
	{
		// SRCID, PROFILEID and WLID all use getIntNoNull, so a NULL in any of them makes the read
		// throw.
		return resultSet.getIntNoNull(srcIdIndex);
	}

	public int PROFILEID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(profileIdIndex);
	}

	public int WLID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(wlIdIndex);
	}

	public String CONDITION() throws java.sql.SQLException
	{
		// CONDITION and VALUE are strings and return null for NULL columns, unlike the id columns
		// above.
		return resultSet.getString(conditionIndex);
	}

	public String VALUE() throws java.sql.SQLException
	{
		return resultSet.getString(valueIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int srcIdIndex;
	private int profileIdIndex;
	private int wlIdIndex;
	private int conditionIndex;
	private int valueIndex;
}
