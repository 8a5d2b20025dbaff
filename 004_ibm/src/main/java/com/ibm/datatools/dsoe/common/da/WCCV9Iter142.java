/*
 * Reads INSTID and CACHED_TS from each row through named accessors. INSTID's index comes from a
 * field initializer run just after super(...). CACHED_TS's index is set in the constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter142
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int CACHED_TSNdx;
  
  public int INSTID()
    throws SQLException
  {
    // getIntNoNull reports a NULL INSTID as an SQLException rather than returning 0.
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }
  
  private int INSTIDNdx = findColumn("INSTID");
  
  public Timestamp CACHED_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.CACHED_TSNdx);
  }
  
  public WCCV9Iter142(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    
    // Both constructors must assign this index, since an unassigned 0 would not point at
    // CACHED_TS.
    this.CACHED_TSNdx = findColumn("CACHED_TS");
  }
  
  public WCCV9Iter142(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    

    this.CACHED_TSNdx = findColumn("CACHED_TS");
  }
}
