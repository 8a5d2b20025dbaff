/*
 * Named SQLJ iterator over rows that pair an INDEXES_ID with a REPLACE_BY_IDX_ID, both integers.
 * The constructors find the two column positions by name once, and the accessors read the current
 * row by those positions.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACICV8CMIter3 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int indexesIdColumn;
  private int replaceByIdxIdColumn;
  public WIACICV8CMIter3(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    this.indexesIdColumn = findColumn("INDEXES_ID");
    replaceByIdxIdColumn = findColumn("REPLACE_BY_IDX_ID");
  }
  public WIACICV8CMIter3(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    // Also passes fetchSize and maxRows to the superclass before doing the same two lookups.
    super(resultSet, fetchSize, maxRows);
    this.indexesIdColumn = findColumn("INDEXES_ID");
    replaceByIdxIdColumn = findColumn("REPLACE_BY_IDX_ID");
  }
  public int INDEXES_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(indexesIdColumn);
  }
  public int REPLACE_BY_IDX_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(replaceByIdxIdColumn);
  }
}
