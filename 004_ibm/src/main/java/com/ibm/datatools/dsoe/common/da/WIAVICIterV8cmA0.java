/*
 * Named SQLJ iterator over rows with nine columns, mostly strings with three ints. Column
 * positions are resolved by name once per iterator in either constructor, and each accessor reads
 * its stored position from whichever row next() last moved to. The second constructor only adds
 * fetchSize and maxRows, which go straight to the superclass.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIterV8cmA0 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * A true value asks the SQLJ runtime to keep the cursor open after a commit, so rows can still
	 * be read afterwards.
	 */
	public static final boolean holdability = true;

	public WIAVICIterV8cmA0(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		// These nine lookups must match the nine in the other constructor name for name, since an
		// index left unset stays at zero.
		IIDNdx = findColumn("IID");
		IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
		// Kept as a single String; any splitting into separate numbers is left to the caller.
		IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
		TIDNdx = findColumn("TID");
		TVOLATILENdx = findColumn("TVOLATILE");
		TCREATORNdx = findColumn("TCREATOR");
		TNAMENdx = findColumn("TNAME");
		CNAMENdx = findColumn("CNAME");
		INDEX_SIZENdx = findColumn("INDEX_SIZE");
	}

	public WIAVICIterV8cmA0(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		IIDNdx = findColumn("IID");
		IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
		IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
		TIDNdx = findColumn("TID");
		TVOLATILENdx = findColumn("TVOLATILE");
		TCREATORNdx = findColumn("TCREATOR");
		TNAMENdx = findColumn("TNAME");
		CNAMENdx = findColumn("CNAME");
		INDEX_SIZENdx = findColumn("INDEX_SIZE");
	}

	/**
	 * Returns a primitive int, so the accessor has no null to return.
	 */
	public int IID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(IIDNdx);
	}

	private int IIDNdx;

	public String IVI_UNIQUE_RULE() throws java.sql.SQLException {
		return (String) resultSet.getString(IVI_UNIQUE_RULENdx);
	}

	private int IVI_UNIQUE_RULENdx;

	public String IKEY_COL_NOS() throws java.sql.SQLException {
		return (String) resultSet.getString(IKEY_COL_NOSNdx);
	}

	private int IKEY_COL_NOSNdx;

	public int TID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TIDNdx);
	}

	private int TIDNdx;

	/**
	 * Returned as the raw String from the row, with no conversion to a flag or boolean here.
	 */
	public String TVOLATILE() throws java.sql.SQLException {
		return (String) resultSet.getString(TVOLATILENdx);
	}

	private int TVOLATILENdx;

	public String TCREATOR() throws java.sql.SQLException {
		return (String) resultSet.getString(TCREATORNdx);
	}

	private int TCREATORNdx;

	public String TNAME() throws java.sql.SQLException {
		return (String) resultSet.getString(TNAMENdx);
	}

	private int TNAMENdx;

	public String CNAME() throws java.sql.SQLException {
		return (String) resultSet.getString(CNAMENdx);
	}

	private int CNAMENdx;

	public int INDEX_SIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INDEX_SIZENdx);
	}

	private int INDEX_SIZENdx;

}
