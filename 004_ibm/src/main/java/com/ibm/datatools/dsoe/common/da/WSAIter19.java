/*
 * Reads a single MAXREFCOUNT value from each row of an SQLJ result set as a primitive short,
 * locating the column by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter19 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int maxRefCountIndex;

  public WSAIter19(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    this.maxRefCountIndex = findColumn("MAXREFCOUNT");
  }

  public WSAIter19(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.maxRefCountIndex = findColumn("MAXREFCOUNT");
  }

  /**
   * Because the result is primitive, the NoNull getter raises an SQLNullException on SQL NULL, so
   * a query that yields NULL here, such as MAX over no rows, fails at this call.
   */
  public short MAXREFCOUNT()
    throws SQLException
  {
    return this.resultSet.getShortNoNull(this.maxRefCountIndex);
  }
}
