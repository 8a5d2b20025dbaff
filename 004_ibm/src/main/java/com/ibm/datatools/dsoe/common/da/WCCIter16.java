/*
 * Exposes the BEGINTS and ENDTS timestamps of each result-set row, with both column positions
 * found by name in the constructors, so their order in the select list does not matter.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named SQLJ iterator reading the BEGINTS and ENDTS timestamp columns
 * of a result set.
 */
class WCCIter16 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  public WCCIter16(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    
    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
  }
  
  /**
   * Passes the fetch size and row limit through to the base iterator before resolving the two
   * column names.
   */
  public WCCIter16(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    
    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
  }

  public java.sql.Timestamp		BEGINTS ()
    throws java.sql.SQLException
  {
    // Returns null rather than throwing when BEGINTS is SQL NULL, the same as ENDTS().
    return resultSet.getTimestamp(BEGINTSNdx);
  }
  private int BEGINTSNdx;

  public java.sql.Timestamp		ENDTS ()
    throws java.sql.SQLException
  {
    return resultSet.getTimestamp(ENDTSNdx);
  }
  private int ENDTSNdx;

  // Holdability
  final public static boolean
    holdability = true;
}
