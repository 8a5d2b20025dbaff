/*
 * Named iterator over a result set with one integer column, STMT_TEXT_ID, whose position either
 * constructor resolves by name and caches for the accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter19 extends ResultSetIterImpl
  implements NamedIterator
{
  private int STMT_TEXT_IDNdx;

  public WCCIter19(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCIter19(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID()
    throws SQLException
  {
    // Throws instead of returning a default when the column is SQL NULL, since an int cannot hold
    // null.
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }

  public static final boolean holdability = true;
}
