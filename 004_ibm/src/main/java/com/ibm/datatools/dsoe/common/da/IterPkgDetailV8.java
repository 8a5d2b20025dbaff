/*
 * Named iterator over package statement rows with explain details: statement type, explain
 * timestamp, PROCMS and PROCSU figures, cost category, reason and group member. Each constructor
 * looks up every column name's result-set position once, so the per-row accessors only index into
 * the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgDetailV8 extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgDetailV8(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// Field initializers run between super() and this line, so COLLIDNdx is set first; the
		// remaining lookups follow here, all against the result set that super() attached.
		NAMENdx = findColumn("NAME");
		VERSIONNdx = findColumn("VERSION");
		RELBOUNDNdx = findColumn("RELBOUND");
		QUERYNONdx = findColumn("QUERYNO");
		STMT_TYPENdx = findColumn("STMT_TYPE");
		EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
		PROCMSNdx = findColumn("PROCMS");
		PROCSUNdx = findColumn("PROCSU");
		COST_CATEGORYNdx = findColumn("COST_CATEGORY");
		REASONNdx = findColumn("REASON");
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}
	
	public IterPkgDetailV8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		// Passes the fetch size and row limit to the base iterator. The column lookups below match
		// the one-argument constructor, so a column added to one constructor must also be added to
		// the other.
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
		VERSIONNdx = findColumn("VERSION");
		RELBOUNDNdx = findColumn("RELBOUND");
		QUERYNONdx = findColumn("QUERYNO");
		STMT_TYPENdx = findColumn("STMT_TYPE");
		EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
		PROCMSNdx = findColumn("PROCMS");
		PROCSUNdx = findColumn("PROCSU");
		COST_CATEGORYNdx = findColumn("COST_CATEGORY");
		REASONNdx = findColumn("REASON");
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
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
	
	public int QUERYNO() throws SQLException
	{
		return resultSet.getIntNoNull(QUERYNONdx);
	}

	public String STMT_TYPE() throws SQLException
	{
		return resultSet.getString(STMT_TYPENdx);
	}

	public Timestamp EXPLAIN_TIME() throws SQLException
	{
		return resultSet.getTimestamp(EXPLAIN_TIMENdx);
	}
	
	/**
	 * PROCMS and PROCSU are primitive ints, which cannot hold SQL NULL, so both are read through
	 * the no-null getter.
	 */
	public int PROCMS() throws SQLException
	{
		return resultSet.getIntNoNull(PROCMSNdx);
	}
	
	public int PROCSU() throws SQLException
	{
		return resultSet.getIntNoNull(PROCSUNdx);
	}

	public String COST_CATEGORY() throws SQLException
	{
		return resultSet.getString(COST_CATEGORYNdx);
	}
	
	public String REASON() throws SQLException
	{
		return resultSet.getString(REASONNdx);
	}
	
	public String GROUP_MEMBER() throws SQLException
	{
		return resultSet.getString(GROUP_MEMBERNdx);
	}
	
	/**
	 * SQLJ with-clause constant that marks the iterator's cursor as holdable, so it stays open
	 * across a commit.
	 */
	public static final boolean holdability = true;
	private int COLLIDNdx = findColumn("COLLID");
	private int NAMENdx;
	private int VERSIONNdx;
	private int RELBOUNDNdx;
	private int QUERYNONdx;
	private int STMT_TYPENdx;
	private int EXPLAIN_TIMENdx;
	private int PROCMSNdx;
	private int PROCSUNdx;
	private int COST_CATEGORYNdx;
	private int REASONNdx;
	private int GROUP_MEMBERNdx;
}
