/*
 * Named SQLJ iterator with one String column, NAME. Its position is found once by the
 * constructors, and NAME() reads the current row at it, returning null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter4 extends ResultSetIterImpl implements
		NamedIterator
{

	public static final boolean holdability = true;
	private int NAMENdx;

	public WCCV8CMIter4(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		NAMENdx = findColumn("NAME");
	}

	public WCCV8CMIter4(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
	}

	public String NAME()
			throws SQLException
	{
		return resultSet.getString(NAMENdx);
	}
}
