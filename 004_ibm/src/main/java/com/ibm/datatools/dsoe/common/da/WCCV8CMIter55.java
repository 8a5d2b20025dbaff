/*
 * Wraps a SQLJ result set as a named iterator over rows carrying integer WLID, STATUS,
 * ANALYZE_COUNT and EXPLAIN_STATUS with NAME, DESCRIPTION and OWNER strings. Both constructors
 * pass the result set, and optionally fetch size and row limit, to the SQLJ base class and then
 * cache every column's index. Accessors read the current row by those positions.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter55 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * Seen by the SQLJ runtime as the iterator's holdability; true keeps the cursor open across
   * commits.
   */
  public static final boolean holdability = true;
  private int wlIdIndex;
  private int nameIndex;
  private int descriptionIndex;
  private int ownerIndex;
  private int statusIndex;
  private int analyzeCountIndex;
  private int explainStatusIndex;

  public WCCV8CMIter55(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    // super must bind resultSet before findColumn can search it; a query lacking any listed column
    // fails construction with an SQLException.
    super(resultSet);
    wlIdIndex = findColumn("WLID");
    nameIndex = findColumn("NAME");
    descriptionIndex = findColumn("DESCRIPTION");
    ownerIndex = findColumn("OWNER");
    statusIndex = findColumn("STATUS");
    analyzeCountIndex = findColumn("ANALYZE_COUNT");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
  }

  public WCCV8CMIter55(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    wlIdIndex = findColumn("WLID");
    nameIndex = findColumn("NAME");
    descriptionIndex = findColumn("DESCRIPTION");
    ownerIndex = findColumn("OWNER");
    statusIndex = findColumn("STATUS");
    analyzeCountIndex = findColumn("ANALYZE_COUNT");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
  }

  public int WLID() throws java.sql.SQLException
  {
    // getIntNoNull throws on SQL NULL because an int cannot hold null, unlike the String getters
    // here.
    return resultSet.getIntNoNull(wlIdIndex);
  }

  public String NAME() throws java.sql.SQLException
  {
    return resultSet.getString(nameIndex);
  }

  public String DESCRIPTION() throws java.sql.SQLException
  {
    return resultSet.getString(descriptionIndex);
  }

  public String OWNER() throws java.sql.SQLException
  {
    return resultSet.getString(ownerIndex);
  }

  public int STATUS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statusIndex);
  }

  public int ANALYZE_COUNT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(analyzeCountIndex);
  }

  public int EXPLAIN_STATUS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(explainStatusIndex);
  }
}
