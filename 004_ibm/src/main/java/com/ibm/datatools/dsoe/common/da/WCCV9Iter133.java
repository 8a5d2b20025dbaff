/*
 * Gives named access to a single STATUS column, read from the current row. Its index is resolved
 * once during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter133
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  
  public String STATUS()
    throws SQLException
  {
    // A NULL status yields null, so callers must test before comparing.
    return this.resultSet.getString(this.STATUSNdx);
  }
  
  private int STATUSNdx = findColumn("STATUS");
  
  public WCCV9Iter133(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }
  
  public WCCV9Iter133(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }
}
