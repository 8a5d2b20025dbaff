/*
 * Named SQLJ iterator over rows holding two ints and two doubles. Names are turned into column
 * positions once at construction, and each accessor returns a primitive read from the current row
 * at its stored position.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIterV8cmA1 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WIAVICIterV8cmA1(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		OLENGTHNdx = findColumn("OLENGTH");
		OCOLCARDFNdx = findColumn("OCOLCARDF");
		OCOLNONdx = findColumn("OCOLNO");
		// The three-argument constructor repeats these four lookups, and the two lists must stay
		// the same.
		BCARDFNdx = findColumn("BCARDF");
	}

	public WIAVICIterV8cmA1(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		OLENGTHNdx = findColumn("OLENGTH");
		OCOLCARDFNdx = findColumn("OCOLCARDF");
		OCOLNONdx = findColumn("OCOLNO");
		BCARDFNdx = findColumn("BCARDF");
	}

	/**
	 * Returns a primitive int, so the accessor cannot report null.
	 */
	public int OLENGTH() throws java.sql.SQLException {
		return resultSet.getIntNoNull(OLENGTHNdx);
	}

	private int OLENGTHNdx;

	public double OCOLCARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(OCOLCARDFNdx);
	}

	private int OCOLCARDFNdx;

	public int OCOLNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(OCOLNONdx);
	}

	private int OCOLNONdx;

	public double BCARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(BCARDFNdx);
	}

	private int BCARDFNdx;

}
