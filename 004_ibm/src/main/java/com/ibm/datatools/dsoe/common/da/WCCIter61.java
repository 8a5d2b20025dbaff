/*
 * Exposes a SQLJ runtime result set as a named iterator over rows of seven columns: STMT_TEXT_ID
 * as int, three as String and three as Timestamp. Each constructor hands the result set to the
 * base iterator, then resolves every column name to its position once, so each getter reads the
 * current row by stored index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter61
extends ResultSetIterImpl
implements NamedIterator {
	/**
	 * Constant flag shared by all instances; nothing in this class reads it.
	 */
	public static final boolean holdability = true;
	private int STMT_TEXT_IDNdx;
	private int QUALIFIERNdx;
	private int TEXTNdx;
	private int LITERALSNdx;
	private int CACHED_TSNdx;
	private int LAST_UPDATE_TSNdx;
	private int LAST_EXPLAIN_TSNdx;
	
	public WCCIter61(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		TEXTNdx = findColumn("TEXT");
		LITERALSNdx = findColumn("LITERALS");
		CACHED_TSNdx = findColumn("CACHED_TS");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
	}

	/**
	 * Does the same lookups as the one-argument constructor; fetchSize and maxRows go only to the
	 * base class, so the two must be kept in step.
	 */
	public WCCIter61(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException{ 
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		TEXTNdx = findColumn("TEXT");
		LITERALSNdx = findColumn("LITERALS");
		CACHED_TSNdx = findColumn("CACHED_TS");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
	}

	public int STMT_TEXT_ID() throws SQLException { return resultSet.getIntNoNull(STMT_TEXT_IDNdx); }
	public String QUALIFIER() throws SQLException { return resultSet.getString(QUALIFIERNdx); }
	public String TEXT() throws SQLException { return resultSet.getString(TEXTNdx); }
	public String LITERALS() throws SQLException { return resultSet.getString(LITERALSNdx); }
	public Timestamp CACHED_TS() throws SQLException { return resultSet.getTimestamp(CACHED_TSNdx); }
	public Timestamp LAST_UPDATE_TS() throws SQLException { return resultSet.getTimestamp(LAST_UPDATE_TSNdx); }
	public Timestamp LAST_EXPLAIN_TS() throws SQLException { return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx); }

}
