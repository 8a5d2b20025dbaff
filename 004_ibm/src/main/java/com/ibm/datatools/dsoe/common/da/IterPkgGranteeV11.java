/*
 * Named iterator that reads a single GRANTEE column from each result row, with the column's
 * position looked up once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgGranteeV11 extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgGranteeV11(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}
	
	public IterPkgGranteeV11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	
	public String GRANTEE() throws SQLException
	{
		return resultSet.getString(GRANTEENdx);
	}
	
	public static final boolean holdability = true;
	/**
	 * Looked up right after super() returns in either constructor, because field initializers run
	 * before the constructor body.
	 */
	private int GRANTEENdx = findColumn("GRANTEE");
}
