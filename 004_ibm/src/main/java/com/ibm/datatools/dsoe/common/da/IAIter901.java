/*
 * Maps a five-column result set to typed accessors through an SQLJ named iterator. The
 * constructors resolve CTBCREATOR, CTBNAME, CNAME, CCOLCARDF and CSTATSTIME to positions once.
 * Every accessor reads its column from the row that next() last moved to. CCOLCARDF is a primitive
 * double read with a NoNull getter. The three Strings and CSTATSTIME pass SQL NULL through as
 * null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter901 extends ResultSetIterImpl 
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int CSTATSTIMENdx;
  private int CCOLCARDFNdx;
  private int CNAMENdx;
  private int CTBNAMENdx;
  private int CTBCREATORNdx;

  public IAIter901(RTResultSet resultSet)
    throws SQLException
  {
    // The result set must be stored by super before findColumn can look names up in it. Any absent
    // name makes construction fail with SQLException.
    super(resultSet);
    this.CTBCREATORNdx = findColumn("CTBCREATOR");

    this.CTBNAMENdx = findColumn("CTBNAME");
    this.CNAMENdx = findColumn("CNAME");
    this.CCOLCARDFNdx = findColumn("CCOLCARDF");
    this.CSTATSTIMENdx = findColumn("CSTATSTIME");
  }

  /**
   * fetchSize and maxRows reach only the superclass. The lookups match the other constructor.
   */
  public IAIter901(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.CTBCREATORNdx = findColumn("CTBCREATOR");

    this.CTBNAMENdx = findColumn("CTBNAME");
    this.CNAMENdx = findColumn("CNAME");
    this.CCOLCARDFNdx = findColumn("CCOLCARDF");
    this.CSTATSTIMENdx = findColumn("CSTATSTIME");
  }

  public String CTBCREATOR() throws SQLException {
    return this.resultSet.getString(this.CTBCREATORNdx);
  }

  public String CTBNAME() throws SQLException {
    return this.resultSet.getString(this.CTBNAMENdx);
  }

  public String CNAME() throws SQLException {
    return this.resultSet.getString(this.CNAMENdx);
  }

  /**
   * A NULL here raises an SQLException from getDoubleNoNull instead of reading as 0.0.
   */
  public double CCOLCARDF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.CCOLCARDFNdx);
  }

  public Timestamp CSTATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.CSTATSTIMENdx);
  }
}
