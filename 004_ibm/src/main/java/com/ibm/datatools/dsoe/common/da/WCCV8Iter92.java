/*
 * Reads the OWNER column of each row as a String; the name is resolved to an index once in the
 * constructor, and the getter reads the row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter92 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int OWNERNdx;

	// constructs
	public WCCV8Iter92(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.OWNERNdx = findColumn("OWNER");
	}

	public WCCV8Iter92(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.OWNERNdx = findColumn("OWNER");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public String OWNER() throws SQLException {
		// A NULL OWNER comes back as a null String rather than an exception.
		return this.resultSet.getString(this.OWNERNdx);
	}
}
