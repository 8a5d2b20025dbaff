/*
 * Iterates a SQLJ result set and yields one integer column, TASKID, per row; its position is found
 * by name during construction, so a result set lacking that column cannot produce an iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter35 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    public WCCIter35(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
    }

    public WCCIter35(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        TASKIDNdx = findColumn("TASKID");
    }

    public int TASKID() throws SQLException {
        // Uses the no-null accessor, so a missing value fails instead of becoming 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }
}
