/*
 * Typed SQLJ named iterator over a result set with CTBCREATOR, CTBNAME, CNAME, CCOLCARDF and
 * CSTATSTIME columns. Each constructor lets the superclass wrap the result set, then resolves all
 * five column positions by name once; the accessors read by those stored indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIASCIter1 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int CCOLCARDFNdx;
	private int CTBNAMENdx;
	private int CTBCREATORNdx;
	private int CNAMENdx;
	private int CSTATSTIMENdx;

	public WIASCIter1(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		findColNdx(resultSet);
	}

	public WIASCIter1(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		findColNdx(resultSet);
	}

	/**
	 * Runs after super(...), so findColumn works against the wrapped result set; the resultSet
	 * parameter itself is not used.
	 */
	private void findColNdx(RTResultSet resultSet) throws SQLException {
		this.CTBCREATORNdx = findColumn("CTBCREATOR");
		this.CTBNAMENdx = findColumn("CTBNAME");
		this.CNAMENdx = findColumn("CNAME");
		this.CCOLCARDFNdx = findColumn("CCOLCARDF");
		this.CSTATSTIMENdx = findColumn("CSTATSTIME");
	}

	public String CTBCREATOR() throws SQLException {
		return resultSet.getString(CTBCREATORNdx);
	}

	public String CTBNAME() throws SQLException {
		return resultSet.getString(CTBNAMENdx);
	}

	public String CNAME() throws SQLException {
		return resultSet.getString(CNAMENdx);
	}

	/**
	 * Read with getDoubleNoNull, returning a primitive double.
	 */
	public double CCOLCARDF() throws SQLException {
		return resultSet.getDoubleNoNull(CCOLCARDFNdx);
	}

	public Timestamp CSTATSTIME() throws SQLException {
		return resultSet.getTimestamp(CSTATSTIMENdx);
	}

}
