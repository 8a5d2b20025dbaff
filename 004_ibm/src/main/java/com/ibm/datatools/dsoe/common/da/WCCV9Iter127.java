/*
 * Wraps an SQLJ result set with INSERT_TS, CONFIG and MESSAGE columns, resolving their positions
 * once in the constructor for positional reads of the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter127 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int INSERT_TSNdx;
    private int CONFIGNdx;
    private int MESSAGENdx;

    public WCCV9Iter127(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        INSERT_TSNdx = findColumn("INSERT_TS");
        CONFIGNdx = findColumn("CONFIG");
        MESSAGENdx = findColumn("MESSAGE");
    }

    public WCCV9Iter127(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        INSERT_TSNdx = findColumn("INSERT_TS");
        CONFIGNdx = findColumn("CONFIG");
        MESSAGENdx = findColumn("MESSAGE");
    }

    public Timestamp INSERT_TS() throws SQLException
    {
        return resultSet.getTimestamp(INSERT_TSNdx);
    }

    public String CONFIG() throws SQLException
    {
        // CONFIG is read here as a String, which is null for SQL NULL.
        return resultSet.getString(CONFIGNdx);
    }

    public int MESSAGE() throws SQLException
    {
        // MESSAGE is read as an int and, through getIntNoNull, throws when the column is NULL
        // instead of giving 0.
        return resultSet.getIntNoNull(MESSAGENdx);
    }
}
