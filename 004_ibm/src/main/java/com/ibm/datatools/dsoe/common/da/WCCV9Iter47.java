/*
 * Iterates over a one-column result of WL_NAME values, looking the column up by name once in the
 * constructor and reading it by that index for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter47 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int WL_NAMENdx;

    public WCCV9Iter47(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        WL_NAMENdx = findColumn("WL_NAME");
    }

    public WCCV9Iter47(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        WL_NAMENdx = findColumn("WL_NAME");
    }

    /**
     * Reads the row the iterator is positioned on, so next() must have returned true first;
     * returns null for SQL NULL.
     */
    public String WL_NAME() throws SQLException {
        return resultSet.getString(WL_NAMENdx);
    }
}
