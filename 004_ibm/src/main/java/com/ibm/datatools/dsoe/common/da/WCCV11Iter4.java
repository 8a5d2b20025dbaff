/*
 * Exposes the single STMT_TEXT_ID column as an int, looking up its position once at construction
 * and reading the current row through it after next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter4 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WCCV11Iter4(RTResultSet resultSet) throws SQLException {
        super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public WCCV11Iter4(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    private int STMT_TEXT_IDNdx;

    /**
     * The NoNull getter raises an SQLException on a NULL id rather than returning 0.
     */
    public int STMT_TEXT_ID() throws SQLException {
        return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
    }

}
