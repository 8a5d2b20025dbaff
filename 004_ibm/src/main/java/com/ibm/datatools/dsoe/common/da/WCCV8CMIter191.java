/*
 * Named SQLJ iterator over rows holding an integer STMT_COUNT and two float totals, TOTAL_STAT_CPU
 * and TOTAL_STAT_ELAP. STMT_COUNT is located in its field initializer and the two totals in the
 * constructor. All three accessors use NoNull getters, so any NULL among them fails the read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter191
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int TOTAL_STAT_ELAPNdx;
  private int TOTAL_STAT_CPUNdx;
  private int STMT_COUNTNdx = findColumn("STMT_COUNT");

  public WCCV8CMIter191(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Both constructors repeat these two lookups; a constructor that skipped them would read
    // column index 0.
    this.TOTAL_STAT_CPUNdx = findColumn("TOTAL_STAT_CPU");
    this.TOTAL_STAT_ELAPNdx = findColumn("TOTAL_STAT_ELAP");
  }

  public WCCV8CMIter191(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows);
    this.TOTAL_STAT_CPUNdx = findColumn("TOTAL_STAT_CPU");
    this.TOTAL_STAT_ELAPNdx = findColumn("TOTAL_STAT_ELAP");
  }

  public int STMT_COUNT() throws SQLException {
    return this.resultSet.getIntNoNull(this.STMT_COUNTNdx);
  }

  public float TOTAL_STAT_CPU() throws SQLException {
    // Returned as a primitive float, so a NULL total becomes an SQLException rather than 0.0.
    return this.resultSet.getFloatNoNull(this.TOTAL_STAT_CPUNdx);
  }

  public float TOTAL_STAT_ELAP() throws SQLException {
    return this.resultSet.getFloatNoNull(this.TOTAL_STAT_ELAPNdx);
  }
}
