/*
 * Exposes a SQLJ runtime result set as a named iterator over rows of twenty-one columns: INSTID
 * and SECTNOI read as int, three read as Timestamp and the other sixteen as String. Construction
 * resolves each column name to its position once through findColumn and stores it in an index
 * field, and each getter then reads the current row by that index. Both constructors do identical
 * lookups and differ only in the fetch size and row limit passed to the base iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter62
extends ResultSetIterImpl
implements NamedIterator {
	/**
	 * Constant flag shared by all instances; nothing in this class reads it.
	 */
	public static final boolean holdability = true;
	/**
	 * Each Ndx field holds the position of the column named by its prefix; it is set only in the
	 * constructors and stays 0, never a valid JDBC column number, if a constructor leaves it out.
	 */
	private int INSTIDNdx;
	private int QUALIFIERNdx;
	private int TEXTNdx;
	private int LITERALSNdx;
	private int PLANNAMENdx;
	private int COLLIDNdx;
	private int PKGNAMENdx;
	private int VERSIONNdx;
	private int SECTNOINdx;
	private int REOPTNdx;
	private int PRIMAUTHNdx;
	private int CURSQLIDNdx;
	private int BIND_ISONdx;
	private int BIND_CDATANdx;
	private int BIND_DYNRLNdx;
	private int BIND_DEGRENdx;
	private int BIND_SQLRLNdx;
	private int BIND_CHOLDNdx;
	private int CACHED_TSNdx;
	private int LAST_UPDATE_TSNdx;
	private int LAST_EXPLAIN_TSNdx;
	
	public WCCIter62(RTResultSet resultSet) throws SQLException
	{
		// super must run before the lookups so findColumn has the result set to search; any
		// SQLException from a lookup propagates, so no iterator is returned.
		super(resultSet);
		INSTIDNdx = findColumn("INSTID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		TEXTNdx = findColumn("TEXT");
		LITERALSNdx = findColumn("LITERALS");
		PLANNAMENdx = findColumn("PLANNAME");  
		COLLIDNdx = findColumn("COLLID");  
		PKGNAMENdx = findColumn("PKGNAME");  
		VERSIONNdx = findColumn("VERSION");  
		SECTNOINdx = findColumn("SECTNOI");  
		REOPTNdx = findColumn("REOPT");  
		PRIMAUTHNdx = findColumn("PRIMAUTH");  
		CURSQLIDNdx = findColumn("CURSQLID");  
		BIND_ISONdx = findColumn("BIND_ISO");  
		BIND_CDATANdx = findColumn("BIND_CDATA");  
		BIND_DYNRLNdx = findColumn("BIND_DYNRL");  
		BIND_DEGRENdx = findColumn("BIND_DEGRE");  
		BIND_SQLRLNdx = findColumn("BIND_SQLRL");  
		BIND_CHOLDNdx = findColumn("BIND_CHOLD");  
		CACHED_TSNdx = findColumn("CACHED_TS");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
	}

	/**
	 * fetchSize and maxRows reach only the base class; a column added to one constructor must also
	 * be added here, or its getter reads index 0.
	 */
	public WCCIter62(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException{ 
		super(resultSet, fetchSize, maxRows);
		INSTIDNdx = findColumn("INSTID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		TEXTNdx = findColumn("TEXT");
		LITERALSNdx = findColumn("LITERALS");
		PLANNAMENdx = findColumn("PLANNAME");  
		COLLIDNdx = findColumn("COLLID");  
		PKGNAMENdx = findColumn("PKGNAME");  
		VERSIONNdx = findColumn("VERSION");  
		SECTNOINdx = findColumn("SECTNOI");  
		REOPTNdx = findColumn("REOPT");  
		PRIMAUTHNdx = findColumn("PRIMAUTH");  
		CURSQLIDNdx = findColumn("CURSQLID");  
		BIND_ISONdx = findColumn("BIND_ISO");  
		BIND_CDATANdx = findColumn("BIND_CDATA");  
		BIND_DYNRLNdx = findColumn("BIND_DYNRL");  
		BIND_DEGRENdx = findColumn("BIND_DEGRE");  
		BIND_SQLRLNdx = findColumn("BIND_SQLRL");  
		BIND_CHOLDNdx = findColumn("BIND_CHOLD");  
		CACHED_TSNdx = findColumn("CACHED_TS");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
	}

	/**
	 * INSTID and SECTNOI come back as primitive int, so unlike the String and Timestamp getters
	 * they have no null to return for an SQL NULL.
	 */
	public int INSTID() throws SQLException { return resultSet.getIntNoNull(INSTIDNdx); }
	public String QUALIFIER() throws SQLException { return resultSet.getString(QUALIFIERNdx); }
	public String TEXT() throws SQLException { return resultSet.getString(TEXTNdx); }
	public String LITERALS() throws SQLException { return resultSet.getString(LITERALSNdx); }
	public String PLANNAME() throws SQLException { return resultSet.getString(PLANNAMENdx); }  
	public String COLLID() throws SQLException { return resultSet.getString(COLLIDNdx); }  
	public String PKGNAME() throws SQLException { return resultSet.getString(PKGNAMENdx); }  
	public String VERSION() throws SQLException { return resultSet.getString(VERSIONNdx); }  
	public int SECTNOI() throws SQLException { return resultSet.getIntNoNull(SECTNOINdx); }  
	public String REOPT() throws SQLException { return resultSet.getString(REOPTNdx); }  
	public String PRIMAUTH() throws SQLException { return resultSet.getString(PRIMAUTHNdx); }  
	public String CURSQLID() throws SQLException { return resultSet.getString(CURSQLIDNdx); }  
	public String BIND_ISO() throws SQLException { return resultSet.getString(BIND_ISONdx); }  
	public String BIND_CDATA() throws SQLException { return resultSet.getString(BIND_CDATANdx); }  
	public String BIND_DYNRL() throws SQLException { return resultSet.getString(BIND_DYNRLNdx); }  
	public String BIND_DEGRE() throws SQLException { return resultSet.getString(BIND_DEGRENdx); }  
	public String BIND_SQLRL() throws SQLException { return resultSet.getString(BIND_SQLRLNdx); }  
	public String BIND_CHOLD() throws SQLException { return resultSet.getString(BIND_CHOLDNdx); }  
	/**
	 * Like every getter here, this reads whatever row the iterator is on, so it is only meaningful
	 * once the base iterator has moved onto a row.
	 */
	public Timestamp CACHED_TS() throws SQLException { return resultSet.getTimestamp(CACHED_TSNdx); }
	public Timestamp LAST_UPDATE_TS() throws SQLException { return resultSet.getTimestamp(LAST_UPDATE_TSNdx); }
	public Timestamp LAST_EXPLAIN_TS() throws SQLException { return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx); }

}
