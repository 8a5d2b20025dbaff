/*
 * Wraps the query result of the V9 executor's statement 1 as a named iterator that exposes the
 * LASTUSED column as a Date. The field initializer resolves the column index by name during
 * construction, and each LASTUSED call reads the current row at that index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Date;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACATV9Iter1 extends ResultSetIterImpl implements NamedIterator
{
	public static final boolean holdability = true;

	//findColumn


	private int LASTUSEDNdx = findColumn("LASTUSED");


	public WIACATV9Iter1(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}


	public WIACATV9Iter1(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}

	//getColumn

	public Date LASTUSED() throws SQLException
	{ return resultSet.getDate(LASTUSEDNdx); }

}
