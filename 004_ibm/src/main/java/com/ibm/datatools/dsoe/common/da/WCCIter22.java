/*
 * Named iterator that reads one integer column, STMT_TEXT_ID, from the current row through an
 * index resolved by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter22 extends ResultSetIterImpl
  implements NamedIterator
{
  private int STMT_TEXT_IDNdx;

  public WCCIter22(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCIter22(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID()
    throws SQLException
  {
    // getIntNoNull throws on SQL NULL, so a returned value is always a stored integer and never a
    // placeholder.
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }

  public static final boolean holdability = true;
}
