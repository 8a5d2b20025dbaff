/*
 * Wraps a SQLJ runtime result set as a named iterator over one column. The constructors look up
 * the index of LAST_UPDATE_TS once, and the accessor reads that column from whatever row the
 * inherited cursor is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter177 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int LAST_UPDATE_TSNdx;

  public WCCV11Iter177(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
  }

  public WCCV11Iter177(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
  }

  public Timestamp LAST_UPDATE_TS() throws SQLException {
    // Returns null for an SQL NULL value.
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }
}
