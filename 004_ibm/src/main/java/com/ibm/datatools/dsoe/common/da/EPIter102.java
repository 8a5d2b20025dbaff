/*
 * Typed SQLJ named iterator over a result set with twenty-five columns, each read as a String,
 * int, double or Timestamp. Construction wraps the runtime result set and resolves every column
 * label to its position. The column positions are held in the index fields and are fixed for the
 * life of the iterator. Callers step rows with the inherited next() and read the current row
 * through the getters, which only index into the shared result set. The Java type of each getter
 * decides how a NULL column behaves, so changing a return type changes null handling.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter102 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Static attribute the SQLJ runtime reads to keep this cursor open across commits.
     */
    public static final boolean holdability = true;
    /**
     * Each Ndx field holds the result-set position found for its column; it is written only in the
     * constructors and read by the matching getter.
     */
    private int BTYPENdx;
    private int BRECLENGTHNdx;
    private int BPARTKEYCOLNUMNdx;
    private int BNPAGESNdx;
    private int BCARDFNdx;
    private int BSTATSTIMENdx;
    private int BTSNAMENdx;
    private int BDBNAMENdx;
    private int BSPLIT_ROWSNdx;
    private int BALTEREDTSNdx;
    private int BCOLCOUNTNdx;
    private int BEDPROCNdx;
    private int BPCTPAGESNdx;
    private int BKEYCOLUMNSNdx;
    private int BSTATUSNdx;
    private int BPCTROWCOMPNdx;
    private int BENCODING_SCHEMENdx;
    private int BSPACEFNdx;
    private int BAVGROWLENNdx;
    private int BNUM_DEP_MQTSNdx;
    private int BAPPENDNdx;
    private int SPARTITIONSNdx;
    private int BVERSIONING_SCHEMANdx;
    private int BVERSIONING_TABLENdx;
    private int BCREATEDBYNdx;

    /**
     * Every label below must appear in the query's select list, SPARTITIONS included despite
     * breaking the B prefix, or findColumn throws SQLException and no iterator is built. The
     * lookup order does not matter because each name is resolved on its own.
     */
    public EPIter102(RTResultSet resultSet)
        throws SQLException
    {
        super(resultSet);
        this.BTYPENdx = findColumn("BTYPE");
        this.BRECLENGTHNdx = findColumn("BRECLENGTH");
        this.BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
        this.BNPAGESNdx = findColumn("BNPAGES");
        this.BCARDFNdx = findColumn("BCARDF");
        this.BSTATSTIMENdx = findColumn("BSTATSTIME");
        this.BTSNAMENdx = findColumn("BTSNAME");
        this.BDBNAMENdx = findColumn("BDBNAME");
        this.BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
        this.BALTEREDTSNdx = findColumn("BALTEREDTS");
        this.BCOLCOUNTNdx = findColumn("BCOLCOUNT");
        this.BEDPROCNdx = findColumn("BEDPROC");
        this.BPCTPAGESNdx = findColumn("BPCTPAGES");
        this.BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
        this.BSTATUSNdx = findColumn("BSTATUS");
        this.BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
        this.BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
        this.BSPACEFNdx = findColumn("BSPACEF");
        this.BAVGROWLENNdx = findColumn("BAVGROWLEN");
        this.BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
        this.BAPPENDNdx = findColumn("BAPPEND");
        this.SPARTITIONSNdx = findColumn("SPARTITIONS");
        this.BVERSIONING_SCHEMANdx = findColumn("BVERSIONING_SCHEMA");
        this.BVERSIONING_TABLENdx = findColumn("BVERSIONING_TABLE");
        this.BCREATEDBYNdx = findColumn("BCREATEDBY");
    }

    /**
     * Same twenty-five lookups after passing fetchSize and maxRows to ResultSetIterImpl; both
     * constructors must stay in step when columns change.
     */
    public EPIter102(RTResultSet resultSet, int fetchSize, int maxRows)
        throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        this.BTYPENdx = findColumn("BTYPE");
        this.BRECLENGTHNdx = findColumn("BRECLENGTH");
        this.BPARTKEYCOLNUMNdx = findColumn("BPARTKEYCOLNUM");
        this.BNPAGESNdx = findColumn("BNPAGES");
        this.BCARDFNdx = findColumn("BCARDF");
        this.BSTATSTIMENdx = findColumn("BSTATSTIME");
        this.BTSNAMENdx = findColumn("BTSNAME");
        this.BDBNAMENdx = findColumn("BDBNAME");
        this.BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
        this.BALTEREDTSNdx = findColumn("BALTEREDTS");
        this.BCOLCOUNTNdx = findColumn("BCOLCOUNT");
        this.BEDPROCNdx = findColumn("BEDPROC");
        this.BPCTPAGESNdx = findColumn("BPCTPAGES");
        this.BKEYCOLUMNSNdx = findColumn("BKEYCOLUMNS");
        this.BSTATUSNdx = findColumn("BSTATUS");
        this.BPCTROWCOMPNdx = findColumn("BPCTROWCOMP");
        this.BENCODING_SCHEMENdx = findColumn("BENCODING_SCHEME");
        this.BSPACEFNdx = findColumn("BSPACEF");
        this.BAVGROWLENNdx = findColumn("BAVGROWLEN");
        this.BNUM_DEP_MQTSNdx = findColumn("BNUM_DEP_MQTS");
        this.BAPPENDNdx = findColumn("BAPPEND");
        this.SPARTITIONSNdx = findColumn("SPARTITIONS");
        this.BVERSIONING_SCHEMANdx = findColumn("BVERSIONING_SCHEMA");
        this.BVERSIONING_TABLENdx = findColumn("BVERSIONING_TABLE");
        this.BCREATEDBYNdx = findColumn("BCREATEDBY");
    }

    public String BTYPE()
        throws SQLException
    {
        // String columns come back as null when the value is SQL NULL, so callers must check
        // before dereferencing.
        return super.resultSet.getString(this.BTYPENdx);
    }

    public int BRECLENGTH()
        throws SQLException
    {
        // Because an int cannot hold NULL, getIntNoNull raises an exception on a NULL value
        // instead of returning 0.
        return super.resultSet.getIntNoNull(this.BRECLENGTHNdx);
    }

    public int BPARTKEYCOLNUM()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.BPARTKEYCOLNUMNdx);
    }

    public double BNPAGES()
        throws SQLException
    {
        // Same NULL rule as the int getters, applied to a double column.
        return super.resultSet.getDoubleNoNull(this.BNPAGESNdx);
    }

    public double BCARDF()
        throws SQLException
    {
        return super.resultSet.getDoubleNoNull(this.BCARDFNdx);
    }

    public Timestamp BSTATSTIME()
        throws SQLException
    {
        // Returns null on SQL NULL, like the String getters.
        return super.resultSet.getTimestamp(this.BSTATSTIMENdx);
    }

    public String BTSNAME()
        throws SQLException
    {
        return super.resultSet.getString(this.BTSNAMENdx);
    }

    public String BDBNAME()
        throws SQLException
    {
        return super.resultSet.getString(this.BDBNAMENdx);
    }

    public String BSPLIT_ROWS()
        throws SQLException
    {
        return super.resultSet.getString(this.BSPLIT_ROWSNdx);
    }

    public Timestamp BALTEREDTS()
        throws SQLException
    {
        return super.resultSet.getTimestamp(this.BALTEREDTSNdx);
    }

    public int BCOLCOUNT()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.BCOLCOUNTNdx);
    }

    public String BEDPROC()
        throws SQLException
    {
        return super.resultSet.getString(this.BEDPROCNdx);
    }

    public int BPCTPAGES()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.BPCTPAGESNdx);
    }

    public int BKEYCOLUMNS()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.BKEYCOLUMNSNdx);
    }

    public String BSTATUS()
        throws SQLException
    {
        return super.resultSet.getString(this.BSTATUSNdx);
    }

    public int BPCTROWCOMP()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.BPCTROWCOMPNdx);
    }

    public String BENCODING_SCHEME()
        throws SQLException
    {
        return super.resultSet.getString(this.BENCODING_SCHEMENdx);
    }

    public double BSPACEF()
        throws SQLException
    {
        return super.resultSet.getDoubleNoNull(this.BSPACEFNdx);
    }

    public int BAVGROWLEN()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.BAVGROWLENNdx);
    }

    public int BNUM_DEP_MQTS()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.BNUM_DEP_MQTSNdx);
    }

    public String BAPPEND()
        throws SQLException
    {
        return super.resultSet.getString(this.BAPPENDNdx);
    }

    /**
     * Read with the same NoNull rule as the other int columns, so a NULL here fails the read.
     */
    public int SPARTITIONS()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.SPARTITIONSNdx);
    }

    public String BVERSIONING_SCHEMA()
        throws SQLException
    {
        return super.resultSet.getString(this.BVERSIONING_SCHEMANdx);
    }

    public String BVERSIONING_TABLE()
        throws SQLException
    {
        return super.resultSet.getString(this.BVERSIONING_TABLENdx);
    }

    public String BCREATEDBY()
        throws SQLException
    {
        return super.resultSet.getString(this.BCREATEDBYNdx);
    }
}
