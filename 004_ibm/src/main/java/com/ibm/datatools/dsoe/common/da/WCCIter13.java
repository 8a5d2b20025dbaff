/*
 * Exposes a single COUNT column of each result-set row as a primitive int, with its position
 * looked up by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named SQLJ iterator reading the COUNT column of a result set.
 */
class WCCIter13 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  public WCCIter13(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    
    COUNTNdx = findColumn("COUNT");
  }
  
  public WCCIter13(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    
    COUNTNdx = findColumn("COUNT");
  }

  public int		COUNT ()
    throws java.sql.SQLException
  {
    // A SQL NULL in COUNT throws here, since an int cannot carry it.
    return resultSet.getIntNoNull(COUNTNdx);
  }
  private int COUNTNdx;

  // Holdability
  final public static boolean
    holdability = true;
}
