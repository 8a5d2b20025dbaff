/*
 * Reads INSTID as an int and BIND_TIME as a timestamp from each row of an SQLJ result set. Both
 * positions are found once per iterator, so every getter call is only an indexed read of the
 * current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter86 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter86(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		BIND_TIMENdx = this.findColumn("BIND_TIME");
	}

	public WCCV8CMIter86(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		BIND_TIMENdx = this.findColumn("BIND_TIME");
	}

	private int BIND_TIMENdx;
	/**
	 * Unlike BIND_TIMENdx, this position comes from a field initializer. Java runs it after
	 * super(...) returns and before the rest of either constructor, so the result set is already
	 * attached, and both constructors get it without repeating the lookup.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(INSTIDNdx);
	}

	public Timestamp BIND_TIME() throws SQLException {
		return this.resultSet.getTimestamp(BIND_TIMENdx);
	}
}
