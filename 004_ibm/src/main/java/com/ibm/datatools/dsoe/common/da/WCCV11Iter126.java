/*
 * Named iterator over three string columns: HEXTEXTSHORT, HEXTEXT and LENGTH. Each constructor
 * resolves all three positions once, after the result set is attached. Every accessor uses
 * getString, so a NULL in any column comes back as a Java null rather than an error.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter126 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter126(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		hexTextShortIndex = findColumn("HEXTEXTSHORT");
		hexTextIndex = findColumn("HEXTEXT");
		lengthIndex = findColumn("LENGTH");
	}

	public WCCV11Iter126(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		hexTextShortIndex = findColumn("HEXTEXTSHORT");
		hexTextIndex = findColumn("HEXTEXT");
		lengthIndex = findColumn("LENGTH");
	}

	/* get column value */
	public String HEXTEXTSHORT() throws java.sql.SQLException
	{
		return resultSet.getString(hexTextShortIndex);
	}

	public String HEXTEXT() throws java.sql.SQLException
	{
		return resultSet.getString(hexTextIndex);
	}

	public String LENGTH() throws java.sql.SQLException
	{
		// LENGTH is read as a String, not an int, so any numeric use needs a conversion and a null
		// check.
		return resultSet.getString(lengthIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int hexTextShortIndex;
	private int hexTextIndex;
	private int lengthIndex;
}
