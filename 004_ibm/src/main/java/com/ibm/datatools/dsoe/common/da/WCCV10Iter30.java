/*
 * Reads eleven named columns from a result set: text names, float statistics, int counts and a
 * timestamp. Column positions are looked up by name once per construction, NAME through its field
 * initializer and the other ten in the constructor body. The typed accessors then read those
 * positions from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter30 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV10Iter30(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// NAMENdx is already resolved at this point because field initializers run right after the
		// super call. These ten lookups complete the set, and both constructors must list the same
		// names.
		this.CREATORNdx = findColumn("CREATOR");
		this.TBNAMENdx = findColumn("TBNAME");
		this.TBCREATORNdx = findColumn("TBCREATOR");
		this.FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
		this.FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
		this.CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
		this.NLEAFNdx = findColumn("NLEAF");
		this.NLEVELSNdx = findColumn("NLEVELS");
		this.COLNAMENdx = findColumn("COLNAME");
		this.STATSTIMENdx = findColumn("STATSTIME");
	}

	public WCCV10Iter30(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.CREATORNdx = findColumn("CREATOR");
		this.TBNAMENdx = findColumn("TBNAME");
		this.TBCREATORNdx = findColumn("TBCREATOR");
		this.FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
		this.FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
		this.CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
		this.NLEAFNdx = findColumn("NLEAF");
		this.NLEVELSNdx = findColumn("NLEVELS");
		this.COLNAMENdx = findColumn("COLNAME");
		this.STATSTIMENdx = findColumn("STATSTIME");
	}

	public String NAME() throws SQLException {
		return this.resultSet.getString(this.NAMENdx);
	}

	public String CREATOR() throws SQLException {
		return this.resultSet.getString(this.CREATORNdx);
	}

	public String TBNAME() throws SQLException {
		return this.resultSet.getString(this.TBNAMENdx);
	}

	public String TBCREATOR() throws SQLException {
		return this.resultSet.getString(this.TBCREATORNdx);
	}

	public float FIRSTKEYCARDF() throws SQLException {
		// getFloatNoNull rejects SQL NULL with an SQLException, so the three float columns, like
		// NLEAF and NLEVELS, must be non-null in every row read.
		return this.resultSet.getFloatNoNull(this.FIRSTKEYCARDFNdx);
	}

	public float FULLKEYCARDF() throws SQLException {
		return this.resultSet.getFloatNoNull(this.FULLKEYCARDFNdx);
	}

	public float CLUSTERRATIOF() throws SQLException {
		return this.resultSet.getFloatNoNull(this.CLUSTERRATIOFNdx);
	}

	public int NLEAF() throws SQLException {
		return this.resultSet.getIntNoNull(this.NLEAFNdx);
	}

	public int NLEVELS() throws SQLException {
		return this.resultSet.getIntNoNull(this.NLEVELSNdx);
	}

	public String COLNAME() throws SQLException {
		return this.resultSet.getString(this.COLNAMENdx);
	}

	public Timestamp STATSTIME() throws SQLException {
		// Unlike the NoNull reads, this returns null when STATSTIME is SQL NULL.
		return this.resultSet.getTimestamp(this.STATSTIMENdx);
	}

	/**
	 * This is the only field with an initializer; the other ten stay 0 until the constructor body
	 * assigns them.
	 */
	private int NAMENdx = findColumn("NAME");
	private int CREATORNdx;
	private int TBNAMENdx;
	private int TBCREATORNdx;
	private int FIRSTKEYCARDFNdx;
	private int FULLKEYCARDFNdx;
	private int CLUSTERRATIOFNdx;
	private int NLEAFNdx;
	private int NLEVELSNdx;
	private int COLNAMENdx;
	private int STATSTIMENdx;
}
