/*
 * Named iterator that reads NAME and VERSION from each result row, looking up both column
 * positions once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgNameVersionV11 extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgNameVersionV11(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// The NAME index was already set by its field initializer after super(); this constructor
		// only adds the VERSION lookup, and the other constructor must do the same.
		VERSIONNdx = findColumn("VERSION");
	}
	
	public IterPkgNameVersionV11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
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
