/*
 * Reads each row's integer STMT_TEXT_ID through a named SQLJ iterator, whose constructors look up
 * that column's position by name once.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter22 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter22(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCV10Iter22(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID() throws java.sql.SQLException
  {
    // A SQL NULL in STMT_TEXT_ID raises an exception instead of yielding 0.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }
  private int STMT_TEXT_IDNdx;
  public static final boolean holdability = true;
}
