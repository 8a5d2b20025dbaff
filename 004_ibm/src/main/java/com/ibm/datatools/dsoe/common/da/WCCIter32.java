/*
 * Named iterator over a single integer column, TASKID, which is located by name when the iterator
 * is constructed and read from the current row by cached index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter32 extends ResultSetIterImpl
  implements NamedIterator
{
  private int TASKIDNdx;

  public WCCIter32(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.TASKIDNdx = findColumn("TASKID");
  }

  public WCCIter32(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.TASKIDNdx = findColumn("TASKID");
  }

  public int TASKID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.TASKIDNdx);
  }

  // Asks for a holdable cursor, which stays open across a commit.
  public static final boolean holdability = true;
}
