/*
 * Iterator over a single double column, PROMO_REVENUE, whose position is found by name once in
 * either constructor and then read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter14 extends ResultSetIterImpl implements NamedIterator 
{
	public static final boolean holdability = true;
	private int PROMO_REVENUENdx;
	public TPCH60Iter14(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		PROMO_REVENUENdx = findColumn("PROMO_REVENUE");
	}
	/**
	 * fetchSize and maxRows go only to the superclass.
	 */
	public TPCH60Iter14(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		PROMO_REVENUENdx = findColumn("PROMO_REVENUE");
	}
	public double PROMO_REVENUE() throws SQLException
	{
		return resultSet.getDoubleNoNull(PROMO_REVENUENdx);
	}
}
