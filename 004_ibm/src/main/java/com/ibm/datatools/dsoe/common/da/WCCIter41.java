/*
 * Presents a SQLJ result set as a named iterator over TASKID, CREATOR and LAST_UPDATE_TS. Both
 * constructors map the names to column indexes up front, and the accessors reuse those indexes for
 * each row the cursor reaches.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter41 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    private int CREATORNdx;

    private int LAST_UPDATE_TSNdx;

    public WCCIter41(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public WCCIter41(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        // Same three lookups as the other constructor, done after the superclass applies the fetch
        // size and row limit.
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public int TASKID() throws SQLException {
        // Rejects NULL rather than returning 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }

    public String CREATOR() throws SQLException {
        return resultSet.getString(CREATORNdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException {
        // Returns null if the column is NULL.
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }
}
