/*
 * Turns a SQLJ result set into a named iterator exposing TASKID as an int, caching the column
 * index at construction so each row read skips the name lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter36 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    public WCCIter36(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
    }

    public WCCIter36(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        // Keeps the same column lookup as the other constructor so both build identical iterators.
        TASKIDNdx = findColumn("TASKID");
    }

    public int TASKID() throws SQLException {
        // A NULL TASKID raises an error instead of being read as 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }
}
