/*
 * Maps a four-column result set to typed accessors through an SQLJ named iterator. Each
 * constructor resolves TCREATOR, TNAME, TCARDF and TSTATSTIME to positions once. Accessors read
 * those positions on the row that the last next() moved to. TCARDF is the only primitive and
 * rejects NULL. The rest may return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter900 extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int TSTATSTIMENdx;
  private int TCARDFNdx;
  private int TNAMENdx;
  private int TCREATORNdx;

  public IAIter900(RTResultSet resultSet)
    throws SQLException
  {
    // findColumn searches the result set that super stores, so the superclass call must come
    // first. A missing column name throws SQLException.
    super(resultSet);
    this.TCREATORNdx = findColumn("TCREATOR");

    this.TNAMENdx = findColumn("TNAME");
    this.TCARDFNdx = findColumn("TCARDF");
    this.TSTATSTIMENdx = findColumn("TSTATSTIME");
  }

  /**
   * Behaves like the one-argument constructor, and also passes fetchSize and maxRows to the
   * superclass.
   */
  public IAIter900(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.TCREATORNdx = findColumn("TCREATOR");

    this.TNAMENdx = findColumn("TNAME");
    this.TCARDFNdx = findColumn("TCARDF");
    this.TSTATSTIMENdx = findColumn("TSTATSTIME");
  }

  public String TCREATOR() throws SQLException {
    return this.resultSet.getString(this.TCREATORNdx);
  }

  public String TNAME() throws SQLException {
    return this.resultSet.getString(this.TNAMENdx);
  }

  /**
   * getDoubleNoNull raises an SQLException on NULL rather than returning 0.0.
   */
  public double TCARDF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.TCARDFNdx);
  }

  public Timestamp TSTATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.TSTATSTIMENdx);
  }
}
