/*
 * Walks the rows of a query returning fourteen timing, status, consolidation, trace and task
 * columns, with one typed getter per column. Each constructor hands the result set to the SQLJ
 * iterator base class and looks up every column's position by name once. The getters then read the
 * current row by index, with no repeated name lookups. Callers advance with next() and call
 * getters only while a row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter42 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Static attribute the SQLJ runtime reads to keep this iterator's cursor open across commits.
     */
    public final static boolean holdability = true;

    /**
     * Each Ndx field holds the result-set position of the column it is named after. It is set once
     * in a constructor and never changed, and the getters rely on it being resolved before any row
     * is read.
     */
    private int START_TIMENdx;

    private int END_TIMENdx;

    private int INTERVALNdx;

    private int STATUSNdx;

    private int CONSOLIDATE_RTINFONdx;

    private int CONSOLIDATE_EPINFONdx;

    private int CONSOLIDATE_LITERANdx;

    private int KEEP_STATEMENTSNdx;

    private int CONSOLIDATION_TIMENdx;

    private int START_TRACENdx;

    private int STOP_TRACENdx;

    private int WARMUP_TIMENdx;

    private int LAST_UPDATE_TSNdx;

    private int SCHEDULED_TASKIDNdx;

    /**
     * Resolves all fourteen column positions by name, so the query must return each of these
     * columns, otherwise findColumn throws and no iterator is built.
     */
    public WCCV9Iter42(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        START_TIMENdx = findColumn("START_TIME");
        END_TIMENdx = findColumn("END_TIME");
        INTERVALNdx = findColumn("INTERVAL");
        STATUSNdx = findColumn("STATUS");
        CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
        CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
        CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
        KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
        CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
        START_TRACENdx = findColumn("START_TRACE");
        STOP_TRACENdx = findColumn("STOP_TRACE");
        WARMUP_TIMENdx = findColumn("WARMUP_TIME");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
    }

    /**
     * Same lookups as the one-argument constructor, but it also passes the prefetch size and
     * scroll type to the base class; a column added or renamed has to be changed in both
     * constructors.
     */
    public WCCV9Iter42(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        START_TIMENdx = findColumn("START_TIME");
        END_TIMENdx = findColumn("END_TIME");
        INTERVALNdx = findColumn("INTERVAL");
        STATUSNdx = findColumn("STATUS");
        CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
        CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
        CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
        KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
        CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
        START_TRACENdx = findColumn("START_TRACE");
        STOP_TRACENdx = findColumn("STOP_TRACE");
        WARMUP_TIMENdx = findColumn("WARMUP_TIME");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
    }

    /**
     * Returns null when START_TIME is SQL NULL, as do the other Timestamp and String getters here.
     */
    public java.sql.Timestamp START_TIME() throws SQLException {
        return resultSet.getTimestamp(START_TIMENdx);
    }

    public java.sql.Timestamp END_TIME() throws SQLException {
        return resultSet.getTimestamp(END_TIMENdx);
    }

    /**
     * getIntNoNull fills a primitive int, which cannot represent NULL, so a NULL INTERVAL surfaces
     * as an SQLException rather than a default of zero; the same holds for every int getter in
     * this class.
     */
    public int INTERVAL() throws SQLException {
        return resultSet.getIntNoNull(INTERVALNdx);
    }

    public String STATUS() throws SQLException {
        return resultSet.getString(STATUSNdx);
    }

    public String CONSOLIDATE_RTINFO() throws SQLException {
        return resultSet.getString(CONSOLIDATE_RTINFONdx);
    }

    /**
     * Read as an int, unlike the string-valued CONSOLIDATE_RTINFO and CONSOLIDATE_LITERA columns
     * beside it.
     */
    public int CONSOLIDATE_EPINFO() throws SQLException {
        return resultSet.getIntNoNull(CONSOLIDATE_EPINFONdx);
    }

    public String CONSOLIDATE_LITERA() throws SQLException {
        return resultSet.getString(CONSOLIDATE_LITERANdx);
    }

    public String KEEP_STATEMENTS() throws SQLException {
        return resultSet.getString(KEEP_STATEMENTSNdx);
    }

    public java.sql.Timestamp CONSOLIDATION_TIME() throws SQLException {
        return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
    }

    public String START_TRACE() throws SQLException {
        return resultSet.getString(START_TRACENdx);
    }

    public String STOP_TRACE() throws SQLException {
        return resultSet.getString(STOP_TRACENdx);
    }

    public int WARMUP_TIME() throws SQLException {
        return resultSet.getIntNoNull(WARMUP_TIMENdx);
    }

    public java.sql.Timestamp LAST_UPDATE_TS() throws SQLException {
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }

    public int SCHEDULED_TASKID() throws SQLException {
        return resultSet.getIntNoNull(SCHEDULED_TASKIDNdx);
    }
}
