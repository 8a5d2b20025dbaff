/*
 * Reads the LITERALS column as a String from each row of a SQLJ result. The column's position is
 * resolved at construction and reused on every call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter24 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter24(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        LITERALSNdx = findColumn("LITERALS");
    }

    public WCCV9Iter24(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        LITERALSNdx = findColumn("LITERALS");
    }

    public String LITERALS()
        throws SQLException
    {
        // A SQL NULL yields null, so callers that expect text must guard against it.
        return resultSet.getString(LITERALSNdx);
    }

    public static final boolean holdability = true;
    private int LITERALSNdx;
}
