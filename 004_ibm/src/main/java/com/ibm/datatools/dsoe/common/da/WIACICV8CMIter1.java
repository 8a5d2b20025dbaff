/*
 * Named SQLJ iterator over a result set with one integer ID column: each constructor finds the
 * column position by name once, and ID() then reads the current row by that position.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIACICV8CMIter1 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int idColumn;
  public WIACICV8CMIter1(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    this.idColumn = findColumn("ID");
  }
  public WIACICV8CMIter1(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    // Same as the one-argument form, but also passes fetchSize and maxRows to the superclass.
    super(resultSet, fetchSize, maxRows);
    this.idColumn = findColumn("ID");
  }
  public int ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(idColumn);
  }
}
