/*
 * Single-column named SQLJ iterator that yields an average yearly value per row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter17 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * The only column, so no constructor body is needed; this initializer runs after either
	 * super() call and resolves the position once.
	 */
	private int avgYearlyIndex = findColumn("AVG_YEARLY");
	
	public double AVG_YEARLY() throws SQLException {
		return resultSet.getDoubleNoNull(this.avgYearlyIndex);
	}
	public TPCH60Iter17(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
	}
	public TPCH60Iter17(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
	}
	public static final boolean holdability = true;
}
