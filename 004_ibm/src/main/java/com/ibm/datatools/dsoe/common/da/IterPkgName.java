/*
 * Named iterator that returns the NAME column of each result row, with the column's position
 * looked up once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgName extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgName(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}
	
	public IterPkgName(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	
	public String NAME() throws SQLException
	{
		return resultSet.getString(NAMENdx);
	}
	
	public static final boolean holdability = true;
	/**
	 * The result set is already attached here, because field initializers run just after the
	 * superclass constructor returns.
	 */
	private int NAMENdx = findColumn("NAME");
}
