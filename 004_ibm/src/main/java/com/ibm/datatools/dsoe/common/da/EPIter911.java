/*
 * Adapts an SQLJ result set into a named iterator with one typed getter per column. Each
 * constructor resolves column names to positions once, and the getters reuse those positions on
 * every row. Strings and the timestamp can return null. FREQUENCYF, CARDF, NUMCOLUMNS and
 * QUANTILENO come back as primitives. The caller advances rows with the inherited next() before
 * reading.
 */
package com.ibm.datatools.dsoe.common.da;

class EPIter911 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public EPIter911(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		STATSTIMENdx = findColumn("STATSTIME");
		TYPENdx = findColumn("TYPE");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		COLVALUENdx = findColumn("COLVALUE");
		FREQUENCYFNdx = findColumn("FREQUENCYF");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
		QUANTILENONdx = findColumn("QUANTILENO");
		LOWVALUENdx = findColumn("LOWVALUE");
		HIGHVALUENdx = findColumn("HIGHVALUE");
	}

	/**
	 * Differs from the first constructor only in passing fetchSize and maxRows to the base class.
	 * Both lookup lists must stay identical, or an unassigned index stays 0 and its getter fails.
	 */
	public EPIter911(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		STATSTIMENdx = findColumn("STATSTIME");
		TYPENdx = findColumn("TYPE");
		COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
		COLVALUENdx = findColumn("COLVALUE");
		FREQUENCYFNdx = findColumn("FREQUENCYF");
		NAMENdx = findColumn("NAME");
		NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
		QUANTILENONdx = findColumn("QUANTILENO");
		LOWVALUENdx = findColumn("LOWVALUE");
		HIGHVALUENdx = findColumn("HIGHVALUE");
	}

	public static final boolean holdability = true;

	public double CARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(CARDFNdx);
	}

	/**
	 * Set by its field initializer, which runs before either constructor body, so CARDF needs no
	 * assignment there.
	 */
	private int CARDFNdx = findColumn("CARDF");

	public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	private int STATSTIMENdx;

	public String TYPE() throws java.sql.SQLException {
		return resultSet.getString(TYPENdx);
	}

	private int TYPENdx;

	public String COLGROUPCOLNO() throws java.sql.SQLException {
		return resultSet.getString(COLGROUPCOLNONdx);
	}

	private int COLGROUPCOLNONdx;

	public String COLVALUE() throws java.sql.SQLException {
		return resultSet.getString(COLVALUENdx);
	}

	private int COLVALUENdx;

	/**
	 * Returns a primitive double, so a NULL frequency surfaces as an SQLException under SQLJ
	 * rules, not as 0.0.
	 */
	public double FREQUENCYF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(FREQUENCYFNdx);
	}

	private int FREQUENCYFNdx;

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	private int NAMENdx;

	public int NUMCOLUMNS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(NUMCOLUMNSNdx);
	}

	private int NUMCOLUMNSNdx;

	public int QUANTILENO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(QUANTILENONdx);
	}

	private int QUANTILENONdx;

	/**
	 * LOWVALUE and HIGHVALUE are read as strings whatever their stored form, and each may be null.
	 */
	public String LOWVALUE() throws java.sql.SQLException {
		return resultSet.getString(LOWVALUENdx);
	}

	private int LOWVALUENdx;

	public String HIGHVALUE() throws java.sql.SQLException {
		return resultSet.getString(HIGHVALUENdx);
	}

	private int HIGHVALUENdx;

}
