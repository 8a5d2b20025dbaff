/*
 * Wraps a result set as a named SQLJ iterator with two columns, PROFILEID as an int and
 * PROFILE_ENABLED as a string; the constructors map each name to its position once, and the
 * accessors read the current row at those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter182 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int PROFILE_ENABLEDNdx;

	private int PROFILEIDNdx;

	public WCCV9Iter182(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	public WCCV9Iter182(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		// Variant that also hands fetch size and maximum row count to the superclass; its lookups
		// must match the first constructor's.
		super(resultSet, fetchSize, maxRows);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	public int PROFILEID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PROFILEIDNdx);
	}

	public String PROFILE_ENABLED() throws java.sql.SQLException {
		return resultSet.getString(PROFILE_ENABLEDNdx);
	}
}
