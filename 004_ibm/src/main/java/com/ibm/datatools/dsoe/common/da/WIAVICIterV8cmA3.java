/*
 * Named SQLJ iterator over rows holding an int and a string, with both column positions looked up
 * once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIterV8cmA3 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WIAVICIterV8cmA3(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		SDSSIZENdx = findColumn("SDSSIZE");
		STYPENdx = findColumn("STYPE");
	}

	public WIAVICIterV8cmA3(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		SDSSIZENdx = findColumn("SDSSIZE");
		STYPENdx = findColumn("STYPE");
	}

	/**
	 * Returns a primitive int, so the accessor has no null to return.
	 */
	public int SDSSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SDSSIZENdx);
	}

	private int SDSSIZENdx;

	public String STYPE() throws java.sql.SQLException {
		return (String) resultSet.getString(STYPENdx);
	}

	private int STYPENdx;

}
