/*
 * A SQLJ iterator over rows holding an integer INSTID and a LAST_EXPLAIN_TS timestamp. The
 * constructor caches both column positions, and the accessors read the current row through them.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter197 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter197(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        INSTIDNdx = findColumn("INSTID");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    }

    public WCCV9Iter197(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        INSTIDNdx = findColumn("INSTID");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    }

    public int INSTID()
        throws SQLException
    {
        // A NULL here raises an SQLException, since an int has no null value.
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    public Timestamp LAST_EXPLAIN_TS()
        throws SQLException
    {
        // Unlike INSTID, a NULL timestamp is returned as null, so callers must check for it before
        // using the value.
        return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
    }

    public static final boolean holdability = true;
    private int LAST_EXPLAIN_TSNdx;
    private int INSTIDNdx;
}
