/*
 * Named SQLJ iterator for rows carrying a PROFILEID integer and a PROFILE_ENABLED string, where
 * column positions are found by name at construction and then used by each accessor on whatever
 * row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter183 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int PROFILE_ENABLEDNdx;

	private int PROFILEIDNdx;

	public WCCV9Iter183(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	public WCCV9Iter183(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		PROFILEIDNdx = findColumn("PROFILEID");

		PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
	}

	/**
	 * Read with the no-null getter, since the return type is a primitive int that cannot carry SQL
	 * NULL.
	 */
	public int PROFILEID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PROFILEIDNdx);
	}

	public String PROFILE_ENABLED() throws java.sql.SQLException {
		return resultSet.getString(PROFILE_ENABLEDNdx);
	}
}
