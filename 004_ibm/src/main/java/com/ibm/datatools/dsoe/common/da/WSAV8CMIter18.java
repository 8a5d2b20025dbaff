/*
 * Reads rows of per-column statistics through an SQLJ named iterator: COLGROUPCOLNO and NAME, six
 * reference-count values, CARDINALITY, three statistics timestamps, three reason codes and four
 * single-value String flags. Both constructors pass the result set to ResultSetIterImpl and then
 * cache the position of each of the nineteen columns by name, so every accessor is one indexed
 * read of the current row. A caller moves the cursor with the inherited next() and then reads
 * whichever columns it needs, in any order. The accessor's return type decides NULL handling:
 * String and Timestamp getters return null, while the double and short getters use the NoNull
 * reads.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter18 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Static holdability setting picked up by the SQLJ runtime; true requests a cursor that survives
   * a commit.
   */
  public static final boolean holdability = true;
  private int UNDERFLOWEDNdx;
  private int CHISTSTATSNdx;
  private int CFREQSTATSNdx;
  private int CUNIFORMSTATSNdx;
  private int CORRELATIONREASONSNdx;
  private int RANGESKEWREASONSNdx;
  private int POINTSKEWREASONSNdx;
  private int HISTSTATSTIMENdx;
  private int FREQSTATSTIMENdx;
  private int UNIFORMSTATSTIMENdx;
  private int CARDINALITYNdx;
  private int WHISTCONFREFCOUNTNdx;
  private int WHIGHCONFREFCOUNTNdx;
  private int WMCONFREFCOUNTNdx;
  private int HISTCONFREFCOUNTNdx;
  private int HIGHCONFREFCOUNTNdx;
  private int MEDIUMCONFREFCOUNTNdx;
  private int NAMENdx;
  private int COLGROUPCOLNONdx;

  /**
   * super() must run first because findColumn searches the result set it stores; all nineteen
   * names are resolved once here rather than on every read.
   */
  public WSAV8CMIter18(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
    this.NAMENdx = findColumn("NAME");
    this.MEDIUMCONFREFCOUNTNdx = findColumn("MEDIUMCONFREFCOUNT");
    this.HIGHCONFREFCOUNTNdx = findColumn("HIGHCONFREFCOUNT");
    this.HISTCONFREFCOUNTNdx = findColumn("HISTCONFREFCOUNT");
    this.WMCONFREFCOUNTNdx = findColumn("WMCONFREFCOUNT");
    this.WHIGHCONFREFCOUNTNdx = findColumn("WHIGHCONFREFCOUNT");
    this.WHISTCONFREFCOUNTNdx = findColumn("WHISTCONFREFCOUNT");
    this.CARDINALITYNdx = findColumn("CARDINALITY");
    this.UNIFORMSTATSTIMENdx = findColumn("UNIFORMSTATSTIME");
    this.FREQSTATSTIMENdx = findColumn("FREQSTATSTIME");
    this.HISTSTATSTIMENdx = findColumn("HISTSTATSTIME");
    this.POINTSKEWREASONSNdx = findColumn("POINTSKEWREASONS");
    this.RANGESKEWREASONSNdx = findColumn("RANGESKEWREASONS");
    this.CORRELATIONREASONSNdx = findColumn("CORRELATIONREASONS");
    this.CUNIFORMSTATSNdx = findColumn("CUNIFORMSTATS");
    this.CFREQSTATSNdx = findColumn("CFREQSTATS");
    this.CHISTSTATSNdx = findColumn("CHISTSTATS");
    this.UNDERFLOWEDNdx = findColumn("UNDERFLOWED");
  }

  /**
   * Same nineteen lookups, after handing fetchSize and maxRows to ResultSetIterImpl.
   */
  public WSAV8CMIter18(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
    this.NAMENdx = findColumn("NAME");
    this.MEDIUMCONFREFCOUNTNdx = findColumn("MEDIUMCONFREFCOUNT");
    this.HIGHCONFREFCOUNTNdx = findColumn("HIGHCONFREFCOUNT");
    this.HISTCONFREFCOUNTNdx = findColumn("HISTCONFREFCOUNT");
    this.WMCONFREFCOUNTNdx = findColumn("WMCONFREFCOUNT");
    this.WHIGHCONFREFCOUNTNdx = findColumn("WHIGHCONFREFCOUNT");
    this.WHISTCONFREFCOUNTNdx = findColumn("WHISTCONFREFCOUNT");
    this.CARDINALITYNdx = findColumn("CARDINALITY");
    this.UNIFORMSTATSTIMENdx = findColumn("UNIFORMSTATSTIME");
    this.FREQSTATSTIMENdx = findColumn("FREQSTATSTIME");
    this.HISTSTATSTIMENdx = findColumn("HISTSTATSTIME");
    this.POINTSKEWREASONSNdx = findColumn("POINTSKEWREASONS");
    this.RANGESKEWREASONSNdx = findColumn("RANGESKEWREASONS");
    this.CORRELATIONREASONSNdx = findColumn("CORRELATIONREASONS");
    this.CUNIFORMSTATSNdx = findColumn("CUNIFORMSTATS");
    this.CFREQSTATSNdx = findColumn("CFREQSTATS");
    this.CHISTSTATSNdx = findColumn("CHISTSTATS");
    this.UNDERFLOWEDNdx = findColumn("UNDERFLOWED");
  }

  public String COLGROUPCOLNO() throws SQLException
  {
    // COLGROUPCOLNO is read as a String, not a number, so whatever the query puts in it reaches
    // the caller as text, and a NULL comes back as null.
    return this.resultSet.getString(this.COLGROUPCOLNONdx);
  }

  public String NAME() throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
  }

  public double MEDIUMCONFREFCOUNT() throws SQLException
  {
    // The six reference-count accessors and CARDINALITY read through getDoubleNoNull, so a NULL in
    // any of them raises an SQLException instead of returning 0.0; the query must supply non-null
    // values if callers read these.
    return this.resultSet.getDoubleNoNull(this.MEDIUMCONFREFCOUNTNdx);
  }

  public double HIGHCONFREFCOUNT() throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.HIGHCONFREFCOUNTNdx);
  }

  public double HISTCONFREFCOUNT() throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.HISTCONFREFCOUNTNdx);
  }

  public double WMCONFREFCOUNT() throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.WMCONFREFCOUNTNdx);
  }

  public double WHIGHCONFREFCOUNT() throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.WHIGHCONFREFCOUNTNdx);
  }

  public double WHISTCONFREFCOUNT() throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.WHISTCONFREFCOUNTNdx);
  }

  public double CARDINALITY() throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.CARDINALITYNdx);
  }

  public Timestamp UNIFORMSTATSTIME() throws SQLException
  {
    // The three Timestamp accessors return null for a NULL column, so callers must check before
    // comparing or formatting the time.
    return this.resultSet.getTimestamp(this.UNIFORMSTATSTIMENdx);
  }

  public Timestamp FREQSTATSTIME() throws SQLException
  {
    return this.resultSet.getTimestamp(this.FREQSTATSTIMENdx);
  }

  public Timestamp HISTSTATSTIME() throws SQLException
  {
    return this.resultSet.getTimestamp(this.HISTSTATSTIMENdx);
  }

  public short POINTSKEWREASONS() throws SQLException
  {
    // The three reason accessors return a primitive short via getShortNoNull; a NULL fails the
    // read, and a value outside the short range cannot be held in the return type.
    return this.resultSet.getShortNoNull(this.POINTSKEWREASONSNdx);
  }

  public short RANGESKEWREASONS() throws SQLException
  {
    return this.resultSet.getShortNoNull(this.RANGESKEWREASONSNdx);
  }

  public short CORRELATIONREASONS() throws SQLException
  {
    return this.resultSet.getShortNoNull(this.CORRELATIONREASONSNdx);
  }

  public String CUNIFORMSTATS() throws SQLException
  {
    // CUNIFORMSTATS, CFREQSTATS, CHISTSTATS and UNDERFLOWED are plain String reads, so callers
    // compare text and must handle null.
    return this.resultSet.getString(this.CUNIFORMSTATSNdx);
  }

  public String CFREQSTATS() throws SQLException
  {
    return this.resultSet.getString(this.CFREQSTATSNdx);
  }

  public String CHISTSTATS() throws SQLException
  {
    return this.resultSet.getString(this.CHISTSTATSNdx);
  }

  public String UNDERFLOWED() throws SQLException
  {
    return this.resultSet.getString(this.UNDERFLOWEDNdx);
  }
}
