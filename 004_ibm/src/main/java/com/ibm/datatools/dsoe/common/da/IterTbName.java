/*
 * Named SQLJ iterator with a single String column, NAME. The constructor looks up its position
 * once, and NAME() reads it from the cursor's current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTbName extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int NAMENdx;

    public IterTbName( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        NAMENdx = findColumn( "NAME" );
    }

    public IterTbName( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        NAMENdx = findColumn( "NAME" );
    }

    public String NAME()
        throws SQLException
    {
        // Call only after next() returns true; SQL NULL comes back as null.
        return resultSet.getString( NAMENdx );
    }
}
