/*
 * Wraps a SQLJ result set as a holdable named iterator over thirteen columns: the C-prefixed
 * constraint columns, then key-column, cardinality and column-type fields. Each position is found
 * by name once, while the iterator is built, and cached; accessors read the current row at that
 * position. KCOLSEQ and KCOLNO come back as int and TCARDF as double through the no-null getters;
 * every other column, OLENGTH included, is a string. The trailing seven columns match
 * WIARCAIter2's, and the accessors that read them have the same names and types.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIARCAIter1 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int ONULLSNdx;
  private int OCOLTYPENdx;
  private int OLENGTHNdx;
  private int TCARDFNdx;
  private int KCOLNONdx;
  private int KCOLSEQNdx;
  private int KCOLNAMENdx;
  private int CIXOWNERNdx;
  private int CTYPENdx;
  private int CCREATORNdx;
  private int CTBNAMENdx;
  private int CTBCREATORNdx;
  /**
   * Resolved in the field initializer, which runs after super(resultSet) returns and before either
   * constructor body, so CCONSTNAME is found first against the result set the superclass now
   * holds.
   */
  private int CCONSTNAMENdx = super.findColumn("CCONSTNAME");

  public WIARCAIter1(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    this.CTBCREATORNdx = super.findColumn("CTBCREATOR");
    this.CTBNAMENdx = super.findColumn("CTBNAME");
    this.CCREATORNdx = super.findColumn("CCREATOR");
    this.CTYPENdx = super.findColumn("CTYPE");
    this.CIXOWNERNdx = super.findColumn("CIXOWNER");
    this.KCOLNAMENdx = super.findColumn("KCOLNAME");
    this.KCOLSEQNdx = super.findColumn("KCOLSEQ");
    this.KCOLNONdx = super.findColumn("KCOLNO");
    this.TCARDFNdx = super.findColumn("TCARDF");
    this.OLENGTHNdx = super.findColumn("OLENGTH");
    this.OCOLTYPENdx = super.findColumn("OCOLTYPE");
    this.ONULLSNdx = super.findColumn("ONULLS");
  }

  /**
   * Passes fetchSize and maxRows on to the superclass, then repeats the same twelve lookups as the
   * one-argument constructor; a column added to only one list keeps index 0 in the other.
   */
  public WIARCAIter1(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.CTBCREATORNdx = super.findColumn("CTBCREATOR");
    this.CTBNAMENdx = super.findColumn("CTBNAME");
    this.CCREATORNdx = super.findColumn("CCREATOR");
    this.CTYPENdx = super.findColumn("CTYPE");
    this.CIXOWNERNdx = super.findColumn("CIXOWNER");
    this.KCOLNAMENdx = super.findColumn("KCOLNAME");
    this.KCOLSEQNdx = super.findColumn("KCOLSEQ");
    this.KCOLNONdx = super.findColumn("KCOLNO");
    this.TCARDFNdx = super.findColumn("TCARDF");
    this.OLENGTHNdx = super.findColumn("OLENGTH");
    this.OCOLTYPENdx = super.findColumn("OCOLTYPE");
    this.ONULLSNdx = super.findColumn("ONULLS");
  }

  public String CCONSTNAME() throws SQLException {
    return this.resultSet.getString(this.CCONSTNAMENdx);
  }

  public String CTBCREATOR() throws SQLException {
    return this.resultSet.getString(this.CTBCREATORNdx);
  }

  public String CTBNAME() throws SQLException {
    return this.resultSet.getString(this.CTBNAMENdx);
  }

  public String CCREATOR() throws SQLException {
    return this.resultSet.getString(this.CCREATORNdx);
  }

  public String CTYPE() throws SQLException {
    return this.resultSet.getString(this.CTYPENdx);
  }

  public String CIXOWNER() throws SQLException {
    return this.resultSet.getString(this.CIXOWNERNdx);
  }

  public String KCOLNAME() throws SQLException {
    return this.resultSet.getString(this.KCOLNAMENdx);
  }

  /**
   * Numeric columns go through the no-null getters and give primitive results, while string
   * columns return whatever getString yields, so a SQL NULL in one of them reaches the caller as
   * null.
   */
  public int KCOLSEQ() throws SQLException {
    return this.resultSet.getIntNoNull(this.KCOLSEQNdx);
  }

  public int KCOLNO() throws SQLException {
    return this.resultSet.getIntNoNull(this.KCOLNONdx);
  }

  public double TCARDF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.TCARDFNdx);
  }

  public String OLENGTH() throws SQLException {
    return this.resultSet.getString(this.OLENGTHNdx);
  }

  public String OCOLTYPE() throws SQLException {
    return this.resultSet.getString(this.OCOLTYPENdx);
  }

  public String ONULLS() throws SQLException {
    return this.resultSet.getString(this.ONULLSNdx);
  }
}
