/*
 * Wraps a SQLJ runtime result set as a named iterator over one column. Both constructors look up
 * the index of EXPLAIN_TIME once, and the accessor reads it from whichever row the inherited
 * cursor currently sits on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter178 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int EXPLAIN_TIMENdx;

  public WCCV11Iter178(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
  }

  public WCCV11Iter178(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
  }

  public Timestamp EXPLAIN_TIME() throws SQLException {
    // An SQL NULL comes back as null.
    return resultSet.getTimestamp(EXPLAIN_TIMENdx);
  }
}
