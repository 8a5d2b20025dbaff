/*
 * Wraps an SQLJ result set as a named iterator over one integer column, EXPLAIN_STATUS, whose
 * position is found once at construction and read by index for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter175
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int EXPLAIN_STATUSNdx;
  
  public WCCV8CMIter175(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }
  
  public WCCV8CMIter175(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }
  
  public int EXPLAIN_STATUS()
    throws SQLException
  {
    // getIntNoNull raises an SQLException when EXPLAIN_STATUS is SQL NULL, so callers never see a
    // null status as 0.
    int value = this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
    return value;
  }
}
