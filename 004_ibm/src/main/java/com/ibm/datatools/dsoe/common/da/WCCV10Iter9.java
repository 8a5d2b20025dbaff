/*
 * Named SQLJ iterator that hands out the STMT_TEXT column of each row as a Clob.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter9 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int STMT_TEXTIndex;

    public WCCV10Iter9(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        STMT_TEXTIndex = findColumn("STMT_TEXT");
    }

    public WCCV10Iter9(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        STMT_TEXTIndex = findColumn("STMT_TEXT");
    }

    public java.sql.Clob STMT_TEXT() throws SQLException {
        // Returns the Clob object rather than its text, so callers read the characters through it,
        // and get null when the column is SQL NULL.
        return resultSet.getClob(STMT_TEXTIndex);
    }
}
