/*
 * Wraps the query result of the V9 executor's statement 0 as a named iterator that exposes the
 * CREATEDTS column as a Timestamp. The column index is looked up by name once, during
 * construction, and each CREATEDTS call reads the current row at that index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACATV9Iter0 extends ResultSetIterImpl implements NamedIterator
{
	public static final boolean holdability = true;

	//findColumn


	private int CREATEDTSNdx = findColumn("CREATEDTS");


	public WIACATV9Iter0(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}


	public WIACATV9Iter0(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}

	//getColumn

	public Timestamp CREATEDTS() throws SQLException
	{ return resultSet.getTimestamp(CREATEDTSNdx); }

}
