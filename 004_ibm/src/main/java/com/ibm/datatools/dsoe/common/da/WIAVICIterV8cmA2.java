/*
 * Named SQLJ iterator over rows holding an int and two strings. Column positions are found by name
 * once per iterator, and the accessors read them from the row that next() has moved to.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIterV8cmA2 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WIAVICIterV8cmA2(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		// These lookups must match the ones in the other constructor, or the unset index stays at
		// zero.
		TIDNdx = findColumn("TID");
		TCREATORNdx = findColumn("TCREATOR");
		TNAMENdx = findColumn("TNAME");
	}

	public WIAVICIterV8cmA2(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		TIDNdx = findColumn("TID");
		TCREATORNdx = findColumn("TCREATOR");
		TNAMENdx = findColumn("TNAME");
	}

	public int TID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TIDNdx);
	}

	private int TIDNdx;

	public String TCREATOR() throws java.sql.SQLException {
		return (String) resultSet.getString(TCREATORNdx);
	}

	private int TCREATORNdx;

	public String TNAME() throws java.sql.SQLException {
		return (String) resultSet.getString(TNAMENdx);
	}

	private int TNAMENdx;

}
