/*
 * Reads INSTID and CREATION_TS from each row of a SQLJ result set. INSTID is resolved in a field
 * initializer and CREATION_TS in each constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter154 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	private int CREATION_TSNdx;

	/**
	 * Runs before either constructor body, once super() has attached the result set.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	public WCCV9Iter154(RTResultSet rtc) throws SQLException {
		super(rtc);
		// Needs to be repeated in the other constructor as well, or its index stays zero there.
		this.CREATION_TSNdx = findColumn("CREATION_TS");
	}

	public WCCV9Iter154(RTResultSet rtc, int fetchSize, int maxRows)
			throws SQLException {
		super(rtc, fetchSize, maxRows);
		this.CREATION_TSNdx = findColumn("CREATION_TS");
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public Timestamp CREATION_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.CREATION_TSNdx);
	}
}
