/*
 * Iterator exposing a result set's COLNAME column as a string for the current row; the position is
 * looked up by name once per constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterColAuth extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdablilty = true;
    // Iterator column positions:
    private int COLNAMENdx;
    
    public IterColAuth(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        COLNAMENdx = findColumn("COLNAME");
    }
    public IterColAuth(RTResultSet resultSet,
                       int fetchSize,
                       int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        COLNAMENdx = findColumn("COLNAME");
    }
    
    /**
     * Returns null when the current row's COLNAME is SQL NULL, as getString does.
     */
    public String COLNAME() throws SQLException
    {
        return resultSet.getString(COLNAMENdx);
    }
}
