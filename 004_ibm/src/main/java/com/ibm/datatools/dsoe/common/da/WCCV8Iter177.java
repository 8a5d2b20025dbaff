/*
 * Wraps a result set that has a LAST_UPDATE_TS column in a holdable SQLJ named iterator. Both
 * constructors resolve that column's position once, and LAST_UPDATE_TS() reads it from the current
 * row, returning null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WCCV8Iter177 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  public WCCV8Iter177(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
  }
  public WCCV8Iter177(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
  }
  public java.sql.Timestamp LAST_UPDATE_TS()
    throws java.sql.SQLException
  {
    return resultSet.getTimestamp(lastUpdateTsIndex);
  } private int lastUpdateTsIndex;
}
