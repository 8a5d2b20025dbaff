/*
 * Reads rows carrying a COUNT and a BIND_TIME through named accessors. One index is set by a field
 * initializer just after super(...), the other in the constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter14
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int BIND_TIMENdx;
  
  public int COUNT()
    throws SQLException
  {
    // Uses getIntNoNull, so a NULL count raises an SQLException instead of reading as 0.
    return this.resultSet.getIntNoNull(this.COUNTNdx);
  }
  
  private int COUNTNdx = findColumn("COUNT");
  
  public Timestamp BIND_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.BIND_TIMENdx);
  }
  
  public WCCV9Iter14(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    
    // Assigned here in both constructors; until then the index is 0.
    this.BIND_TIMENdx = findColumn("BIND_TIME");
  }
  
  public WCCV9Iter14(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    

    this.BIND_TIMENdx = findColumn("BIND_TIME");
  }
}
