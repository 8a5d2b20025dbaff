/*
 * Named SQLJ iterator with a single integer ID column, shaped like WIACICV8CMIter1: the column
 * position is found once at construction, and ID() reads the current row.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACICV8CMIter4 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int idColumn;
  public WIACICV8CMIter4(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    this.idColumn = findColumn("ID");
  }
  public WIACICV8CMIter4(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.idColumn = findColumn("ID");
  }
  public int ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(idColumn);
  }
}
