/*
 * Named iterator over a result set with one integer column, STMT_TEXT_ID, whose position is found
 * once and read for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter159 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  /**
   * Resolved in a field initializer, which runs after either constructor's super call, so neither
   * constructor body needs to repeat the lookup.
   */
  private int StmtTextIdIndex = findColumn("STMT_TEXT_ID");

  public WCCV9Iter159(RTResultSet resultSet) throws SQLException {
    super(resultSet);
  }

  public WCCV9Iter159(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
  }

  public int STMT_TEXT_ID() throws SQLException {
    return resultSet.getIntNoNull(this.StmtTextIdIndex);
  }
}
