/*
 * Wraps an SQLJ runtime result set as a named iterator that reads 22 columns by name: 12 as int, 9
 * as String and 1 as Timestamp. Each column name is turned into a column position once, when the
 * iterator is built, and each getter then reads the current row at that cached position instead of
 * searching by name for every row. WLID is resolved by its field initializer, which Java runs
 * right after the superclass constructor returns, and the other 21 columns are resolved in the
 * constructor body. Callers move from row to row with the inherited iterator methods and call the
 * getters in between.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("nls")
class WCCV9Iter31 extends ResultSetIterImpl implements NamedIterator {

    /**
     * Marks the iterator's cursor as holdable, meaning it is meant to stay open across a commit.
     */
    public static final boolean holdability = true;

    /* constructor */
    public WCCV9Iter31(RTResultSet resultSet) throws SQLException {
        // The superclass must take the result set first, because findColumn looks names up in it.
        // The WLIDNdx initializer runs at this point, before the lookups below. Any name the
        // result set does not contain makes construction fail with SQLException.
        super(resultSet);
        WL_NAMENdx = findColumn("WL_NAME");
        WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
        OWNERNdx = findColumn("OWNER");
        STATUSNdx = findColumn("STATUS");
        ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
        EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
        SRCIDNdx = findColumn("SRCID");
        SRC_NAMENdx = findColumn("SRC_NAME");
        TYPENdx = findColumn("TYPE");
        LASTUPDATETSNdx = findColumn("LASTUPDATETS");
        SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
        QUERY_COUNTNdx = findColumn("QUERY_COUNT");
        SRCSTATUSNdx = findColumn("SRCSTATUS");
        CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
        MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
        PROFILEIDNdx = findColumn("PROFILEID");
        MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
        CONDITIONNdx = findColumn("CONDITION");
        OPERATORNdx = findColumn("OPERATOR");
        VALUENdx = findColumn("VALUE");
        SEQNONdx = findColumn("SEQNO");
    }

    /**
     * Performs the same lookups as the one-argument constructor. A column added to the query has
     * to be added to both constructor bodies, or it stays at index 0 when this constructor is
     * used.
     */
    public WCCV9Iter31(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        // Hands the fetch size and row limit to the base iterator. Only the column lookups happen
        // here.
        super(resultSet, fetchSize, maxRows);
        WL_NAMENdx = findColumn("WL_NAME");
        WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
        OWNERNdx = findColumn("OWNER");
        STATUSNdx = findColumn("STATUS");
        ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
        EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
        SRCIDNdx = findColumn("SRCID");
        SRC_NAMENdx = findColumn("SRC_NAME");
        TYPENdx = findColumn("TYPE");
        LASTUPDATETSNdx = findColumn("LASTUPDATETS");
        SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
        QUERY_COUNTNdx = findColumn("QUERY_COUNT");
        SRCSTATUSNdx = findColumn("SRCSTATUS");
        CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
        MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
        PROFILEIDNdx = findColumn("PROFILEID");
        MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
        CONDITIONNdx = findColumn("CONDITION");
        OPERATORNdx = findColumn("OPERATOR");
        VALUENdx = findColumn("VALUE");
        SEQNONdx = findColumn("SEQNO");
    }

    /**
     * Reads from whichever row the iterator is positioned on, using the index cached at
     * construction. The NoNull read is used because an int has no way to carry SQL NULL.
     */
    public int WLID() throws SQLException {

        return resultSet.getIntNoNull(WLIDNdx);
    }

    /**
     * Follows JDBC String semantics, so a SQL NULL value comes back as null rather than as an
     * empty string.
     */
    public String WL_NAME() throws SQLException {

        return resultSet.getString(WL_NAMENdx);
    }

    public String WL_DESCRIPTION() throws SQLException {

        return resultSet.getString(WL_DESCRIPTIONNdx);
    }

    public String OWNER() throws SQLException {

        return resultSet.getString(OWNERNdx);
    }

    /**
     * Like every int getter in this class, this reads through getIntNoNull, so a NULL column is
     * not silently turned into 0.
     */
    public int STATUS() throws SQLException {

        return resultSet.getIntNoNull(STATUSNdx);
    }

    public int ANALYZE_COUNT() throws SQLException {

        return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
    }

    public int EXPLAIN_STATUS() throws SQLException {

        return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
    }

    public int SRCID() throws SQLException {

        return resultSet.getIntNoNull(SRCIDNdx);
    }

    public String SRC_NAME() throws SQLException {

        return resultSet.getString(SRC_NAMENdx);
    }

    public int TYPE() throws SQLException {

        return resultSet.getIntNoNull(TYPENdx);
    }

    /**
     * Returns null when the column is SQL NULL, following JDBC Timestamp semantics.
     */
    public java.sql.Timestamp LASTUPDATETS() throws SQLException {

        return resultSet.getTimestamp(LASTUPDATETSNdx);
    }

    public String SRC_DESCRIPTION() throws SQLException {

        return resultSet.getString(SRC_DESCRIPTIONNdx);
    }

    public int QUERY_COUNT() throws SQLException {

        return resultSet.getIntNoNull(QUERY_COUNTNdx);
    }

    public int SRCSTATUS() throws SQLException {

        return resultSet.getIntNoNull(SRCSTATUSNdx);
    }

    public int CONSOLIDATE_STATUS() throws SQLException {

        return resultSet.getIntNoNull(CONSOLIDATE_STATUSNdx);
    }

    public int MONITOR_STATUS() throws SQLException {

        return resultSet.getIntNoNull(MONITOR_STATUSNdx);
    }

    public int PROFILEID() throws SQLException {

        return resultSet.getIntNoNull(PROFILEIDNdx);
    }

    public String MONITOR_ENABLED() throws SQLException {

        return resultSet.getString(MONITOR_ENABLEDNdx);
    }

    public String CONDITION() throws SQLException {

        return resultSet.getString(CONDITIONNdx);
    }

    public String OPERATOR() throws SQLException {

        return resultSet.getString(OPERATORNdx);
    }

    public String VALUE() throws SQLException {

        return resultSet.getString(VALUENdx);
    }

    public int SEQNO() throws SQLException {

        return resultSet.getIntNoNull(SEQNONdx);
    }

    /**
     * This is the only index initialized at its declaration. Because Java runs field initializers
     * before the constructor body, it is set under both constructors before any other column is
     * looked up.
     */
    private int WLIDNdx = findColumn("WLID");

    /**
     * This and the indexes below are 0 until a constructor body assigns them. Each one is written
     * once and is only read afterwards.
     */
    private int WL_NAMENdx;

    private int WL_DESCRIPTIONNdx;

    private int OWNERNdx;

    private int STATUSNdx;

    private int ANALYZE_COUNTNdx;

    private int EXPLAIN_STATUSNdx;

    private int SRCIDNdx;

    private int SRC_NAMENdx;

    private int TYPENdx;

    private int LASTUPDATETSNdx;

    private int SRC_DESCRIPTIONNdx;

    private int QUERY_COUNTNdx;

    private int SRCSTATUSNdx;

    private int CONSOLIDATE_STATUSNdx;

    private int MONITOR_STATUSNdx;

    private int PROFILEIDNdx;

    private int MONITOR_ENABLEDNdx;

    private int CONDITIONNdx;

    private int OPERATORNdx;

    private int VALUENdx;

    private int SEQNONdx;

}
