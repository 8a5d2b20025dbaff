/*
 * Named iterator that reads NAME and VERSION from each result row. Each column's position is
 * looked up once when the iterator is built and then reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgNameVersion extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgNameVersion(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// NAMENdx has already been set by its field initializer at this point, so VERSION is the
		// only index the constructor body needs to look up.
		VERSIONNdx = findColumn("VERSION");
	}
	
	public IterPkgNameVersion(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		VERSIONNdx = findColumn("VERSION");
	}
	
	public String NAME() throws SQLException
	{
		return resultSet.getString(NAMENdx);
	}
	
	public String VERSION() throws SQLException
	{
		return resultSet.getString(VERSIONNdx);
	}
	
	public static final boolean holdability = true;
	private int NAMENdx = findColumn("NAME");
	private int VERSIONNdx;
}
