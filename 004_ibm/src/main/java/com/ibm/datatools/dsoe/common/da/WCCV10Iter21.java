/*
 * Reads one integer STMT_TEXT_ID per row through a named SQLJ iterator, with the column position
 * found by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter21 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter21(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCV10Iter21(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID() throws java.sql.SQLException
  {
    // Throws when the id is SQL NULL rather than returning 0.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }
  private int STMT_TEXT_IDNdx;
  public static final boolean holdability = true;
}
