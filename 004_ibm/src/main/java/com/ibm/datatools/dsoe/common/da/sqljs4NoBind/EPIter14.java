/*
 * Exposes the rows of one result as thirty typed accessors, one per column. Fields whose names
 * start with S and fields whose names start with P are handled the same way. Construction looks up
 * every column index by name once. Each accessor then reads its index from the current row, so
 * next() must return true before any accessor is called. The accessors make no further lookups and
 * keep no state of their own, so the order in which they are called within a row does not matter.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named SQLJ iterator; column indexes are looked up by name once, when the iterator is created.
 */
class EPIter14 extends ResultSetIterImpl implements NamedIterator
{
	/**
	 * Declares the iterator holdable, the SQLJ with-clause setting under which its cursor stays
	 * open across a commit.
	 */
	static final public boolean holdability = true;
	
	
	private int PLOGICAL_PARTNdx;
	private int PLIMITKEYNdx;
	private int PIXCREATORNdx;
	private int PIXNAMENdx;
	private int PPARTITIONNdx;
	private int SDSSIZENdx;
	private int SNACTIVEFNdx;
	private int SLOGNdx;
	private int SMAXROWSNdx;
	private int SMIXED_CCSIDNdx;
	private int SDBCS_CCSIDNdx;
	private int SSBCS_CCSIDNdx;
	private int SENCODING_SCHEMENdx;
	private int STYPENdx;
	private int SLOCKPARTNdx;
	private int SLOCKMAXNdx;
	private int SSTATSTIMENdx;
	private int SSEGSIZENdx;
	private int SCLOSERULENdx;
	private int SNTABLESNdx;
	private int SIMPLICITNdx;
	private int SSTATUSNdx;
	private int SERASERULENdx;
	private int SPGSIZENdx;
	private int SLOCKRULENdx;
	private int SPARTITIONSNdx;
	private int SBPOOLNdx;
	private int SCREATORNdx;
	private int SNAMENdx;
	private int SDBNAMENdx;
	public EPIter14(RTResultSet profile) throws SQLException{
		super(profile);
		// All thirty names are resolved here, before any row is fetched. Adding a column to the
		// query means adding a field, a lookup in each constructor and an accessor. An index that
		// is declared but never looked up stays 0, which is not a valid column position.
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
		PPARTITIONNdx = findColumn("PPARTITION");
		PIXNAMENdx = findColumn("PIXNAME");
		PIXCREATORNdx = findColumn("PIXCREATOR");
		PLIMITKEYNdx = findColumn("PLIMITKEY");
		PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
	}
	public EPIter14(RTResultSet profile, int fetchSize, int maxRows) throws SQLException
	{
		// Same as the one-argument form, except that the fetch size and maximum row count are
		// passed to the base class before the lookups run. The lookup list has to match the other
		// constructor line for line.
		super(profile, fetchSize, maxRows);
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
		PPARTITIONNdx = findColumn("PPARTITION");
		PIXNAMENdx = findColumn("PIXNAME");
		PIXCREATORNdx = findColumn("PIXCREATOR");
		PLIMITKEYNdx = findColumn("PLIMITKEY");
		PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
	}
	
	
	public String SDBNAME() throws SQLException
	{
		return this.resultSet.getString(SDBNAMENdx);
	}
	
	public String SNAME() throws SQLException
	{
		return this.resultSet.getString(SNAMENdx);
	}
	
	public String SCREATOR() throws SQLException
	{
		return this.resultSet.getString(SCREATORNdx);
	}
	
	public String SBPOOL() throws SQLException
	{
		return this.resultSet.getString(SBPOOLNdx);
	}
	
	public int SPARTITIONS() throws SQLException
	{
		// A primitive int cannot hold SQL NULL, so every int accessor here uses the NoNull reader.
		// The String and Timestamp accessors use the plain readers, whose reference results can
		// carry null.
		return this.resultSet.getIntNoNull(SPARTITIONSNdx);
	}
	
	public String SLOCKRULE() throws SQLException
	{
		return this.resultSet.getString(SLOCKRULENdx);
	}
	
	public int SPGSIZE() throws SQLException
	{
		return this.resultSet.getIntNoNull(SPGSIZENdx);
	}
	
	public String SERASERULE() throws SQLException
	{
		return this.resultSet.getString(SERASERULENdx);
	}
	
	public String SSTATUS() throws SQLException
	{
		return this.resultSet.getString(SSTATUSNdx);
	}
	
	public String SIMPLICIT() throws SQLException
	{
		return this.resultSet.getString(SIMPLICITNdx);
	}
	
	public int SNTABLES() throws SQLException
	{
		return this.resultSet.getIntNoNull(SNTABLESNdx);
	}
	
	public String SCLOSERULE() throws SQLException
	{
		return this.resultSet.getString(SCLOSERULENdx);
	}
	
	public int SSEGSIZE() throws SQLException
	{
		return this.resultSet.getIntNoNull(SSEGSIZENdx);
	}
	
	public Timestamp SSTATSTIME() throws SQLException
	{
		// This is the only Timestamp column in this iterator. It is returned as the result set
		// yields it, with no conversion.
		return this.resultSet.getTimestamp(SSTATSTIMENdx);
	}
	
	public int SLOCKMAX() throws SQLException
	{
		return this.resultSet.getIntNoNull(SLOCKMAXNdx);
	}
	
	public String SLOCKPART() throws SQLException
	{
		return this.resultSet.getString(SLOCKPARTNdx);
	}
	
	public String STYPE() throws SQLException
	{
		return this.resultSet.getString(STYPENdx);
	}
	
	public String SENCODING_SCHEME() throws SQLException
	{
		return this.resultSet.getString(SENCODING_SCHEMENdx);
	}
	
	public int SSBCS_CCSID() throws SQLException
	{
		return this.resultSet.getIntNoNull(SSBCS_CCSIDNdx);
	}
	
	public int SDBCS_CCSID() throws SQLException
	{
		return this.resultSet.getIntNoNull(SDBCS_CCSIDNdx);
	}
	
	public int SMIXED_CCSID() throws SQLException
	{
		return this.resultSet.getIntNoNull(SMIXED_CCSIDNdx);
	}
	
	public int SMAXROWS() throws SQLException
	{
		return this.resultSet.getIntNoNull(SMAXROWSNdx);
	}
	
	public String SLOG() throws SQLException
	{
		return this.resultSet.getString(SLOGNdx);
	}
	
	public double SNACTIVEF() throws SQLException
	{
		// This is the only double column here. Like the int columns, it goes through a NoNull
		// reader because the return type is primitive.
		return this.resultSet.getDoubleNoNull(SNACTIVEFNdx);
	}
	
	public int SDSSIZE() throws SQLException
	{
		return this.resultSet.getIntNoNull(SDSSIZENdx);
	}
	
	public int PPARTITION() throws SQLException
	{
		// The P-prefixed columns are read from the same row as the S-prefixed ones. A single row
		// therefore carries the values of both groups at once.
		return this.resultSet.getIntNoNull(PPARTITIONNdx);
	}
	
	public String PIXNAME() throws SQLException
	{
		return this.resultSet.getString(PIXNAMENdx);
	}
	
	public String PIXCREATOR() throws SQLException
	{
		return this.resultSet.getString(PIXCREATORNdx);
	}
	
	public String PLIMITKEY() throws SQLException
	{
		// Returned as a String whatever the key's content. Callers that need another form must
		// convert it themselves.
		return this.resultSet.getString(PLIMITKEYNdx);
	}
	
	public int PLOGICAL_PART() throws SQLException
	{
		// This is the last of the thirty accessors. It follows the same rule as the other int
		// columns, using the NoNull reader for a primitive result.
		return this.resultSet.getIntNoNull(PLOGICAL_PARTNdx);
	}
	

}
