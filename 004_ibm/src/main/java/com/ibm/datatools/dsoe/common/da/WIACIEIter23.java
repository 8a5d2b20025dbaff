/*
 * Wraps a SQLJ result set as a named iterator exposing three integer columns of the current row:
 * SCOUNT, SMINID and SMAXID. Column positions are looked up once at construction, and every
 * accessor reads through getIntNoNull.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter23 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int SMAXIDNdx;
  private int SMINIDNdx;
  /**
   * Runs after super(...) in both constructors, so this lookup and the two in the constructor
   * bodies all see the wrapped result set.
   */
  private int SCOUNTNdx = findColumn("SCOUNT");
  public WIACIEIter23(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.SMINIDNdx = findColumn("SMINID");
    this.SMAXIDNdx = findColumn("SMAXID");
  }

  public WIACIEIter23(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.SMINIDNdx = findColumn("SMINID");
    this.SMAXIDNdx = findColumn("SMAXID");
  }

  public int SCOUNT() throws SQLException
  {
    return resultSet.getIntNoNull(this.SCOUNTNdx);
  }

  public int SMINID() throws SQLException
  {
    return resultSet.getIntNoNull(this.SMINIDNdx);
  }

  public int SMAXID() throws SQLException
  {
    return resultSet.getIntNoNull(this.SMAXIDNdx);
  }
}
