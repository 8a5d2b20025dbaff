/*
 * Iterates rows of NAME, CREATOR, DBNAME, TSNAME, CARDF, NPAGESF and STATSTIME. Each constructor
 * resolves all seven positions by name, so the query may list the columns in any order as long as
 * the names or aliases match. Accessors only read the row the cursor currently stands on, so
 * next() must return true before any of them is called.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter169 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter169(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		NAMENdx = findColumn("NAME");
		CREATORNdx = findColumn("CREATOR");
		DBNAMENdx = findColumn("DBNAME");
		TSNAMENdx = findColumn("TSNAME");
		CARDFNdx = findColumn("CARDF");
		NPAGESFNdx = findColumn("NPAGESF");
		STATSTIMENdx = findColumn("STATSTIME");
	}

	public WCCV8CMIter169(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		NAMENdx = findColumn("NAME");
		CREATORNdx = findColumn("CREATOR");
		DBNAMENdx = findColumn("DBNAME");
		TSNAMENdx = findColumn("TSNAME");
		CARDFNdx = findColumn("CARDF");
		NPAGESFNdx = findColumn("NPAGESF");
		STATSTIMENdx = findColumn("STATSTIME");
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(CREATORNdx);
	}

	public String DBNAME() throws java.sql.SQLException {
		return resultSet.getString(DBNAMENdx);
	}

	public String TSNAME() throws java.sql.SQLException {
		return resultSet.getString(TSNAMENdx);
	}

	/**
	 * Returns a Float wrapper, so a SQL NULL arrives as null. Unboxing it without a check throws
	 * NullPointerException.
	 */
	public java.lang.Float CARDF() throws java.sql.SQLException {
		return resultSet.getFloatWrapper(CARDFNdx);
	}

	public java.lang.Float NPAGESF() throws java.sql.SQLException {
		return resultSet.getFloatWrapper(NPAGESFNdx);
	}

	public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
		// Returns null when the stored value is SQL NULL.
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	private int NAMENdx;
	private int CREATORNdx;
	private int DBNAMENdx;
	private int TSNAMENdx;
	private int CARDFNdx;
	private int NPAGESFNdx;
	private int STATSTIMENdx;
}
