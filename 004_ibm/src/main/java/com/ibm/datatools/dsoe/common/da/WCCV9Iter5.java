/*
 * Walks a result set for its STMT_TEXT_ID column, finding the column position by name once at
 * construction so STMT_TEXT_ID() can read each row by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter5 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int STMT_TEXT_IDNdx;

    public WCCV9Iter5(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public WCCV9Iter5(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    /**
     * Reads into a primitive int via getIntNoNull, so a NULL id surfaces as an SQLException
     * instead of zero.
     */
    public int STMT_TEXT_ID() throws SQLException {
        return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
    }
}
