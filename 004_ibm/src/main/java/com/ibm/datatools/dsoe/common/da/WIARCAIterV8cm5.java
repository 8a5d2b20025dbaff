/*
 * Reads the ID column of each row of a SQLJ result set by a position resolved once at
 * construction; getIntNoNull turns a NULL ID into an error instead of a value.
 */
package com.ibm.datatools.dsoe.common.da;

class WIARCAIterV8cm5 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int IDNdx;

	public WIARCAIterV8cm5(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		IDNdx = findColumn("ID");
	}

	public WIARCAIterV8cm5(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		IDNdx = findColumn("ID");
	}

	public int ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(IDNdx);
	}

}
