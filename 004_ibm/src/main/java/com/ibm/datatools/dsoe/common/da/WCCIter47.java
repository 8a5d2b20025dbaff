/*
 * Walks a SQLJ result set whose rows carry one string column, WL_NAME. The column position is
 * found once at construction and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter47 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int WL_NAMENdx;

    public WCCIter47(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // A missing WL_NAME column makes construction fail.
        WL_NAMENdx = findColumn("WL_NAME");
    }

    public WCCIter47(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        WL_NAMENdx = findColumn("WL_NAME");
    }

    public String WL_NAME() throws SQLException {
        // Yields null for a NULL name rather than failing.
        return resultSet.getString(WL_NAMENdx);
    }
}
