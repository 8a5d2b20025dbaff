/*
 * Named iterator that reads a single VERSION column from each result row, looking up its position
 * once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgVersionV11 extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgVersionV11(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}
	
	public IterPkgVersionV11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	
	public String VERSION() throws SQLException
	{
		return resultSet.getString(VERSIONNdx);
	}
	
	public static final boolean holdability = true;
	/**
	 * Set right after super() in either constructor, before the constructor body runs, so
	 * VERSION() can use it on any row.
	 */
	private int VERSIONNdx = findColumn("VERSION");
}
