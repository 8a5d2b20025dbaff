/*
 * Named SQLJ iterator that yields a PROFILEID integer and a PROFILE_ENABLED string for each row;
 * both column positions are resolved by name in the constructors, so per-row reads go straight to
 * cached indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter181 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int PROFILE_ENABLEDNdx;

	private int PROFILEIDNdx;

	public WCCV9Iter181(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	public WCCV9Iter181(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	/**
	 * Uses the no-null int getter because a primitive int cannot represent SQL NULL.
	 */
	public int PROFILEID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PROFILEIDNdx);
	}

	public String PROFILE_ENABLED() throws java.sql.SQLException {
		return resultSet.getString(PROFILE_ENABLEDNdx);
	}
}
