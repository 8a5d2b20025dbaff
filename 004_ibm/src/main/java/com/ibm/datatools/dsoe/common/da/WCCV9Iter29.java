/*
 * Minimal SQLJ named iterator over a single INSTID column. Both constructors find its position
 * once, and INSTID() reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter29 extends ResultSetIterImpl implements NamedIterator

{
	public static final boolean holdability = true;

	private int instidIndex;

	public WCCV9Iter29(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		instidIndex = findColumn("INSTID");

	}

	public WCCV9Iter29(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException

	{
		super(resultSet, fetchSize, maxRows);
		instidIndex = findColumn("INSTID");

	}

	/**
	 * A primitive int has no null, hence the NoNull getter.
	 */
	public int INSTID() throws SQLException
	{
		return resultSet.getIntNoNull(instidIndex);
	}

}
