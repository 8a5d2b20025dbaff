/*
 * Named SQLJ iterator that reads the PRIVILEGE column of each row as a string.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter94 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int PRIVILEGEIndex;

    public WCCV10Iter94(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        // The column position is found once by name; if PRIVILEGE is absent from the result set,
        // construction throws an SQLException.
        PRIVILEGEIndex = findColumn("PRIVILEGE");
    }

    public WCCV10Iter94(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        PRIVILEGEIndex = findColumn("PRIVILEGE");
    }

    public String PRIVILEGE() throws SQLException {
        // A SQL NULL value is returned as null.
        return resultSet.getString(PRIVILEGEIndex);
    }
}
