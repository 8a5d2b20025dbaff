/*
 * Yields task id, creator and last-update timestamp from each row of a SQLJ result set. Column
 * positions are found by name once, during construction, and the accessors read the current row
 * through those stored positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter43 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    private int CREATORNdx;

    private int LAST_UPDATE_TSNdx;

    public WCCIter43(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // Resolving all three columns here means a result set lacking any of them fails at
        // construction, not on the first read.
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public WCCIter43(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public int TASKID() throws SQLException {
        // A NULL task id causes an error instead of 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }

    public String CREATOR() throws SQLException {
        // Returns null for a NULL creator.
        return resultSet.getString(CREATORNdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException {
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }
}
