/*
 * Named iterator reading four columns per row: two integers, WLID and STMT_COUNT, and two floating
 * totals, TOTAL_STAT_CPU and TOTAL_STAT_ELAP. Each constructor maps all four names to positions
 * once, and the accessors read the current row through them.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter191 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int WLIDNdx;
private int STMT_COUNTNdx;
private int TOTAL_STAT_CPUNdx;
private int TOTAL_STAT_ELAPNdx;

/**
 * Four lookups by name; the result must contain every one of these columns.
 */
public WCCV10Iter191(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  WLIDNdx = findColumn("WLID");
  STMT_COUNTNdx = findColumn("STMT_COUNT");
  TOTAL_STAT_CPUNdx = findColumn("TOTAL_STAT_CPU");
  TOTAL_STAT_ELAPNdx = findColumn("TOTAL_STAT_ELAP");
}

public WCCV10Iter191(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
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

  /**
   * Read as float, so values keep only about seven significant decimal digits; SQL NULL raises an
   * exception instead of returning 0.
   */
  public float TOTAL_STAT_CPU() throws SQLException {
    return resultSet.getFloatNoNull(TOTAL_STAT_CPUNdx);
  }

  public float TOTAL_STAT_ELAP() throws SQLException {
    return resultSet.getFloatNoNull(TOTAL_STAT_ELAPNdx);
  }

}
