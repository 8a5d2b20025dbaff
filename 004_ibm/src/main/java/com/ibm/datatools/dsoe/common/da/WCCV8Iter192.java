/*
 * Named SQLJ iterator that yields one string column, NAME, for each row; the getter returns null
 * where NAME is SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter192 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter192(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
	}

	public WCCV8Iter192(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(nameIndex);
	}

	/**
	 * Found by name once, after super has stored the result set.
	 */
	private int nameIndex = findColumn("NAME");

}
