/*
 * Iterator over L_SHIPMODE as a string and the two line counts as ints. Each constructor resolves
 * the three column positions once with findColumn, and the accessors read the current row at those
 * positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter12 extends ResultSetIterImpl implements NamedIterator 
{
	public static final boolean holdability = true;
	private int L_SHIPMODENdx;
	private int HIGH_LINE_COUNTNdx;
	private int LOW_LINE_COUNTNdx;
	public TPCH60Iter12(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		L_SHIPMODENdx = findColumn("L_SHIPMODE");
		HIGH_LINE_COUNTNdx = findColumn("HIGH_LINE_COUNT");
		LOW_LINE_COUNTNdx = findColumn("LOW_LINE_COUNT");
	}
	/**
	 * Performs the same lookups; fetchSize and maxRows only configure the superclass.
	 */
	public TPCH60Iter12(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		L_SHIPMODENdx = findColumn("L_SHIPMODE");
		HIGH_LINE_COUNTNdx = findColumn("HIGH_LINE_COUNT");
		LOW_LINE_COUNTNdx = findColumn("LOW_LINE_COUNT");
	}
	public String L_SHIPMODE() throws SQLException
	{
		return resultSet.getString(L_SHIPMODENdx);
	}
	/**
	 * Example: if HIGH_LINE_COUNT is column 2, this reads column 2 of whichever row is current.
	 */
	public int HIGH_LINE_COUNT() throws SQLException
	{
		return resultSet.getIntNoNull(HIGH_LINE_COUNTNdx);
	}
	public int LOW_LINE_COUNT() throws SQLException
	{
		return resultSet.getIntNoNull(LOW_LINE_COUNTNdx);
	}
}
