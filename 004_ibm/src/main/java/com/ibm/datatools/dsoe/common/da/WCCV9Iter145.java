/*
 * Wraps an SQLJ result set as a named iterator over the int columns PERMANENT_INSTID and
 * SNAPSHOT_INSTID; both constructors resolve the two indexes up front and the accessors read the
 * current row through them.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter145 extends ResultSetIterImpl implements NamedIterator {
	public WCCV9Iter145(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		PERMANENT_INSTIDNdx = findColumn("PERMANENT_INSTID");
		SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
	}

	public WCCV9Iter145(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		PERMANENT_INSTIDNdx = findColumn("PERMANENT_INSTID");
		SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
	}

	public static final boolean holdability = true;

	private int SNAPSHOT_INSTIDNdx;

	public int SNAPSHOT_INSTID() throws SQLException {
		return resultSet.getIntNoNull(SNAPSHOT_INSTIDNdx);
	}

	private int PERMANENT_INSTIDNdx;

	/**
	 * Like SNAPSHOT_INSTID, this fails with an SQLException on SQL NULL instead of returning 0.
	 */
	public int PERMANENT_INSTID() throws SQLException {
		return resultSet.getIntNoNull(PERMANENT_INSTIDNdx);
	}

}
