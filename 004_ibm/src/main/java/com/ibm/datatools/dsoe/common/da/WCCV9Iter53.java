/*
 * Single-column iterator that resolves the NAME column's position when constructed and reads it as
 * a String from each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter53 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int NAMENdx;

    public WCCV9Iter53(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        NAMENdx = findColumn("NAME");
    }

    public WCCV9Iter53(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        NAMENdx = findColumn("NAME");
    }

    /**
     * Returns null when the current row's NAME is SQL NULL.
     */
    public String NAME() throws SQLException {
        return resultSet.getString(NAMENdx);
    }
}
