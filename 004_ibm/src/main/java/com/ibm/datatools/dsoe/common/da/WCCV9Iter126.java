/*
 * Wraps an SQLJ result set with HEXTEXTSHORT, HEXTEXT and LENGTH columns, all read as strings.
 * Positions are looked up once at construction, and each accessor reads the current row after
 * next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter126 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int HEXTEXTSHORTNdx;
    private int HEXTEXTNdx;
    private int LENGTHNdx;

    public WCCV9Iter126(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        HEXTEXTSHORTNdx = findColumn("HEXTEXTSHORT");
        HEXTEXTNdx = findColumn("HEXTEXT");
        LENGTHNdx = findColumn("LENGTH");
    }

    public WCCV9Iter126(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        HEXTEXTSHORTNdx = findColumn("HEXTEXTSHORT");
        HEXTEXTNdx = findColumn("HEXTEXT");
        LENGTHNdx = findColumn("LENGTH");
    }

    public String HEXTEXTSHORT() throws SQLException
    {
        return resultSet.getString(HEXTEXTSHORTNdx);
    }

    public String HEXTEXT() throws SQLException
    {
        return resultSet.getString(HEXTEXTNdx);
    }

    public String LENGTH() throws SQLException
    {
        // LENGTH is read with getString, so callers receive text, or null for SQL NULL, and must
        // parse it themselves if they need a number.
        return resultSet.getString(LENGTHNdx);
    }
}
