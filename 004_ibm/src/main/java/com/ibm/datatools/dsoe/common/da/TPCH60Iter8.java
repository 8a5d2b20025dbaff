/*
 * Named SQLJ iterator over rows of year and market share, each position resolved once by column
 * name during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter8 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Runs after the superclass has the result set; MKT_SHARE is looked up in the constructor
	 * body.
	 */
	private int oYearIndex = findColumn("O_YEAR");
	private int mktShareIndex;
	
	public int O_YEAR() throws SQLException {
		return resultSet.getIntNoNull(this.oYearIndex);
	}
	public double MKT_SHARE() throws SQLException {
		return resultSet.getDoubleNoNull(this.mktShareIndex);
	}
	public TPCH60Iter8(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.mktShareIndex = findColumn("MKT_SHARE");
	}
	/**
	 * Forwards fetch size and row limit; the lookup matches the other constructor.
	 */
	public TPCH60Iter8(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.mktShareIndex = findColumn("MKT_SHARE");
	}
	public static final boolean holdability = true;
}
