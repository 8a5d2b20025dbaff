/*
 * Reads the integer STMT_TEXT_ID of each row from a named SQLJ iterator after resolving the column
 * position by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter23 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter23(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCV10Iter23(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID() throws java.sql.SQLException
  {
    // Throws on SQL NULL because the value is returned as a primitive int.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }
  private int STMT_TEXT_IDNdx;
  public static final boolean holdability = true;
}
