/*
 * Wraps a SQLJ result set as a named iterator with one integer column, TASKID, whose position is
 * looked up by name once when the iterator is built and then read from the current row on each
 * call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter33 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Marks the iterator's cursor as holdable, so it can stay open across a commit.
     */
    public static final boolean holdability = true;

    private int TASKIDNdx;

    public WCCIter33(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
    }

    public WCCIter33(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        TASKIDNdx = findColumn("TASKID");
    }

    public int TASKID() throws SQLException {
        // getIntNoNull raises an error on SQL NULL rather than returning 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }
}
