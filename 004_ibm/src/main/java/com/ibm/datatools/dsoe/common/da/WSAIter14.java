/*
 * Reads a begin time, an end time and a status from each row of an SQLJ result set. Both
 * constructors resolve all three column positions by name before any row is read, and the
 * accessors then fetch the current row by those cached indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter14 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int beginTimeIndex;
  private int statusIndex;
  private int endTimeIndex;

  public WSAIter14(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    // Lookups go by name, so the query may list these columns in any order, but a column the
    // result set lacks makes construction fail with an SQLException.
    this.beginTimeIndex = findColumn("BEGINTIME");
    this.endTimeIndex = findColumn("ENDTIME");
    this.statusIndex = findColumn("STATUS");
  }

  public WSAIter14(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.beginTimeIndex = findColumn("BEGINTIME");
    this.endTimeIndex = findColumn("ENDTIME");
    this.statusIndex = findColumn("STATUS");
  }

  /**
   * Both timestamp accessors return null for SQL NULL, so callers must check before comparing
   * times.
   */
  public Timestamp BEGINTIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.beginTimeIndex);
  }

  public Timestamp ENDTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.endTimeIndex);
  }

  public String STATUS() throws SQLException {
    return this.resultSet.getString(this.statusIndex);
  }
}
