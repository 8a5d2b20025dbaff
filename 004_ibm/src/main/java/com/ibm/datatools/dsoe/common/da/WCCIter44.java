/*
 * Wraps a SQLJ result set as a named iterator that exposes a single integer TASKID column. The
 * column index is cached during construction and used by every read that follows.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter44 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    public WCCIter44(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
    }

    public WCCIter44(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        // Runs after the superclass applies the fetch size and row limit.
        TASKIDNdx = findColumn("TASKID");
    }

    public int TASKID() throws SQLException {
        // The no-null getter turns SQL NULL into an error, not 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }
}
