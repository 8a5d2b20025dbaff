/*
 * Named SQLJ iterator over rows of nation name and revenue, column positions resolved once when
 * the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter5 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Runs after the superclass constructor; REVENUE is looked up afterwards in each constructor
	 * body.
	 */
	private int nNameIndex = findColumn("N_NAME");
	private int revenueIndex;
	
	public String N_NAME() throws SQLException {
		return resultSet.getString(this.nNameIndex);
	}
	/**
	 * Primitive double, so the NoNull getter is used.
	 */
	public double REVENUE() throws SQLException {
		return resultSet.getDoubleNoNull(this.revenueIndex);
	}
	public TPCH60Iter5(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.revenueIndex = findColumn("REVENUE");
	}
	public TPCH60Iter5(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.revenueIndex = findColumn("REVENUE");
	}
	public static final boolean holdability = true;
}
