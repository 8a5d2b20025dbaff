/*
 * Reads an int INSTID and a timestamp BIND_TIME from each row of an SQLJ named iterator, with both
 * column indexes resolved by name in each constructor before any row is read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter86 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter86(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  public WCCV9Iter86(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  /**
   * Uses the no-null getter since an int has no null value; BIND_TIME below can return null
   * instead.
   */
  public int INSTID() throws java.sql.SQLException {
    return resultSet.getIntNoNull(INSTIDNdx);
  }

  public Timestamp BIND_TIME() throws java.sql.SQLException {
    return resultSet.getTimestamp(BIND_TIMENdx);
  }

  public static final boolean holdability = true;

  private int BIND_TIMENdx;

  private int INSTIDNdx;

}
