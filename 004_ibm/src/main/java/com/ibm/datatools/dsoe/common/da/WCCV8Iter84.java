/*
 * Wraps a result set so that the LITERALS column can be read as a String by name; the index is
 * looked up once at construction, and the getter reads whichever row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter84 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int LITERALSNdx;

	// constructs
	public WCCV8Iter84(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.LITERALSNdx = findColumn("LITERALS");
	}

	public WCCV8Iter84(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.LITERALSNdx = findColumn("LITERALS");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public String LITERALS() throws SQLException {
		// An SQL NULL in LITERALS comes back as a null String.
		return this.resultSet.getString(this.LITERALSNdx);
	}
}
