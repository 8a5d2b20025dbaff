/*
 * Wraps an SQLJ result set whose rows carry status and creator strings, integer ids and an
 * interval, a configuration BLOB, several timestamps, and start and stop trace strings. The
 * constructors map all eleven column names to positions once, and each accessor then reads the row
 * last reached with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter125 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int STATUSNdx;
    private int TASKIDNdx;
    private int CONFIGNdx;
    private int START_TIMENdx;
    private int INTERVALNdx;
    private int CREATORNdx;
    private int LAST_UPDATE_TSNdx;
    private int START_TRACENdx;
    private int STOP_TRACENdx;
    private int END_TIMENdx;
    private int SCHEDULED_TASKIDNdx;

    public WCCV9Iter125(RTResultSet resultSet) throws SQLException
    {
        // The super call runs first so that findColumn has a result set to search; a name absent
        // from the query's select list makes construction fail with an SQLException.
        super(resultSet);
        STATUSNdx = findColumn("STATUS");
        TASKIDNdx = findColumn("TASKID");
        CONFIGNdx = findColumn("CONFIG");
        START_TIMENdx = findColumn("START_TIME");
        INTERVALNdx = findColumn("INTERVAL");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        START_TRACENdx = findColumn("START_TRACE");
        STOP_TRACENdx = findColumn("STOP_TRACE");
        END_TIMENdx = findColumn("END_TIME");
        SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
    }

    public WCCV9Iter125(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        STATUSNdx = findColumn("STATUS");
        TASKIDNdx = findColumn("TASKID");
        CONFIGNdx = findColumn("CONFIG");
        START_TIMENdx = findColumn("START_TIME");
        INTERVALNdx = findColumn("INTERVAL");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
        START_TRACENdx = findColumn("START_TRACE");
        STOP_TRACENdx = findColumn("STOP_TRACE");
        END_TIMENdx = findColumn("END_TIME");
        SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
    }

    public String STATUS() throws SQLException
    {
        return resultSet.getString(STATUSNdx);
    }

    public int TASKID() throws SQLException
    {
        // TASKID, INTERVAL and SCHEDULED_TASKID use getIntNoNull, so a NULL in any of them throws
        // an SQLNullException instead of returning 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }

    public Blob CONFIG() throws SQLException
    {
        // Returns the Blob for CONFIG, or null when the column is NULL. Under JDBC a Blob stays
        // valid only for the transaction in which it was created, so its bytes should be read
        // before that transaction ends.
        return resultSet.getBlob(CONFIGNdx);
    }

    public Timestamp START_TIME() throws SQLException
    {
        return resultSet.getTimestamp(START_TIMENdx);
    }

    public int INTERVAL() throws SQLException
    {
        return resultSet.getIntNoNull(INTERVALNdx);
    }

    public String CREATOR() throws SQLException
    {
        return resultSet.getString(CREATORNdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException
    {
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }

    public String START_TRACE() throws SQLException
    {
        return resultSet.getString(START_TRACENdx);
    }

    public String STOP_TRACE() throws SQLException
    {
        return resultSet.getString(STOP_TRACENdx);
    }

    public Timestamp END_TIME() throws SQLException
    {
        // END_TIME, like the other timestamps here, is null when the column is NULL, so callers
        // must check before comparing times.
        return resultSet.getTimestamp(END_TIMENdx);
    }

    public int SCHEDULED_TASKID() throws SQLException
    {
        return resultSet.getIntNoNull(SCHEDULED_TASKIDNdx);
    }
}
