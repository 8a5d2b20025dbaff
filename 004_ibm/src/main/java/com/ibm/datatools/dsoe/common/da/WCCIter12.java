/*
 * Reads INSTID from each result-set row as an int; it has the same column shape as WCCIter11 but
 * is a separate SQLJ iterator type.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named SQLJ iterator reading the INSTID column of a result set.
 */
class WCCIter12 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  public WCCIter12(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    
    INSTIDNdx = findColumn("INSTID");
  }
  
  public WCCIter12(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    
    INSTIDNdx = findColumn("INSTID");
  }

  public int		INSTID ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  /**
   * Set in both constructors, so the accessor never looks the column up by name again.
   */
  private int INSTIDNdx;

  // Holdability
  final public static boolean
    holdability = true;
}
