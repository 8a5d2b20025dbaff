/*
 * Named SQLJ iterator over rows pairing a supplier name with a NUMWAIT count, column positions
 * resolved once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class TPCH60Iter21 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
	/**
	 * Initialized before the constructor body, after the superclass has received the result set.
	 */
	private int sNameIndex = findColumn("S_NAME");
	private int numwaitIndex;
	
	public String S_NAME() throws SQLException {
		return resultSet.getString(this.sNameIndex);
	}
	/**
	 * Primitive int, so the NoNull getter is used.
	 */
	public int NUMWAIT() throws SQLException {
		return resultSet.getIntNoNull(this.numwaitIndex);
	}
	public TPCH60Iter21(RTResultSet aRTResultSet)  throws SQLException {
		super(aRTResultSet);
		this.numwaitIndex = findColumn("NUMWAIT");
	}
	public TPCH60Iter21(RTResultSet aRTResultSet, int fetchSize, int maxRows)  throws SQLException
	{
		super(aRTResultSet, fetchSize, maxRows);
		this.numwaitIndex = findColumn("NUMWAIT");
	}
	public static final boolean holdability = true;
}
