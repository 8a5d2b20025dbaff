/*
 * Exposes the STMT_TEXT_ID column of each result-set row as a primitive int, with the column
 * position resolved by name in the constructor.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named SQLJ iterator reading the STMT_TEXT_ID column of a result set.
 */
class WCCIter10 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  public WCCIter10(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }
  
  /**
   * Same as the one-argument form, but it hands the fetch size and row limit to the base iterator
   * before the lookup.
   */
  public WCCIter10(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int		STMT_TEXT_ID ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }
  private int STMT_TEXT_IDNdx;

  // Holdability
  final public static boolean
    holdability = true;
}
