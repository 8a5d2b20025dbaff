/*
 * Reads column-description rows (key sequence, source, column number, type, length, scale,
 * nullability, CCSID) through the SQLJ runtime. Each constructor looks up every column's position
 * once by name. Each getter then reads the current row at that cached position, so callers must
 * advance with next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter32 extends ResultSetIterImpl implements NamedIterator {

  /**
   * The SQLJ runtime reads this public static flag to treat the iterator's cursor as holdable,
   * which keeps it open across commits.
   */
  public final static boolean holdability= true;

  private int KEYSEQNdx;

  private int DERIVEDFROMNdx;

  private int COLNONdx;

  private int COLTYPENdx;

  private int LENGTHNdx;

  private int SCALENdx;

  private int NULLSNdx;

  private int CCSIDNdx;

  /**
   * Lookup by name makes the query's column order irrelevant. If any of the eight columns is
   * missing, findColumn throws and construction fails.
   */
  public WSAIter32(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    KEYSEQNdx = findColumn("KEYSEQ");
    DERIVEDFROMNdx = findColumn("DERIVEDFROM");
    COLNONdx = findColumn("COLNO");
    COLTYPENdx = findColumn("COLTYPE");
    LENGTHNdx = findColumn("LENGTH");
    SCALENdx = findColumn("SCALE");
    NULLSNdx = findColumn("NULLS");
    CCSIDNdx = findColumn("CCSID");
  }

  /**
   * Performs the same lookups, and hands fetchSize and maxRows on to the base iterator.
   */
  public WSAIter32(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    KEYSEQNdx = findColumn("KEYSEQ");
    DERIVEDFROMNdx = findColumn("DERIVEDFROM");
    COLNONdx = findColumn("COLNO");
    COLTYPENdx = findColumn("COLTYPE");
    LENGTHNdx = findColumn("LENGTH");
    SCALENdx = findColumn("SCALE");
    NULLSNdx = findColumn("NULLS");
    CCSIDNdx = findColumn("CCSID");
  }

  public String KEYSEQ() throws SQLException {
    return resultSet.getString(KEYSEQNdx);
  }

  public String DERIVEDFROM() throws SQLException {
    return resultSet.getString(DERIVEDFROMNdx);
  }

  /**
   * The NoNull getters throw an SQLException on a NULL column instead of returning 0, while the
   * String getters return null.
   */
  public int COLNO() throws SQLException {
    return resultSet.getIntNoNull(COLNONdx);
  }

  public String COLTYPE() throws SQLException {
    return resultSet.getString(COLTYPENdx);
  }

  public int LENGTH() throws SQLException {
    return resultSet.getIntNoNull(LENGTHNdx);
  }

  public int SCALE() throws SQLException {
    return resultSet.getIntNoNull(SCALENdx);
  }

  public String NULLS() throws SQLException {
    return resultSet.getString(NULLSNdx);
  }

  public int CCSID() throws SQLException {
    return resultSet.getIntNoNull(CCSIDNdx);
  }
}
