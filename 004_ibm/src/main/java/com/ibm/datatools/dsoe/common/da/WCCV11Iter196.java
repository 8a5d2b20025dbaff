/*
 * Named iterator pairing an integer STMT_TEXT_ID with a STMT_TEXT_LONG character large object.
 * Both indexes are resolved at construction and read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter196 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int STMT_TEXT_IDNdx;

  private int STMT_TEXT_LONGNdx;

  public WCCV11Iter196(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
  }

  public WCCV11Iter196(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
  }

  public int STMT_TEXT_ID() throws SQLException {
    // A NULL STMT_TEXT_ID throws SQLException instead of reading as 0.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }

  public Clob STMT_TEXT_LONG() throws SQLException {
    // Returns a Clob handle rather than a String, or null for SQL NULL. Callers fetch the text
    // through the Clob itself.
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }
}
