/*
 * Named SQLJ iterator that reads one String column, NAME, from a result set. Either constructor
 * finds the column's position once, so NAME() does no name lookup per row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterSeqName extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int NAMENdx;

    public IterSeqName( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        NAMENdx = findColumn( "NAME" );
    }

    public IterSeqName( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        NAMENdx = findColumn( "NAME" );
    }

    public String NAME()
        throws SQLException
    {
        // Reads the current row, so call next() first; SQL NULL yields null.
        return resultSet.getString( NAMENdx );
    }
}
