/*
 * Reads workload rows (id, status, description, owner, analyze count and explain status) through a
 * named SQLJ iterator. Both constructors resolve the six column positions by name before any row
 * is read, and the accessors read the current row at those positions.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter25 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter25(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    WLIDNdx = findColumn("WLID");
    STATUSNdx = findColumn("STATUS");
    DESCRIPTIONNdx = findColumn("DESCRIPTION");
    OWNERNdx = findColumn("OWNER");
    ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }

  public WCCV10Iter25(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    WLIDNdx = findColumn("WLID");
    STATUSNdx = findColumn("STATUS");
    DESCRIPTIONNdx = findColumn("DESCRIPTION");
    OWNERNdx = findColumn("OWNER");
    ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }

  public int WLID() throws java.sql.SQLException
  {
    // WLID, STATUS, ANALYZE_COUNT and EXPLAIN_STATUS are read as primitives, so a SQL NULL in any
    // of them throws rather than yielding 0.
    return resultSet.getIntNoNull(WLIDNdx);
  }
  public int STATUS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STATUSNdx);
  }
  public String DESCRIPTION() throws java.sql.SQLException
  {
    // DESCRIPTION and OWNER return null for SQL NULL values.
    return resultSet.getString(DESCRIPTIONNdx);
  }
  public String OWNER() throws java.sql.SQLException
  {
    return resultSet.getString(OWNERNdx);
  }
  public int ANALYZE_COUNT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
  }
  public int EXPLAIN_STATUS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
  }
  private int WLIDNdx;
  private int STATUSNdx;
  private int DESCRIPTIONNdx;
  private int OWNERNdx;
  private int ANALYZE_COUNTNdx;
  private int EXPLAIN_STATUSNdx;
  /**
   * The cursor is holdable, so iteration can continue after the caller commits.
   */
  public static final boolean holdability = true;
}
