/*
 * Wraps a query result with the columns WLID, NAME, DESCRIPTION, OWNER, STATUS, ANALYZE_COUNT and
 * EXPLAIN_STATUS as a typed SQLJ named iterator. Each constructor looks up every column's position
 * by name once. Each accessor then reads the current row at that cached position, so the caller
 * must advance with next() before calling any accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter55
extends ResultSetIterImpl
implements NamedIterator
{
  /**
   * Read by the SQLJ runtime, which keeps the iterator's cursor open across a commit.
   */
  public static final boolean holdability = true;
  private int EXPLAIN_STATUSNdx;
  private int ANALYZE_COUNTNdx;
  private int STATUSNdx;
  private int OWNERNdx;
  private int DESCRIPTIONNdx;
  private int NAMENdx;
  private int WLIDNdx;
  
  public WCCV9Iter55(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Columns are found by name rather than by position, so the select list may order them freely,
    // but every name must be present in the result.
    this.WLIDNdx = findColumn("WLID");
    this.NAMENdx = findColumn("NAME");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.STATUSNdx = findColumn("STATUS");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }
  
  public WCCV9Iter55(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // Repeats the lookups of the one-argument constructor after passing fetchSize and maxRows up.
    // When a column is added, both lists have to change together.
    super(resultSet, fetchSize, maxRows);
    this.WLIDNdx = findColumn("WLID");
    this.NAMENdx = findColumn("NAME");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.STATUSNdx = findColumn("STATUS");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }
  
  public int WLID()
    throws SQLException
  {
    // The NoNull getter returns a primitive int, and a primitive int cannot express SQL NULL. The
    // String accessors below can return null instead.
    return this.resultSet.getIntNoNull(this.WLIDNdx);
  }
  
  public String NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
  }
  
  public String DESCRIPTION()
    throws SQLException
  {
    return this.resultSet.getString(this.DESCRIPTIONNdx);
  }
  
  public String OWNER()
    throws SQLException
  {
    return this.resultSet.getString(this.OWNERNdx);
  }
  
  public int STATUS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STATUSNdx);
  }
  
  public int ANALYZE_COUNT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.ANALYZE_COUNTNdx);
  }
  
  public int EXPLAIN_STATUS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
  }
}
