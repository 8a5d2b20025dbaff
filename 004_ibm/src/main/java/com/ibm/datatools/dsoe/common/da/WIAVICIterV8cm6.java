/*
 * Wraps a result set as an SQLJ named iterator with five columns: two strings, a double, a
 * timestamp and an int. Each constructor turns column names into positions once with findColumn
 * and keeps them in the Ndx fields, so every accessor reads the current row by index. The
 * inherited next() must move onto a row before any accessor is called.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIterV8cm6 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * A true value asks the SQLJ runtime to keep this iterator's cursor open across commits.
	 */
	public static final boolean holdability = true;

	public WIAVICIterV8cm6(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		// Both constructors must resolve the same names, because a field left unset keeps the int
		// default of zero and its accessor would read the wrong position.
		ICREATORNdx = findColumn("ICREATOR");
		INAMENdx = findColumn("INAME");
		IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
		ISTATSTIMENdx = findColumn("ISTATSTIME");
		KCOLNONdx = findColumn("KCOLNO");
	}

	public WIAVICIterV8cm6(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		ICREATORNdx = findColumn("ICREATOR");
		INAMENdx = findColumn("INAME");
		IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
		ISTATSTIMENdx = findColumn("ISTATSTIME");
		KCOLNONdx = findColumn("KCOLNO");
	}

	public String ICREATOR() throws java.sql.SQLException {
		return (String) resultSet.getString(ICREATORNdx);
	}

	private int ICREATORNdx;

	public String INAME() throws java.sql.SQLException {
		return (String) resultSet.getString(INAMENdx);
	}

	private int INAMENdx;

	public double IFULLKEYCARDF() throws java.sql.SQLException {
		// Returns a primitive double, so unlike the String and Timestamp accessors it has no way
		// to hand back null.
		return resultSet.getDoubleNoNull(IFULLKEYCARDFNdx);
	}

	private int IFULLKEYCARDFNdx;

	public java.sql.Timestamp ISTATSTIME() throws java.sql.SQLException {
		return (java.sql.Timestamp) resultSet.getTimestamp(ISTATSTIMENdx);
	}

	private int ISTATSTIMENdx;

	public int KCOLNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(KCOLNONdx);
	}

	private int KCOLNONdx;

}
