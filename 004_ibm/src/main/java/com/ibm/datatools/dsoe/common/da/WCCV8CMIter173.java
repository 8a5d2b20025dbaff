/*
 * Wraps an SQLJ result set as a named iterator over one integer column, INSTID, whose position is
 * found once at construction and then read by index for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter173
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int INSTIDNdx;
  
  public WCCV8CMIter173(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.INSTIDNdx = findColumn("INSTID");
  }
  
  public WCCV8CMIter173(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.INSTIDNdx = findColumn("INSTID");
  }
  
  public int INSTID()
    throws SQLException
  {
    // getIntNoNull raises an SQLException for a SQL NULL instead of returning 0, so a missing ID
    // never reads as zero.
    int value = this.resultSet.getIntNoNull(this.INSTIDNdx);
    return value;
  }
}
