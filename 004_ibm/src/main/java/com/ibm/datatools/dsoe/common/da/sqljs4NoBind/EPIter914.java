/*
 * Presents each row of a 33-column result set as a named SQLJ iterator with one typed accessor per
 * column. The columns fall into two groups by name prefix: 28 begin with S and 5 begin with P.
 * Both constructors resolve all 33 names to positions right after the superclass takes the result
 * set. Every accessor reads its stored position from the current row, so a caller advances with
 * next() and then reads the columns it needs.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

class EPIter914 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {

	/**
	 * Static flag that declares the cursor holdable, which leaves it open after a commit.
	 */
	final public static boolean holdability = true;

	/**
	 * Each field holds the position findColumn returned for the column named like the field
	 * without its Ndx suffix. The fields are assigned only in the constructors, so the positions
	 * do not change afterwards.
	 */
	private int SDBNAMENdx, SNAMENdx, SCREATORNdx, SBPOOLNdx, SPARTITIONSNdx,
			SLOCKRULENdx, SPGSIZENdx, SERASERULENdx, SSTATUSNdx, SIMPLICITNdx,
			SNTABLESNdx, SCLOSERULENdx, SSEGSIZENdx, SSTATSTIMENdx,
			SLOCKMAXNdx, SLOCKPARTNdx, STYPENdx, SENCODING_SCHEMENdx,
			SSBCS_CCSIDNdx, SDBCS_CCSIDNdx, SMIXED_CCSIDNdx, SMAXROWSNdx,
			SLOGNdx, SNACTIVEFNdx, SDSSIZENdx, SINSTANCENdx, SCLONENdx,
			SMAXPARTITIONSNdx, PPARTITIONNdx, PIXNAMENdx, PIXCREATORNdx,
			PLIMITKEYNdx, PLOGICAL_PARTNdx;

	public EPIter914(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		// The superclass keeps the result set that findColumn searches. If any of the 33 names is
		// missing from that result set, an SQLException is thrown here, so a mismatch between
		// query and iterator shows up at construction rather than at the first read.
		super(resultSet);
		SDBNAMENdx = findColumn("SDBNAME");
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
	 * Passes fetchSize and maxRows through to the superclass. Its lookup list must stay identical
	 * to the other constructor's. Otherwise the accessor for an omitted column reads position 0,
	 * which is no valid column.
	 */
	public EPIter914(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		SDBNAMENdx = findColumn("SDBNAME");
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

	public String SDBNAME() throws java.sql.SQLException {
		return resultSet.getString(SDBNAMENdx);
	}

	public String SNAME() throws java.sql.SQLException {
		return resultSet.getString(SNAMENdx);
	}

	public String SCREATOR() throws java.sql.SQLException {
		return resultSet.getString(SCREATORNdx);
	}

	public String SBPOOL() throws java.sql.SQLException {
		return resultSet.getString(SBPOOLNdx);
	}

	/**
	 * Integer accessors such as this one use getIntNoNull, so a SQL NULL in the column raises an
	 * SQLException instead of coming back as 0. Callers must read such columns only when the query
	 * keeps them non-null, or else catch the exception.
	 */
	public int SPARTITIONS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SPARTITIONSNdx);
	}

	public String SLOCKRULE() throws java.sql.SQLException {
		return resultSet.getString(SLOCKRULENdx);
	}

	public int SPGSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SPGSIZENdx);
	}

	public String SERASERULE() throws java.sql.SQLException {
		return resultSet.getString(SERASERULENdx);
	}

	public String SSTATUS() throws java.sql.SQLException {
		return resultSet.getString(SSTATUSNdx);
	}

	public String SIMPLICIT() throws java.sql.SQLException {
		return resultSet.getString(SIMPLICITNdx);
	}

	public int SNTABLES() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SNTABLESNdx);
	}

	public String SCLOSERULE() throws java.sql.SQLException {
		return resultSet.getString(SCLOSERULENdx);
	}

	public int SSEGSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SSEGSIZENdx);
	}

	/**
	 * The Timestamp and String accessors return null for SQL NULL, so callers need a null check.
	 */
	public java.sql.Timestamp SSTATSTIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(SSTATSTIMENdx);
	}

	public int SLOCKMAX() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SLOCKMAXNdx);
	}

	public String SLOCKPART() throws java.sql.SQLException {
		return resultSet.getString(SLOCKPARTNdx);
	}

	public String STYPE() throws java.sql.SQLException {
		return resultSet.getString(STYPENdx);
	}

	public String SENCODING_SCHEME() throws java.sql.SQLException {
		return resultSet.getString(SENCODING_SCHEMENdx);
	}

	public int SSBCS_CCSID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SSBCS_CCSIDNdx);
	}

	public int SDBCS_CCSID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SDBCS_CCSIDNdx);
	}

	public int SMIXED_CCSID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMIXED_CCSIDNdx);
	}

	public int SMAXROWS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMAXROWSNdx);
	}

	public String SLOG() throws java.sql.SQLException {
		return resultSet.getString(SLOGNdx);
	}

	/**
	 * SNACTIVEF is the only double column here, and getDoubleNoNull raises an SQLException on SQL
	 * NULL.
	 */
	public double SNACTIVEF() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(SNACTIVEFNdx);
	}

	public int SDSSIZE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SDSSIZENdx);
	}

	public int SINSTANCE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SINSTANCENdx);
	}

	public String SCLONE() throws java.sql.SQLException {
		return resultSet.getString(SCLONENdx);
	}

	public int SMAXPARTITIONS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SMAXPARTITIONSNdx);
	}

	/**
	 * The P-prefixed accessors start here. They read from the same current row as the S-prefixed
	 * ones, so both groups describe one fetched row together.
	 */
	public int PPARTITION() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PPARTITIONNdx);
	}

	public String PIXNAME() throws java.sql.SQLException {
		return resultSet.getString(PIXNAMENdx);
	}

	public String PIXCREATOR() throws java.sql.SQLException {
		return resultSet.getString(PIXCREATORNdx);
	}

	public String PLIMITKEY() throws java.sql.SQLException {
		return resultSet.getString(PLIMITKEYNdx);
	}

	/**
	 * PLOGICAL_PART is read with getIntNoNull, so a NULL value throws rather than yielding 0.
	 */
	public int PLOGICAL_PART() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PLOGICAL_PARTNdx);
	}

}
