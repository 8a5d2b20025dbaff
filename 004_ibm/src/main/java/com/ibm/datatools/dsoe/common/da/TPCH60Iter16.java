/*
 * Named SQLJ iterator over rows of part brand, type, size and supplier count, with each column's
 * position looked up by name when the iterator is constructed and reused by the accessors for
 * every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter16 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Initialized after the superclass constructor and before either constructor body, which then
	 * resolves the other three columns.
	 */
	private int pBrandIndex = findColumn("P_BRAND");
	private int pTypeIndex;
	private int pSizeIndex;
	private int supplierCntIndex;
	
	public String P_BRAND() throws SQLException {
		return resultSet.getString(this.pBrandIndex);
	}
	public String P_TYPE() throws SQLException {
		return resultSet.getString(this.pTypeIndex);
	}
	public int P_SIZE() throws SQLException {
		return resultSet.getIntNoNull(this.pSizeIndex);
	}
	public int SUPPLIER_CNT() throws SQLException {
		return resultSet.getIntNoNull(this.supplierCntIndex);
	}
	public TPCH60Iter16(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.pTypeIndex = findColumn("P_TYPE");
		this.pSizeIndex = findColumn("P_SIZE");
		this.supplierCntIndex = findColumn("SUPPLIER_CNT");
	}
	/**
	 * Repeats the lookups of the one-argument constructor; fetch size and row limit only reach the
	 * superclass.
	 */
	public TPCH60Iter16(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.pTypeIndex = findColumn("P_TYPE");
		this.pSizeIndex = findColumn("P_SIZE");
		this.supplierCntIndex = findColumn("SUPPLIER_CNT");
	}
	public static final boolean holdability = true;
}
