/*
 * Turns a SQLJ runtime result set into a named iterator whose rows have one NAME string column,
 * with its index found once when built.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter5 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int nameIndex;

  public WCCV8CMIter5(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    // Looked up after super stores resultSet, so NAME() reads by position on each row without
    // repeating the search.
    nameIndex = findColumn("NAME");
  }

  public WCCV8CMIter5(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    nameIndex = findColumn("NAME");
  }

  public String NAME() throws java.sql.SQLException
  {
    return resultSet.getString(nameIndex);
  }
}
