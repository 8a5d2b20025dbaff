/*
 * Exposes one query result as five typed row accessors. Both constructors cache each column's
 * index by name. Each accessor reads the current row at that index, so callers step the iterator
 * with next() before reading. Three columns come back as primitive int and two as String.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named SQLJ iterator; column indexes are looked up by name once, when the iterator is created.
 */
class EPIter15 extends ResultSetIterImpl implements NamedIterator
{
	static final public boolean holdability = true;
	
	
	private int RESULT_COLSNdx;
	private int CARDINALITYNdx;
	private int SPECIFICNAMENdx;
	private int SCHEMANdx;
	private int ROUTINEIDNdx;
	public EPIter15(RTResultSet profile) throws SQLException{
		super(profile);
		ROUTINEIDNdx = findColumn("ROUTINEID");
		SCHEMANdx = findColumn("SCHEMA");
		SPECIFICNAMENdx = findColumn("SPECIFICNAME");
		CARDINALITYNdx = findColumn("CARDINALITY");
		RESULT_COLSNdx = findColumn("RESULT_COLS");
	}
	public EPIter15(RTResultSet profile, int fetchSize, int maxRows) throws SQLException
	{
		// The fetch size and row limit are forwarded to the base class, and the same five lookups
		// follow. Both constructors must name the same columns, because the accessors rely on
		// every index having been set.
		super(profile, fetchSize, maxRows);
		ROUTINEIDNdx = findColumn("ROUTINEID");
		SCHEMANdx = findColumn("SCHEMA");
		SPECIFICNAMENdx = findColumn("SPECIFICNAME");
		CARDINALITYNdx = findColumn("CARDINALITY");
		RESULT_COLSNdx = findColumn("RESULT_COLS");
	}
	
	
	public int ROUTINEID() throws SQLException
	{
		return this.resultSet.getIntNoNull(ROUTINEIDNdx);
	}
	
	public String SCHEMA() throws SQLException
	{
		return this.resultSet.getString(SCHEMANdx);
	}
	
	public String SPECIFICNAME() throws SQLException
	{
		return this.resultSet.getString(SPECIFICNAMENdx);
	}
	
	public int CARDINALITY() throws SQLException
	{
		return this.resultSet.getIntNoNull(CARDINALITYNdx);
	}
	
	public int RESULT_COLS() throws SQLException
	{
		return this.resultSet.getIntNoNull(RESULT_COLSNdx);
	}
	

}
