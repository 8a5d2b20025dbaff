/*
 * Exposes one integer column, STAT_EXEC, per row through an SQLJ named iterator. Its position is
 * found by name during construction, and STAT_EXEC() throws an SQLException if the value is SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter149 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator 
{
  public static final boolean holdability = true;
  private int STAT_EXECNdx;
  public WCCV10Iter149(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    STAT_EXECNdx = findColumn("STAT_EXEC");
  }

  public WCCV10Iter149(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STAT_EXECNdx = findColumn("STAT_EXEC");
  }

  public int STAT_EXEC() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }
}
