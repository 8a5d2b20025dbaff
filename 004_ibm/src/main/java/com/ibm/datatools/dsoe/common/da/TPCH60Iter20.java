/*
 * Named SQLJ iterator over rows of supplier name and address, each column located by name once
 * during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter20 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Looked up after super() has set the result set; S_ADDRESS is resolved afterwards in
	 * whichever constructor ran.
	 */
	private int sNameIndex = findColumn("S_NAME");
	private int sAddressIndex;
	
	public String S_NAME() throws SQLException {
		return resultSet.getString(this.sNameIndex);
	}
	public String S_ADDRESS() throws SQLException {
		return resultSet.getString(this.sAddressIndex);
	}
	public TPCH60Iter20(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.sAddressIndex = findColumn("S_ADDRESS");
	}
	/**
	 * Same lookup as the one-argument constructor, with fetch size and row limit passed on.
	 */
	public TPCH60Iter20(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.sAddressIndex = findColumn("S_ADDRESS");
	}
	public static final boolean holdability = true;
}
