/*
 * Iterates a SQLJ result set of five columns, ICREATOR, INAME, IUNIQUERULE, KCOLNO and KORDERING,
 * each located by name in the constructor and read from the current row by its stored position.
 * Only KCOLNO is numeric; the rest come back as strings, null when the column is NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WIARCAIterV8cmA1 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int ICREATORNdx;

	private int INAMENdx;

	private int IUNIQUERULENdx;

	private int KCOLNONdx;

	private int KORDERINGNdx;

	public WIARCAIterV8cmA1(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		ICREATORNdx = findColumn("ICREATOR");
		INAMENdx = findColumn("INAME");
		IUNIQUERULENdx = findColumn("IUNIQUERULE");
		KCOLNONdx = findColumn("KCOLNO");
		KORDERINGNdx = findColumn("KORDERING");
	}

	public WIARCAIterV8cmA1(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		// The fetch size and row cap go to the superclass first; the column lookups that follow
		// match the other constructor exactly.
		super(resultSet, fetchSize, maxRows);

		ICREATORNdx = findColumn("ICREATOR");
		INAMENdx = findColumn("INAME");
		IUNIQUERULENdx = findColumn("IUNIQUERULE");
		KCOLNONdx = findColumn("KCOLNO");
		KORDERINGNdx = findColumn("KORDERING");
	}

	public String ICREATOR() throws java.sql.SQLException {
		return resultSet.getString(ICREATORNdx);
	}

	public String INAME() throws java.sql.SQLException {
		return resultSet.getString(INAMENdx);
	}

	public String IUNIQUERULE() throws java.sql.SQLException {
		return resultSet.getString(IUNIQUERULENdx);
	}

	/**
	 * Throws on a NULL KCOLNO rather than returning a value.
	 */
	public int KCOLNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(KCOLNONdx);
	}

	public String KORDERING() throws java.sql.SQLException {
		return resultSet.getString(KORDERINGNdx);
	}

}
