/*
 * Steps through query rows and reads the integer columns STATUS, ANALYZE_COUNT and EXPLAIN_STATUS.
 * Both constructors look up each column's position once via findColumn and cache it. Each accessor
 * then reads the current row at that position, so next() must land on a row before any accessor
 * runs.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter1 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STATUSNdx;
  private int ANALYZE_COUNTNdx;
  private int EXPLAIN_STATUSNdx;

  public WCCV8CMIter1(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    STATUSNdx = findColumn("STATUS");

    ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");

    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }

  public WCCV8CMIter1(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STATUSNdx = findColumn("STATUS");

    ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");

    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }
  public int STATUS()
    throws SQLException
  {
    // An SQL NULL cannot become a primitive int, so getIntNoNull raises an SQLNullException
    // instead of returning 0.
    return resultSet.getIntNoNull(STATUSNdx);
  }

  public int ANALYZE_COUNT() throws SQLException {
    return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
  }

  public int EXPLAIN_STATUS() throws SQLException {
    return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
  }
}
