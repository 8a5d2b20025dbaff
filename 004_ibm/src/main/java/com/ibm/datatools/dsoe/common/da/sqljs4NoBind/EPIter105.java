/*
 * Wraps one query result so callers read each row's five columns through typed methods instead of
 * by position. Each constructor resolves every column name to an index once, and each accessor
 * reads its cached index from the row the iterator is positioned on, so accessors are meaningful
 * only after next() has returned true.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named SQLJ iterator; column indexes are looked up by name once, when the iterator is created.
 */
class EPIter105 extends ResultSetIterImpl implements NamedIterator
{
	/**
	 * Marks the iterator holdable, the SQLJ with-clause setting under which its cursor stays open
	 * across a commit.
	 */
	static final public boolean holdability = true;
	
	
	private int NUMCOLUMNSNdx;
	private int NAMENdx;
	private int COLGROUPCOLNONdx;
	private int STATSTIMENdx;
	private int CARDFNdx;
	public EPIter105(RTResultSet profile) throws SQLException{
		super(profile);
		CARDFNdx = findColumn("CARDF");
		STATSTIMENdx = findColumn("STATSTIME");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}
	public EPIter105(RTResultSet profile, int fetchSize, int maxRows) throws SQLException
	{
		super(profile, fetchSize, maxRows);
		CARDFNdx = findColumn("CARDF");
		STATSTIMENdx = findColumn("STATSTIME");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}
	
	
	public double CARDF() throws SQLException
	{
		// The result is a primitive double, which has no null form, so the NoNull reader is used.
		return this.resultSet.getDoubleNoNull(CARDFNdx);
	}
	
	public Timestamp STATSTIME() throws SQLException
	{
		return this.resultSet.getTimestamp(STATSTIMENdx);
	}
	
	public String COLGROUPCOLNO() throws SQLException
	{
		return this.resultSet.getString(COLGROUPCOLNONdx);
	}
	
	public String NAME() throws SQLException
	{
		return this.resultSet.getString(NAMENdx);
	}
	
	public int NUMCOLUMNS() throws SQLException
	{
		return this.resultSet.getIntNoNull(NUMCOLUMNSNdx);
	}
	

}
