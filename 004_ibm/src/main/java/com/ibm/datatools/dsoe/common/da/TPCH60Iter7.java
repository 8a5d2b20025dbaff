/*
 * Named SQLJ iterator over rows of supplier nation, customer nation, year and revenue; all four
 * column positions are found by name at construction and reused on each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter7 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Initialized after super() returns and before the constructor body, which resolves the
	 * remaining three columns.
	 */
	private int suppNationIndex = findColumn("SUPP_NATION");
	private int custNationIndex;
	private int lYearIndex;
	private int revenueIndex;
	
	public String SUPP_NATION() throws SQLException {
		return resultSet.getString(this.suppNationIndex);
	}
	public String CUST_NATION() throws SQLException {
		return resultSet.getString(this.custNationIndex);
	}
	/**
	 * Year comes back as a primitive int, so the NoNull getter is used, as for REVENUE.
	 */
	public int L_YEAR() throws SQLException {
		return resultSet.getIntNoNull(this.lYearIndex);
	}
	public double REVENUE() throws SQLException {
		return resultSet.getDoubleNoNull(this.revenueIndex);
	}
	public TPCH60Iter7(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.custNationIndex = findColumn("CUST_NATION");
		this.lYearIndex = findColumn("L_YEAR");
		this.revenueIndex = findColumn("REVENUE");
	}
	public TPCH60Iter7(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.custNationIndex = findColumn("CUST_NATION");
		this.lYearIndex = findColumn("L_YEAR");
		this.revenueIndex = findColumn("REVENUE");
	}
	public static final boolean holdability = true;
}
