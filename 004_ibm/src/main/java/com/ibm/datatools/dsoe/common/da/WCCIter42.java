/*
 * Reads one row per cursor step from a SQLJ result set describing a timed run: start and end
 * times, an interval, a status, several consolidation and trace settings, a warm-up time and a
 * last-update timestamp. Each constructor resolves all thirteen column names to indexes and keeps
 * them in fields. The typed accessors then read the current row by those indexes. The three int
 * columns (INTERVAL, CONSOLIDATE_EXPLAININFO, WARMUP_TIME) reject SQL NULL, while the String and
 * Timestamp columns pass NULL through as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter42 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Marks the cursor holdable, so it can outlive a commit.
     */
    public static final boolean holdability = true;

    private int START_TIMENdx;

    private int END_TIMENdx;

    private int INTERVALNdx;

    private int STATUSNdx;

    private int CONSOLIDATE_RUNTIMEINFONdx;

    private int CONSOLIDATE_EXPLAININFONdx;

    private int CONSOLIDATE_LITERALSNdx;

    private int KEEP_STATEMENTSNdx;

    private int CONSOLIDATION_TIMENdx;

    private int START_TRACENdx;

    private int STOP_TRACENdx;

    private int WARMUP_TIMENdx;

    private int LAST_UPDATE_TSNdx;

    /**
     * Every name is looked up before the first row is read, so a result set missing any of the
     * thirteen columns cannot yield an iterator.
     */
    public WCCIter42(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        START_TIMENdx = findColumn("START_TIME");
        END_TIMENdx = findColumn("END_TIME");
        INTERVALNdx = findColumn("INTERVAL");
        STATUSNdx = findColumn("STATUS");
        CONSOLIDATE_RUNTIMEINFONdx = findColumn("CONSOLIDATE_RUNTIMEINFO");
        CONSOLIDATE_EXPLAININFONdx = findColumn("CONSOLIDATE_EXPLAININFO");
        CONSOLIDATE_LITERALSNdx = findColumn("CONSOLIDATE_LITERALS");
        KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
        CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
        START_TRACENdx = findColumn("START_TRACE");
        STOP_TRACENdx = findColumn("STOP_TRACE");
        WARMUP_TIMENdx = findColumn("WARMUP_TIME");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    /**
     * Mirrors the one-argument constructor after passing fetch size and max rows up; the two
     * lookup lists must stay in step, field for field.
     */
    public WCCIter42(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        START_TIMENdx = findColumn("START_TIME");
        END_TIMENdx = findColumn("END_TIME");
        INTERVALNdx = findColumn("INTERVAL");
        STATUSNdx = findColumn("STATUS");
        CONSOLIDATE_RUNTIMEINFONdx = findColumn("CONSOLIDATE_RUNTIMEINFO");
        CONSOLIDATE_EXPLAININFONdx = findColumn("CONSOLIDATE_EXPLAININFO");
        CONSOLIDATE_LITERALSNdx = findColumn("CONSOLIDATE_LITERALS");
        KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
        CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
        START_TRACENdx = findColumn("START_TRACE");
        STOP_TRACENdx = findColumn("STOP_TRACE");
        WARMUP_TIMENdx = findColumn("WARMUP_TIME");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public Timestamp START_TIME() throws SQLException {
        // May be null if the row has no start time.
        return resultSet.getTimestamp(START_TIMENdx);
    }

    public Timestamp END_TIME() throws SQLException {
        // May be null if no end time is stored.
        return resultSet.getTimestamp(END_TIMENdx);
    }

    public int INTERVAL() throws SQLException {
        // getIntNoNull fails on a NULL interval rather than returning 0.
        return resultSet.getIntNoNull(INTERVALNdx);
    }

    public String STATUS() throws SQLException {
        return resultSet.getString(STATUSNdx);
    }

    public String CONSOLIDATE_RUNTIMEINFO() throws SQLException {
        // Read as a String, unlike the int-typed CONSOLIDATE_EXPLAININFO beside it.
        return resultSet.getString(CONSOLIDATE_RUNTIMEINFONdx);
    }

    public int CONSOLIDATE_EXPLAININFO() throws SQLException {
        // Read as an int with the no-null getter, so NULL here is an error.
        return resultSet.getIntNoNull(CONSOLIDATE_EXPLAININFONdx);
    }

    public String CONSOLIDATE_LITERALS() throws SQLException {
        return resultSet.getString(CONSOLIDATE_LITERALSNdx);
    }

    public String KEEP_STATEMENTS() throws SQLException {
        return resultSet.getString(KEEP_STATEMENTSNdx);
    }

    public Timestamp CONSOLIDATION_TIME() throws SQLException {
        // Nullable timestamp; null when the row has none.
        return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
    }

    public String START_TRACE() throws SQLException {
        return resultSet.getString(START_TRACENdx);
    }

    public String STOP_TRACE() throws SQLException {
        return resultSet.getString(STOP_TRACENdx);
    }

    public int WARMUP_TIME() throws SQLException {
        // A NULL warm-up time fails instead of reading as 0.
        return resultSet.getIntNoNull(WARMUP_TIMENdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException {
        // Returns null if the row has no last-update timestamp.
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }
}
