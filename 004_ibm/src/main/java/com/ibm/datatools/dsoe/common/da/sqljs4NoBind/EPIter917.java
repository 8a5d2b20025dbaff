/*
 * Reads rows of sixteen columns, from KEYSEQ and COLNO through HIGH2KEY, LOW2KEY and STATS_FORMAT,
 * through a named SQLJ iterator. Each constructor resolves every name to a position once, after
 * the superclass has taken the result set, and throws an SQLException if any name is absent. Each
 * accessor then reads the current row at that position, so next() must have moved onto a row
 * first.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter917 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	/**
	 * Declares the cursor holdable, so a commit does not close it.
	 */
	final public static boolean holdability = true;

	private int KEYSEQNdx, COLNONdx, ORDERINGNdx, TYPENAMENdx, LENGTHNdx,
			LENGTH2Ndx, SCALENdx, NULLSNdx, CCSIDNdx, SUBTYPENdx,
			DERIVED_FROMNdx, STATSTIMENdx, CARDFNdx, HIGH2KEYNdx, LOW2KEYNdx,
			STATS_FORMATNdx;

	public EPIter917(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		KEYSEQNdx = findColumn("KEYSEQ");
		COLNONdx = findColumn("COLNO");
		ORDERINGNdx = findColumn("ORDERING");
		TYPENAMENdx = findColumn("TYPENAME");
		LENGTHNdx = findColumn("LENGTH");
		LENGTH2Ndx = findColumn("LENGTH2");
		SCALENdx = findColumn("SCALE");
		NULLSNdx = findColumn("NULLS");
		CCSIDNdx = findColumn("CCSID");
		SUBTYPENdx = findColumn("SUBTYPE");
		DERIVED_FROMNdx = findColumn("DERIVED_FROM");
		STATSTIMENdx = findColumn("STATSTIME");
		CARDFNdx = findColumn("CARDF");
		HIGH2KEYNdx = findColumn("HIGH2KEY");
		LOW2KEYNdx = findColumn("LOW2KEY");
		STATS_FORMATNdx = findColumn("STATS_FORMAT");
	}

	/**
	 * Takes fetchSize and maxRows for the superclass. Any column added must be looked up here as
	 * well as in the other constructor.
	 */
	public EPIter917(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		KEYSEQNdx = findColumn("KEYSEQ");
		COLNONdx = findColumn("COLNO");
		ORDERINGNdx = findColumn("ORDERING");
		TYPENAMENdx = findColumn("TYPENAME");
		LENGTHNdx = findColumn("LENGTH");
		LENGTH2Ndx = findColumn("LENGTH2");
		SCALENdx = findColumn("SCALE");
		NULLSNdx = findColumn("NULLS");
		CCSIDNdx = findColumn("CCSID");
		SUBTYPENdx = findColumn("SUBTYPE");
		DERIVED_FROMNdx = findColumn("DERIVED_FROM");
		STATSTIMENdx = findColumn("STATSTIME");
		CARDFNdx = findColumn("CARDF");
		HIGH2KEYNdx = findColumn("HIGH2KEY");
		LOW2KEYNdx = findColumn("LOW2KEY");
		STATS_FORMATNdx = findColumn("STATS_FORMAT");
	}

	/**
	 * KEYSEQ, COLNO, LENGTH, LENGTH2, SCALE and CCSID use getIntNoNull, which throws an
	 * SQLException on SQL NULL rather than returning 0.
	 */
	public int KEYSEQ() throws java.sql.SQLException {
		return resultSet.getIntNoNull(KEYSEQNdx);
	}

	public int COLNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(COLNONdx);
	}

	public String ORDERING() throws java.sql.SQLException {
		return resultSet.getString(ORDERINGNdx);
	}

	public String TYPENAME() throws java.sql.SQLException {
		return resultSet.getString(TYPENAMENdx);
	}

	public int LENGTH() throws java.sql.SQLException {
		return resultSet.getIntNoNull(LENGTHNdx);
	}

	public int LENGTH2() throws java.sql.SQLException {
		return resultSet.getIntNoNull(LENGTH2Ndx);
	}

	public int SCALE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SCALENdx);
	}

	/**
	 * NULLS comes back as the raw String from the row; nothing here turns it into a boolean.
	 */
	public String NULLS() throws java.sql.SQLException {
		return resultSet.getString(NULLSNdx);
	}

	public int CCSID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(CCSIDNdx);
	}

	public String SUBTYPE() throws java.sql.SQLException {
		return resultSet.getString(SUBTYPENdx);
	}

	public String DERIVED_FROM() throws java.sql.SQLException {
		return resultSet.getString(DERIVED_FROMNdx);
	}

	public java.sql.Timestamp STATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	/**
	 * CARDF uses getDoubleNoNull, so a NULL value throws instead of reading as 0.0.
	 */
	public double CARDF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(CARDFNdx);
	}

	/**
	 * HIGH2KEY and LOW2KEY arrive as String through getString with no conversion, and are null
	 * when the column is SQL NULL.
	 */
	public String HIGH2KEY() throws java.sql.SQLException {
		return resultSet.getString(HIGH2KEYNdx);
	}

	public String LOW2KEY() throws java.sql.SQLException {
		return resultSet.getString(LOW2KEYNdx);
	}

	public String STATS_FORMAT() throws java.sql.SQLException {
		return resultSet.getString(STATS_FORMATNdx);
	}

}
