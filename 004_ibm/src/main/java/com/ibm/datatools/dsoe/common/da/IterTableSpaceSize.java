/*
 * Named SQLJ iterator over a result set with one int column, NTABLES. Its position is found once
 * at construction, and NTABLES() reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTableSpaceSize extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdablilty = true;
    private int NTABLESNdx;

    public IterTableSpaceSize( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        NTABLESNdx = findColumn( "NTABLES" );
    }

    public IterTableSpaceSize( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        NTABLESNdx = findColumn( "NTABLES" );
    }

    public int NTABLES()
        throws SQLException
    {
        // An SQL NULL in NTABLES raises an SQLException here instead of giving a value, because
        // getIntNoNull cannot return null into an int.
        return resultSet.getIntNoNull( NTABLESNdx );
    }
}
