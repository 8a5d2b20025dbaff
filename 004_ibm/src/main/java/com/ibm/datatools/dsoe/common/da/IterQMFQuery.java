/*
 * Named iterator over rows with OWNER, NAME, TYPE, OBJECTLEVEL, SUBTYPE, RESTRICTED, CREATED,
 * MODIFIED, LAST_USED, HEXTEXT, REMARKS and SEQ columns. Each column's position is looked up by
 * name once, when the iterator is built, and the typed accessors read the current row through
 * those cached indices.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterQMFQuery extends ResultSetIterImpl implements NamedIterator
{
	public IterQMFQuery(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// OWNERNdx has already been set by its field initializer, which runs right after super();
		// the other eleven indices are looked up here.
		NAMENdx = findColumn("NAME");
		TYPENdx = findColumn("TYPE");
		OBJECTLEVELNdx = findColumn("OBJECTLEVEL");
		SUBTYPENdx = findColumn("SUBTYPE");
		RESTRICTEDNdx = findColumn("RESTRICTED");
		CREATEDNdx = findColumn("CREATED");
		MODIFIEDNdx = findColumn("MODIFIED");
		LAST_USEDNdx = findColumn("LAST_USED");
		HEXTEXTNdx = findColumn("HEXTEXT");
		REMARKSNdx = findColumn("REMARKS");
		SEQNdx = findColumn("SEQ");
	}
	
	/**
	 * Does the same lookups as the one-argument constructor, with fetchSize and maxRows passed to
	 * the base iterator; keep the column lists of both constructors in step.
	 */
	public IterQMFQuery(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
		TYPENdx = findColumn("TYPE");
		OBJECTLEVELNdx = findColumn("OBJECTLEVEL");
		SUBTYPENdx = findColumn("SUBTYPE");
		RESTRICTEDNdx = findColumn("RESTRICTED");
		CREATEDNdx = findColumn("CREATED");
		MODIFIEDNdx = findColumn("MODIFIED");
		LAST_USEDNdx = findColumn("LAST_USED");
		HEXTEXTNdx = findColumn("HEXTEXT");
		REMARKSNdx = findColumn("REMARKS");
		SEQNdx = findColumn("SEQ");
	}
	
	public String OWNER() throws SQLException
	{
		return resultSet.getString(OWNERNdx);
	}
	
	public String NAME() throws SQLException
	{
		return resultSet.getString(NAMENdx);
	}
	
	public String TYPE() throws SQLException
	{
		return resultSet.getString(TYPENdx);
	}
	
	/**
	 * A primitive int cannot hold SQL NULL, so OBJECTLEVEL, like SEQ below, is read through the
	 * no-null getter.
	 */
	public int OBJECTLEVEL() throws SQLException
	{
		return resultSet.getIntNoNull(OBJECTLEVELNdx);
	}
	
	public String SUBTYPE() throws SQLException
	{
		return resultSet.getString(SUBTYPENdx);
	}
	
	public String RESTRICTED() throws SQLException
	{
		return resultSet.getString(RESTRICTEDNdx);
	}
	
	/**
	 * CREATED, MODIFIED and LAST_USED are returned as Timestamp objects, which, unlike the int
	 * accessors, can hold a null value.
	 */
	public Timestamp CREATED() throws SQLException
	{
		return resultSet.getTimestamp(CREATEDNdx);
	}
	
	public Timestamp MODIFIED() throws SQLException
	{
		return resultSet.getTimestamp(MODIFIEDNdx);
	}
	
	public Timestamp LAST_USED() throws SQLException
	{
		return resultSet.getTimestamp(LAST_USEDNdx);
	}
	
	public String HEXTEXT() throws SQLException
	{
		return resultSet.getString(HEXTEXTNdx);
	}

	public String REMARKS() throws SQLException
	{
		return resultSet.getString(REMARKSNdx);
	}
	
	public int SEQ() throws SQLException
	{
		return resultSet.getIntNoNull(SEQNdx);
	}
	
	/**
	 * SQLJ with-clause constant that marks the cursor as holdable across commits.
	 */
	public static final boolean holdability = true;
	private int OWNERNdx = findColumn("OWNER");
	private int NAMENdx;
	private int TYPENdx;
	private int OBJECTLEVELNdx;
	private int SUBTYPENdx;
	private int RESTRICTEDNdx;
	private int CREATEDNdx;
	private int MODIFIEDNdx;
	private int LAST_USEDNdx;
	private int HEXTEXTNdx;
	private int REMARKSNdx;
	private int SEQNdx;
}
