/*
 * Named SQLJ iterator that returns the INSTID column of each row as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter79 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter79(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter79(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Looked up once, right after super(), and shared by both constructors.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * Because the return type is int, an SQL NULL comes back as an exception rather than a value.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}
}
