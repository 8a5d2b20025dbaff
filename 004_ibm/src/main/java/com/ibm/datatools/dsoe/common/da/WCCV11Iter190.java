/*
 * Named iterator reading a single integer COUNT column, with the index looked up once when the
 * iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter190 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int COUNTNdx;

  public WCCV11Iter190(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    COUNTNdx = findColumn("COUNT");
  }

  public WCCV11Iter190(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    COUNTNdx = findColumn("COUNT");
  }

  public int COUNT() throws SQLException {
    // Call only after next() has returned true. A NULL here throws SQLException rather than
    // yielding 0.
    return resultSet.getIntNoNull(COUNTNdx);
  }
}
