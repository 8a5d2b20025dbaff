/*
 * Reads rows with the six columns TYPE, BEGINTS, ENDTS, DESCRIPTION, STATUS and OWNER through a
 * typed SQLJ named iterator. The constructor caches each column index by name. Accessors then
 * fetch from whichever row the last next() call moved to.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter58
extends ResultSetIterImpl
implements NamedIterator
{
  /**
   * The SQLJ runtime reads this flag and keeps the cursor open when the transaction commits.
   */
  public static final boolean holdability = true;
  private int OWNERNdx;
  private int STATUSNdx;
  private int DESCRIPTIONNdx;
  private int ENDTSNdx;
  private int BEGINTSNdx;
  private int TYPENdx;
  
  public WCCV9Iter58(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Resolving names once here spares a name search on every row. A missing column makes
    // construction fail immediately.
    this.TYPENdx = findColumn("TYPE");
    this.BEGINTSNdx = findColumn("BEGINTS");
    this.ENDTSNdx = findColumn("ENDTS");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.STATUSNdx = findColumn("STATUS");
    this.OWNERNdx = findColumn("OWNER");
  }
  
  public WCCV9Iter58(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    // The same six lookups as above, plus the fetchSize and maxRows hints passed to the
    // superclass. Any column change must be made in both constructors.
    this.TYPENdx = findColumn("TYPE");
    this.BEGINTSNdx = findColumn("BEGINTS");
    this.ENDTSNdx = findColumn("ENDTS");
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
    this.STATUSNdx = findColumn("STATUS");
    this.OWNERNdx = findColumn("OWNER");
  }
  
  public int TYPE()
    throws SQLException
  {
    // The NoNull getter is used because TYPE is returned as a primitive int, which has no null
    // value.
    return this.resultSet.getIntNoNull(this.TYPENdx);
  }
  
  public Timestamp BEGINTS()
    throws SQLException
  {
    // These Timestamp values come straight from the result set and may be null. Neither this
    // accessor nor ENDTS checks that BEGINTS precedes ENDTS.
    return this.resultSet.getTimestamp(this.BEGINTSNdx);
  }
  
  public Timestamp ENDTS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.ENDTSNdx);
  }
  
  public String DESCRIPTION()
    throws SQLException
  {
    return this.resultSet.getString(this.DESCRIPTIONNdx);
  }
  
  public String STATUS()
    throws SQLException
  {
    return this.resultSet.getString(this.STATUSNdx);
  }
  
  public String OWNER()
    throws SQLException
  {
    return this.resultSet.getString(this.OWNERNdx);
  }
}
