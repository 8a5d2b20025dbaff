/*
 * Reads rows describing a WLID, with STATUS, DESCRIPTION, OWNER, ANALYZE_COUNT and EXPLAIN_STATUS,
 * through a SQLJ named iterator. Both constructors locate all six columns by name right after
 * wrapping the result set. The typed accessors then read the current row by those cached positions
 * once the caller has advanced the cursor with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter25 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter25(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        WLIDNdx = findColumn("WLID");
        STATUSNdx = findColumn("STATUS");
        DESCRIPTIONNdx = findColumn("DESCRIPTION");
        OWNERNdx = findColumn("OWNER");
        ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
        // Every one of these labels must appear in the query result, or construction ends with an
        // SQLException.
        EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
    }

    public WCCV9Iter25(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        // fetchSize and maxRows go straight to the superclass, which applies them to the wrapped
        // result; column lookup is the same as in the one-argument form.
        super(rtresultset, fetchSize, maxRows);
        WLIDNdx = findColumn("WLID");
        STATUSNdx = findColumn("STATUS");
        DESCRIPTIONNdx = findColumn("DESCRIPTION");
        OWNERNdx = findColumn("OWNER");
        ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
        EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
    }

    public int WLID()
        throws SQLException
    {
        // WLID, STATUS, ANALYZE_COUNT and EXPLAIN_STATUS are read with NoNull calls, so a NULL in
        // any of them raises an SQLException.
        return resultSet.getIntNoNull(WLIDNdx);
    }

    public int STATUS()
        throws SQLException
    {
        return resultSet.getIntNoNull(STATUSNdx);
    }

    public String DESCRIPTION()
        throws SQLException
    {
        // DESCRIPTION and OWNER are the nullable columns; each returns null for SQL NULL.
        return resultSet.getString(DESCRIPTIONNdx);
    }

    public String OWNER()
        throws SQLException
    {
        return resultSet.getString(OWNERNdx);
    }

    public int ANALYZE_COUNT()
        throws SQLException
    {
        return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
    }

    public int EXPLAIN_STATUS()
        throws SQLException
    {
        return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
    }

    /**
     * The holdability flag tells the SQLJ runtime to keep this cursor open across a commit.
     */
    public static final boolean holdability = true;
    private int EXPLAIN_STATUSNdx;
    private int ANALYZE_COUNTNdx;
    private int OWNERNdx;
    private int DESCRIPTIONNdx;
    private int STATUSNdx;
    private int WLIDNdx;
}
