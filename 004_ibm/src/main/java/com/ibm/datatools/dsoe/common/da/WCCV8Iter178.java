/*
 * Wraps a result set that has an EXPLAIN_TIME column in a holdable SQLJ named iterator. Both
 * constructors resolve that column's position once, and EXPLAIN_TIME() reads it from the current
 * row, returning null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WCCV8Iter178 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  public WCCV8Iter178(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    explainTimeIndex = findColumn("EXPLAIN_TIME");
  }
  public WCCV8Iter178(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    explainTimeIndex = findColumn("EXPLAIN_TIME");
  }
  public java.sql.Timestamp EXPLAIN_TIME()
    throws java.sql.SQLException
  {
    return resultSet.getTimestamp(explainTimeIndex);
  } private int explainTimeIndex;
}
