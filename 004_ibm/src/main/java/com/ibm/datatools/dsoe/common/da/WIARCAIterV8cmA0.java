/*
 * Reads rows with three columns, TID, TCREATOR and TNAME, whose positions either constructor finds
 * by name once; TID is read as a primitive int and the other two as strings.
 */
package com.ibm.datatools.dsoe.common.da;

class WIARCAIterV8cmA0 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int TIDNdx;

	private int TCREATORNdx;

	private int TNAMENdx;

	public WIARCAIterV8cmA0(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		TIDNdx = findColumn("TID");
		TCREATORNdx = findColumn("TCREATOR");
		TNAMENdx = findColumn("TNAME");
	}

	public WIARCAIterV8cmA0(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		TIDNdx = findColumn("TID");
		TCREATORNdx = findColumn("TCREATOR");
		TNAMENdx = findColumn("TNAME");
	}

	/**
	 * A NULL TID raises an error from getIntNoNull instead of returning zero.
	 */
	public int TID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TIDNdx);
	}

	public String TCREATOR() throws java.sql.SQLException {
		return resultSet.getString(TCREATORNdx);
	}

	public String TNAME() throws java.sql.SQLException {
		return resultSet.getString(TNAMENdx);
	}

}
