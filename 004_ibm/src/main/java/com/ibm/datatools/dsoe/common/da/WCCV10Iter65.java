/*
 * Exposes three columns of a SQLJ result set by name, TYPE and HAS_PRED as strings and HASHKEY as
 * an int, resolving each index once in the constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter65 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int HASHKEYNdx;
	private int HAS_PREDNdx;
	private int TYPENdx;

	public WCCV10Iter65(RTResultSet result) throws SQLException {
		super(result);
		// Lookup order is free because a named iterator binds by column name, not by select-list
		// position.
		this.TYPENdx = findColumn("TYPE");
		this.HAS_PREDNdx = findColumn("HAS_PRED");
		this.HASHKEYNdx = findColumn("HASHKEY");
	}

	public WCCV10Iter65(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.TYPENdx = findColumn("TYPE");
		this.HAS_PREDNdx = findColumn("HAS_PRED");
		this.HASHKEYNdx = findColumn("HASHKEY");
	}

	public String TYPE() throws SQLException {
		return this.resultSet.getString(this.TYPENdx);
	}

	public String HAS_PRED() throws SQLException {
		return this.resultSet.getString(this.HAS_PREDNdx);
	}

	/**
	 * getIntNoNull returns a primitive int and throws instead of yielding 0 when HASHKEY is SQL
	 * NULL.
	 */
	public int HASHKEY() throws SQLException {
		return this.resultSet.getIntNoNull(this.HASHKEYNdx);
	}

}
