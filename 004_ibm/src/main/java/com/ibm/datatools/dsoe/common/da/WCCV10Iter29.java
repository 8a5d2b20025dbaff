/*
 * Reads one column, INSTID, from each row of a result set as an int that may not be SQL NULL. Its
 * index is resolved by a field initializer when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter29 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV10Iter29(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV10Iter29(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	private int INSTIDNdx = findColumn("INSTID");
}
