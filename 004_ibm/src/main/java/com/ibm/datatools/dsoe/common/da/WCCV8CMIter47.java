/*
 * Exposes a SQLJ result set as a named iterator over rows holding a single WL_NAME string, looked
 * up by name once and then read by index.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter47 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int wlNameIndex;

  public WCCV8CMIter47(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    // Caching the index here means each WL_NAME() call skips the name lookup; a result set without
    // this column fails at construction.
    wlNameIndex = findColumn("WL_NAME");
  }

  public WCCV8CMIter47(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    wlNameIndex = findColumn("WL_NAME");
  }

  public String WL_NAME() throws java.sql.SQLException
  {
    // Gives null, not an exception, when the column value is SQL NULL.
    return resultSet.getString(wlNameIndex);
  }
}
