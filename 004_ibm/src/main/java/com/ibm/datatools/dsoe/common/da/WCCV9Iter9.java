/*
 * Exposes the STMT_TEXT column of each row as a Clob through an SQLJ named iterator, with the
 * column index resolved by name in each constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter9 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter9(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    STMT_TEXTNdx = findColumn("STMT_TEXT");
  }

  public WCCV9Iter9(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXTNdx = findColumn("STMT_TEXT");
  }

  /**
   * Returns a Clob rather than a String, so the text is read through the Clob's own methods; it
   * can be null for SQL NULL.
   */
  public Clob STMT_TEXT() throws java.sql.SQLException {
    return resultSet.getClob(STMT_TEXTNdx);
  }

  public static final boolean holdability = true;

  private int STMT_TEXTNdx;

}
