/*
 * Reads the EXPLAIN_TIME column of each row of a SQLJ result set as a timestamp through one named
 * accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter71 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int EXPLAIN_TIMENdx;

  public WCCV8CMIter71(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
  }

  public WCCV8CMIter71(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
  }

  public Timestamp EXPLAIN_TIME() throws SQLException
  {
    // Reads the current row only, so the caller must have advanced with next() first; a SQL NULL
    // gives null.
    return resultSet.getTimestamp(EXPLAIN_TIMENdx);
  }
}
