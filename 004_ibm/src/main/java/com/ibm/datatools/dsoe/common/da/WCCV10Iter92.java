/*
 * Iterates a result set row by row, returning the OWNER column as a string.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter92 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int OWNERIndex;

    public WCCV10Iter92(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        // Resolves OWNER to its column position once for all later reads.
        OWNERIndex = findColumn("OWNER");
    }

    public WCCV10Iter92(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        OWNERIndex = findColumn("OWNER");
    }

    public String OWNER() throws SQLException {
        // Returns null when OWNER is SQL NULL; no exception is raised.
        return resultSet.getString(OWNERIndex);
    }
}
