/*
 * Wraps a SQLJ result set with one integer COUNT column, looking up its position once at
 * construction and reading it by index for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter22 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;


    private int COUNTIndex;

//--------------------------------------------------------------------


    public WTAAIter22(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);

        // findColumn maps the name to its position in the result set; both constructors do it, so
        // either path leaves COUNTIndex set.
        int i = findColumn("COUNT");
        COUNTIndex = i;
    }

//--------------------------------------------------------------------


    public WTAAIter22(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet,fetchSize,maxRows);

        int i = findColumn("COUNT");
        COUNTIndex = i;

    }

//--------------------------------------------------------------------


    public int COUNT() throws SQLException
    {
        // The NoNull getter raises an SQLException for SQL NULL rather than returning 0.
        return resultSet.getIntNoNull(COUNTIndex);
    }


}
