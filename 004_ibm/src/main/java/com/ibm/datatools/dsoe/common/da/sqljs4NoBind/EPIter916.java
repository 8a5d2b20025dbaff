/*
 * Wraps a two-column result set, CREATOR and NAME, as a named SQLJ iterator. Positions are
 * resolved by name at construction, and both accessors return the current row's value as a String,
 * null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter916 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	final public static boolean holdability = true;

	private int CREATORNdx, NAMENdx;

	public EPIter916(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

	public EPIter916(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(CREATORNdx);
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

}
