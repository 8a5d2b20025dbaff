/*
 * Named SQLJ iterator over rows of country code, customer count and total account balance; the
 * three column positions are looked up by name at construction and reused for every row read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter22 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Runs after super() returns, so the result set is available; the other two indexes are set in
	 * the constructor bodies.
	 */
	private int cntrycodeIndex = findColumn("CNTRYCODE");
	private int numcustIndex;
	private int totacctbalIndex;
	
	public String CNTRYCODE() throws SQLException {
		return resultSet.getString(this.cntrycodeIndex);
	}
	public int NUMCUST() throws SQLException {
		return resultSet.getIntNoNull(this.numcustIndex);
	}
	public double TOTACCTBAL() throws SQLException {
		return resultSet.getDoubleNoNull(this.totacctbalIndex);
	}
	public TPCH60Iter22(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.numcustIndex = findColumn("NUMCUST");
		this.totacctbalIndex = findColumn("TOTACCTBAL");
	}
	public TPCH60Iter22(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.numcustIndex = findColumn("NUMCUST");
		this.totacctbalIndex = findColumn("TOTACCTBAL");
	}
	public static final boolean holdability = true;
}
