/*
 * Reads the BIND_TIME timestamp from each row of an SQLJ named iterator; each constructor resolves
 * the column index by name once, and a missing column makes construction fail with an
 * SQLException.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter93 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter93(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  public WCCV9Iter93(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  /**
   * Can return null when the column holds SQL NULL.
   */
  public Timestamp BIND_TIME() throws java.sql.SQLException {
    return resultSet.getTimestamp(BIND_TIMENdx);
  }

  public static final boolean holdability = true;

  private int BIND_TIMENdx;

}
