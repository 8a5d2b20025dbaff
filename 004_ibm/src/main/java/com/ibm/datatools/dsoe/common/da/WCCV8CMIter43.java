/*
 * Named SQLJ iterator over rows with PLANNAME, COLLID, PKGNAME, VERSION, SECTNOI and STMT_TEXT_ID.
 * The constructors resolve the six column positions once, and the accessors read the current row
 * by them after next(). The four String columns return null for SQL NULL, while the two int
 * columns raise an exception instead.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter43 extends ResultSetIterImpl implements
		NamedIterator
{

	public static final boolean holdability = true;
	private int STMT_TEXT_IDNdx;
	private int SECTNOINdx;
	private int VERSIONNdx;
	private int PKGNAMENdx;
	private int COLLIDNdx;
	private int PLANNAMENdx;

	public WCCV8CMIter43(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		PLANNAMENdx = findColumn("PLANNAME");
		COLLIDNdx = findColumn("COLLID");
		PKGNAMENdx = findColumn("PKGNAME");
		VERSIONNdx = findColumn("VERSION");
		// The lookup string must match the query's column label exactly as SECTNOI, or findColumn
		// throws and the iterator is not built.
		SECTNOINdx = findColumn("SECTNOI");
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	/**
	 * Forwards fetchSize and maxRows to the superclass and otherwise does the same six lookups as
	 * the one-argument constructor.
	 */
	public WCCV8CMIter43(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		PLANNAMENdx = findColumn("PLANNAME");
		COLLIDNdx = findColumn("COLLID");
		PKGNAMENdx = findColumn("PKGNAME");
		VERSIONNdx = findColumn("VERSION");
		SECTNOINdx = findColumn("SECTNOI");
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public String PLANNAME()
			throws SQLException
	{
		return resultSet.getString(PLANNAMENdx);
	}

	public String COLLID()
			throws SQLException
	{
		return resultSet.getString(COLLIDNdx);
	}

	public String PKGNAME()
			throws SQLException
	{
		return resultSet.getString(PKGNAMENdx);
	}

	public String VERSION()
			throws SQLException
	{
		return resultSet.getString(VERSIONNdx);
	}

	/**
	 * SECTNOI uses the NoNull int getter, so a NULL section number raises an exception rather than
	 * reading as 0.
	 */
	public int SECTNOI()
			throws SQLException
	{
		return resultSet.getIntNoNull(SECTNOINdx);
	}

	public int STMT_TEXT_ID()
			throws SQLException
	{
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}
}
