/*
 * Named SQLJ iterator exposing one revenue value per row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter19 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Resolved once in the field initializer, after super() has stored the result set; both
	 * constructors rely on this and add no lookups.
	 */
	private int revenueIndex = findColumn("REVENUE");
	
	public double REVENUE() throws SQLException {
		return resultSet.getDoubleNoNull(this.revenueIndex);
	}
	public TPCH60Iter19(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
	}
	public TPCH60Iter19(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
	}
	public static final boolean holdability = true;
}
