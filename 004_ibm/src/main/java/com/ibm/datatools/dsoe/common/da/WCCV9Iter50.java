/*
 * Iterates a single-column result of PROFILEID values, resolving the column's position by name in
 * either constructor and reading it from the current row by that position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter50 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int PROFILEIDNdx;

    public WCCV9Iter50(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        PROFILEIDNdx = findColumn("PROFILEID");
    }

    public WCCV9Iter50(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        PROFILEIDNdx = findColumn("PROFILEID");
    }

    /**
     * Because the result is a primitive int, a NULL PROFILEID cannot be returned and getIntNoNull
     * reports it as an SQLException.
     */
    public int PROFILEID() throws SQLException {
        return resultSet.getIntNoNull(PROFILEIDNdx);
    }
}
