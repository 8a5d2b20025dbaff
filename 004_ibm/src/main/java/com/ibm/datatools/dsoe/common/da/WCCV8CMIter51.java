/*
 * Serves a SQLJ runtime result set as a named iterator over rows of one AUTHID string column,
 * whose position is cached when the iterator is created.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter51 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int authIdIndex;

  public WCCV8CMIter51(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    // Done after super binds resultSet; AUTHID() then reads each row by this index rather than by
    // name.
    authIdIndex = findColumn("AUTHID");
  }

  public WCCV8CMIter51(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    authIdIndex = findColumn("AUTHID");
  }

  public String AUTHID() throws java.sql.SQLException
  {
    return resultSet.getString(authIdIndex);
  }
}
