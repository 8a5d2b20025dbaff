/*
 * Named iterator over a result with the int column STMT_TEXT_ID. The accessor reads from the
 * current row after next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter138
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  
  public int STMT_TEXT_ID()
    throws SQLException
  {
    // A NULL here throws through getIntNoNull instead of returning 0, so callers need not check
    // for a sentinel.
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }
  
  private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  
  public WCCV9Iter138(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }
  
  public WCCV9Iter138(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }
}
