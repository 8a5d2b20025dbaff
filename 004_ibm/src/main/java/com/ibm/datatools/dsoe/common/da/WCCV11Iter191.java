/*
 * Named iterator over four numeric columns, two ints and two floats. Both constructors resolve all
 * four column indexes before any row is read. Every accessor reads the current row with a no-null
 * getter, so none of them can report an SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter191 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int WLIDNdx;

  private int STMT_COUNTNdx;

  private int TOTAL_STAT_CPUNdx;

  private int TOTAL_STAT_ELAPNdx;

  public WCCV11Iter191(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    WLIDNdx = findColumn("WLID");
    STMT_COUNTNdx = findColumn("STMT_COUNT");
    TOTAL_STAT_CPUNdx = findColumn("TOTAL_STAT_CPU");
    TOTAL_STAT_ELAPNdx = findColumn("TOTAL_STAT_ELAP");
  }

  public WCCV11Iter191(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    // fetchSize and maxRows go to the superclass before any column lookup.
    super(resultSet, fetchSize, maxRows);
    WLIDNdx = findColumn("WLID");
    STMT_COUNTNdx = findColumn("STMT_COUNT");
    TOTAL_STAT_CPUNdx = findColumn("TOTAL_STAT_CPU");
    TOTAL_STAT_ELAPNdx = findColumn("TOTAL_STAT_ELAP");
  }

  public int WLID() throws SQLException {
    return resultSet.getIntNoNull(WLIDNdx);
  }

  public int STMT_COUNT() throws SQLException {
    return resultSet.getIntNoNull(STMT_COUNTNdx);
  }

  public float TOTAL_STAT_CPU() throws SQLException {
    // The float is returned as read. A NULL in either total raises SQLException rather than giving
    // 0.0f.
    return resultSet.getFloatNoNull(TOTAL_STAT_CPUNdx);
  }

  public float TOTAL_STAT_ELAP() throws SQLException {
    return resultSet.getFloatNoNull(TOTAL_STAT_ELAPNdx);
  }
}
