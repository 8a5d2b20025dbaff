/*
 * Wraps a SQLJ result set as a named iterator over rows with an integer ID plus KEY_COL_NOS and
 * VI_UNIQUE_RULE text columns. ID's position is cached by a field initializer and the other two by
 * either constructor. The accessors read the current row by those cached positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIGIter3 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int VI_UNIQUE_RULENdx;
  private int KEY_COL_NOSNdx;
  private int IDNdx = findColumn("ID");
  public WIACIGIter3(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.KEY_COL_NOSNdx = findColumn("KEY_COL_NOS");
    this.VI_UNIQUE_RULENdx = findColumn("VI_UNIQUE_RULE");
  }

  /**
   * Passes fetchSize and maxRows to the superclass, then repeats the same two lookups as the other
   * constructor.
   */
  public WIACIGIter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.KEY_COL_NOSNdx = findColumn("KEY_COL_NOS");
    this.VI_UNIQUE_RULENdx = findColumn("VI_UNIQUE_RULE");
  }

  public int ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.IDNdx);
  }

  public String KEY_COL_NOS() throws SQLException
  {
    return resultSet.getString(this.KEY_COL_NOSNdx);
  }

  public String VI_UNIQUE_RULE() throws SQLException
  {
    return resultSet.getString(this.VI_UNIQUE_RULENdx);
  }
}
