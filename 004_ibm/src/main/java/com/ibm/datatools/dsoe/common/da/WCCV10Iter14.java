/*
 * Iterates a result set carrying a COUNT integer and a BIND_TIME timestamp, resolving both column
 * positions by name at construction so the accessors only index into the current row.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter14 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator 
{
  public static final boolean holdability = true;
  private int COUNTNdx,BIND_TIMENdx;
  public WCCV10Iter14(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    COUNTNdx = findColumn("COUNT");
    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  public WCCV10Iter14(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    COUNTNdx = findColumn("COUNT");
    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  public int COUNT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(COUNTNdx);
  }
  public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException
  {
    // Returns null when BIND_TIME is SQL NULL, whereas COUNT() throws an SQLException in that
    // case.
    return resultSet.getTimestamp(BIND_TIMENdx);
  }
}
