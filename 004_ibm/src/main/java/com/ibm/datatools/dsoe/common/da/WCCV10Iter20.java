/*
 * Reads a single integer STMT_TEXT_ID column from each row of a named SQLJ iterator, resolving its
 * position by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter20 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter20(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCV10Iter20(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID() throws java.sql.SQLException
  {
    // A SQL NULL id throws instead of returning 0.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }
  private int STMT_TEXT_IDNdx;
  public static final boolean holdability = true;
}
