/*
 * Named SQLJ iterator that exposes one String column, NAME, of a result set. Its position is
 * resolved at construction, so each NAME() call reads by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTbNames extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int NAMENdx;

    public IterTbNames( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        // findColumn throws SQLException when the result set has no NAME column.
        NAMENdx = findColumn( "NAME" );
    }

    public IterTbNames( RTResultSet resultSet, int fetchSize, int maxRows )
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
