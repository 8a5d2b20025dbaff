/*
 * Exposes each row of a SQLJ result set through STATUS() and ANALYZE_COUNT(), both read as
 * primitive ints. Both constructors look up the two column positions by name once, so the
 * accessors reuse stored indexes and the select list may order the columns freely.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named SQLJ iterator reading the STATUS and ANALYZE_COUNT columns
 * of a result set.
 */
class WCCIter1 extends sqlj.runtime.ref.ResultSetIterImpl
  implements sqlj.runtime.NamedIterator
{
  public WCCIter1(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    
    STATUSNdx = findColumn("STATUS");
    ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
  }
  
  public WCCIter1(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    
    STATUSNdx = findColumn("STATUS");
    ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
  }

  public int		STATUS ()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STATUSNdx);
  }
  private int STATUSNdx;

  public int		ANALYZE_COUNT ()
    throws java.sql.SQLException
  {
    // The NoNull read cannot hold SQL NULL in an int, so a NULL value throws an SQLException
    // rather than returning 0.
    return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
  }
  private int ANALYZE_COUNTNdx;

  // Holdability
  final public static boolean
    holdability = true;
}
