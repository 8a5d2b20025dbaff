/*
 * Turns an SQLJ result set into a named iterator whose getters return each column of the current
 * row as a Java type. The columns split into an S-prefixed group and a P-prefixed group that share
 * one row. Both constructors look up every column position by name once. SDBNAME's position is
 * found earlier, in its field initializer, and the getters fetch by these cached positions. Rows
 * are stepped through with the inherited iterator methods, and the names here must match the
 * query's select list exactly.
 */
package com.ibm.datatools.dsoe.common.da;

class EPIter914 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Performs each name lookup once, after the base class has taken ownership of the result set,
	 * so no getter searches by name per row.
	 */
	public EPIter914(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		SNAMENdx = findColumn("SNAME");
		SCREATORNdx = findColumn("SCREATOR");
		SBPOOLNdx = findColumn("SBPOOL");
		SPARTITIONSNdx = findColumn("SPARTITIONS");
		SLOCKRULENdx = findColumn("SLOCKRULE");
		SPGSIZENdx = findColumn("SPGSIZE");
		SERASERULENdx = findColumn("SERASERULE");
		SSTATUSNdx = findColumn("SSTATUS");
		SIMPLICITNdx = findColumn("SIMPLICIT");
		SNTABLESNdx = findColumn("SNTABLES");
		SCLOSERULENdx = findColumn("SCLOSERULE");
		SSEGSIZENdx = findColumn("SSEGSIZE");
		SSTATSTIMENdx = findColumn("SSTATSTIME");
		SLOCKMAXNdx = findColumn("SLOCKMAX");
		SLOCKPARTNdx = findColumn("SLOCKPART");
		STYPENdx = findColumn("STYPE");
		// The CCSID columns resolved just after this one are read by int getters further down, not
		// as strings.
		SENCODING_SCHEMENdx = findColumn("SENCODING_SCHEME");
		SSBCS_CCSIDNdx = findColumn("SSBCS_CCSID");
		SDBCS_CCSIDNdx = findColumn("SDBCS_CCSID");
		SMIXED_CCSIDNdx = findColumn("SMIXED_CCSID");
		SMAXROWSNdx = findColumn("SMAXROWS");
		SLOGNdx = findColumn("SLOG");
		SNACTIVEFNdx = findColumn("SNACTIVEF");
		SDSSIZENdx = findColumn("SDSSIZE");
		SINSTANCENdx = findColumn("SINSTANCE");
		SCLONENdx = findColumn("SCLONE");
		SMAXPARTITIONSNdx = findColumn("SMAXPARTITIONS");
		PPARTITIONNdx = findColumn("PPARTITION");
		PIXNAMENdx = findColumn("PIXNAME");
		PIXCREATORNdx = findColumn("PIXCREATOR");
		PLIMITKEYNdx = findColumn("PLIMITKEY");
		PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
	}

	/**
	 * Forwards fetchSize and maxRows to the base class and then repeats the same lookups. Any
	 * column change must be made in both constructors, since a missed field keeps the default 0,
	 * which is never a valid 1-based JDBC position.
	 */
	public EPIter914(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		SNAMENdx = findColumn("SNAME");
		SCREATORNdx = findColumn("SCREATOR");
		SBPOOLNdx = findColumn("SBPOOL");
		SPARTITIONSNdx = findColumn("SPARTITIONS");
		SLOCKRULENdx = findColumn("SLOCKRULE");
		SPGSIZENdx = findColumn("SPGSIZE");
		SERASERULENdx = findColumn("SERASERULE");
		SSTATUSNdx = findColumn("SSTATUS");
		SIMPLICITNdx = findColumn("SIMPLICIT");
		SNTABLESNdx = findColumn("SNTABLES");
		SCLOSERULENdx = findColumn("SCLOSERULE");
		SSEGSIZENdx = findColumn("SSEGSIZE");
		SSTATSTIMENdx = findColumn("SSTATSTIME");
		SLOCKMAXNdx = findColumn("SLOCKMAX");
		SLOCKPARTNdx = findColumn("SLOCKPART");
		STYPENdx = findColumn("STYPE");
		SENCODING_SCHEMENdx = findColumn("SENCODING_SCHEME");
		SSBCS_CCSIDNdx = findColumn("SSBCS_CCSID");
		SDBCS_CCSIDNdx = findColumn("SDBCS_CCSID");
		SMIXED_CCSIDNdx = findColumn("SMIXED_CCSID");
		SMAXROWSNdx = findColumn("SMAXROWS");
		SLOGNdx = findColumn("SLOG");
		SNACTIVEFNdx = findColumn("SNACTIVEF");
		SDSSIZENdx = findColumn("SDSSIZE");
		SINSTANCENdx = findColumn("SINSTANCE");
		SCLONENdx = findColumn("SCLONE");
		SMAXPARTITIONSNdx = findColumn("SMAXPARTITIONS");
		PPARTITIONNdx = findColumn("PPARTITION");
		PIXNAMENdx = findColumn("PIXNAME");
		PIXCREATORNdx = findColumn("PIXCREATOR");
		PLIMITKEYNdx = findColumn("PLIMITKEY");
		PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
	}

	/**
	 * Requests, by SQLJ with-clause convention, that the cursor stay open across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Reads the current row. As with the other string getters, a NULL column gives null.
	 */
	public String SDBNAME() throws java.sql.SQLException {
		return resultSet.getString(SDBNAMENdx);
	}

	/**
	 * This field initializer runs after super and before either constructor body. That is why
	 * SDBNAME is the one column missing from both lookup lists.
	 */
	private int SDBNAMENdx = findColumn("SDBNAME");

	public String SNAME() throws java.sql.SQLException {
		return resultSet.getString(SNAMENdx);
	}

	private int SNAMENdx;

	public String SCREATOR() throws java.sql.SQLException {
		return resultSet.getString(SCREATORNdx);
	}

	private int SCREATORNdx;

	public String SBPOOL() throws java.sql.SQLException {
		return resultSet.getString(SBPOOLNdx);
	}

	private int SBPOOLNdx;

	/**
	 * Like every int getter here, this one returns a primitive through the NoNull read. A NULL
	 * column raises an SQLException under SQLJ rules instead of returning 0, so any column that
	 * may hold NULL needs a non-primitive read.
	 */
	public int SPARTITIONS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SPARTITIONSNdx);
	}

	private int SPARTITIONSNdx;

	public String SLOCKRULE() throws java.sql.SQLException {
		return resultSet.getString(SLOCKRULENdx);
	}

	private int SLOCKRULENdx;

	public int SPGSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SPGSIZENdx);
	}

	private int SPGSIZENdx;

	public String SERASERULE() throws java.sql.SQLException {
		return resultSet.getString(SERASERULENdx);
	}

	private int SERASERULENdx;

	public String SSTATUS() throws java.sql.SQLException {
		return resultSet.getString(SSTATUSNdx);
	}

	private int SSTATUSNdx;

	public String SIMPLICIT() throws java.sql.SQLException {
		return resultSet.getString(SIMPLICITNdx);
	}

	private int SIMPLICITNdx;

	public int SNTABLES() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SNTABLESNdx);
	}

	private int SNTABLESNdx;

	public String SCLOSERULE() throws java.sql.SQLException {
		return resultSet.getString(SCLOSERULENdx);
	}

	private int SCLOSERULENdx;

	public int SSEGSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SSEGSIZENdx);
	}

	private int SSEGSIZENdx;

	/**
	 * The one timestamp getter. It can return null when the column is NULL.
	 */
	public java.sql.Timestamp SSTATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(SSTATSTIMENdx);
	}

	private int SSTATSTIMENdx;

	public int SLOCKMAX() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SLOCKMAXNdx);
	}

	private int SLOCKMAXNdx;

	public String SLOCKPART() throws java.sql.SQLException {
		return resultSet.getString(SLOCKPARTNdx);
	}

	private int SLOCKPARTNdx;

	public String STYPE() throws java.sql.SQLException {
		return resultSet.getString(STYPENdx);
	}

	private int STYPENdx;

	public String SENCODING_SCHEME() throws java.sql.SQLException {
		return resultSet.getString(SENCODING_SCHEMENdx);
	}

	private int SENCODING_SCHEMENdx;

	public int SSBCS_CCSID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SSBCS_CCSIDNdx);
	}

	private int SSBCS_CCSIDNdx;

	public int SDBCS_CCSID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SDBCS_CCSIDNdx);
	}

	private int SDBCS_CCSIDNdx;

	public int SMIXED_CCSID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMIXED_CCSIDNdx);
	}

	private int SMIXED_CCSIDNdx;

	public int SMAXROWS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMAXROWSNdx);
	}

	private int SMAXROWSNdx;

	public String SLOG() throws java.sql.SQLException {
		return resultSet.getString(SLOGNdx);
	}

	private int SLOGNdx;

	/**
	 * Returns a primitive double, with the same NULL-raises-exception behaviour as the int
	 * getters.
	 */
	public double SNACTIVEF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(SNACTIVEFNdx);
	}

	private int SNACTIVEFNdx;

	public int SDSSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SDSSIZENdx);
	}

	private int SDSSIZENdx;

	public int SINSTANCE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SINSTANCENdx);
	}

	private int SINSTANCENdx;

	public String SCLONE() throws java.sql.SQLException {
		return resultSet.getString(SCLONENdx);
	}

	private int SCLONENdx;

	public int SMAXPARTITIONS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMAXPARTITIONSNdx);
	}

	private int SMAXPARTITIONSNdx;

	/**
	 * P-prefixed columns sit on the same row as the S-prefixed ones, so the S values repeat on
	 * every row that carries a different P set.
	 */
	public int PPARTITION() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PPARTITIONNdx);
	}

	private int PPARTITIONNdx;

	public String PIXNAME() throws java.sql.SQLException {
		return resultSet.getString(PIXNAMENdx);
	}

	private int PIXNAMENdx;

	public String PIXCREATOR() throws java.sql.SQLException {
		return resultSet.getString(PIXCREATORNdx);
	}

	private int PIXCREATORNdx;

	/**
	 * Returned as a plain string, which may be null.
	 */
	public String PLIMITKEY() throws java.sql.SQLException {
		return resultSet.getString(PLIMITKEYNdx);
	}

	private int PLIMITKEYNdx;

	/**
	 * The last cached position. Like PPARTITION, it comes back as a primitive int and cannot be
	 * null.
	 */
	public int PLOGICAL_PART() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PLOGICAL_PARTNdx);
	}

	private int PLOGICAL_PARTNdx;

}
