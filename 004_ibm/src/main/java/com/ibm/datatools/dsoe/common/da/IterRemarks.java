/*
 * Named iterator that reads a single REMARKS column from each result row, with its position looked
 * up once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterRemarks extends ResultSetIterImpl implements NamedIterator
{
	
	public IterRemarks(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}
	
	public IterRemarks(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	
	public String REMARKS() throws SQLException
	{
		return resultSet.getString(REMARKSNdx);
	}
	
	public static final boolean holdablilty = true;
	
	/**
	 * Looked up right after super() in either constructor, because field initializers run before
	 * the constructor body.
	 */
	private int REMARKSNdx = findColumn("REMARKS");
	
}
