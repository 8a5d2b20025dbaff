/*
 * Named SQLJ iterator that gives each row's TYPE and HAS_PRED columns as strings and its HASHKEY
 * column as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter65 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter65(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// TYPENdx is set by its field initializer, which runs after super() and before this body,
		// so only the other two lookups happen here. The two-argument constructor repeats them, so
		// keep both lists in step.
		HAS_PREDNdx = findColumn("HAS_PRED");
		HASHKEYNdx = findColumn("HASHKEY");

	}

	public WCCV11Iter65(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		HAS_PREDNdx = findColumn("HAS_PRED");
		HASHKEYNdx = findColumn("HASHKEY");

	}

	private int TYPENdx = findColumn("TYPE");

	public String TYPE() throws SQLException {
		return resultSet.getString(TYPENdx);
	}

	private int HAS_PREDNdx;

	public String HAS_PRED() throws SQLException {
		return resultSet.getString(HAS_PREDNdx);
	}

	private int HASHKEYNdx;

	/**
	 * The return type is a primitive int, so the NoNull getter cannot return an SQL NULL and
	 * reports it as an exception instead.
	 */
	public int HASHKEY() throws SQLException {
		return resultSet.getIntNoNull(HASHKEYNdx);
	}
}
