/*
 * Maps a six-column result set to typed accessors through an SQLJ named iterator. Column positions
 * are found by name once, in either constructor, and reused for every row. Accessors read the row
 * that the last next() moved to, so next() must return true before any read. OLENGTH, OCOLNO and
 * the two double columns are primitives read with NoNull getters. ONAME and BSPLIT_ROWS are
 * Strings.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter700 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int BSPLIT_ROWSNdx;
  private int BCARDFNdx;
  private int ONAMENdx;
  private int OCOLNONdx;
  private int OCOLCARDFNdx;
  private int OLENGTHNdx;

  public IAIter700(RTResultSet resultSet)
    throws SQLException
  {
    // super stores the result set that findColumn searches, so it has to run first. An absent
    // column name fails construction with SQLException.
    super(resultSet);
    this.OLENGTHNdx = findColumn("OLENGTH");

    this.OCOLCARDFNdx = findColumn("OCOLCARDF");
    this.OCOLNONdx = findColumn("OCOLNO");
    this.ONAMENdx = findColumn("ONAME");
    this.BCARDFNdx = findColumn("BCARDF");
    this.BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
  }

  /**
   * This form also hands fetchSize and maxRows to the superclass. The lookups are identical to the
   * other constructor.
   */
  public IAIter700(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.OLENGTHNdx = findColumn("OLENGTH");

    this.OCOLCARDFNdx = findColumn("OCOLCARDF");
    this.OCOLNONdx = findColumn("OCOLNO");
    this.ONAMENdx = findColumn("ONAME");
    this.BCARDFNdx = findColumn("BCARDF");
    this.BSPLIT_ROWSNdx = findColumn("BSPLIT_ROWS");
  }

  /**
   * OLENGTH is an int here, though IAIter201 and IAIter202 read a column of the same name as a
   * String. A NULL raises an SQLException rather than returning 0.
   */
  public int OLENGTH() throws SQLException {
    return this.resultSet.getIntNoNull(this.OLENGTHNdx);
  }
  public double OCOLCARDF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.OCOLCARDFNdx);
  }

  public int OCOLNO() throws SQLException {
    return this.resultSet.getIntNoNull(this.OCOLNONdx);
  }

  public String ONAME() throws SQLException {
    return this.resultSet.getString(this.ONAMENdx);
  }

  public double BCARDF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.BCARDFNdx);
  }

  /**
   * BSPLIT_ROWS is read as text, so a NULL reaches the caller as null.
   */
  public String BSPLIT_ROWS() throws SQLException {
    return this.resultSet.getString(this.BSPLIT_ROWSNdx);
  }
}
