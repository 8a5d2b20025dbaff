/*
 * Wraps one query result so callers read each row's seven columns through typed accessors. Both
 * constructors cache a column index per name before any row is read. Each accessor reads the
 * current row, so callers advance with next() first. String and Timestamp values come back as
 * references, while FREQUENCYF and NUMCOLUMNS come back as primitives.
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
class EPIter11 extends ResultSetIterImpl implements NamedIterator
{
	static final public boolean holdability = true;
	
	
	private int NUMCOLUMNSNdx;
	private int NAMENdx;
	private int FREQUENCYFNdx;
	private int COLVALUENdx;
	private int COLGROUPCOLNONdx;
	private int TYPENdx;
	private int STATSTIMENdx;
	public EPIter11(RTResultSet profile) throws SQLException{
		super(profile);
		// Lookups run in a different order from the field declarations, which is harmless because
		// each index is found by its name and not by its position.
		STATSTIMENdx = findColumn("STATSTIME");
		TYPENdx = findColumn("TYPE");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		COLVALUENdx = findColumn("COLVALUE");
		FREQUENCYFNdx = findColumn("FREQUENCYF");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}
	public EPIter11(RTResultSet profile, int fetchSize, int maxRows) throws SQLException
	{
		// The fetch size and row limit go to the base class. The lookup list after it must stay
		// identical to the one in the other constructor, or the accessors would read index 0 when
		// this constructor is used.
		super(profile, fetchSize, maxRows);
		STATSTIMENdx = findColumn("STATSTIME");
		TYPENdx = findColumn("TYPE");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		COLVALUENdx = findColumn("COLVALUE");
		FREQUENCYFNdx = findColumn("FREQUENCYF");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}
		
	public Timestamp STATSTIME() throws SQLException
	{
		return this.resultSet.getTimestamp(STATSTIMENdx);
	}
	
	public String TYPE() throws SQLException
	{
		return this.resultSet.getString(TYPENdx);
	}
	
	public String COLGROUPCOLNO() throws SQLException
	{
		return this.resultSet.getString(COLGROUPCOLNONdx);
	}
	
	public String COLVALUE() throws SQLException
	{
		return this.resultSet.getString(COLVALUENdx);
	}
	
	public double FREQUENCYF() throws SQLException
	{
		return this.resultSet.getDoubleNoNull(FREQUENCYFNdx);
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
