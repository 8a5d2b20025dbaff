/*
 * Iterator over two columns, PS_PARTKEY read as int and VALUE as double, each at a position found
 * once by name in the constructor and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter11 extends ResultSetIterImpl implements NamedIterator 
{
	public static final boolean holdability = true;
	private int PS_PARTKEYNdx;
	private int VALUENdx;
	public TPCH60Iter11(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		PS_PARTKEYNdx = findColumn("PS_PARTKEY");
		VALUENdx = findColumn("VALUE");
	}
	/**
	 * Adds fetchSize and maxRows for the superclass; the lookups are unchanged.
	 */
	public TPCH60Iter11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		PS_PARTKEYNdx = findColumn("PS_PARTKEY");
		VALUENdx = findColumn("VALUE");
	}
	public int PS_PARTKEY() throws SQLException
	{
		return resultSet.getIntNoNull(PS_PARTKEYNdx);
	}
	public double VALUE() throws SQLException
	{
		return resultSet.getDoubleNoNull(VALUENdx);
	}
}
