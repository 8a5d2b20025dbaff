/*
 * Reads the STMT_TEXT_LONG column of each row of a SQLJ result set as a java.sql.Clob through one
 * named accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter8 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int STMT_TEXT_LONGNdx;

  public WCCV8CMIter8(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
  }

  public WCCV8CMIter8(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
  }

  public Clob STMT_TEXT_LONG() throws SQLException
  {
    // Returns a Clob handle rather than text, so the caller reads its characters through the Clob
    // API; a SQL NULL gives null.
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }

}
