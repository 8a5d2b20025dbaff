/*
 * Named SQLJ iterator over rows of customer name and key, order key, order date, order total price
 * and summed quantity. Positions for all six columns are found by name during construction, so
 * per-row reads use cached indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter18 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Resolved in the field initializer, which runs once the superclass has taken the result set;
	 * the other five follow in the constructor.
	 */
	private int cNameIndex = findColumn("C_NAME");
	private int cCustkeyIndex;
	private int oOrderkeyIndex;
	private int oOrderdateIndex;
	private int oTotalpriceIndex;
	private int sumQtyIndex;
	
	public String C_NAME() throws SQLException {
		return resultSet.getString(this.cNameIndex);
	}
	public int C_CUSTKEY() throws SQLException {
		return resultSet.getIntNoNull(this.cCustkeyIndex);
	}
	public int O_ORDERKEY() throws SQLException {
		return resultSet.getIntNoNull(this.oOrderkeyIndex);
	}
	/**
	 * Returns an object rather than a primitive, so the plain getter is used instead of a NoNull
	 * variant.
	 */
	public java.sql.Date O_ORDERDATE() throws SQLException {
		return resultSet.getDate(this.oOrderdateIndex);
	}
	public double O_TOTALPRICE() throws SQLException {
		return resultSet.getDoubleNoNull(this.oTotalpriceIndex);
	}
	public double SUM_QTY() throws SQLException {
		return resultSet.getDoubleNoNull(this.sumQtyIndex);
	}
	public TPCH60Iter18(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.cCustkeyIndex = findColumn("C_CUSTKEY");
		this.oOrderkeyIndex = findColumn("O_ORDERKEY");
		this.oOrderdateIndex = findColumn("O_ORDERDATE");
		this.oTotalpriceIndex = findColumn("O_TOTALPRICE");
		this.sumQtyIndex = findColumn("SUM_QTY");
	}
	/**
	 * Same column lookups as above; only the superclass receives the fetch size and row limit.
	 */
	public TPCH60Iter18(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.cCustkeyIndex = findColumn("C_CUSTKEY");
		this.oOrderkeyIndex = findColumn("O_ORDERKEY");
		this.oOrderdateIndex = findColumn("O_ORDERDATE");
		this.oTotalpriceIndex = findColumn("O_TOTALPRICE");
		this.sumQtyIndex = findColumn("SUM_QTY");
	}
	public static final boolean holdability = true;
}
