/*
 * Iterates a result set for its AUTHID column alone; AUTHID() reuses the position found by name at
 * construction to read the current row as a String, null when the column is NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter46 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int AUTHIDNdx;

    public WCCV9Iter46(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        AUTHIDNdx = findColumn("AUTHID");
    }

    /**
     * Also passes the prefetch size and scroll type through to the base iterator before the
     * lookup.
     */
    public WCCV9Iter46(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        AUTHIDNdx = findColumn("AUTHID");
    }

    public String AUTHID() throws SQLException {
        return resultSet.getString(AUTHIDNdx);
    }
}
