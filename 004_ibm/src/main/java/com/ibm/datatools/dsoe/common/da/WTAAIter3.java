/*
 * Wraps a SQLJ result set with one integer VAL column, finding its position at construction so
 * VAL() reads the current row by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter3 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;


    private int VALIndex;

//--------------------------------------------------------------------


    public WTAAIter3(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);

        int i = findColumn("VAL");
        VALIndex = i;
    }

//--------------------------------------------------------------------


    public WTAAIter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        // Fetch size and row limit go straight to the runtime base class; this class only adds the
        // column lookup.
        super(resultSet,fetchSize,maxRows);

        int i = findColumn("VAL");
        VALIndex = i;

    }

//--------------------------------------------------------------------


    public int VAL() throws SQLException
    {
        // SQL NULL in VAL comes out as an SQLException from the NoNull getter, never as 0.
        return resultSet.getIntNoNull(VALIndex);
    }


}
