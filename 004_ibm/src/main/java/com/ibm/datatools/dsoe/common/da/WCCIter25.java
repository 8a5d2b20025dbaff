/*
 * Named iterator over rows with the integer columns WLID, STATUS and ANALYZE_COUNT and the string
 * columns DESCRIPTION and OWNER. Both constructors resolve the five positions by name and store
 * them in fields, so each accessor is a single indexed read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter25 extends ResultSetIterImpl
  implements NamedIterator
{
  private int ANALYZE_COUNTNdx;
  private int OWNERNdx;
  private int DESCRIPTIONNdx;
  private int STATUSNdx;
  private int WLIDNdx;

  public WCCIter25(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.WLIDNdx = findColumn("WLID");
    this.STATUSNdx = findColumn("STATUS");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
  }

  // Must stay in step with the other constructor: the same five lookups, after fetchSize and
  // maxRows are handed to the superclass.
  public WCCIter25(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.WLIDNdx = findColumn("WLID");
    this.STATUSNdx = findColumn("STATUS");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
  }

  public int WLID()
    throws SQLException
  {
    // getIntNoNull throws if the column is SQL NULL, so a row without a WLID value cannot be read
    // through this accessor.
    return this.resultSet.getIntNoNull(this.WLIDNdx);
  }

  public int STATUS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STATUSNdx);
  }

  public String DESCRIPTION()
    throws SQLException
  {
    // DESCRIPTION and OWNER return null when their columns are SQL NULL.
    return this.resultSet.getString(this.DESCRIPTIONNdx);
  }

  public String OWNER()
    throws SQLException
  {
    return this.resultSet.getString(this.OWNERNdx);
  }

  public int ANALYZE_COUNT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.ANALYZE_COUNTNdx);
  }

  public static final boolean holdability = true;
}
