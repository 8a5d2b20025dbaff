/*
 * Named iterator over package statement explain rows, with the same columns as the V8 layout plus
 * a TOTAL_COST figure. The constructors look up each column's position by name once. The accessors
 * then read the current row through those cached indices, so they only give meaningful values
 * after the iterator has moved onto a row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterPkgDetailV9 extends ResultSetIterImpl implements NamedIterator
{
	public IterPkgDetailV9(RTResultSet resultSet) throws SQLException
	{
		// COLLIDNdx is set by its field initializer as soon as this call returns, before the
		// assignments below run; both depend on super() having attached the result set.
		super(resultSet);
		NAMENdx = findColumn("NAME");
		VERSIONNdx = findColumn("VERSION");
		RELBOUNDNdx = findColumn("RELBOUND");
		QUERYNONdx = findColumn("QUERYNO");
		STMT_TYPENdx = findColumn("STMT_TYPE");
		EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
		PROCMSNdx = findColumn("PROCMS");
		PROCSUNdx = findColumn("PROCSU");
		// TOTAL_COST is looked up between PROCSU and COST_CATEGORY. Lookup is by name, so this
		// order does not need to match the select list.
		TOTAL_COSTNdx = findColumn("TOTAL_COST");
		COST_CATEGORYNdx = findColumn("COST_CATEGORY");
		REASONNdx = findColumn("REASON");
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	}
	
	/**
	 * Does the same lookups as the one-argument constructor; fetchSize and maxRows are passed only
	 * to the base iterator.
	 */
	public IterPkgDetailV9(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
		VERSIONNdx = findColumn("VERSION");
		RELBOUNDNdx = findColumn("RELBOUND");
		QUERYNONdx = findColumn("QUERYNO");
		STMT_TYPENdx = findColumn("STMT_TYPE");
		EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
		PROCMSNdx = findColumn("PROCMS");
		PROCSUNdx = findColumn("PROCSU");
		TOTAL_COSTNdx = findColumn("TOTAL_COST");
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
	
	public int PROCMS() throws SQLException
	{
		return resultSet.getIntNoNull(PROCMSNdx);
	}
	
	public int PROCSU() throws SQLException
	{
		return resultSet.getIntNoNull(PROCSUNdx);
	}
	
	/**
	 * Returned as a primitive float, which has no NULL, so the no-null getter is used.
	 */
	public float TOTAL_COST() throws SQLException
	{
		return resultSet.getFloatNoNull(TOTAL_COSTNdx);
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
	 * SQLJ with-clause constant that marks the cursor as holdable across commits.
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
	private int TOTAL_COSTNdx;
	private int COST_CATEGORYNdx;
	private int REASONNdx;
	private int GROUP_MEMBERNdx;
}
