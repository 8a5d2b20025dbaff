/*
 * Named SQLJ iterator that exposes the NAME column of a result set as a String. The constructor
 * resolves the column index once and each read reuses it.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterSpName extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int NAMENdx;

    public IterSpName( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        // findColumn throws SQLException when NAME is absent from the result set.
        NAMENdx = findColumn( "NAME" );
    }

    public IterSpName( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        NAMENdx = findColumn( "NAME" );
    }

    public String NAME()
        throws SQLException
    {
        return resultSet.getString( NAMENdx );
    }
}
