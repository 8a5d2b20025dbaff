/*
 * Named iterator that reads a single ROUNDING column from each result row as a string, looking up
 * its position once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterRoundingV11 extends ResultSetIterImpl implements NamedIterator {

    public static final boolean holdability = true;

    private int ROUNDINGNdx;

    public IterRoundingV11(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        // Looked up after super() attaches the result set; both constructors must make this
        // assignment, because the field has no initializer of its own.
        ROUNDINGNdx = findColumn("ROUNDING");
    }

    public IterRoundingV11(RTResultSet resultSet,
            int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        ROUNDINGNdx = findColumn("ROUNDING");
    }

    public String ROUNDING() throws SQLException {
        return resultSet.getString(ROUNDINGNdx);
    }

}
