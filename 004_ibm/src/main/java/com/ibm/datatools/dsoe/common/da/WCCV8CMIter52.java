/*
 * Presents a SQLJ result set as a named iterator over rows holding a single SQLID string, with the
 * column index resolved once in the constructor.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter52 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int sqlIdIndex;

  public WCCV8CMIter52(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    // The cached index lets SQLID() skip a name search per row; a missing SQLID column stops
    // construction with an SQLException.
    sqlIdIndex = findColumn("SQLID");
  }

  public WCCV8CMIter52(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    sqlIdIndex = findColumn("SQLID");
  }

  public String SQLID() throws java.sql.SQLException
  {
    return resultSet.getString(sqlIdIndex);
  }
}
