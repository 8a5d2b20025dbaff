package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator over the ID and INDEX_WEIGHT columns. Both are read as non-null values, so a SQL
 * NULL raises an SQLException.
 */
class WIAHCIter3 extends ResultSetIterImpl implements NamedIterator
{

  
    public static final boolean holdability = true;
    public WIAHCIter3 (RTResultSet resultSet) throws SQLException
    {
      super (resultSet);
      INDEX_WEIGHTNdx = findColumn ("INDEX_WEIGHT" );
    }

    /**
    *  Alternate constructor.
    */
    public WIAHCIter3 (RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
      super (resultSet, fetchSize, maxRows);
      INDEX_WEIGHTNdx = findColumn ("INDEX_WEIGHT" );
    }
    
    public int ID( ) throws SQLException
    {
      return resultSet.getIntNoNull (IDNdx );
    }
    /**
     * This initializer runs after super() and before the constructor body, so ID is resolved
     * before INDEX_WEIGHT.
     */
    private int IDNdx = findColumn ("ID" );

    public double INDEX_WEIGHT( ) throws SQLException
    {
      return resultSet.getDoubleNoNull (INDEX_WEIGHTNdx );
    }
    private int INDEX_WEIGHTNdx;
}
