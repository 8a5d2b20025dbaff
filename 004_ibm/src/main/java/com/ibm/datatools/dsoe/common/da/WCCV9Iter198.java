/*
 * Reads per-row figures for an INSTID through a SQLJ named iterator. Each row carries
 * LAST_EXPLAIN_TS, SECTNOI, the STAT_EXEC count, and the STAT_ELAP and STAT_CPU float values. Both
 * constructors resolve all six column positions by name before any row is read, and every accessor
 * then reads the current row by its cached index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter198 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter198(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        INSTIDNdx = findColumn("INSTID");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
        // Each lookup throws an SQLException if the result has no column of that name, so the
        // query's select list must use exactly these labels.
        SECTNOINdx = findColumn("SECTNOI");
        STAT_EXECNdx = findColumn("STAT_EXEC");
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        STAT_CPUNdx = findColumn("STAT_CPU");
    }

    public WCCV9Iter198(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        INSTIDNdx = findColumn("INSTID");
        LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
        SECTNOINdx = findColumn("SECTNOI");
        STAT_EXECNdx = findColumn("STAT_EXEC");
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        STAT_CPUNdx = findColumn("STAT_CPU");
    }

    public int INSTID()
        throws SQLException
    {
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    public Timestamp LAST_EXPLAIN_TS()
        throws SQLException
    {
        // The timestamp is the only column here that can come back as null; every other accessor
        // uses a NoNull read.
        return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
    }

    public int SECTNOI()
        throws SQLException
    {
        return resultSet.getIntNoNull(SECTNOINdx);
    }

    public int STAT_EXEC()
        throws SQLException
    {
        // A NULL execution count raises an SQLException instead of reading as 0.
        return resultSet.getIntNoNull(STAT_EXECNdx);
    }

    public float STAT_ELAP()
        throws SQLException
    {
        // Float columns behave like the int ones: a NULL raises an SQLException rather than
        // yielding 0.0.
        return resultSet.getFloatNoNull(STAT_ELAPNdx);
    }

    public float STAT_CPU()
        throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_CPUNdx);
    }

    /**
     * The SQLJ runtime reads this flag to keep the cursor open across a commit.
     */
    public static final boolean holdability = true;
    /**
     * These positions are set only in the constructors and read by the accessors, so they are
     * fixed for the iterator's lifetime.
     */
    private int INSTIDNdx;
    private int LAST_EXPLAIN_TSNdx;
    private int SECTNOINdx;
    private int STAT_EXECNdx;
    private int STAT_ELAPNdx;
    private int STAT_CPUNdx;
}
