/*
 * Named iterator that reads a single ROUNDING column from each result row as a string, with its
 * position looked up once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterRounding extends ResultSetIterImpl implements NamedIterator {

    public static final boolean holdability = true;

    private int ROUNDINGNdx;

    public IterRounding(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        // Looked up once after super() has attached the result set; ROUNDING() reuses this index
        // for every row, and the other constructor repeats the same lookup.
        ROUNDINGNdx = findColumn("ROUNDING");
    }

    public IterRounding(RTResultSet resultSet,
            int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        ROUNDINGNdx = findColumn("ROUNDING");
    }

    public String ROUNDING() throws SQLException {
        return resultSet.getString(ROUNDINGNdx);
    }

}
