package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator over the ID and INDEX_SIZE columns. Both columns are read as non-null ints, so a
 * SQL NULL in either raises an SQLException.
 */
class WIAHCIter1 extends ResultSetIterImpl implements NamedIterator
{

  
    public static final boolean holdability = true;
    public WIAHCIter1 (RTResultSet resultSet) throws SQLException
    {
      super (resultSet);
      INDEX_SIZENdx = findColumn ("INDEX_SIZE" );
    }

    /**
    *  Alternate constructor.
    */
    public WIAHCIter1 (RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
      super (resultSet, fetchSize, maxRows);
      INDEX_SIZENdx = findColumn ("INDEX_SIZE" );
    }
    
    public int ID( ) throws SQLException
    {
      return resultSet.getIntNoNull (IDNdx );
    }
    /**
     * This initializer runs after super() and before the constructor body, once the result set is
     * available.
     */
    private int IDNdx = findColumn ("ID" );

    public int INDEX_SIZE( ) throws SQLException
    {
      return resultSet.getIntNoNull (INDEX_SIZENdx );
    }
    private int INDEX_SIZENdx;
}
