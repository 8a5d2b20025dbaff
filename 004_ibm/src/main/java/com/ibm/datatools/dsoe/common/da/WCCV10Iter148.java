/*
 * Iterator with the same single COUNT column as WCCV10Iter147: the position is resolved once by
 * name when either constructor runs, and COUNT() reads it from the current row after next() has
 * returned true.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter148 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator 
{
  public static final boolean holdability = true;
  private int COUNTNdx;
  public WCCV10Iter148(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    COUNTNdx = findColumn("COUNT");
  }

  public WCCV10Iter148(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    COUNTNdx = findColumn("COUNT");
  }

  public int COUNT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(COUNTNdx);
  }
}
