/*
 * Wraps a SQLJ result set as a named iterator yielding the integer STMT_TEXT_ID column, its
 * position resolved once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter7
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int stmtTextIdIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter7(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.stmtTextIdIndex = this.findColumn("STMT_TEXT_ID");
  }
  
  public WCCV9Iter7(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.stmtTextIdIndex = this.findColumn("STMT_TEXT_ID");
  }
  
  public int STMT_TEXT_ID()
    throws SQLException
  {
    // Returns a primitive int, so a SQL NULL here is raised as an exception rather than read as 0.
    return this.resultSet.getIntNoNull(this.stmtTextIdIndex);
  }
}
