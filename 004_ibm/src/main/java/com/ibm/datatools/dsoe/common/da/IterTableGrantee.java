/*
 * Named SQLJ iterator over a result set with GRANTEE and four columns ending in AUTH, all read as
 * Strings. Both constructors find the five column positions by name once. Each accessor then reads
 * its column from the row the cursor is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTableGrantee extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Set to true and read by nothing in this class.
     */
    public static final boolean holdability = true;
    private int DELETEAUTHNdx;
    private int UPDATEAUTHNdx;
    private int INSERTAUTHNdx;
    private int SELECTAUTHNdx;
    private int GRANTEENdx;

    public IterTableGrantee( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        // findColumn throws SQLException for a missing column, so a query that lacks any of these
        // five names fails here.
        GRANTEENdx = findColumn( "GRANTEE" );
        SELECTAUTHNdx = findColumn( "SELECTAUTH" );
        INSERTAUTHNdx = findColumn( "INSERTAUTH" );
        UPDATEAUTHNdx = findColumn( "UPDATEAUTH" );
        DELETEAUTHNdx = findColumn( "DELETEAUTH" );
    }

    public IterTableGrantee( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        GRANTEENdx = findColumn( "GRANTEE" );
        SELECTAUTHNdx = findColumn( "SELECTAUTH" );
        INSERTAUTHNdx = findColumn( "INSERTAUTH" );
        UPDATEAUTHNdx = findColumn( "UPDATEAUTH" );
        DELETEAUTHNdx = findColumn( "DELETEAUTH" );
    }

    public String GRANTEE()
        throws SQLException
    {
        // Returns null for SQL NULL; call only after next() has returned true.
        return resultSet.getString( GRANTEENdx );
    }

    public String SELECTAUTH()
        throws SQLException
    {
        return resultSet.getString( SELECTAUTHNdx );
    }

    public String INSERTAUTH()
        throws SQLException
    {
        return resultSet.getString( INSERTAUTHNdx );
    }

    public String UPDATEAUTH()
        throws SQLException
    {
        return resultSet.getString( UPDATEAUTHNdx );
    }

    public String DELETEAUTH()
        throws SQLException
    {
        return resultSet.getString( DELETEAUTHNdx );
    }
}
