/*
 * Wraps a query result set as a named iterator over package rows, giving each selected column a
 * typed accessor that reads the current row. Each column position is looked up by name once, when
 * the iterator is built, and kept in an index field that the accessors reuse.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgDetailCatalog extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgDetailCatalog(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// These lines run after super() and after the COLLID field initializer, so every index is
		// looked up against the result set that super() attached, before any row is read.
		NAMENdx = findColumn("NAME");
		VERSIONNdx = findColumn("VERSION");
		RELBOUNDNdx = findColumn("RELBOUND");
		BINDTIMENdx = findColumn("BINDTIME");
		QUERYNONdx = findColumn("QUERYNO");
	}
	
	public IterPkgDetailCatalog(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
		VERSIONNdx = findColumn("VERSION");
		RELBOUNDNdx = findColumn("RELBOUND");
		BINDTIMENdx = findColumn("BINDTIME");
		QUERYNONdx = findColumn("QUERYNO");
	}
	
	public String COLLID() throws SQLException
	{
		return resultSet.getString(COLLIDNdx);
	}
	
	public String NAME() throws SQLException
	{
		return resultSet.getString(NAMENdx);
	}

	public String VERSION() throws SQLException
	{
		return resultSet.getString(VERSIONNdx);
	}
	
	public String RELBOUND() throws SQLException
	{
		return resultSet.getString(RELBOUNDNdx);
	}
	
	public Timestamp BINDTIME() throws SQLException
	{
		return resultSet.getTimestamp(BINDTIMENdx);
	}
	
	public int QUERYNO() throws SQLException
	{
		// An int cannot hold SQL NULL, so this column is read with the no-null getter instead of a
		// nullable one.
		return resultSet.getIntNoNull(QUERYNONdx);
	}

	public static final boolean holdability = true;
	private int COLLIDNdx = findColumn("COLLID");
	private int NAMENdx;
	private int VERSIONNdx;
	private int RELBOUNDNdx;
	private int BINDTIMENdx;
	private int QUERYNONdx;
}
