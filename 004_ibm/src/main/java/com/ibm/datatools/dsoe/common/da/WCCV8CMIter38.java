/*
 * Named SQLJ iterator exposing one String column, GROUP_MEMBER. It is resolved to a position when
 * the iterator is built and read from the current row after next(), with SQL NULL returned as
 * null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter38 extends ResultSetIterImpl implements
		NamedIterator
{

	public static final boolean holdability = true;
	private int GROUP_MEMBERNdx;

	public WCCV8CMIter38(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	public WCCV8CMIter38(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}

	public String GROUP_MEMBER()
			throws SQLException
	{
		return resultSet.getString(GROUP_MEMBERNdx);
	}
}
