/*
 * Named SQLJ iterator over a result set of eleven String columns: GRANTEE, eight columns ending in
 * AUTH, UPDATECOLS and REFCOLS. Both constructors resolve every column's position by name and
 * store it in a matching index field. Each accessor then reads its column from the row the cursor
 * is on, so next() must advance the cursor before any accessor is called.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTableAuth extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Public constant set to true; nothing in this class reads it.
     */
    public static final boolean holdablilty = true;
    /**
     * Column positions in the result set, assigned only by the constructors and not changed
     * afterwards; they are declared in the reverse of the order the constructors fill them.
     */
    private int TRIGGERAUTHNdx;
    private int REFCOLSNdx;
    private int REFERENCESAUTHNdx;
    private int UPDATEAUTHNdx;
    private int SELECTAUTHNdx;
    private int INSERTAUTHNdx;
    private int INDEXAUTHNdx;
    private int DELETEAUTHNdx;
    private int ALTERAUTHNdx;
    private int UPDATECOLSNdx;
    private int GRANTEENdx;

    public IterTableAuth( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        // If any of the eleven names is missing, findColumn throws and the iterator is not built.
        // The lookup order does not matter, since each name is found on its own.
        GRANTEENdx = findColumn( "GRANTEE" );
        UPDATECOLSNdx = findColumn( "UPDATECOLS" );
        ALTERAUTHNdx = findColumn( "ALTERAUTH" );
        DELETEAUTHNdx = findColumn( "DELETEAUTH" );
        INDEXAUTHNdx = findColumn( "INDEXAUTH" );
        INSERTAUTHNdx = findColumn( "INSERTAUTH" );
        SELECTAUTHNdx = findColumn( "SELECTAUTH" );
        UPDATEAUTHNdx = findColumn( "UPDATEAUTH" );
        REFERENCESAUTHNdx = findColumn( "REFERENCESAUTH" );
        REFCOLSNdx = findColumn( "REFCOLS" );
        TRIGGERAUTHNdx = findColumn( "TRIGGERAUTH" );
    }

    public IterTableAuth( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        // Same lookups as the one-argument constructor; fetchSize and maxRows are only handed to
        // the superclass.
        super( resultSet, fetchSize, maxRows );
        GRANTEENdx = findColumn( "GRANTEE" );
        UPDATECOLSNdx = findColumn( "UPDATECOLS" );
        ALTERAUTHNdx = findColumn( "ALTERAUTH" );
        DELETEAUTHNdx = findColumn( "DELETEAUTH" );
        INDEXAUTHNdx = findColumn( "INDEXAUTH" );
        INSERTAUTHNdx = findColumn( "INSERTAUTH" );
        SELECTAUTHNdx = findColumn( "SELECTAUTH" );
        UPDATEAUTHNdx = findColumn( "UPDATEAUTH" );
        REFERENCESAUTHNdx = findColumn( "REFERENCESAUTH" );
        REFCOLSNdx = findColumn( "REFCOLS" );
        TRIGGERAUTHNdx = findColumn( "TRIGGERAUTH" );
    }

    public String GRANTEE()
        throws SQLException
    {
        return resultSet.getString( GRANTEENdx );
    }

    public String UPDATECOLS()
        throws SQLException
    {
        // UPDATECOLS and REFCOLS are read as plain Strings; the iterator does not parse their
        // contents.
        return resultSet.getString( UPDATECOLSNdx );
    }

    public String ALTERAUTH()
        throws SQLException
    {
        return resultSet.getString( ALTERAUTHNdx );
    }

    public String DELETEAUTH()
        throws SQLException
    {
        return resultSet.getString( DELETEAUTHNdx );
    }

    public String INDEXAUTH()
        throws SQLException
    {
        return resultSet.getString( INDEXAUTHNdx );
    }

    public String INSERTAUTH()
        throws SQLException
    {
        return resultSet.getString( INSERTAUTHNdx );
    }

    public String SELECTAUTH()
        throws SQLException
    {
        return resultSet.getString( SELECTAUTHNdx );
    }

    public String UPDATEAUTH()
        throws SQLException
    {
        return resultSet.getString( UPDATEAUTHNdx );
    }

    public String REFERENCESAUTH()
        throws SQLException
    {
        return resultSet.getString( REFERENCESAUTHNdx );
    }

    public String REFCOLS()
        throws SQLException
    {
        return resultSet.getString( REFCOLSNdx );
    }

    public String TRIGGERAUTH()
        throws SQLException
    {
        // Like every accessor here, returns null when the column is SQL NULL.
        return resultSet.getString( TRIGGERAUTHNdx );
    }
}
