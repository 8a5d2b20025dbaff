/*
 * Presents each row of a query result through three typed, named accessors. Column indexes are
 * resolved once while the iterator is built. The accessors read from whichever row next() has made
 * current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter131
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int VALUENdx;
  private int CONDITIONNdx;
  private int WLIDNdx;
  
  public int PROFILEID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.PROFILEIDNdx);
  }
  
  /**
   * Assigned as soon as super(...) returns, so the base iterator already holds the result set when
   * findColumn runs.
   */
  private int PROFILEIDNdx = findColumn("PROFILEID");
  
  public int WLID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.WLIDNdx);
  }
  
  public String CONDITION()
    throws SQLException
  {
    return this.resultSet.getString(this.CONDITIONNdx);
  }
  
  public String VALUE()
    throws SQLException
  {
    return this.resultSet.getString(this.VALUENdx);
  }
  
  public WCCV9Iter131(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    

    // Resolved in the constructor body. The same three lookups appear in both constructors and
    // must stay identical.
    this.WLIDNdx = findColumn("WLID");
    this.CONDITIONNdx = findColumn("CONDITION");
    this.VALUENdx = findColumn("VALUE");
  }
  
  public WCCV9Iter131(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    

    this.WLIDNdx = findColumn("WLID");
    this.CONDITIONNdx = findColumn("CONDITION");
    this.VALUENdx = findColumn("VALUE");
  }
}
