/*
 * Reads STMT_TEXT_ID from each row of a SQLJ result set. Its position is found once, by the field
 * initializer, before any row is read.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter22 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter22(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
	}

	public WCCV11Iter22(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	private int stmtTextIDIndex = findColumn("STMT_TEXT_ID");

	/**
	 * Relies on the NoNull getter, so a NULL value surfaces as SQLException, not as 0.
	 */
	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(stmtTextIDIndex);
	}
}
