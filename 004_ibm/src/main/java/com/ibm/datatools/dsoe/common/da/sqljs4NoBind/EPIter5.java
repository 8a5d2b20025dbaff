/*
 * Wraps a result set as a named SQLJ iterator over five columns: CARDF, STATSTIME, COLGROUPCOLNO,
 * NAME and NUMCOLUMNS. Each constructor looks up every column's position by name once. Each
 * accessor then reads that position from the current row, so callers advance with next() before
 * reading.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter5 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	final public static boolean holdability = true;

	/**
	 * Column positions are set only in the constructors; a new column needs a field, a lookup in
	 * both constructors and an accessor.
	 */
	private int CARDFNdx, STATSTIMENdx, COLGROUPCOLNONdx, NAMENdx,
			NUMCOLUMNSNdx;

	public EPIter5(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		CARDFNdx = findColumn("CARDF");
		STATSTIMENdx = findColumn("STATSTIME");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}

	public EPIter5(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		CARDFNdx = findColumn("CARDF");
		STATSTIMENdx = findColumn("STATSTIME");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}

	/**
	 * getDoubleNoNull raises an SQLException on SQL NULL instead of returning 0.0.
	 */
	public double CARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(CARDFNdx);
	}

	public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	public String COLGROUPCOLNO() throws java.sql.SQLException {
		return resultSet.getString(COLGROUPCOLNONdx);
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	public int NUMCOLUMNS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(NUMCOLUMNSNdx);
	}

}
