/*
 * Reads rows holding a task id, its creator and a last-update timestamp from a SQLJ result set.
 * Both constructors resolve the three column names to positions once and cache them. After that,
 * each accessor reads the current row directly.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter37 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    private int CREATORNdx;

    private int LAST_UPDATE_TSNdx;

    public WCCIter37(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // All three lookups run before any row is read, so a missing column stops construction.
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public WCCIter37(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        TASKIDNdx = findColumn("TASKID");
        CREATORNdx = findColumn("CREATOR");
        LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    }

    public int TASKID() throws SQLException {
        // Rejects SQL NULL rather than yielding 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }

    public String CREATOR() throws SQLException {
        return resultSet.getString(CREATORNdx);
    }

    public Timestamp LAST_UPDATE_TS() throws SQLException {
        // Unlike TASKID, a NULL timestamp or creator comes back as null.
        return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
    }
}
