/*
 * Presents a query result as a named SQLJ iterator over six columns: an id, a status, a
 * description, an owner, an analyze count and an explain status. Column positions are fixed in the
 * constructor, and each accessor reads one of them from the current row. The int accessors throw
 * on NULL, while the string accessors return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter25 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int WLIDNdx;
  private int STATUSNdx;
  private int DESCRIPTIONNdx;
  private int OWNERNdx;
  private int ANALYZE_COUNTNdx;
  private int EXPLAIN_STATUSNdx;

  public WCCV8CMIter25(RTResultSet rtRs)
    throws SQLException
  {
    super(rtRs);
    // All six names are resolved here so that a missing column fails at construction and each
    // later read is a plain positional get.
    this.WLIDNdx = findColumn("WLID");
    this.STATUSNdx = findColumn("STATUS");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }

  public WCCV8CMIter25(RTResultSet rtRs, int fetchSize, int maxRows)
    throws SQLException
  {
    // Passes the fetch size and row cap to the superclass before the same name lookups as the
    // one-argument form.
    super(rtRs, fetchSize, maxRows);
    this.WLIDNdx = findColumn("WLID");
    this.STATUSNdx = findColumn("STATUS");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.OWNERNdx = findColumn("OWNER");
    this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }

  public int WLID()
    throws SQLException
  {
    // WLID, STATUS, ANALYZE_COUNT and EXPLAIN_STATUS all use the NoNull getter, so a NULL in any
    // of them raises an SQLException instead of reading as 0.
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
    // DESCRIPTION and OWNER return null for SQL NULL, so callers must allow for null strings.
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

  public int EXPLAIN_STATUS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
  }
}
