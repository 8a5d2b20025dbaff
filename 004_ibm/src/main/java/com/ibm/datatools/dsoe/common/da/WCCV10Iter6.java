/*
 * Reads a single int column, STMT_TEXT_ID, from each row of a result set, and either constructor
 * resolves its position by label once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter6 extends ResultSetIterImpl implements NamedIterator {
  private int STMT_TEXT_IDNdx;
  public static final boolean holdability = true;

  public WCCV10Iter6(RTResultSet rtResultSet) throws SQLException {
    super(rtResultSet);
    this.STMT_TEXT_IDNdx = this.findColumn("STMT_TEXT_ID");
  }

  public WCCV10Iter6(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
    super(rtResultSet, fetchSize, maxRows);
    this.STMT_TEXT_IDNdx = this.findColumn("STMT_TEXT_ID");
  }

  /**
   * A NULL STMT_TEXT_ID raises an SQLException from getIntNoNull rather than returning 0.
   */
  public int STMT_TEXT_ID() throws SQLException {
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }
}
