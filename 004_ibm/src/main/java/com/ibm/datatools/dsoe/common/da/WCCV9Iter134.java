/*
 * Iterates a result whose single accessor returns INSTID as an int. The index is found once at
 * construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter134
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  
  public int INSTID()
    throws SQLException
  {
    // Read with getIntNoNull, so a NULL INSTID surfaces as an SQLException instead of 0.
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }
  
  private int INSTIDNdx = findColumn("INSTID");
  
  public WCCV9Iter134(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }
  
  public WCCV9Iter134(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }
}
