/*
 * Iterates a result set that carries a single integer column, STMT_TEXT_ID. The column position is
 * found by name during construction and reused on every row that the accessor reads.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter194 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter194(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public WCCV9Iter194(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public int STMT_TEXT_ID()
        throws SQLException
    {
        // A NULL in this column raises an SQLException through the NoNull read, because an int has
        // no null value.
        return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
    }

    public static final boolean holdability = true;
    private int STMT_TEXT_IDNdx;
}
