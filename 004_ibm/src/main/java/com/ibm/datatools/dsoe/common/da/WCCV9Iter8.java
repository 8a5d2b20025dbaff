/*
 * Wraps a SQLJ result set as a named iterator over the STMT_TEXT_LONG column, returned as a Clob
 * so long text need not be read into a String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter8
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int stmtTextLongIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter8(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.stmtTextLongIndex = this.findColumn("STMT_TEXT_LONG");
  }
  
  public WCCV9Iter8(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.stmtTextLongIndex = this.findColumn("STMT_TEXT_LONG");
  }
  
  public Clob STMT_TEXT_LONG()
    throws SQLException
  {
    // Returns a Clob handle rather than the text, or null when the column holds SQL NULL.
    return this.resultSet.getClob(this.stmtTextLongIndex);
  }
}
