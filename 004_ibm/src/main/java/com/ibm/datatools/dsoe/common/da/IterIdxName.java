/*
 * Iterator exposing each row's NAME column as a string, with the column position looked up by name
 * once per constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterIdxName extends ResultSetIterImpl implements NamedIterator
{
    /**
     * True marks the cursor as holdable, keeping it open across a commit.
     */
    public static final boolean holdability = true;
    // Iterator column positions:
    private int NAMENdx;
    
    public IterIdxName(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        NAMENdx = findColumn("NAME");
    }
    public IterIdxName(RTResultSet resultSet,
                       int fetchSize,
                       int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        NAMENdx = findColumn("NAME");
    }
    
    public String NAME() throws SQLException
    {
        return resultSet.getString(NAMENdx);
    }
}
