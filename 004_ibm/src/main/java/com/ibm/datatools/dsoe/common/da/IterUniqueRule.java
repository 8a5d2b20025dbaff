/*
 * Named SQLJ iterator over a result set with one String column, UNIQUERULE. The constructor finds
 * its position once, and UNIQUERULE() reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterUniqueRule extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Public constant set to true; nothing in this class reads it.
     */
    public static final boolean holdablilty = true;
    private int UNIQUERULENdx;

    public IterUniqueRule( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        UNIQUERULENdx = findColumn( "UNIQUERULE" );
    }

    public IterUniqueRule( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        UNIQUERULENdx = findColumn( "UNIQUERULE" );
    }

    public String UNIQUERULE()
        throws SQLException
    {
        // Returns the raw String, or null for SQL NULL.
        return resultSet.getString( UNIQUERULENdx );
    }
}
