/*
 * Named SQLJ iterator with one int column, COUNT. Its position is found once at construction and
 * read from the current row with a getter that raises an exception on SQL NULL instead of
 * returning 0.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter32 extends ResultSetIterImpl implements
		NamedIterator
{

	public static final boolean holdability = true;
	private int COUNTNdx;

	public WCCV8CMIter32(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		COUNTNdx = findColumn("COUNT");
	}

	public WCCV8CMIter32(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		COUNTNdx = findColumn("COUNT");
	}

	public int COUNT()
			throws SQLException
	{
		return resultSet.getIntNoNull(COUNTNdx);
	}
}
