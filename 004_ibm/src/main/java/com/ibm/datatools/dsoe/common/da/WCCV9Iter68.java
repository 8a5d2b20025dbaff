/*
 * Exposes five columns of a SQLJ result set, two timestamps and three strings, as named accessor
 * methods on the current row. Both constructors look up every column position by label once, so
 * the accessors only index into the row. The caller advances with next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter68
  extends ResultSetIterImpl
  implements NamedIterator
{
  /**
   * Set to true in the static block, marking the iterator's cursor as holdable across commits.
   */
  public static final boolean holdability;
  private int beginTsIndex;
  private int endTsIndex;
  private int statusIndex;
  private int detailIndex;
  private int descriptionIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter68(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // These lookups need the result set that super attached; if any of these five labels is
    // absent, findColumn throws and no iterator is built.
    this.beginTsIndex = this.findColumn("BEGINTS");
    this.endTsIndex = this.findColumn("ENDTS");
    this.statusIndex = this.findColumn("STATUS");
    this.detailIndex = this.findColumn("DETAIL");
    this.descriptionIndex = this.findColumn("DESCRIPTION");
  }
  
  public WCCV9Iter68(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.beginTsIndex = this.findColumn("BEGINTS");
    this.endTsIndex = this.findColumn("ENDTS");
    this.statusIndex = this.findColumn("STATUS");
    this.detailIndex = this.findColumn("DETAIL");
    this.descriptionIndex = this.findColumn("DESCRIPTION");
  }
  
  public Timestamp BEGINTS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.beginTsIndex);
  }
  
  public Timestamp ENDTS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.endTsIndex);
  }
  
  public String STATUS()
    throws SQLException
  {
    return this.resultSet.getString(this.statusIndex);
  }
  
  public String DETAIL()
    throws SQLException
  {
    return this.resultSet.getString(this.detailIndex);
  }
  
  public String DESCRIPTION()
    throws SQLException
  {
    return this.resultSet.getString(this.descriptionIndex);
  }
}
