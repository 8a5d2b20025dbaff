/*
 * Named SQLJ iterator reading PROFILEID as an int and PROFILE_ENABLED as a string from each row,
 * using column positions that both constructors find by name before any row is read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter185 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int PROFILE_ENABLEDNdx;

	private int PROFILEIDNdx;

	public WCCV9Iter185(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	public WCCV9Iter185(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	public int PROFILEID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PROFILEIDNdx);
	}

	/**
	 * Returns the string value of PROFILE_ENABLED for the row reached by the caller's latest
	 * next().
	 */
	public String PROFILE_ENABLED() throws java.sql.SQLException {
		return resultSet.getString(PROFILE_ENABLEDNdx);
	}
}
