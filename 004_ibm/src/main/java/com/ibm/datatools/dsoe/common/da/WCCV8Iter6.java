/*
 * Iterates over a result set with a single column, STMT_TEXT_ID. The constructor resolves its
 * position once, and the accessor reads it from each row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter6 extends ResultSetIterImpl implements
    sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  public WCCV8Iter6(sqlj.runtime.profile.RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCV8Iter6(sqlj.runtime.profile.RTResultSet resultSet,
      int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  private int STMT_TEXT_IDNdx;

  /**
   * Returned through getIntNoNull as a primitive int for the row the cursor is on.
   */
  public int STMT_TEXT_ID()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }
}
