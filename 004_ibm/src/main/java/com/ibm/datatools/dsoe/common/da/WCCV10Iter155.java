/*
 * Narrow named iterator that looks up only the SIZE column by name when built, then reads that
 * column as an int from whichever row the cursor is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter155 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int SIZENdx;

  public WCCV10Iter155(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.SIZENdx = findColumn("SIZE");
  }

  public WCCV10Iter155(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.SIZENdx = findColumn("SIZE");
  }

  /**
   * Throws SQLException instead of returning 0 when SIZE is SQL NULL on the current row.
   */
  public int SIZE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SIZENdx);
  }
}
