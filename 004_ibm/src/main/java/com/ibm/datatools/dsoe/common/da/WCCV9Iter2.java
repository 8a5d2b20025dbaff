/*
 * Exposes eight columns of a statement row through a SQLJ named iterator: STMT_ID, CACHED_TS,
 * EXPLAIN_TS, HASHKEY, QUALIFIER, BIND_DYNRL, CURSQLID and LENGTH. Construction wraps the runtime
 * result set and caches every column position by name. Callers then call next() and read whichever
 * typed accessors they need for that row, in any order.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter2 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter2(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        STMT_IDNdx = findColumn("STMT_ID");
        // If any of the eight labels is missing from the query result, findColumn fails and no
        // iterator is created.
        CACHED_TSNdx = findColumn("CACHED_TS");
        EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
        HASHKEYNdx = findColumn("HASHKEY");
        QUALIFIERNdx = findColumn("QUALIFIER");
        BIND_DYNRLNdx = findColumn("BIND_DYNRL");
        CURSQLIDNdx = findColumn("CURSQLID");
        LENGTHNdx = findColumn("LENGTH");
    }

    public WCCV9Iter2(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        STMT_IDNdx = findColumn("STMT_ID");
        CACHED_TSNdx = findColumn("CACHED_TS");
        EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
        HASHKEYNdx = findColumn("HASHKEY");
        QUALIFIERNdx = findColumn("QUALIFIER");
        BIND_DYNRLNdx = findColumn("BIND_DYNRL");
        CURSQLIDNdx = findColumn("CURSQLID");
        LENGTHNdx = findColumn("LENGTH");
    }

    public int STMT_ID()
        throws SQLException
    {
        // The int accessors, STMT_ID, HASHKEY and LENGTH, use NoNull reads, so a NULL in any of
        // them raises an SQLException.
        return resultSet.getIntNoNull(STMT_IDNdx);
    }

    public Timestamp CACHED_TS()
        throws SQLException
    {
        // A NULL timestamp comes back as null here, and the same holds for EXPLAIN_TS.
        return resultSet.getTimestamp(CACHED_TSNdx);
    }

    public Timestamp EXPLAIN_TS()
        throws SQLException
    {
        return resultSet.getTimestamp(EXPLAIN_TSNdx);
    }

    public int HASHKEY()
        throws SQLException
    {
        return resultSet.getIntNoNull(HASHKEYNdx);
    }

    public String QUALIFIER()
        throws SQLException
    {
        // The String accessors, QUALIFIER, BIND_DYNRL and CURSQLID, return null for SQL NULL
        // instead of failing.
        return resultSet.getString(QUALIFIERNdx);
    }

    public String BIND_DYNRL()
        throws SQLException
    {
        return resultSet.getString(BIND_DYNRLNdx);
    }

    public String CURSQLID()
        throws SQLException
    {
        return resultSet.getString(CURSQLIDNdx);
    }

    public int LENGTH()
        throws SQLException
    {
        return resultSet.getIntNoNull(LENGTHNdx);
    }

    /**
     * The runtime treats this as a holdable cursor, so its rows stay readable after a commit.
     */
    public static final boolean holdability = true;
    /**
     * These indexes are assigned once in either constructor and never reassigned.
     */
    private int LENGTHNdx;
    private int CURSQLIDNdx;
    private int BIND_DYNRLNdx;
    private int QUALIFIERNdx;
    private int HASHKEYNdx;
    private int EXPLAIN_TSNdx;
    private int CACHED_TSNdx;
    private int STMT_IDNdx;
}
