/*
 * Named SQLJ iterator over a result set with one int column, STMTNOI. The column's position is
 * looked up once at construction and read from the current row on each call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterSTMTNOI extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdablilty = true;
    private int STMTNOINdx;

    public IterSTMTNOI( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        STMTNOINdx = findColumn( "STMTNOI" );
    }

    public IterSTMTNOI( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        STMTNOINdx = findColumn( "STMTNOI" );
    }

    public int STMTNOI()
        throws SQLException
    {
        // getIntNoNull raises an SQLException instead of returning a value when the column is SQL
        // NULL, because an int cannot hold null.
        return resultSet.getIntNoNull( STMTNOINdx );
    }
}
