/*
 * Named SQLJ iterator over rows of order key, revenue, order date and shipping priority, with
 * every column's position resolved by name when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter3 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Resolved in the field initializer, which runs after the superclass constructor and ahead of
	 * the body that finds the other three.
	 */
	private int lOrderkeyIndex = findColumn("L_ORDERKEY");
	private int revenueIndex;
	private int oOrderdateIndex;
	private int oShippriorityIndex;
	
	public int L_ORDERKEY() throws SQLException {
		return resultSet.getIntNoNull(this.lOrderkeyIndex);
	}
	public double REVENUE() throws SQLException {
		return resultSet.getDoubleNoNull(this.revenueIndex);
	}
	/**
	 * Object-valued column, read with the plain getter rather than the NoNull one used for the
	 * primitives.
	 */
	public java.sql.Date O_ORDERDATE() throws SQLException {
		return resultSet.getDate(this.oOrderdateIndex);
	}
	public int O_SHIPPRIORITY() throws SQLException {
		return resultSet.getIntNoNull(this.oShippriorityIndex);
	}
	public TPCH60Iter3(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.revenueIndex = findColumn("REVENUE");
		this.oOrderdateIndex = findColumn("O_ORDERDATE");
		this.oShippriorityIndex = findColumn("O_SHIPPRIORITY");
	}
	public TPCH60Iter3(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.revenueIndex = findColumn("REVENUE");
		this.oOrderdateIndex = findColumn("O_ORDERDATE");
		this.oShippriorityIndex = findColumn("O_SHIPPRIORITY");
	}
	public static final boolean holdability = true;
}
