/*
 * Wraps an SQLJ result set with integer columns SRCID, PROFILEID and WLID and string columns
 * CONDITION and VALUE. Each constructor lets super store the result set, then resolves the five
 * names to positions once, so every accessor is a positional read of the row reached by the last
 * next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter129 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int SRCIDNdx;
    private int PROFILEIDNdx;
    private int WLIDNdx;
    private int CONDITIONNdx;
    private int VALUENdx;

    public WCCV9Iter129(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        SRCIDNdx = findColumn("SRCID");
        PROFILEIDNdx = findColumn("PROFILEID");
        WLIDNdx = findColumn("WLID");
        CONDITIONNdx = findColumn("CONDITION");
        VALUENdx = findColumn("VALUE");
    }

    public WCCV9Iter129(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        SRCIDNdx = findColumn("SRCID");
        PROFILEIDNdx = findColumn("PROFILEID");
        WLIDNdx = findColumn("WLID");
        CONDITIONNdx = findColumn("CONDITION");
        VALUENdx = findColumn("VALUE");
    }

    public int SRCID() throws SQLException
    {
        // The id accessors use getIntNoNull, so a NULL in SRCID, PROFILEID or WLID throws an
        // SQLNullException instead of reading as 0.
        return resultSet.getIntNoNull(SRCIDNdx);
    }

    public int PROFILEID() throws SQLException
    {
        return resultSet.getIntNoNull(PROFILEIDNdx);
    }

    public int WLID() throws SQLException
    {
        return resultSet.getIntNoNull(WLIDNdx);
    }

    public String CONDITION() throws SQLException
    {
        // The string accessors CONDITION and VALUE pass SQL NULL through as a null reference.
        return resultSet.getString(CONDITIONNdx);
    }

    public String VALUE() throws SQLException
    {
        return resultSet.getString(VALUENdx);
    }
}
