/*
 * Named SQLJ iterator exposing one String column, AUTHID. It is found by name at construction and
 * read from the current row after next(), with SQL NULL returned as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter45 extends ResultSetIterImpl implements
		NamedIterator
{

	public static final boolean holdability = true;
	private int AUTHIDNdx;

	public WCCV8CMIter45(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		AUTHIDNdx = findColumn("AUTHID");
	}

	public WCCV8CMIter45(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		AUTHIDNdx = findColumn("AUTHID");
	}

	public String AUTHID()
			throws SQLException
	{
		return resultSet.getString(AUTHIDNdx);
	}
}
