/*
 * Named SQLJ iterator that reads one String column, NAME, from each row. It uses a column position
 * resolved once by whichever constructor is called.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTsName extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int NAMENdx;

    public IterTsName( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        NAMENdx = findColumn( "NAME" );
    }

    public IterTsName( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        NAMENdx = findColumn( "NAME" );
    }

    public String NAME()
        throws SQLException
    {
        // Reads the current row only, so the cursor must first be moved with next(); SQL NULL
        // gives null.
        return resultSet.getString( NAMENdx );
    }
}
