/*
 * Wraps a SQLJ result set as a named iterator whose one accessor reads the NAME column as a
 * string, finding that column's position once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterDbName extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int NAMENdx;

	public IterDbName(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// Finding the position once here lets each NAME() call read by index rather than by name.
		NAMENdx = findColumn("NAME");
	}

	public IterDbName(RTResultSet resultSet, int prefetch, int maxRows) throws SQLException {
		super(resultSet, prefetch, maxRows);
		NAMENdx = findColumn("NAME");
	}

	public String NAME() throws SQLException {
		return resultSet.getString(NAMENdx);
	}
}
