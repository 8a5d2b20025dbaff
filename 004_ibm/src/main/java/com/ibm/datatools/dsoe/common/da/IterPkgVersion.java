/*
 * Named iterator that reads a single VERSION column from each result row, with its position looked
 * up once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgVersion extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgVersion(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}
	
	public IterPkgVersion(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	
	public String VERSION() throws SQLException
	{
		return resultSet.getString(VERSIONNdx);
	}
	
	public static final boolean holdability = true;
	/**
	 * This initializer runs after super() in both constructors, so neither constructor body has to
	 * set the index.
	 */
	private int VERSIONNdx = findColumn("VERSION");
}
