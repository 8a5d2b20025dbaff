/*
 * Cursor over rows with a single column, PROFILE, which is read as a CLOB from the wrapped result
 * set. The column position is looked up once, when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class SAIter0 extends ResultSetIterImpl implements NamedIterator
{

	// Getter for column PROFILE
	private int PROFILENdx = findColumn("PROFILE");

	public Clob PROFILE() throws SQLException
	{
		return resultSet.getClob(PROFILENdx);
	}

	static public final boolean holdability = true;

	public SAIter0(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
	}

	public SAIter0(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
}
