/*
 * Named SQLJ iterator over rows of order priority and order count, each column located by name
 * once during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter4 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Set once super() has stored the result set; ORDER_COUNT is resolved later in the constructor
	 * body.
	 */
	private int oOrderpriorityIndex = findColumn("O_ORDERPRIORITY");
	private int orderCountIndex;
	
	public String O_ORDERPRIORITY() throws SQLException {
		return resultSet.getString(this.oOrderpriorityIndex);
	}
	/**
	 * Primitive result, hence the NoNull getter.
	 */
	public int ORDER_COUNT() throws SQLException {
		return resultSet.getIntNoNull(this.orderCountIndex);
	}
	public TPCH60Iter4(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.orderCountIndex = findColumn("ORDER_COUNT");
	}
	public TPCH60Iter4(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.orderCountIndex = findColumn("ORDER_COUNT");
	}
	public static final boolean holdability = true;
}
