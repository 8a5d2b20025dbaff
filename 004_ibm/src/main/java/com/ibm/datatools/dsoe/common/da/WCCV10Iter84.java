/*
 * Named SQLJ iterator that reads the LITERALS column of each row as a string.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter84 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int LITERALSIndex;

    public WCCV10Iter84(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        LITERALSIndex = findColumn("LITERALS");
    }

    public WCCV10Iter84(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        LITERALSIndex = findColumn("LITERALS");
    }

    /**
     * getString returns null for a SQL NULL value, so unlike the int iterators this accessor does
     * not throw on NULL; callers should handle null.
     */
    public String LITERALS() throws SQLException {
        return resultSet.getString(LITERALSIndex);
    }
}
