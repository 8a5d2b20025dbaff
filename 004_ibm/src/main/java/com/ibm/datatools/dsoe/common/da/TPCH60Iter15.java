/*
 * Adapts an SQLJ result set into a named iterator over rows of supplier key, name, address, phone
 * and total revenue. Column positions are resolved by name once, at construction, and each
 * accessor reads the current row at its stored position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter15 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Runs after super() returns, so the wrapped result set already exists here; the remaining
	 * indexes are set in each constructor body.
	 */
	private int sSuppkeyIndex = findColumn("S_SUPPKEY");
	private int sNameIndex;
	private int sAddressIndex;
	private int sPhoneIndex;
	private int totalRevenueIndex;
	
	public int S_SUPPKEY() throws SQLException {
		return resultSet.getIntNoNull(this.sSuppkeyIndex);
	}
	public String S_NAME() throws SQLException {
		return resultSet.getString(this.sNameIndex);
	}
	public String S_ADDRESS() throws SQLException {
		return resultSet.getString(this.sAddressIndex);
	}
	public String S_PHONE() throws SQLException {
		return resultSet.getString(this.sPhoneIndex);
	}
	/**
	 * A primitive double cannot carry SQL NULL, hence the NoNull getter, as for S_SUPPKEY.
	 */
	public double TOTAL_REVENUE() throws SQLException {
		return resultSet.getDoubleNoNull(this.totalRevenueIndex);
	}
	public TPCH60Iter15(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.sNameIndex = findColumn("S_NAME");
		this.sAddressIndex = findColumn("S_ADDRESS");
		this.sPhoneIndex = findColumn("S_PHONE");
		this.totalRevenueIndex = findColumn("TOTAL_REVENUE");
	}
	public TPCH60Iter15(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.sNameIndex = findColumn("S_NAME");
		this.sAddressIndex = findColumn("S_ADDRESS");
		this.sPhoneIndex = findColumn("S_PHONE");
		this.totalRevenueIndex = findColumn("TOTAL_REVENUE");
	}
	public static final boolean holdability = true;
}
