/*
 * Narrow named iterator that looks up only the STAT_ELAP column by name when built, then reads
 * that column as a float from whichever row the cursor is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter151 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STAT_ELAPNdx;

  public WCCV10Iter151(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.STAT_ELAPNdx = findColumn("STAT_ELAP");
  }

  public WCCV10Iter151(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.STAT_ELAPNdx = findColumn("STAT_ELAP");
  }

  /**
   * Throws SQLException instead of returning 0 when STAT_ELAP is SQL NULL on the current row.
   */
  public float STAT_ELAP()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
  }
}
