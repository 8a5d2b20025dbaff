/*
 * Wraps a SQLJ result set of thirty-three named columns, twenty-eight prefixed S and five prefixed
 * P, and offers one typed getter per column for the current row. Column positions are found by
 * name once, in whichever constructor runs, and kept in index fields so each getter is a single
 * indexed read. Integer and double getters use the runtime's NoNull reads and so throw on SQL
 * NULL, whereas string and timestamp getters return null.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1014 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * The SQLJ runtime reads this flag; true keeps the cursor open across commits.
     */
    public static final boolean holdability = true;


    /**
     * Index fields hold column positions as findColumn returned them; only the constructors write
     * them.
     */
    private int SDBNAMEIndex;
    private int SNAMEIndex;
    private int SCREATORIndex;
    private int SBPOOLIndex;
    private int SPARTITIONSIndex;
    private int SLOCKRULEIndex;
    private int SPGSIZEIndex;
    private int SERASERULEIndex;
    private int SSTATUSIndex;
    private int SIMPLICITIndex;
    private int SNTABLESIndex;
    private int SCLOSERULEIndex;
    private int SSEGSIZEIndex;
    private int SSTATSTIMEIndex;
    private int SLOCKMAXIndex;
    private int SLOCKPARTIndex;
    private int STYPEIndex;
    private int SENCODING_SCHEMEIndex;
    private int SSBCS_CCSIDIndex;
    private int SDBCS_CCSIDIndex;
    private int SMIXED_CCSIDIndex;
    private int SMAXROWSIndex;
    private int SLOGIndex;
    private int SNACTIVEFIndex;
    private int SDSSIZEIndex;
    private int SINSTANCEIndex;
    private int SCLONEIndex;
    private int SMAXPARTITIONSIndex;
    /**
     * The P-prefixed columns are read from the same row as the S-prefixed ones, through the same
     * result set.
     */
    private int PPARTITIONIndex;
    private int PIXNAMEIndex;
    private int PIXCREATORIndex;
    private int PLIMITKEYIndex;
    private int PLOGICAL_PARTIndex;

//--------------------------------------------------------------------


    public EPIter1014(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);

        // Lookups run in field order; the single variable i takes each position before it is
        // stored.
        int i = findColumn("SDBNAME");
        SDBNAMEIndex = i;
        i = findColumn("SNAME");
        SNAMEIndex = i;
        i = findColumn("SCREATOR");
        SCREATORIndex = i;
        i = findColumn("SBPOOL");
        SBPOOLIndex = i;
        i = findColumn("SPARTITIONS");
        SPARTITIONSIndex = i;
        i = findColumn("SLOCKRULE");
        SLOCKRULEIndex = i;
        i = findColumn("SPGSIZE");
        SPGSIZEIndex = i;
        i = findColumn("SERASERULE");
        SERASERULEIndex = i;
        i = findColumn("SSTATUS");
        SSTATUSIndex = i;
        i = findColumn("SIMPLICIT");
        SIMPLICITIndex = i;
        i = findColumn("SNTABLES");
        SNTABLESIndex = i;
        i = findColumn("SCLOSERULE");
        SCLOSERULEIndex = i;
        i = findColumn("SSEGSIZE");
        SSEGSIZEIndex = i;
        i = findColumn("SSTATSTIME");
        SSTATSTIMEIndex = i;
        i = findColumn("SLOCKMAX");
        SLOCKMAXIndex = i;
        i = findColumn("SLOCKPART");
        SLOCKPARTIndex = i;
        i = findColumn("STYPE");
        STYPEIndex = i;
        i = findColumn("SENCODING_SCHEME");
        SENCODING_SCHEMEIndex = i;
        i = findColumn("SSBCS_CCSID");
        SSBCS_CCSIDIndex = i;
        i = findColumn("SDBCS_CCSID");
        SDBCS_CCSIDIndex = i;
        i = findColumn("SMIXED_CCSID");
        SMIXED_CCSIDIndex = i;
        i = findColumn("SMAXROWS");
        SMAXROWSIndex = i;
        i = findColumn("SLOG");
        SLOGIndex = i;
        i = findColumn("SNACTIVEF");
        SNACTIVEFIndex = i;
        i = findColumn("SDSSIZE");
        SDSSIZEIndex = i;
        i = findColumn("SINSTANCE");
        SINSTANCEIndex = i;
        i = findColumn("SCLONE");
        SCLONEIndex = i;
        i = findColumn("SMAXPARTITIONS");
        SMAXPARTITIONSIndex = i;
        i = findColumn("PPARTITION");
        PPARTITIONIndex = i;
        i = findColumn("PIXNAME");
        PIXNAMEIndex = i;
        i = findColumn("PIXCREATOR");
        PIXCREATORIndex = i;
        i = findColumn("PLIMITKEY");
        PLIMITKEYIndex = i;
        // Last lookup; after it every index field the getters use is set.
        i = findColumn("PLOGICAL_PART");
        PLOGICAL_PARTIndex = i;
    }

//--------------------------------------------------------------------


    public EPIter1014(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        // Passes fetch size and row limit to the base class, then repeats the exact lookups of the
        // other constructor; the two lists must stay in step.
        super(resultSet,fetchSize,maxRows);

        int i = findColumn("SDBNAME");
        SDBNAMEIndex = i;
        i = findColumn("SNAME");
        SNAMEIndex = i;
        i = findColumn("SCREATOR");
        SCREATORIndex = i;
        i = findColumn("SBPOOL");
        SBPOOLIndex = i;
        i = findColumn("SPARTITIONS");
        SPARTITIONSIndex = i;
        i = findColumn("SLOCKRULE");
        SLOCKRULEIndex = i;
        i = findColumn("SPGSIZE");
        SPGSIZEIndex = i;
        i = findColumn("SERASERULE");
        SERASERULEIndex = i;
        i = findColumn("SSTATUS");
        SSTATUSIndex = i;
        i = findColumn("SIMPLICIT");
        SIMPLICITIndex = i;
        i = findColumn("SNTABLES");
        SNTABLESIndex = i;
        i = findColumn("SCLOSERULE");
        SCLOSERULEIndex = i;
        i = findColumn("SSEGSIZE");
        SSEGSIZEIndex = i;
        i = findColumn("SSTATSTIME");
        SSTATSTIMEIndex = i;
        i = findColumn("SLOCKMAX");
        SLOCKMAXIndex = i;
        i = findColumn("SLOCKPART");
        SLOCKPARTIndex = i;
        i = findColumn("STYPE");
        STYPEIndex = i;
        i = findColumn("SENCODING_SCHEME");
        SENCODING_SCHEMEIndex = i;
        i = findColumn("SSBCS_CCSID");
        SSBCS_CCSIDIndex = i;
        i = findColumn("SDBCS_CCSID");
        SDBCS_CCSIDIndex = i;
        i = findColumn("SMIXED_CCSID");
        SMIXED_CCSIDIndex = i;
        i = findColumn("SMAXROWS");
        SMAXROWSIndex = i;
        i = findColumn("SLOG");
        SLOGIndex = i;
        i = findColumn("SNACTIVEF");
        SNACTIVEFIndex = i;
        i = findColumn("SDSSIZE");
        SDSSIZEIndex = i;
        i = findColumn("SINSTANCE");
        SINSTANCEIndex = i;
        i = findColumn("SCLONE");
        SCLONEIndex = i;
        i = findColumn("SMAXPARTITIONS");
        SMAXPARTITIONSIndex = i;
        i = findColumn("PPARTITION");
        PPARTITIONIndex = i;
        i = findColumn("PIXNAME");
        PIXNAMEIndex = i;
        i = findColumn("PIXCREATOR");
        PIXCREATORIndex = i;
        i = findColumn("PLIMITKEY");
        PLIMITKEYIndex = i;
        i = findColumn("PLOGICAL_PART");
        PLOGICAL_PARTIndex = i;

    }

//--------------------------------------------------------------------


    public String SDBNAME() throws SQLException
    {
        // String columns such as this return null for SQL NULL.
        return resultSet.getString(SDBNAMEIndex);
    }

    public String SNAME() throws SQLException
    {
        // Read from the position found for SNAME at construction, not by name at call time.
        return resultSet.getString(SNAMEIndex);
    }

    public String SCREATOR() throws SQLException
    {
        return resultSet.getString(SCREATORIndex);
    }

    public String SBPOOL() throws SQLException
    {
        // String column returned as the driver gives it, null for SQL NULL.
        return resultSet.getString(SBPOOLIndex);
    }

    public int SPARTITIONS() throws SQLException
    {
        // Integer read that raises an SQLException on SQL NULL instead of yielding 0.
        return resultSet.getIntNoNull(SPARTITIONSIndex);
    }

    public String SLOCKRULE() throws SQLException
    {
        return resultSet.getString(SLOCKRULEIndex);
    }

    public int SPGSIZE() throws SQLException
    {
        // Same NoNull behaviour as SPARTITIONS: callers get either a real value or an exception.
        return resultSet.getIntNoNull(SPGSIZEIndex);
    }

    public String SERASERULE() throws SQLException
    {
        return resultSet.getString(SERASERULEIndex);
    }

    public String SSTATUS() throws SQLException
    {
        // Reads the current row, so it only has meaning once the iterator has been advanced onto a
        // row.
        return resultSet.getString(SSTATUSIndex);
    }

    public String SIMPLICIT() throws SQLException
    {
        return resultSet.getString(SIMPLICITIndex);
    }

    public int SNTABLES() throws SQLException
    {
        // NoNull integer; a zero returned here is a stored zero, not a NULL.
        return resultSet.getIntNoNull(SNTABLESIndex);
    }

    public String SCLOSERULE() throws SQLException
    {
        return resultSet.getString(SCLOSERULEIndex);
    }

    public int SSEGSIZE() throws SQLException
    {
        // NoNull integer read; callers that can meet NULL here must catch the SQLException.
        return resultSet.getIntNoNull(SSEGSIZEIndex);
    }

    public Timestamp SSTATSTIME() throws SQLException
    {
        // The only timestamp column; SQL NULL comes back as null.
        return resultSet.getTimestamp(SSTATSTIMEIndex);
    }

    public int SLOCKMAX() throws SQLException
    {
        // NoNull integer read; NULL throws an SQLException.
        return resultSet.getIntNoNull(SLOCKMAXIndex);
    }

    public String SLOCKPART() throws SQLException
    {
        // String column, null on SQL NULL, like SLOCKRULE.
        return resultSet.getString(SLOCKPARTIndex);
    }

    public String STYPE() throws SQLException
    {
        return resultSet.getString(STYPEIndex);
    }

    public String SENCODING_SCHEME() throws SQLException
    {
        // Returned as stored, or null for SQL NULL; no decoding happens here.
        return resultSet.getString(SENCODING_SCHEMEIndex);
    }

    public int SSBCS_CCSID() throws SQLException
    {
        // The three CCSID getters all use NoNull integer reads, so any NULL among them throws.
        return resultSet.getIntNoNull(SSBCS_CCSIDIndex);
    }

    public int SDBCS_CCSID() throws SQLException
    {
        return resultSet.getIntNoNull(SDBCS_CCSIDIndex);
    }

    public int SMIXED_CCSID() throws SQLException
    {
        // Last of the three CCSID reads; each is separate, so one NULL only fails its own getter.
        return resultSet.getIntNoNull(SMIXED_CCSIDIndex);
    }

    public int SMAXROWS() throws SQLException
    {
        return resultSet.getIntNoNull(SMAXROWSIndex);
    }

    public String SLOG() throws SQLException
    {
        return resultSet.getString(SLOGIndex);
    }

    public double SNACTIVEF() throws SQLException
    {
        // The only double column; NULL raises an SQLException rather than returning 0.0.
        return resultSet.getDoubleNoNull(SNACTIVEFIndex);
    }

    public int SDSSIZE() throws SQLException
    {
        // NoNull integer, like SINSTANCE and SMAXPARTITIONS below.
        return resultSet.getIntNoNull(SDSSIZEIndex);
    }

    public int SINSTANCE() throws SQLException
    {
        // NoNull integer read; NULL throws rather than returning 0.
        return resultSet.getIntNoNull(SINSTANCEIndex);
    }

    public String SCLONE() throws SQLException
    {
        // String column; null when SQL NULL.
        return resultSet.getString(SCLONEIndex);
    }

    public int SMAXPARTITIONS() throws SQLException
    {
        // NoNull integer read, like SPARTITIONS.
        return resultSet.getIntNoNull(SMAXPARTITIONSIndex);
    }

    public int PPARTITION() throws SQLException
    {
        // First of the P-prefixed getters; NoNull, so a row with NULL here throws.
        return resultSet.getIntNoNull(PPARTITIONIndex);
    }

    public String PIXNAME() throws SQLException
    {
        // PIXNAME, PIXCREATOR and PLIMITKEY are strings and pass SQL NULL through as null.
        return resultSet.getString(PIXNAMEIndex);
    }

    public String PIXCREATOR() throws SQLException
    {
        return resultSet.getString(PIXCREATORIndex);
    }

    public String PLIMITKEY() throws SQLException
    {
        // String column, returned as stored; SQL NULL gives null.
        return resultSet.getString(PLIMITKEYIndex);
    }

    public int PLOGICAL_PART() throws SQLException
    {
        // Last getter; NoNull integer read.
        return resultSet.getIntNoNull(PLOGICAL_PARTIndex);
    }


}
