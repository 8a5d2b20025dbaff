/*
 * Steps through rows that pair an integer STMT_TEXT_ID with a large-object STMT_TEXT_LONG column.
 * Both positions are looked up by name at construction, and each accessor reads the current row by
 * its cached index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter196 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter196(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    }

    public WCCV9Iter196(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    }

    public int STMT_TEXT_ID()
        throws SQLException
    {
        // This is a NoNull read, so a NULL id raises an SQLException.
        return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
    }

    public Clob STMT_TEXT_LONG()
        throws SQLException
    {
        // The text comes back as a java.sql.Clob, not a String, so callers read it through the
        // Clob interface; a SQL NULL yields null.
        return resultSet.getClob(STMT_TEXT_LONGNdx);
    }

    public static final boolean holdability = true;
    private int STMT_TEXT_LONGNdx;
    private int STMT_TEXT_IDNdx;
}
