/*
 * Reads rows describing named objects through an SQLJ named iterator: CREATOR, NAME,
 * EXTENSIONTYPE, UNIQUERULE, FIRSTKEYCARD, FULLKEYCARD, DRF, STATSTIME, CONFLICTING and
 * XMLCOLNAME. Either constructor gives the result set to ResultSetIterImpl and then caches the
 * position of each of the ten columns by name, so accessors are single indexed reads of the
 * current row. Callers move with the inherited next() first. String and Timestamp accessors return
 * null for a NULL column, while the three double accessors do not allow NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter30 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int XMLCOLNAMENdx;
  private int CONFLICTINGNdx;
  private int STATSTIMENdx;
  private int DRFNdx;
  private int FULLKEYCARDNdx;
  private int FIRSTKEYCARDNdx;
  private int UNIQUERULENdx;
  private int EXTENSIONTYPENdx;
  private int NAMENdx;
  private int CREATORNdx;

  /**
   * super() runs first because findColumn searches the stored result set; the ten lookups then
   * happen once per iterator, not per row.
   */
  public WSAV8CMIter30(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.CREATORNdx = findColumn("CREATOR");
    this.NAMENdx = findColumn("NAME");
    this.EXTENSIONTYPENdx = findColumn("EXTENSIONTYPE");
    this.UNIQUERULENdx = findColumn("UNIQUERULE");
    this.FIRSTKEYCARDNdx = findColumn("FIRSTKEYCARD");
    this.FULLKEYCARDNdx = findColumn("FULLKEYCARD");
    this.DRFNdx = findColumn("DRF");
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.CONFLICTINGNdx = findColumn("CONFLICTING");
    this.XMLCOLNAMENdx = findColumn("XMLCOLNAME");
  }

  /**
   * Identical lookups, with fetchSize and maxRows forwarded to ResultSetIterImpl.
   */
  public WSAV8CMIter30(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.CREATORNdx = findColumn("CREATOR");
    this.NAMENdx = findColumn("NAME");
    this.EXTENSIONTYPENdx = findColumn("EXTENSIONTYPE");
    this.UNIQUERULENdx = findColumn("UNIQUERULE");
    this.FIRSTKEYCARDNdx = findColumn("FIRSTKEYCARD");
    this.FULLKEYCARDNdx = findColumn("FULLKEYCARD");
    this.DRFNdx = findColumn("DRF");
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.CONFLICTINGNdx = findColumn("CONFLICTING");
    this.XMLCOLNAMENdx = findColumn("XMLCOLNAME");
  }

  public String CREATOR() throws SQLException
  {
    return this.resultSet.getString(this.CREATORNdx);
  }

  public String NAME() throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
  }

  public String EXTENSIONTYPE() throws SQLException
  {
    return this.resultSet.getString(this.EXTENSIONTYPENdx);
  }

  /**
   * UNIQUERULE is read as a String, so callers compare its text and must allow for null.
   */
  public String UNIQUERULE() throws SQLException
  {
    return this.resultSet.getString(this.UNIQUERULENdx);
  }

  public double FIRSTKEYCARD()
    throws SQLException
  {
    // FIRSTKEYCARD, FULLKEYCARD and DRF use getDoubleNoNull, so a NULL in any of them raises an
    // SQLException rather than returning 0.0.
    return this.resultSet.getDoubleNoNull(this.FIRSTKEYCARDNdx);
  }

  public double FULLKEYCARD()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.FULLKEYCARDNdx);
  }

  public double DRF()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.DRFNdx);
  }

  public Timestamp STATSTIME() throws SQLException
  {
    // Returns null when STATSTIME is NULL, unlike the double reads above.
    return this.resultSet.getTimestamp(this.STATSTIMENdx);
  }

  public String CONFLICTING() throws SQLException
  {
    return this.resultSet.getString(this.CONFLICTINGNdx);
  }

  public String XMLCOLNAME() throws SQLException
  {
    return this.resultSet.getString(this.XMLCOLNAMENdx);
  }
}
