/*
 * Wraps a SQLJ result set as a named iterator that yields the integer STMT_TEXT_ID of each row.
 * The column position is resolved by name once, in whichever constructor runs.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter4 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int STMT_TEXT_IDNdx;

    public WCCIter4(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public WCCIter4(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public int STMT_TEXT_ID() throws SQLException {
        // getIntNoNull fails on SQL NULL rather than returning 0, so callers never see a
        // placeholder id.
        return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
    }
}
