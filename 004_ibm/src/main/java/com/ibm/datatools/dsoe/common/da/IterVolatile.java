/*
 * Named SQLJ iterator that reads one column, SPLIT_ROWS, as a String from each row. It uses a
 * position found by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterVolatile extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdablilty = true;
    private int SPLIT_ROWSNdx;

    public IterVolatile( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        // findColumn throws SQLException if SPLIT_ROWS is absent, so a query without that column
        // fails here.
        SPLIT_ROWSNdx = findColumn( "SPLIT_ROWS" );
    }

    public IterVolatile( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        SPLIT_ROWSNdx = findColumn( "SPLIT_ROWS" );
    }

    public String SPLIT_ROWS()
        throws SQLException
    {
        // Returns null when the column is SQL NULL.
        return resultSet.getString( SPLIT_ROWSNdx );
    }
}
