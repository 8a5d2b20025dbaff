/*
 * Wraps an SQLJ runtime result set as a named iterator whose rows carry NAME, CREATOR, TBNAME,
 * TBCREATOR, key-count, cluster-ratio, NLEAF, NLEVELS, COLNAME and STATSTIME columns. Each
 * constructor turns every column name into a position once. Each accessor then reads the current
 * row at that saved position, so callers must advance with next() and get true before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter30 extends ResultSetIterImpl implements
		NamedIterator
{

	/**
	 * The SQLJ runtime reads this constant as the iterator's holdability setting, which declares
	 * its cursor as held open across commits.
	 */
	public static final boolean holdability = true;
	private int STATSTIMENdx;
	private int COLNAMENdx;
	private int NLEVELSNdx;
	private int NLEAFNdx;
	private int CLUSTERRATIOFNdx;
	private int FULLKEYCARDFNdx;
	private int FIRSTKEYCARDFNdx;
	private int TBCREATORNdx;
	private int TBNAMENdx;
	private int CREATORNdx;
	private int NAMENdx;

	/**
	 * The lookups run after super(...) because findColumn searches the wrapped result set. If a
	 * name is not in the query's select list, findColumn throws, so construction fails instead of
	 * leaving an iterator with a bad index.
	 */
	public WCCV8CMIter30(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		NAMENdx = findColumn("NAME");
		CREATORNdx = findColumn("CREATOR");
		TBNAMENdx = findColumn("TBNAME");
		TBCREATORNdx = findColumn("TBCREATOR");
		FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
		FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
		CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
		NLEAFNdx = findColumn("NLEAF");
		NLEVELSNdx = findColumn("NLEVELS");
		COLNAMENdx = findColumn("COLNAME");
		STATSTIMENdx = findColumn("STATSTIME");
	}

	/**
	 * Does the same lookups as the one-argument form and hands fetchSize and maxRows to the
	 * superclass. A column added to one constructor must also be added to the other.
	 */
	public WCCV8CMIter30(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
		CREATORNdx = findColumn("CREATOR");
		TBNAMENdx = findColumn("TBNAME");
		TBCREATORNdx = findColumn("TBCREATOR");
		FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
		FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
		CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
		NLEAFNdx = findColumn("NLEAF");
		NLEVELSNdx = findColumn("NLEVELS");
		COLNAMENdx = findColumn("COLNAME");
		STATSTIMENdx = findColumn("STATSTIME");
	}

	public String NAME()
			throws SQLException
	{
		return resultSet.getString(NAMENdx);
	}

	public String CREATOR()
			throws SQLException
	{
		return resultSet.getString(CREATORNdx);
	}

	public String TBNAME()
			throws SQLException
	{
		return resultSet.getString(TBNAMENdx);
	}

	public String TBCREATOR()
			throws SQLException
	{
		return resultSet.getString(TBCREATORNdx);
	}

	/**
	 * The NoNull getters (float here and in the next two, int for NLEAF and NLEVELS) raise an SQLJ
	 * null exception on SQL NULL instead of returning 0. A NULL statistic therefore aborts the
	 * read.
	 */
	public float FIRSTKEYCARDF()
			throws SQLException
	{
		return resultSet.getFloatNoNull(FIRSTKEYCARDFNdx);
	}

	public float FULLKEYCARDF()
			throws SQLException
	{
		return resultSet.getFloatNoNull(FULLKEYCARDFNdx);
	}

	public float CLUSTERRATIOF()
			throws SQLException
	{
		return resultSet.getFloatNoNull(CLUSTERRATIOFNdx);
	}

	public int NLEAF()
			throws SQLException
	{
		return resultSet.getIntNoNull(NLEAFNdx);
	}

	public int NLEVELS()
			throws SQLException
	{
		return resultSet.getIntNoNull(NLEVELSNdx);
	}

	public String COLNAME()
			throws SQLException
	{
		return resultSet.getString(COLNAMENdx);
	}

	/**
	 * Unlike the numeric getters above, this returns a null Timestamp when STATSTIME is SQL NULL.
	 */
	public Timestamp STATSTIME()
			throws SQLException
	{
		return resultSet.getTimestamp(STATSTIMENdx);
	}
}
