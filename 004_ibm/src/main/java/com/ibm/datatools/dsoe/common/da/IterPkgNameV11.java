/*
 * Named iterator that returns the NAME column of each result row, looking up its position once and
 * reusing it for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgNameV11 extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgNameV11(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}
	
	public IterPkgNameV11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	
	public String NAME() throws SQLException
	{
		return resultSet.getString(NAMENdx);
	}
	
	public static final boolean holdability = true;
	/**
	 * Runs after super() in both constructors, so the lookup always sees the attached result set.
	 */
	private int NAMENdx = findColumn("NAME");
}
