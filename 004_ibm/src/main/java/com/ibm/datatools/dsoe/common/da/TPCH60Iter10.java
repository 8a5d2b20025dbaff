/*
 * Iterator over a result with eight customer columns, read by positions resolved from their names.
 * Both constructors look up each column once with findColumn and store its position. Each accessor
 * reads the current row at that stored position: C_CUSTKEY as int, REVENUE and C_ACCTBAL as double
 * through the NoNull getters, and the rest as strings.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter10 extends ResultSetIterImpl implements NamedIterator 
{
	public static final boolean holdability = true;
	private int C_CUSTKEYNdx;
	private int C_NAMENdx;
	private int REVENUENdx;
	private int C_ACCTBALNdx;
	private int N_NAMENdx;
	private int C_ADDRESSNdx;
	private int C_PHONENdx;
	private int C_COMMENTNdx;
	public TPCH60Iter10(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		C_CUSTKEYNdx = findColumn("C_CUSTKEY");
		C_NAMENdx = findColumn("C_NAME");
		REVENUENdx = findColumn("REVENUE");
		C_ACCTBALNdx = findColumn("C_ACCTBAL");
		N_NAMENdx = findColumn("N_NAME");
		C_ADDRESSNdx = findColumn("C_ADDRESS");
		C_PHONENdx = findColumn("C_PHONE");
		C_COMMENTNdx = findColumn("C_COMMENT");
	}
	/**
	 * fetchSize and maxRows pass to the superclass; the column lookups match the one-argument
	 * constructor.
	 */
	public TPCH60Iter10(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		C_CUSTKEYNdx = findColumn("C_CUSTKEY");
		C_NAMENdx = findColumn("C_NAME");
		REVENUENdx = findColumn("REVENUE");
		C_ACCTBALNdx = findColumn("C_ACCTBAL");
		N_NAMENdx = findColumn("N_NAME");
		C_ADDRESSNdx = findColumn("C_ADDRESS");
		C_PHONENdx = findColumn("C_PHONE");
		C_COMMENTNdx = findColumn("C_COMMENT");
	}
	/**
	 * Reads the current row, so the iterator must already be positioned on a row.
	 */
	public int C_CUSTKEY() throws SQLException
	{
		return resultSet.getIntNoNull(C_CUSTKEYNdx);
	}
	public String C_NAME() throws SQLException
	{
		return resultSet.getString(C_NAMENdx);
	}
	public double REVENUE() throws SQLException
	{
		return resultSet.getDoubleNoNull(REVENUENdx);
	}
	public double C_ACCTBAL() throws SQLException
	{
		return resultSet.getDoubleNoNull(C_ACCTBALNdx);
	}
	public String N_NAME() throws SQLException
	{
		return resultSet.getString(N_NAMENdx);
	}
	public String C_ADDRESS() throws SQLException
	{
		return resultSet.getString(C_ADDRESSNdx);
	}
	public String C_PHONE() throws SQLException
	{
		return resultSet.getString(C_PHONENdx);
	}
	public String C_COMMENT() throws SQLException
	{
		return resultSet.getString(C_COMMENTNdx);
	}
}
