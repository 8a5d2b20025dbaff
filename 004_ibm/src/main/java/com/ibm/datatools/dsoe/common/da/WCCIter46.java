/*
 * Presents a SQLJ result set as a named iterator over the string column AUTHID, resolving the
 * column index when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter46 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int AUTHIDNdx;

    public WCCIter46(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        AUTHIDNdx = findColumn("AUTHID");
    }

    public WCCIter46(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        // Same lookup as the one-argument constructor, done after the superclass applies fetch
        // size and max rows.
        AUTHIDNdx = findColumn("AUTHID");
    }

    public String AUTHID() throws SQLException {
        // Returns null when the row's AUTHID is NULL.
        return resultSet.getString(AUTHIDNdx);
    }
}
