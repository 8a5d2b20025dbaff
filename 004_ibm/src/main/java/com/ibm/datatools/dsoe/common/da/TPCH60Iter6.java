/*
 * Single-column named SQLJ iterator returning one revenue value per row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter6 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * The only lookup; it runs after either super() call, so neither constructor needs a body of
	 * its own.
	 */
	private int revenueIndex = findColumn("REVENUE");
	
	public double REVENUE() throws SQLException {
		return resultSet.getDoubleNoNull(this.revenueIndex);
	}
	public TPCH60Iter6(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
	}
	public TPCH60Iter6(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
	}
	public static final boolean holdability = true;
}
