/*
 * Gives typed, by-name access to the rows of an SQLJ result set holding five columns. Column
 * positions are looked up once at construction, CARDF's in its field initializer and the rest in
 * the constructor body. Each getter then reads the current row at its cached position.
 */
package com.ibm.datatools.dsoe.common.da;

class EPIter5 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public EPIter5(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		STATSTIMENdx = findColumn("STATSTIME");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}

	public EPIter5(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		STATSTIMENdx = findColumn("STATSTIME");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
	}

	public static final boolean holdability = true;

	public double CARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(CARDFNdx);
	}

	/**
	 * Runs after super and before either constructor body, which is why neither constructor
	 * assigns this field. The NoNull getter above returns a primitive, so a NULL CARDF raises an
	 * exception instead of giving 0.0.
	 */
	private int CARDFNdx = findColumn("CARDF");

	public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	private int STATSTIMENdx;

	public String COLGROUPCOLNO() throws java.sql.SQLException {
		return resultSet.getString(COLGROUPCOLNONdx);
	}

	private int COLGROUPCOLNONdx;

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	private int NAMENdx;

	public int NUMCOLUMNS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(NUMCOLUMNSNdx);
	}

	private int NUMCOLUMNSNdx;

}
