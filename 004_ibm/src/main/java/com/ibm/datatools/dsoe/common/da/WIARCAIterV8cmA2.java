/*
 * Reads pairs of IID, a non-null int, and IKEY_COL_NOS, a string, from a SQLJ result set,
 * resolving both column positions by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

class WIARCAIterV8cmA2 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int IIDNdx;

	private int IKEY_COL_NOSNdx;

	public WIARCAIterV8cmA2(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		IIDNdx = findColumn("IID");
		IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
	}

	public WIARCAIterV8cmA2(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		IIDNdx = findColumn("IID");
		IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
	}

	public int IID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(IIDNdx);
	}

	/**
	 * Returned as the raw string; nothing here splits or converts it.
	 */
	public String IKEY_COL_NOS() throws java.sql.SQLException {
		return resultSet.getString(IKEY_COL_NOSNdx);
	}

}
