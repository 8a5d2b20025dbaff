/*
 * Exposes rows of eleven columns, such as CARDF, TYPE, COLVALUE, FREQUENCYF, QUANTILENO, LOWVALUE
 * and HIGHVALUE, as a named SQLJ iterator. Both constructors map every column name to its position
 * once, after the superclass has taken the result set. The typed accessors then read the current
 * row by position. A result set lacking any of the names makes construction fail with an
 * SQLException.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter911 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	/**
	 * Marks the iterator's cursor holdable, so it stays open across a commit.
	 */
	final public static boolean holdability = true;

	private int CARDFNdx, STATSTIMENdx, TYPENdx, COLGROUPCOLNONdx, COLVALUENdx,
			FREQUENCYFNdx, NAMENdx, NUMCOLUMNSNdx, QUANTILENONdx, LOWVALUENdx,
			HIGHVALUENdx;

	public EPIter911(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		CARDFNdx = findColumn("CARDF");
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
	 * Makes the same lookups as the one-argument form and passes fetchSize and maxRows on to the
	 * superclass.
	 */
	public EPIter911(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		CARDFNdx = findColumn("CARDF");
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

	public double CARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(CARDFNdx);
	}

	public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	public String TYPE() throws java.sql.SQLException {
		return resultSet.getString(TYPENdx);
	}

	public String COLGROUPCOLNO() throws java.sql.SQLException {
		return resultSet.getString(COLGROUPCOLNONdx);
	}

	public String COLVALUE() throws java.sql.SQLException {
		return resultSet.getString(COLVALUENdx);
	}

	/**
	 * FREQUENCYF and the other numeric accessors use NoNull reads, which raise an SQLException on
	 * SQL NULL. The String and Timestamp accessors return null instead.
	 */
	public double FREQUENCYF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(FREQUENCYFNdx);
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	public int NUMCOLUMNS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(NUMCOLUMNSNdx);
	}

	public int QUANTILENO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(QUANTILENONdx);
	}

	public String LOWVALUE() throws java.sql.SQLException {
		return resultSet.getString(LOWVALUENdx);
	}

	public String HIGHVALUE() throws java.sql.SQLException {
		return resultSet.getString(HIGHVALUENdx);
	}

}
