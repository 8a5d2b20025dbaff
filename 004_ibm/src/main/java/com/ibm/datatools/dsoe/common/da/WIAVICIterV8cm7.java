/*
 * Named SQLJ iterator over rows holding a double, a timestamp and an int. The constructors look up
 * each column's position by name once, and the accessors read the current row through those stored
 * indexes after next() has positioned it.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAVICIterV8cm7 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WIAVICIterV8cm7(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		// Adding a column means a new lookup here and in the three-argument constructor, plus a
		// field and an accessor.
		DCARDFNdx = findColumn("DCARDF");
		DSTATSTIMENdx = findColumn("DSTATSTIME");
		DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
	}

	public WIAVICIterV8cm7(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		DCARDFNdx = findColumn("DCARDF");
		DSTATSTIMENdx = findColumn("DSTATSTIME");
		DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
	}

	public double DCARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(DCARDFNdx);
	}

	private int DCARDFNdx;

	public java.sql.Timestamp DSTATSTIME() throws java.sql.SQLException {
		return (java.sql.Timestamp) resultSet.getTimestamp(DSTATSTIMENdx);
	}

	private int DSTATSTIMENdx;

	/**
	 * Returns a primitive int, which cannot carry a null.
	 */
	public int DCOLGROUPCOLNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(DCOLGROUPCOLNONdx);
	}

	private int DCOLGROUPCOLNONdx;

}
