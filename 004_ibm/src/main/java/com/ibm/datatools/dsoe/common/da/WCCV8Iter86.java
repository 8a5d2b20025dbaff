/*
 * Reads INSTID as an int and BIND_TIME as a Timestamp from each row. Both column names are
 * resolved to indexes once, when the iterator is built, and are read through those indexes as rows
 * advance.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter86 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int INSTIDNdx;
	private int BIND_TIMENdx;

	// constructs
	public WCCV8Iter86(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.INSTIDNdx = findColumn("INSTID");
		this.BIND_TIMENdx = findColumn("BIND_TIME");
	}

	public WCCV8Iter86(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.INSTIDNdx = findColumn("INSTID");
		this.BIND_TIMENdx = findColumn("BIND_TIME");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public int INSTID() throws SQLException {
		// The int cannot carry null, so an SQL NULL in INSTID raises an SQLException.
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public Timestamp BIND_TIME() throws SQLException {
		// A NULL BIND_TIME simply returns null.
		return this.resultSet.getTimestamp(this.BIND_TIMENdx);
	}
}
