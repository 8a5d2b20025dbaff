/*
 * Exposes the current row of a SQLJ result set as a named iterator with two string getters for the
 * CREATOR and NAME columns. Each constructor resolves both column positions by label once, and the
 * getters then read by those cached positions.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1016 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean		holdability = true;
	
	private int	nameIndex;

	private int	creatorIndex;

	public EPIter1016(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		// Lookup is by label, so column order in the query does not matter: for SELECT NAME,
		// CREATOR this stores 2 here and 1 for NAME below.
		this.creatorIndex = this.findColumn("CREATOR");

		this.nameIndex = this.findColumn("NAME");
	}

	public EPIter1016(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {

		super(resultSet, fetchSize, maxRows);

		this.creatorIndex = this.findColumn("CREATOR");

		this.nameIndex = this.findColumn("NAME");
	}

	public String CREATOR() throws SQLException {

		// Reads the row the iterator is currently on, so it is only meaningful after next() has
		// returned true.
		return this.resultSet.getString(this.creatorIndex);
	}

	public String NAME() throws SQLException {

		return this.resultSet.getString(this.nameIndex);
	}
}
