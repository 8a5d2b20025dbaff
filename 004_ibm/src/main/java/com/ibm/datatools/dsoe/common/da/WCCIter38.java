/*
 * Exposes task id, creator and last-update timestamp from each row of a SQLJ result set. Column
 * positions are looked up by name in either constructor and held in fields, and the three
 * accessors read the current row through them.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter38 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    private int CREATORNdx;

    private int LAST_UPDATE_TSNdx;

    public WCCIter38(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public WCCIter38(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        // This list must match the one-argument constructor, or the two overloads would read
        // different columns.
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public int TASKID() throws SQLException {
        // Fails on SQL NULL instead of answering 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }

    public String CREATOR() throws SQLException {
        return resultSet.getString(CREATORNdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException {
        // May return null when the row holds no timestamp.
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }
}
