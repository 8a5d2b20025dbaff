/*
 * Named SQLJ iterator over a result set of seven columns. NAME, CREATOR, TBNAME, TBCREATOR, TYPE
 * and ENCODING_SCHEME are read as Strings, and COLCOUNT as an int. Both constructors resolve all
 * seven positions by name once. The accessors then read their column from whichever row the cursor
 * is on, so next() must be called first.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTbProper extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int ENCODING_SCHEMENdx;
    private int COLCOUNTNdx;
    private int TYPENdx;
    private int TBCREATORNdx;
    private int TBNAMENdx;
    private int CREATORNdx;
    private int NAMENdx;

    public IterTbProper( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        // findColumn throws SQLException for any name the result set lacks, so the iterator is
        // built only when all seven columns are present.
        NAMENdx = findColumn( "NAME" );
        CREATORNdx = findColumn( "CREATOR" );
        TBNAMENdx = findColumn( "TBNAME" );
        TBCREATORNdx = findColumn( "TBCREATOR" );
        TYPENdx = findColumn( "TYPE" );
        COLCOUNTNdx = findColumn( "COLCOUNT" );
        ENCODING_SCHEMENdx = findColumn( "ENCODING_SCHEME" );
    }

    public IterTbProper( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        // fetchSize and maxRows go to the superclass unchanged.
        super( resultSet, fetchSize, maxRows );
        NAMENdx = findColumn( "NAME" );
        CREATORNdx = findColumn( "CREATOR" );
        TBNAMENdx = findColumn( "TBNAME" );
        TBCREATORNdx = findColumn( "TBCREATOR" );
        TYPENdx = findColumn( "TYPE" );
        COLCOUNTNdx = findColumn( "COLCOUNT" );
        ENCODING_SCHEMENdx = findColumn( "ENCODING_SCHEME" );
    }

    public String NAME()
        throws SQLException
    {
        return resultSet.getString( NAMENdx );
    }

    public String CREATOR()
        throws SQLException
    {
        return resultSet.getString( CREATORNdx );
    }

    public String TBNAME()
        throws SQLException
    {
        return resultSet.getString( TBNAMENdx );
    }

    public String TBCREATOR()
        throws SQLException
    {
        return resultSet.getString( TBCREATORNdx );
    }

    public String TYPE()
        throws SQLException
    {
        return resultSet.getString( TYPENdx );
    }

    public int COLCOUNT()
        throws SQLException
    {
        // This is the only int column. getIntNoNull raises an SQLException on SQL NULL rather than
        // returning a value, unlike the String accessors, which return null.
        return resultSet.getIntNoNull( COLCOUNTNdx );
    }

    public String ENCODING_SCHEME()
        throws SQLException
    {
        return resultSet.getString( ENCODING_SCHEMENdx );
    }
}
