/*
 * Named iterator that reads a single GRANTEE column from each row of a query result.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgGrantee extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgGrantee(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}
	
	public IterPkgGrantee(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	
	public String GRANTEE() throws SQLException
	{
		return resultSet.getString(GRANTEENdx);
	}
	
	public static final boolean holdability = true;
	/**
	 * The field initializer runs after either constructor's super() call, so both constructors get
	 * this index without setting it themselves.
	 */
	private int GRANTEENdx = findColumn("GRANTEE");
}
