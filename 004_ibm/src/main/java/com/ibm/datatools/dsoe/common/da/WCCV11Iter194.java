/*
 * Named iterator exposing a single integer STMT_TEXT_ID. Construction maps the name to its
 * position, and the accessor reads that position on the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter194 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int STMT_TEXT_IDNdx;

  public WCCV11Iter194(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCV11Iter194(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID() throws SQLException {
    // Valid only once next() has positioned the cursor on a row. A NULL value throws SQLException.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }
}
