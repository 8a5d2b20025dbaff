/*
 * Wraps a SQLJ result set as a named iterator with one accessor, which returns the NAME column of
 * the current row as a String through a position looked up once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter192 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter192(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        NAMENdx = findColumn("NAME");
    }

    public WCCV9Iter192(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        NAMENdx = findColumn("NAME");
    }

    public String NAME()
        throws SQLException
    {
        // A SQL NULL comes back here as null rather than raising an error.
        return resultSet.getString(NAMENdx);
    }

    public static final boolean holdability = true;
    private int NAMENdx;
}
