/*
 * Maps each row of an SQLJ result set to eleven typed accessors: five strings, three floats, two
 * ints and one timestamp, under column names such as TBNAME, FULLKEYCARDF and STATSTIME. Both
 * constructors resolve every column position by name once. After that, reading a field of the
 * current row is just an indexed fetch from the wrapped result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter30 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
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
	/**
	 * The index fields are filled by name, so the order of these lookups does not need to match
	 * the SELECT list. NAME is resolved earlier still, by its field initializer.
	 */
	public WCCV8Iter30(RTResultSet resultSet) throws SQLException {
		super(resultSet);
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
	 * The column lookups match the one-argument constructor; fetchSize and maxRows go only to the
	 * superclass.
	 */
	public WCCV8Iter30(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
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
	 * This initializer runs between the super call and the constructor body, in whichever
	 * constructor is used.
	 */
	private int NAMENdx = findColumn("NAME");
	public String NAME() throws SQLException {
		return resultSet.getString(NAMENdx);
	}

	public String CREATOR() throws SQLException {
		return resultSet.getString(CREATORNdx);
	}

	public String TBNAME() throws SQLException {
		return resultSet.getString(TBNAMENdx);
	}

	public String TBCREATOR() throws SQLException {
		return resultSet.getString(TBCREATORNdx);
	}

	/**
	 * The three columns ending in F come back as primitive float through getFloatNoNull, so a SQL
	 * NULL has no null return value to map to.
	 */
	public float FIRSTKEYCARDF() throws SQLException {
		return resultSet.getFloatNoNull(FIRSTKEYCARDFNdx);
	}

	public float FULLKEYCARDF() throws SQLException {
		return resultSet.getFloatNoNull(FULLKEYCARDFNdx);
	}

	public float CLUSTERRATIOF() throws SQLException {
		return resultSet.getFloatNoNull(CLUSTERRATIOFNdx);
	}

	/**
	 * NLEAF and NLEVELS are read as primitive int in the same way.
	 */
	public int NLEAF() throws SQLException {
		return resultSet.getIntNoNull(NLEAFNdx);
	}

	public int NLEVELS() throws SQLException {
		return resultSet.getIntNoNull(NLEVELSNdx);
	}

	public String COLNAME() throws SQLException {
		return resultSet.getString(COLNAMENdx);
	}

	/**
	 * Unlike the primitive numeric accessors, the Timestamp return type can carry null.
	 */
	public Timestamp STATSTIME() throws SQLException {
		return resultSet.getTimestamp(STATSTIMENdx);
	}

}
