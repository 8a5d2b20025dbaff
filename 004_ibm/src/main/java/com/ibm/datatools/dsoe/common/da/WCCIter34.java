/*
 * Presents a SQLJ result set as a named iterator over a single integer TASKID column, with the
 * column's position resolved once in either constructor and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter34 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int TASKIDNdx;

    public WCCIter34(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        TASKIDNdx = findColumn("TASKID");
    }

    public WCCIter34(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        // The fetch size and row limit go to the superclass first, and then the same lookup runs
        // as in the one-argument constructor.
        TASKIDNdx = findColumn("TASKID");
    }

    public int TASKID() throws SQLException {
        // SQL NULL fails here instead of turning into 0.
        return resultSet.getIntNoNull(TASKIDNdx);
    }
}
