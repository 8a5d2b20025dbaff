/*
 * Named SQLJ iterator reading PROFILEID as an int together with KEYWORDS and ATTRIBUTE1 as
 * Strings. Column indexes are resolved by name at construction, so the accessors work whatever the
 * select-list order.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter17 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int attribute1Index;
  private int keywordsIndex;
  /**
   * Java runs this after super(...), so the result set is in place for the lookup.
   */
  private int profileIdIndex = findColumn("PROFILEID");

  public WTAAIter17(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.keywordsIndex = findColumn("KEYWORDS");
    this.attribute1Index = findColumn("ATTRIBUTE1");
  }
  public WTAAIter17(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.keywordsIndex = findColumn("KEYWORDS");
    this.attribute1Index = findColumn("ATTRIBUTE1");
  }
  /**
   * PROFILEID must be non-NULL, since the NoNull getter throws on SQL NULL. KEYWORDS and
   * ATTRIBUTE1 return null instead.
   */
  public int PROFILEID() throws SQLException { return this.resultSet.getIntNoNull(this.profileIdIndex); } 
  public String KEYWORDS() throws SQLException { return this.resultSet.getString(this.keywordsIndex); } 
  public String ATTRIBUTE1() throws SQLException { return this.resultSet.getString(this.attribute1Index); }

}
