/*
 * Iterator over two int columns, C_COUNT and CUSTDIST, whose positions are resolved by name once
 * per constructor and reused for each row read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter13 extends ResultSetIterImpl implements NamedIterator 
{
	public static final boolean holdability = true;
	private int CUSTDISTNdx;
	private int C_COUNTNdx;
	public TPCH60Iter13(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// Lookup order does not matter, since each index is tied to its column name rather than to
		// field or call order.
		C_COUNTNdx = findColumn("C_COUNT");
		CUSTDISTNdx = findColumn("CUSTDIST");
	}
	public TPCH60Iter13(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		C_COUNTNdx = findColumn("C_COUNT");
		CUSTDISTNdx = findColumn("CUSTDIST");
	}
	public int C_COUNT() throws SQLException
	{
		return resultSet.getIntNoNull(C_COUNTNdx);
	}
	public int CUSTDIST() throws SQLException
	{
		return resultSet.getIntNoNull(CUSTDISTNdx);
	}
}
