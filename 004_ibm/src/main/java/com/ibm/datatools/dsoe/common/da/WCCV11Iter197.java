/*
 * Exposes the INSTID and LAST_EXPLAIN_TS columns of each row of a SQLJ result set through getters
 * of the same names. Each column's position is looked up once, when the iterator is built, and
 * reused on every row read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter197 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	private int lastExplainTSIndex;

	public WCCV11Iter197(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		// Runs after INSTID's field initializer, which Java executes right after super() returns
		// and before this body.
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
	}

	public WCCV11Iter197(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
	}

	private int instIDIndex = findColumn("INSTID");

	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(instIDIndex);
	}

	/**
	 * A SQL NULL timestamp comes back as null. The int getter uses the NoNull variant, which
	 * throws instead.
	 */
	public Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(lastExplainTSIndex);
	}
}
