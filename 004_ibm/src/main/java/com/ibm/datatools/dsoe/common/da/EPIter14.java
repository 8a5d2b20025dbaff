/*
 * Wraps an SQLJ runtime result set as a named iterator over rows that combine table-space columns
 * (S-prefixed) with partition columns (P-prefixed). Each constructor resolves every column name to
 * its position once. Each accessor then reads the current row at that cached position, so callers
 * step rows with the inherited next() and read values while positioned on one. String and
 * Timestamp accessors return SQL NULL as null, while the int and double accessors use the
 * runtime's NoNull getters.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter14 extends ResultSetIterImpl implements NamedIterator {

	/**
	 * Constant the SQLJ runtime reads as this iterator's declared holdability, marking its cursor
	 * to stay open across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Cached JDBC column positions, one per accessor, set by the constructors and never changed
	 * afterwards, so each name is looked up only once per iterator.
	 */
	private int PLOGICAL_PARTNdx,
			PLIMITKEYNdx,
			PIXCREATORNdx,
			PIXNAMENdx,
			PPARTITIONNdx,
			SDSSIZENdx,
			SNACTIVEFNdx,
			SLOGNdx,
			SMAXROWSNdx,
			SMIXED_CCSIDNdx,
			SDBCS_CCSIDNdx,
			SSBCS_CCSIDNdx,
			SENCODING_SCHEMENdx,
			STYPENdx,
			SLOCKPARTNdx,
			SLOCKMAXNdx,
			SSTATSTIMENdx,
			SSEGSIZENdx,
			SCLOSERULENdx,
			SNTABLESNdx,
			SIMPLICITNdx,
			SSTATUSNdx,
			SERASERULENdx,
			SPGSIZENdx,
			SLOCKRULENdx,
			SPARTITIONSNdx,
			SBPOOLNdx,
			SCREATORNdx,
			SNAMENdx;
	/**
	 * Field initializers run after the superclass constructor returns, so this lookup already sees
	 * the wrapped result set. It also runs before either constructor body, which is why neither
	 * body maps this column.
	 */
	private int SDBNAMENdx = findColumn("SDBNAME");

	/**
	 * If the result set lacks any of these column names, the SQLException from findColumn escapes
	 * the constructor, so no half-mapped iterator is ever returned.
	 */
	public EPIter14(RTResultSet resultSet) throws SQLException {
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
		SENCODING_SCHEMENdx = findColumn("SENCODING_SCHEME");
		SSBCS_CCSIDNdx = findColumn("SSBCS_CCSID");
		SDBCS_CCSIDNdx = findColumn("SDBCS_CCSID");
		SMIXED_CCSIDNdx = findColumn("SMIXED_CCSID");
		SMAXROWSNdx = findColumn("SMAXROWS");
		SLOGNdx = findColumn("SLOG");
		SNACTIVEFNdx = findColumn("SNACTIVEF");
		SDSSIZENdx = findColumn("SDSSIZE");
		PPARTITIONNdx = findColumn("PPARTITION");
		PIXNAMENdx = findColumn("PIXNAME");
		PIXCREATORNdx = findColumn("PIXCREATOR");
		PLIMITKEYNdx = findColumn("PLIMITKEY");
		PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");

	}

	/**
	 * Same column mapping as the one-argument constructor, after passing fetchSize and maxRows to
	 * the superclass.
	 */
	public EPIter14(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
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
		PPARTITIONNdx = findColumn("PPARTITION");
		PIXNAMENdx = findColumn("PIXNAME");
		PIXCREATORNdx = findColumn("PIXCREATOR");
		PLIMITKEYNdx = findColumn("PLIMITKEY");
		PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");

	}

	/**
	 * Values are meaningful only while the iterator sits on a row; column order in the query is
	 * irrelevant because reads go by the resolved index.
	 */
	public String SDBNAME() throws SQLException {
		return resultSet.getString(SDBNAMENdx);
	}

	public String SNAME() throws SQLException {
		return resultSet.getString(SNAMENdx);
	}

	public String SCREATOR() throws SQLException {
		return resultSet.getString(SCREATORNdx);
	}

	public String SBPOOL() throws SQLException {
		return resultSet.getString(SBPOOLNdx);
	}

	public int SPARTITIONS() throws SQLException {
		// The return type is a primitive, so NULL cannot come back as null; the NoNull getter
		// raises an SQLException instead of yielding 0, as in every int accessor here.
		return resultSet.getIntNoNull(SPARTITIONSNdx);
	}

	public String SLOCKRULE() throws SQLException {
		return resultSet.getString(SLOCKRULENdx);
	}

	public int SPGSIZE() throws SQLException {
		return resultSet.getIntNoNull(SPGSIZENdx);
	}

	public String SERASERULE() throws SQLException {
		return resultSet.getString(SERASERULENdx);
	}

	public String SSTATUS() throws SQLException {
		return resultSet.getString(SSTATUSNdx);
	}

	public String SIMPLICIT() throws SQLException {
		return resultSet.getString(SIMPLICITNdx);
	}

	public int SNTABLES() throws SQLException {
		return resultSet.getIntNoNull(SNTABLESNdx);
	}

	public String SCLOSERULE() throws SQLException {
		return resultSet.getString(SCLOSERULENdx);
	}

	public int SSEGSIZE() throws SQLException {
		return resultSet.getIntNoNull(SSEGSIZENdx);
	}

	/**
	 * Returns null for a NULL timestamp, unlike the numeric accessors.
	 */
	public Timestamp SSTATSTIME() throws SQLException {
		return resultSet.getTimestamp(SSTATSTIMENdx);
	}

	public int SLOCKMAX() throws SQLException {
		return resultSet.getIntNoNull(SLOCKMAXNdx);
	}

	public String SLOCKPART() throws SQLException {
		return resultSet.getString(SLOCKPARTNdx);
	}

	public String STYPE() throws SQLException {
		return resultSet.getString(STYPENdx);
	}

	public String SENCODING_SCHEME() throws SQLException {
		return resultSet.getString(SENCODING_SCHEMENdx);
	}

	public int SSBCS_CCSID() throws SQLException {
		return resultSet.getIntNoNull(SSBCS_CCSIDNdx);
	}

	public int SDBCS_CCSID() throws SQLException {
		return resultSet.getIntNoNull(SDBCS_CCSIDNdx);
	}

	public int SMIXED_CCSID() throws SQLException {
		return resultSet.getIntNoNull(SMIXED_CCSIDNdx);
	}

	public int SMAXROWS() throws SQLException {
		return resultSet.getIntNoNull(SMAXROWSNdx);
	}

	public String SLOG() throws SQLException {
		return resultSet.getString(SLOGNdx);
	}

	/**
	 * The only floating-point column, so NULL again raises an SQLException rather than returning
	 * 0.0.
	 */
	public double SNACTIVEF() throws SQLException {
		return resultSet.getDoubleNoNull(SNACTIVEFNdx);
	}

	public int SDSSIZE() throws SQLException {
		return resultSet.getIntNoNull(SDSSIZENdx);
	}

	public int PPARTITION() throws SQLException {
		return resultSet.getIntNoNull(PPARTITIONNdx);
	}

	public String PIXNAME() throws SQLException {
		return resultSet.getString(PIXNAMENdx);
	}

	public String PIXCREATOR() throws SQLException {
		return resultSet.getString(PIXCREATORNdx);
	}

	public String PLIMITKEY() throws SQLException {
		return resultSet.getString(PLIMITKEYNdx);
	}

	public int PLOGICAL_PART() throws SQLException {
		return resultSet.getIntNoNull(PLOGICAL_PARTNdx);
	}

}
