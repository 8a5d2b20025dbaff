/*
 * Iterates rows carrying three int columns, SCOUNT, SMINID and SMAXID, through an SQLJ named
 * iterator. Indexes are found by name at construction, and each getter reads the current row. A
 * caller calls next() and then any getter, in any order.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm23 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability=true;
	private int SCOUNTNdx;
	private int SMINIDNdx;
	private int SMAXIDNdx;

	public int SCOUNT()
			throws java.sql.SQLException {
		// A NULL in this column raises an SQLException instead of returning 0, and the other two
		// getters behave the same way.
		return resultSet.getIntNoNull(SCOUNTNdx);
	}

	public int SMINID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMINIDNdx);
	}

	public int SMAXID()
			throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMAXIDNdx);
	}

	public WIACIEIterV8cm23(RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		SCOUNTNdx = findColumn("SCOUNT");
		SMINIDNdx = findColumn("SMINID");
		SMAXIDNdx = findColumn("SMAXID");
	}

	public WIACIEIterV8cm23(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		SCOUNTNdx = findColumn("SCOUNT");
		SMINIDNdx = findColumn("SMINID");
		SMAXIDNdx = findColumn("SMAXID");
	}
}
