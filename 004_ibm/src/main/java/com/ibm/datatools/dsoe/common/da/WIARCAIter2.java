/*
 * Wraps a SQLJ result set as a holdable named iterator over thirteen columns: six R-prefixed
 * relationship columns naming the relation, its table and the referenced table, then the same
 * key-column, cardinality and column-type fields that WIARCAIter1 reads. Column positions are
 * found by name once, at construction, and cached in index fields; accessors read the current row
 * at those positions. KCOLSEQ and KCOLNO are read as int and TCARDF as double through the no-null
 * getters; all other columns come back as strings.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIARCAIter2 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int ONULLSNdx;
  private int OCOLTYPENdx;
  private int OLENGTHNdx;
  private int TCARDFNdx;
  private int KCOLNONdx;
  private int KCOLSEQNdx;
  private int KCOLNAMENdx;
  private int RIXOWNERNdx;
  private int RREFTBCREATORNdx;
  private int RREFTBNAMENdx;
  private int RTBNAMENdx;
  private int RCREATORNdx;
  /**
   * The field initializer runs after the superclass constructor returns and before either
   * constructor body, so RRELNAME is resolved first in both constructors.
   */
  private int RRELNAMENdx = super.findColumn("RRELNAME");

  public WIARCAIter2(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    this.RCREATORNdx = super.findColumn("RCREATOR");
    this.RTBNAMENdx = super.findColumn("RTBNAME");
    // Each lookup is by name, so looking up RREFTBNAME before RREFTBCREATOR has no effect on the
    // positions found.
    this.RREFTBNAMENdx = super.findColumn("RREFTBNAME");
    this.RREFTBCREATORNdx = super.findColumn("RREFTBCREATOR");
    this.RIXOWNERNdx = super.findColumn("RIXOWNER");
    this.KCOLNAMENdx = super.findColumn("KCOLNAME");
    this.KCOLSEQNdx = super.findColumn("KCOLSEQ");
    this.KCOLNONdx = super.findColumn("KCOLNO");
    this.TCARDFNdx = super.findColumn("TCARDF");
    this.OLENGTHNdx = super.findColumn("OLENGTH");
    this.OCOLTYPENdx = super.findColumn("OCOLTYPE");
    this.ONULLSNdx = super.findColumn("ONULLS");
  }

  /**
   * Also hands fetchSize and maxRows to the superclass, then performs the same twelve lookups as
   * the one-argument constructor; the two lists must stay identical or a column's index stays 0.
   */
  public WIARCAIter2(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.RCREATORNdx = super.findColumn("RCREATOR");
    this.RTBNAMENdx = super.findColumn("RTBNAME");
    this.RREFTBNAMENdx = super.findColumn("RREFTBNAME");
    this.RREFTBCREATORNdx = super.findColumn("RREFTBCREATOR");
    this.RIXOWNERNdx = super.findColumn("RIXOWNER");
    this.KCOLNAMENdx = super.findColumn("KCOLNAME");
    this.KCOLSEQNdx = super.findColumn("KCOLSEQ");
    this.KCOLNONdx = super.findColumn("KCOLNO");
    this.TCARDFNdx = super.findColumn("TCARDF");
    this.OLENGTHNdx = super.findColumn("OLENGTH");
    this.OCOLTYPENdx = super.findColumn("OCOLTYPE");
    this.ONULLSNdx = super.findColumn("ONULLS");
  }

  public String RRELNAME() throws SQLException {
    return this.resultSet.getString(this.RRELNAMENdx);
  }

  public String RCREATOR() throws SQLException {
    return this.resultSet.getString(this.RCREATORNdx);
  }

  public String RTBNAME() throws SQLException {
    return this.resultSet.getString(this.RTBNAMENdx);
  }

  public String RREFTBNAME() throws SQLException {
    return this.resultSet.getString(this.RREFTBNAMENdx);
  }

  public String RREFTBCREATOR() throws SQLException {
    return this.resultSet.getString(this.RREFTBCREATORNdx);
  }

  public String RIXOWNER() throws SQLException {
    return this.resultSet.getString(this.RIXOWNERNdx);
  }

  public String KCOLNAME() throws SQLException {
    return this.resultSet.getString(this.KCOLNAMENdx);
  }

  public int KCOLSEQ() throws SQLException {
    return this.resultSet.getIntNoNull(this.KCOLSEQNdx);
  }

  public int KCOLNO() throws SQLException {
    return this.resultSet.getIntNoNull(this.KCOLNONdx);
  }

  /**
   * Returned as a double via the no-null getter, unlike the string-typed OLENGTH column beside it.
   */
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
