/*
 * Wraps a SQLJ result set as a named iterator over one string column, NAME, whose index is
 * resolved once by either constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter48 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int NAMENdx;

    public WCCIter48(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        NAMENdx = findColumn("NAME");
    }

    public WCCIter48(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        // Matches the other constructor's lookup after the fetch settings reach the superclass.
        NAMENdx = findColumn("NAME");
    }

    public String NAME() throws SQLException {
        // Returns null when NAME is NULL.
        return resultSet.getString(NAMENdx);
    }
}
