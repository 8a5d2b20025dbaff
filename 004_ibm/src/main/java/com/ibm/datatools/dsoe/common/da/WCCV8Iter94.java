/*
 * Exposes the PRIVILEGE column as a String getter; the index is found once when the iterator is
 * built, and construction fails with SQLException if the column is absent.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter94 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int PRIVILEGENdx;

	// constructs
	public WCCV8Iter94(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.PRIVILEGENdx = findColumn("PRIVILEGE");
	}

	public WCCV8Iter94(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.PRIVILEGENdx = findColumn("PRIVILEGE");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public String PRIVILEGE() throws SQLException {
		// An SQL NULL in PRIVILEGE comes back as null, so callers comparing the value must allow
		// for that.
		return this.resultSet.getString(this.PRIVILEGENdx);
	}
}
