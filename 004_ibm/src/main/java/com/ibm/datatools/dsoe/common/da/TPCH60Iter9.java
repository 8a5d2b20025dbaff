/*
 * Named SQLJ iterator over rows of nation, year and summed profit, column positions resolved by
 * name once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter9 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Field initializer runs after super() and before the constructor body, which resolves O_YEAR
	 * and SUM_PROFIT.
	 */
	private int nationIndex = findColumn("NATION");
	private int oYearIndex;
	private int sumProfitIndex;
	
	public String NATION() throws SQLException {
		return resultSet.getString(this.nationIndex);
	}
	public int O_YEAR() throws SQLException {
		return resultSet.getIntNoNull(this.oYearIndex);
	}
	/**
	 * Primitive double, hence the NoNull getter, as for O_YEAR.
	 */
	public double SUM_PROFIT() throws SQLException {
		return resultSet.getDoubleNoNull(this.sumProfitIndex);
	}
	public TPCH60Iter9(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.oYearIndex = findColumn("O_YEAR");
		this.sumProfitIndex = findColumn("SUM_PROFIT");
	}
	public TPCH60Iter9(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.oYearIndex = findColumn("O_YEAR");
		this.sumProfitIndex = findColumn("SUM_PROFIT");
	}
	public static final boolean holdability = true;
}
