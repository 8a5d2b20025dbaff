/*
 * Named SQLJ iterator with one String column, NAME. The constructor records where NAME sits in the
 * result set, and NAME() reads that slot of the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterSpNameV11 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int NAMENdx;

    public IterSpNameV11( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        NAMENdx = findColumn( "NAME" );
    }

    public IterSpNameV11( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        // Passes fetchSize and maxRows to the superclass unchanged; the column lookup matches the
        // other constructor.
        super( resultSet, fetchSize, maxRows );
        NAMENdx = findColumn( "NAME" );
    }

    public String NAME()
        throws SQLException
    {
        return resultSet.getString( NAMENdx );
    }
}
