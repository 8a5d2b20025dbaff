/*
 * Maps a three-column result set to typed accessors through an SQLJ named iterator. The column
 * positions for DCARDF, DSTATSTIME and DCOLGROUPCOLNO are resolved once per iterator and then read
 * from the current row. DCARDF and DCOLGROUPCOLNO are primitives that reject NULL, while
 * DSTATSTIME may return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter707 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int DCOLGROUPCOLNONdx;
  private int DSTATSTIMENdx;
  private int DCARDFNdx;

  public IAIter707(RTResultSet resultSet)
    throws SQLException
  {
    // findColumn needs the result set that super has just stored. A missing name fails
    // construction with SQLException.
    super(resultSet);
    this.DCARDFNdx = findColumn("DCARDF");

    this.DSTATSTIMENdx = findColumn("DSTATSTIME");
    this.DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
  }

  /**
   * Passes fetchSize and maxRows to the superclass as given.
   */
  public IAIter707(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.DCARDFNdx = findColumn("DCARDF");

    this.DSTATSTIMENdx = findColumn("DSTATSTIME");
    this.DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
  }

  /**
   * getDoubleNoNull raises an SQLException on NULL instead of yielding 0.0.
   */
  public double DCARDF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.DCARDFNdx);
  }

  public Timestamp DSTATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.DSTATSTIMENdx);
  }

  public int DCOLGROUPCOLNO() throws SQLException {
    return this.resultSet.getIntNoNull(this.DCOLGROUPCOLNONdx);
  }
}
