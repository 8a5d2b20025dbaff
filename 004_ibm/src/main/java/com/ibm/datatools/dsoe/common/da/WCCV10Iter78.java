/*
 * Reads INSTID as an int from each row of a SQLJ result set, resolving its 1-based column index by
 * name when constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter78 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	/**
	 * Set only in the constructors, for example to 2 when INSTID is the second selected column.
	 */
	private int INSTIDNdx;

	public WCCV10Iter78(RTResultSet result) throws SQLException {
		super(result);
		this.INSTIDNdx = findColumn("INSTID");
	}

	public WCCV10Iter78(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.INSTIDNdx = findColumn("INSTID");
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

}
