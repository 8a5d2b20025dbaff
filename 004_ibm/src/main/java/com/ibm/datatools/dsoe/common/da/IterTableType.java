/*
 * Named SQLJ iterator that reads two String columns, TBNAME and TBCREATOR, from a result set. Both
 * positions are found by name once in the constructor and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterTableType extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int TBNAMENdx;
    private int TBCREATORNdx;

    public IterTableType( RTResultSet resultSet )
        throws SQLException
    {
        super( resultSet );
        TBNAMENdx = findColumn( "TBNAME" );
        // Throws SQLException if either column is absent; the two lookups are independent, so
        // their order has no effect.
        TBCREATORNdx = findColumn( "TBCREATOR" );
    }

    public IterTableType( RTResultSet resultSet, int fetchSize, int maxRows )
        throws SQLException
    {
        super( resultSet, fetchSize, maxRows );
        TBNAMENdx = findColumn( "TBNAME" );
        TBCREATORNdx = findColumn( "TBCREATOR" );
    }

    public String TBNAME()
        throws SQLException
    {
        return resultSet.getString( TBNAMENdx );
    }

    public String TBCREATOR()
        throws SQLException
    {
        // Returns null when the column is SQL NULL.
        return resultSet.getString( TBCREATORNdx );
    }
}
