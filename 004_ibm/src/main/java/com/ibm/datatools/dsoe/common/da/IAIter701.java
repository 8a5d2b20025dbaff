/*
 * Maps a four-column result set to typed accessors through an SQLJ named iterator. Each
 * constructor resolves PFREEPAGE, PPCTFREE, SDSSIZE and STYPE to positions once. Accessors read
 * those positions on the current row. The three int columns are read with getIntNoNull, and STYPE
 * is read as a String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter701 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STYPENdx;
  private int SDSSIZENdx;
  private int PPCTFREENdx;
  private int PFREEPAGENdx;

  public IAIter701(RTResultSet resultSet)
    throws SQLException
  {
    // findColumn works on the result set stored by super, so the superclass call comes first. A
    // name missing from the query makes construction throw.
    super(resultSet);
    this.PFREEPAGENdx = findColumn("PFREEPAGE");

    this.PPCTFREENdx = findColumn("PPCTFREE");
    this.SDSSIZENdx = findColumn("SDSSIZE");
    this.STYPENdx = findColumn("STYPE");
  }

  public IAIter701(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.PFREEPAGENdx = findColumn("PFREEPAGE");

    this.PPCTFREENdx = findColumn("PPCTFREE");
    this.SDSSIZENdx = findColumn("SDSSIZE");
    this.STYPENdx = findColumn("STYPE");
  }

  /**
   * A NULL here, or in PPCTFREE or SDSSIZE, cannot become an int. getIntNoNull raises an
   * SQLException for it instead of returning 0.
   */
  public int PFREEPAGE() throws SQLException {
    return this.resultSet.getIntNoNull(this.PFREEPAGENdx);
  }
  public int PPCTFREE() throws SQLException {
    return this.resultSet.getIntNoNull(this.PPCTFREENdx);
  }

  public int SDSSIZE() throws SQLException {
    return this.resultSet.getIntNoNull(this.SDSSIZENdx);
  }

  public String STYPE() throws SQLException {
    return this.resultSet.getString(this.STYPENdx);
  }
}
