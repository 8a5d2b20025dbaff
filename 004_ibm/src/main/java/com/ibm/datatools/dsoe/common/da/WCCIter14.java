/*
 * Exposes COUNT as an int and BIND_TIME as a Timestamp for each result-set row; both constructors
 * resolve the two column positions by name once, so each read uses a stored index.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named SQLJ iterator reading the COUNT and BIND_TIME columns
 * of a result set.
 */
class WCCIter14 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  public WCCIter14(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    
    COUNTNdx = findColumn("COUNT");
    BIND_TIMENdx = findColumn("BIND_TIME");
  }
  
  public WCCIter14(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    
    COUNTNdx = findColumn("COUNT");
    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  public int		COUNT ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(COUNTNdx);
  }
  private int COUNTNdx;

  public java.sql.Timestamp		BIND_TIME ()
    throws java.sql.SQLException
  {
    // Unlike COUNT(), this getter returns null for a SQL NULL timestamp instead of throwing, so
    // callers must check it.
    return resultSet.getTimestamp(BIND_TIMENdx);
  }
  private int BIND_TIMENdx;

  // Holdability
  final public static boolean
    holdability = true;
}
