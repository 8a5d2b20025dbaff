/*
 * Walks a SQLJ result set whose rows carry TASKID, CREATOR and LAST_UPDATE_TS. The constructor
 * caches each column's index once, and the accessors then read the cursor's current row using
 * those cached indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter39 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    private int CREATORNdx;

    private int LAST_UPDATE_TSNdx;

    public WCCIter39(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public WCCIter39(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        // The fetch size and max rows are handed to the superclass before the columns are
        // resolved.
        super(resultSet, fetchSize, maxRows);
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public int TASKID() throws SQLException {
        // The no-null getter makes a NULL task id an error, not 0.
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
