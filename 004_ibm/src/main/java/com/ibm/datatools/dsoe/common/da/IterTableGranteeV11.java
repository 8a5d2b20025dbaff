/*
 * Named SQLJ iterator that reads five String columns from a result set: GRANTEE, SELECTAUTH,
 * INSERTAUTH, UPDATEAUTH and DELETEAUTH. Each constructor resolves those names to positions once
 * and keeps them in index fields. Every accessor call then reads the current row by position, with
 * no name lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTableGranteeV11 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int DELETEAUTHNdx;
    private int UPDATEAUTHNdx;
    private int INSERTAUTHNdx;
    private int SELECTAUTHNdx;
    private int GRANTEENdx;

    public IterTableGranteeV11( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        // A missing column name makes findColumn throw SQLException, so construction fails before
        // any row is read.
        GRANTEENdx = findColumn( "GRANTEE" );
        SELECTAUTHNdx = findColumn( "SELECTAUTH" );
        INSERTAUTHNdx = findColumn( "INSERTAUTH" );
        UPDATEAUTHNdx = findColumn( "UPDATEAUTH" );
        DELETEAUTHNdx = findColumn( "DELETEAUTH" );
    }

    public IterTableGranteeV11( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        // fetchSize and maxRows pass straight to the superclass; the lookups below repeat those of
        // the one-argument constructor.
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
        // Yields null when DELETEAUTH is SQL NULL, as the other getString accessors do.
        return resultSet.getString( DELETEAUTHNdx );
    }
}
