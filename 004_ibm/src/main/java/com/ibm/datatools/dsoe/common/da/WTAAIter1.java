/*
 * Named SQLJ iterator reading ACCELERATORNAME and LOCATION as Strings from each row. Both indexes
 * are found by column name once, when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter1 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int locationIndex;
  /**
   * Resolved by a field initializer, which Java runs after super(...) has stored the result set
   * that findColumn searches.
   */
  private int acceleratorNameIndex = findColumn("ACCELERATORNAME");

  public WTAAIter1(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.locationIndex = findColumn("LOCATION");
  }
  public WTAAIter1(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.locationIndex = findColumn("LOCATION");
  }
  public String ACCELERATORNAME() throws SQLException { return this.resultSet.getString(this.acceleratorNameIndex); } 
  public String LOCATION() throws SQLException { return this.resultSet.getString(this.locationIndex); }

}
