/*
 * Iterates over a one-column result of SQLID strings, with the column located by name once and
 * then read by index for each row through SQLID().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter52 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int SQLIDNdx;

    public WCCV9Iter52(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // Throws an SQLException if the result set has no column named SQLID.
        SQLIDNdx = findColumn("SQLID");
    }

    public WCCV9Iter52(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        SQLIDNdx = findColumn("SQLID");
    }

    public String SQLID() throws SQLException {
        return resultSet.getString(SQLIDNdx);
    }
}
