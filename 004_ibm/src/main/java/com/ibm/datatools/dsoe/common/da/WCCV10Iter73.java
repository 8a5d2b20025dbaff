/*
 * Reads INSTID as a primitive int from each row of a SQLJ result set, resolving the column's index
 * by name in the constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter73 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int INSTIDNdx;

	public WCCV10Iter73(RTResultSet result) throws SQLException {
		super(result);
		this.INSTIDNdx = findColumn("INSTID");
	}

	public WCCV10Iter73(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.INSTIDNdx = findColumn("INSTID");
	}

	/**
	 * A SQL NULL INSTID throws instead of being reported as 0.
	 */
	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

}
