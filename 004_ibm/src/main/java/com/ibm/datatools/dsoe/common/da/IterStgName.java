/*
 * Named SQLJ iterator over a result set holding a NAME column, read as a String from the current
 * row through an index found once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterStgName extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int NAMENdx;

    public IterStgName( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        NAMENdx = findColumn( "NAME" );
    }

    public IterStgName( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        NAMENdx = findColumn( "NAME" );
    }

    public String NAME()
        throws SQLException
    {
        // Gives null when the column is SQL NULL, and needs the cursor on a row, that is, after
        // next() has returned true.
        return resultSet.getString( NAMENdx );
    }
}
