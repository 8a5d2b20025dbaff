/*
 * Typed row iterator over a result set with NAME and CREATOR columns: each constructor resolves
 * both column positions by name once, and each accessor reads the current row's string at the
 * stored position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterAlias extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdablilty = true;
    // Iterator column positions:
    private int NAMENdx;
    private int CREATORNdx;
    
    public IterAlias(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        // Positions are looked up here rather than per row, so the query may list the columns in
        // any order.
        NAMENdx = findColumn("NAME");
        CREATORNdx = findColumn("CREATOR");
    }
    public IterAlias(RTResultSet resultSet,
                     int fetchSize,
                     int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        NAMENdx = findColumn("NAME");
        CREATORNdx = findColumn("CREATOR");
    }
    
    public String NAME() throws SQLException
    {
        return resultSet.getString(NAMENdx);
    }
    
    public String CREATOR() throws SQLException
    {
        return resultSet.getString(CREATORNdx);
    }
}
