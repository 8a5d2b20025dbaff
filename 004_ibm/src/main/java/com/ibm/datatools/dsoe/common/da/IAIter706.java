/*
 * Maps a five-column result set to typed accessors through an SQLJ named iterator. The
 * constructors look up ICREATOR, INAME, IFULLKEYCARDF, ISTATSTIME and KCOLNO once and keep their
 * positions. Each accessor reads its position on the row that next() last moved to. The double and
 * int columns use NoNull getters. The Strings and ISTATSTIME can return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter706 extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int KCOLNONdx;
  private int ISTATSTIMENdx;
  private int IFULLKEYCARDFNdx;
  private int INAMENdx;
  private int ICREATORNdx;

  public IAIter706(RTResultSet resultSet)
    throws SQLException
  {
    // super must store the result set before findColumn can search it. Any absent column name
    // makes this constructor throw SQLException.
    super(resultSet);
    this.ICREATORNdx = findColumn("ICREATOR");

    this.INAMENdx = findColumn("INAME");
    this.IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
    this.ISTATSTIMENdx = findColumn("ISTATSTIME");
    this.KCOLNONdx = findColumn("KCOLNO");
  }

  /**
   * fetchSize and maxRows are handed unchanged to the superclass.
   */
  public IAIter706(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.ICREATORNdx = findColumn("ICREATOR");

    this.INAMENdx = findColumn("INAME");
    this.IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
    this.ISTATSTIMENdx = findColumn("ISTATSTIME");
    this.KCOLNONdx = findColumn("KCOLNO");
  }

  public String ICREATOR() throws SQLException {
    return this.resultSet.getString(this.ICREATORNdx);
  }

  public String INAME() throws SQLException {
    return this.resultSet.getString(this.INAMENdx);
  }

  /**
   * A NULL cannot fit in a double, so getDoubleNoNull raises an SQLException rather than returning
   * 0.0.
   */
  public double IFULLKEYCARDF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.IFULLKEYCARDFNdx);
  }

  /**
   * A Timestamp is an object, so an SQL NULL comes back as null rather than raising an error.
   */
  public Timestamp ISTATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.ISTATSTIMENdx);
  }

  public int KCOLNO() throws SQLException {
    return this.resultSet.getIntNoNull(this.KCOLNONdx);
  }
}
