/*
 * Exposes the COLNO column of each row in an SQLJ result set as a string, resolving its position
 * by name once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter11 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int colnoIndex;

  public WSAIter11(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    this.colnoIndex = findColumn("COLNO");
  }

  public WSAIter11(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.colnoIndex = findColumn("COLNO");
  }

  /**
   * Reads the current row as text rather than as a number, so SQL NULL comes back as null and any
   * parsing is left to the caller.
   */
  public String COLNO()
    throws SQLException
  {
    return this.resultSet.getString(this.colnoIndex);
  }
}
