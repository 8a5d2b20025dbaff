/*
 * Gives typed, by-name access to a result set with thirteen named columns through an SQLJ named
 * iterator. Each constructor hands the result set to ResultSetIterImpl, then looks up every column
 * name once and keeps its position in a Ndx field. Every accessor then reads its column from the
 * row that the last next() call moved to. String accessors pass SQL NULL through as null. The int
 * and double accessors use the runtime's NoNull getters instead.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter201 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * SQLJ iterator attribute that declares the cursor holdable, so it can stay open past a commit.
   */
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
  private int CCONSTNAMENdx;

  /**
   * super must run first, because findColumn resolves names against the result set that the
   * superclass stores. A select list that lacks any of these names makes construction throw
   * SQLException instead of failing on a later read.
   */
  public IAIter201(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.CCONSTNAMENdx = findColumn("CCONSTNAME");

    this.CTBCREATORNdx = findColumn("CTBCREATOR");
    this.CTBNAMENdx = findColumn("CTBNAME");
    this.CCREATORNdx = findColumn("CCREATOR");
    this.CTYPENdx = findColumn("CTYPE");
    this.CIXOWNERNdx = findColumn("CIXOWNER");
    this.KCOLNAMENdx = findColumn("KCOLNAME");
    this.KCOLSEQNdx = findColumn("KCOLSEQ");
    this.KCOLNONdx = findColumn("KCOLNO");
    this.TCARDFNdx = findColumn("TCARDF");
    this.OLENGTHNdx = findColumn("OLENGTH");
    this.OCOLTYPENdx = findColumn("OCOLTYPE");
    this.ONULLSNdx = findColumn("ONULLS");
  }

  /**
   * Does the same thirteen lookups as the one-argument form. fetchSize and maxRows are passed
   * unchanged to the superclass and are not kept here.
   */
  public IAIter201(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.CCONSTNAMENdx = findColumn("CCONSTNAME");

    this.CTBCREATORNdx = findColumn("CTBCREATOR");
    this.CTBNAMENdx = findColumn("CTBNAME");
    this.CCREATORNdx = findColumn("CCREATOR");
    this.CTYPENdx = findColumn("CTYPE");
    this.CIXOWNERNdx = findColumn("CIXOWNER");
    this.KCOLNAMENdx = findColumn("KCOLNAME");
    this.KCOLSEQNdx = findColumn("KCOLSEQ");
    this.KCOLNONdx = findColumn("KCOLNO");
    this.TCARDFNdx = findColumn("TCARDF");
    this.OLENGTHNdx = findColumn("OLENGTH");
    this.OCOLTYPENdx = findColumn("OCOLTYPE");
    this.ONULLSNdx = findColumn("ONULLS");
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
   * KCOLSEQ, KCOLNO and TCARDF map to Java primitives, so a NULL in these columns cannot be
   * returned as null. The NoNull getters signal it with an SQLException rather than returning 0 or
   * 0.0.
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

  /**
   * OLENGTH is read as a String here, while IAIter700 reads a column of the same name as an int.
   */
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
