/*
 * Named SQLJ iterator that exposes a single INSTID int column, with its index resolved by name
 * during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter76 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter76(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	/**
	 * Same as the one-argument form, but it also forwards the fetch size and the row cap to the
	 * superclass.
	 */
	public WCCV8Iter76(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
}
