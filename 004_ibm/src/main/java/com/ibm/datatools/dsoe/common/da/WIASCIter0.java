/*
 * Typed SQLJ named iterator over a result set with TCREATOR, TNAME, TCARDF and TSTATSTIME columns.
 * Both constructors let the superclass wrap the result set, then resolve each column's position by
 * name once, so every accessor reads by the stored index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIASCIter0 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int TNAMENdx;
	private int TCARDFNdx;
	private int TCREATORNdx;
	private int TSTATSTIMENdx;

	public WIASCIter0(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		findColNdx(resultSet);
	}

	public WIASCIter0(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		findColNdx(resultSet);
	}

	/**
	 * Runs after super(...), so findColumn works against the wrapped result set; the resultSet
	 * parameter itself is not used.
	 */
	private void findColNdx(RTResultSet resultSet) throws SQLException {
		this.TCREATORNdx = findColumn("TCREATOR");
		this.TNAMENdx = findColumn("TNAME");
		this.TCARDFNdx = findColumn("TCARDF");
		this.TSTATSTIMENdx = findColumn("TSTATSTIME");
	}

	public String TCREATOR() throws SQLException {
		return resultSet.getString(TCREATORNdx);
	}

	public String TNAME() throws SQLException {
		return resultSet.getString(TNAMENdx);
	}

	/**
	 * Read with getDoubleNoNull, returning a primitive double.
	 */
	public double TCARDF() throws SQLException {
		return resultSet.getDoubleNoNull(TCARDFNdx);
	}

	public Timestamp TSTATSTIME() throws SQLException {
		return resultSet.getTimestamp(TSTATSTIMENdx);
	}

}
