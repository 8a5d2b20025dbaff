/*
 * Reads a wide row of text and package fields, bind options as Strings, three timestamps, integer
 * counters, float timing values and a PERMANENT column read as a String. All 44 column positions
 * are found by name once per iterator: INSTID in its field initializer right after super(), and
 * the other 43 in whichever constructor runs. The accessors then read the current row by stored
 * index, so the query may list the columns in any order. Return types decide null handling on the
 * Java side: the String, Clob and Timestamp readers return references, while the int and float
 * readers return primitives.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter146 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    /**
     * SQLJ reads this constant as the iterator's holdability setting, and true asks for the cursor
     * to stay open across commits, so rows can still be fetched after a commit made mid-scan.
     */
    public final static boolean holdability = true;

    /**
     * Calls super first so the result set is in place, then the INSTID initializer runs, and then
     * this body finds the other 43 columns in the same order as the fields below.
     */
    public WCCV11Iter146(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

        QUALIFIERNdx = findColumn("QUALIFIER");
        TEXTNdx = findColumn("TEXT");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
        LITERALSNdx = findColumn("LITERALS");
        PLANNAMENdx = findColumn("PLANNAME");
        COLLIDNdx = findColumn("COLLID");
        PKGNAMENdx = findColumn("PKGNAME");
        VERSIONNdx = findColumn("VERSION");
        SECTNOINdx = findColumn("SECTNOI");
        REOPTNdx = findColumn("REOPT");
        PRIMAUTHNdx = findColumn("PRIMAUTH");
        CURSQLIDNdx = findColumn("CURSQLID");
        BIND_ISONdx = findColumn("BIND_ISO");
        BIND_CDATANdx = findColumn("BIND_CDATA");
        BIND_DYNRLNdx = findColumn("BIND_DYNRL");
        BIND_DEGRENdx = findColumn("BIND_DEGRE");
        BIND_SQLRLNdx = findColumn("BIND_SQLRL");
        BIND_CHOLDNdx = findColumn("BIND_CHOLD");
        CACHED_TSNdx = findColumn("CACHED_TS");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
        STAT_EXECNdx = findColumn("STAT_EXEC");
        STAT_GPAGNdx = findColumn("STAT_GPAG");
        STAT_SYNRNdx = findColumn("STAT_SYNR");
        STAT_WRITNdx = findColumn("STAT_WRIT");
        STAT_EROWNdx = findColumn("STAT_EROW");
        STAT_PROWNdx = findColumn("STAT_PROW");
        STAT_SORTNdx = findColumn("STAT_SORT");
        STAT_INDXNdx = findColumn("STAT_INDX");
        STAT_RSCNNdx = findColumn("STAT_RSCN");
        STAT_PGRPNdx = findColumn("STAT_PGRP");
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        STAT_CPUNdx = findColumn("STAT_CPU");
        STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
        STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
        STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
        STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
        STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
        STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
        STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
        STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
        EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
        PERMANENTNdx = findColumn("PERMANENT");
    }

    /**
     * Does the same lookups as the one-argument constructor and passes fetchSize and maxRows to
     * the superclass. The two lookup lists must stay identical, because any index one of them
     * skips keeps Java's default of 0 when that constructor is used.
     */
    public WCCV11Iter146(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

        QUALIFIERNdx = findColumn("QUALIFIER");
        TEXTNdx = findColumn("TEXT");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
        LITERALSNdx = findColumn("LITERALS");
        PLANNAMENdx = findColumn("PLANNAME");
        COLLIDNdx = findColumn("COLLID");
        PKGNAMENdx = findColumn("PKGNAME");
        VERSIONNdx = findColumn("VERSION");
        SECTNOINdx = findColumn("SECTNOI");
        REOPTNdx = findColumn("REOPT");
        PRIMAUTHNdx = findColumn("PRIMAUTH");
        CURSQLIDNdx = findColumn("CURSQLID");
        BIND_ISONdx = findColumn("BIND_ISO");
        BIND_CDATANdx = findColumn("BIND_CDATA");
        BIND_DYNRLNdx = findColumn("BIND_DYNRL");
        BIND_DEGRENdx = findColumn("BIND_DEGRE");
        BIND_SQLRLNdx = findColumn("BIND_SQLRL");
        BIND_CHOLDNdx = findColumn("BIND_CHOLD");
        CACHED_TSNdx = findColumn("CACHED_TS");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
        STAT_EXECNdx = findColumn("STAT_EXEC");
        STAT_GPAGNdx = findColumn("STAT_GPAG");
        STAT_SYNRNdx = findColumn("STAT_SYNR");
        STAT_WRITNdx = findColumn("STAT_WRIT");
        STAT_EROWNdx = findColumn("STAT_EROW");
        STAT_PROWNdx = findColumn("STAT_PROW");
        STAT_SORTNdx = findColumn("STAT_SORT");
        STAT_INDXNdx = findColumn("STAT_INDX");
        STAT_RSCNNdx = findColumn("STAT_RSCN");
        STAT_PGRPNdx = findColumn("STAT_PGRP");
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        STAT_CPUNdx = findColumn("STAT_CPU");
        STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
        STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
        STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
        STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
        STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
        STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
        STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
        STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
        EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
        PERMANENTNdx = findColumn("PERMANENT");
    }

    /**
     * The only index set where it is declared, so it is found before any constructor body runs and
     * is shared by both construction paths without being repeated.
     */
    private int INSTIDNdx = findColumn("INSTID");

    public int INSTID() throws java.sql.SQLException {
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    private int QUALIFIERNdx;

    public String QUALIFIER() throws java.sql.SQLException {
        return resultSet.getString(QUALIFIERNdx);
    }

    /**
     * TEXT holds statement text as a String, while STMT_TEXT_LONG below carries text in a Clob;
     * the two are read separately, and neither accessor falls back to the other.
     */
    private int TEXTNdx;

    public String TEXT() throws java.sql.SQLException {
        return resultSet.getString(TEXTNdx);
    }

    private int STMT_TEXT_LONGNdx;

    /**
     * Returns the Clob object itself, not its characters, so callers get the text through Clob
     * methods such as length() and getSubString(1, n), whose positions start at 1.
     */
    public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException {
        return resultSet.getClob(STMT_TEXT_LONGNdx);
    }

    private int LITERALSNdx;

    public String LITERALS() throws java.sql.SQLException {
        return resultSet.getString(LITERALSNdx);
    }

    private int PLANNAMENdx;

    public String PLANNAME() throws java.sql.SQLException {
        return resultSet.getString(PLANNAMENdx);
    }

    private int COLLIDNdx;

    public String COLLID() throws java.sql.SQLException {
        return resultSet.getString(COLLIDNdx);
    }

    private int PKGNAMENdx;

    public String PKGNAME() throws java.sql.SQLException {
        return resultSet.getString(PKGNAMENdx);
    }

    private int VERSIONNdx;

    public String VERSION() throws java.sql.SQLException {
        return resultSet.getString(VERSIONNdx);
    }

    /**
     * SECTNOI is the only int among the package columns around it, and as a primitive it cannot
     * return null the way the neighbouring String getters can.
     */
    private int SECTNOINdx;

    public int SECTNOI() throws java.sql.SQLException {
        return resultSet.getIntNoNull(SECTNOINdx);
    }

    private int REOPTNdx;

    public String REOPT() throws java.sql.SQLException {
        return resultSet.getString(REOPTNdx);
    }

    private int PRIMAUTHNdx;

    public String PRIMAUTH() throws java.sql.SQLException {
        return resultSet.getString(PRIMAUTHNdx);
    }

    private int CURSQLIDNdx;

    public String CURSQLID() throws java.sql.SQLException {
        return resultSet.getString(CURSQLIDNdx);
    }

    /**
     * The six BIND_ columns all come back as Strings, as read from the row; nothing here turns
     * them into enums or numbers, so callers compare the raw text.
     */
    private int BIND_ISONdx;

    public String BIND_ISO() throws java.sql.SQLException {
        return resultSet.getString(BIND_ISONdx);
    }

    private int BIND_CDATANdx;

    public String BIND_CDATA() throws java.sql.SQLException {
        return resultSet.getString(BIND_CDATANdx);
    }

    private int BIND_DYNRLNdx;

    public String BIND_DYNRL() throws java.sql.SQLException {
        return resultSet.getString(BIND_DYNRLNdx);
    }

    private int BIND_DEGRENdx;

    public String BIND_DEGRE() throws java.sql.SQLException {
        return resultSet.getString(BIND_DEGRENdx);
    }

    private int BIND_SQLRLNdx;

    public String BIND_SQLRL() throws java.sql.SQLException {
        return resultSet.getString(BIND_SQLRLNdx);
    }

    private int BIND_CHOLDNdx;

    public String BIND_CHOLD() throws java.sql.SQLException {
        return resultSet.getString(BIND_CHOLDNdx);
    }

    private int CACHED_TSNdx;

    /**
     * CACHED_TS, LAST_UPDATE_TS and LAST_EXPLAIN_TS are returned as java.sql.Timestamp objects,
     * which hold fractional seconds down to nanoseconds and, being references, can be null.
     */
    public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException {
        return resultSet.getTimestamp(CACHED_TSNdx);
    }

    private int LAST_UPDATE_TSNdx;

    public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }

    private int LAST_EXPLAIN_TSNdx;

    public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
        return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
    }

    private int STAT_EXECNdx;

    /**
     * STAT_EXEC through STAT_PGRP are read as 32-bit ints, so each value here lies between
     * -2147483648 and 2147483647; a wider type would need both a new return type and a new getter
     * call.
     */
    public int STAT_EXEC() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_EXECNdx);
    }

    private int STAT_GPAGNdx;

    public int STAT_GPAG() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_GPAGNdx);
    }

    private int STAT_SYNRNdx;

    public int STAT_SYNR() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_SYNRNdx);
    }

    private int STAT_WRITNdx;

    public int STAT_WRIT() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_WRITNdx);
    }

    private int STAT_EROWNdx;

    public int STAT_EROW() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_EROWNdx);
    }

    private int STAT_PROWNdx;

    public int STAT_PROW() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_PROWNdx);
    }

    private int STAT_SORTNdx;

    public int STAT_SORT() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_SORTNdx);
    }

    private int STAT_INDXNdx;

    public int STAT_INDX() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_INDXNdx);
    }

    private int STAT_RSCNNdx;

    public int STAT_RSCN() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_RSCNNdx);
    }

    private int STAT_PGRPNdx;

    public int STAT_PGRP() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_PGRPNdx);
    }

    private int STAT_ELAPNdx;

    /**
     * The elapsed, CPU and STAT_SUS_ values are single-precision floats, exact for whole numbers
     * only up to 16777216. For example, 16777217 comes back as 16777216.0, and fewer fractional
     * digits survive as values grow.
     */
    public float STAT_ELAP() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_ELAPNdx);
    }

    private int STAT_CPUNdx;

    public float STAT_CPU() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_CPUNdx);
    }

    private int STAT_SUS_SYNIONdx;

    public float STAT_SUS_SYNIO() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
    }

    private int STAT_SUS_LOCKNdx;

    public float STAT_SUS_LOCK() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
    }

    private int STAT_SUS_SWITNdx;

    public float STAT_SUS_SWIT() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
    }

    private int STAT_SUS_GLCKNdx;

    public float STAT_SUS_GLCK() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
    }

    private int STAT_SUS_OTHRNdx;

    public float STAT_SUS_OTHR() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
    }

    private int STAT_SUS_OTHWNdx;

    public float STAT_SUS_OTHW() throws java.sql.SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
    }

    private int STAT_RIDLIMTNdx;

    /**
     * After the float block, the two RID statistics go back to int reads, so their range differs
     * from the timing columns above.
     */
    public int STAT_RIDLIMT() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
    }

    private int STAT_RIDSTORNdx;

    public int STAT_RIDSTOR() throws java.sql.SQLException {
        return resultSet.getIntNoNull(STAT_RIDSTORNdx);
    }

    private int EXCEPTION_COUNTNdx;

    /**
     * EXCEPTION_COUNT is an int like the other counters, read from the index that each constructor
     * sets second to last.
     */
    public int EXCEPTION_COUNT() throws java.sql.SQLException {
        return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
    }

    private int PERMANENTNdx;

    /**
     * PERMANENT is the last column both constructors look up, and it is returned as raw text
     * rather than a boolean, so callers read its meaning themselves.
     */
    public String PERMANENT() throws java.sql.SQLException {
        return resultSet.getString(PERMANENTNdx);
    }
}
