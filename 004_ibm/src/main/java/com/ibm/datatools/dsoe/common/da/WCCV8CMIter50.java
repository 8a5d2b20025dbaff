/*
 * Wraps a SQLJ result set as a named iterator over rows with a single OWNER string, mapping the
 * column name to its index once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter50 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int ownerIndex;

  public WCCV8CMIter50(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    // Resolving the index up front lets OWNER() read by position; a query without OWNER fails
    // here, not on first read.
    ownerIndex = findColumn("OWNER");
  }

  public WCCV8CMIter50(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    ownerIndex = findColumn("OWNER");
  }

  public String OWNER() throws java.sql.SQLException
  {
    return resultSet.getString(ownerIndex);
  }
}
