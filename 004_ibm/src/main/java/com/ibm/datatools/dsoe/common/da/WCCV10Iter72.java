/*
 * Reads the AUTHID column as a string from each row of a SQLJ result set, looking up its index by
 * name once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter72 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	/**
	 * Holds the 1-based position of AUTHID in the result set, set only in the constructors.
	 */
	private int AUTHIDNdx;

	public WCCV10Iter72(RTResultSet result) throws SQLException {
		super(result);
		this.AUTHIDNdx = findColumn("AUTHID");
	}

	public WCCV10Iter72(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.AUTHIDNdx = findColumn("AUTHID");
	}

	public String AUTHID() throws SQLException {
		return this.resultSet.getString(this.AUTHIDNdx);
	}

}
