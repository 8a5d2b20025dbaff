/*
 * Reads key-column descriptions (KEYSEQ, DERIVEDFROM, COLNO, COLTYPE, LENGTH, SCALE, NULLS, CCSID)
 * through an SQLJ named iterator over a wrapped result set. Both constructors pass the result set
 * to ResultSetIterImpl and then resolve the eight column positions by name, so each accessor is
 * one indexed read of the current row. Callers advance with the inherited next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter32 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int CCSIDNdx;
  private int NULLSNdx;
  private int SCALENdx;
  private int LENGTHNdx;
  private int COLTYPENdx;
  private int COLNONdx;
  private int DERIVEDFROMNdx;
  private int KEYSEQNdx;

  public WSAV8CMIter32(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.KEYSEQNdx = findColumn("KEYSEQ");
    this.DERIVEDFROMNdx = findColumn("DERIVEDFROM");
    this.COLNONdx = findColumn("COLNO");
    this.COLTYPENdx = findColumn("COLTYPE");
    this.LENGTHNdx = findColumn("LENGTH");
    this.SCALENdx = findColumn("SCALE");
    this.NULLSNdx = findColumn("NULLS");
    this.CCSIDNdx = findColumn("CCSID");
  }

  public WSAV8CMIter32(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // fetchSize and maxRows go to ResultSetIterImpl; the eight lookups then run as in the other
    // constructor.
    super(resultSet, fetchSize, maxRows);
    this.KEYSEQNdx = findColumn("KEYSEQ");
    this.DERIVEDFROMNdx = findColumn("DERIVEDFROM");
    this.COLNONdx = findColumn("COLNO");
    this.COLTYPENdx = findColumn("COLTYPE");
    this.LENGTHNdx = findColumn("LENGTH");
    this.SCALENdx = findColumn("SCALE");
    this.NULLSNdx = findColumn("NULLS");
    this.CCSIDNdx = findColumn("CCSID");
  }

  public String KEYSEQ()
    throws SQLException
  {
    // KEYSEQ and DERIVEDFROM are String reads and return null for a NULL column.
    return this.resultSet.getString(this.KEYSEQNdx);
  }

  public String DERIVEDFROM() throws SQLException
  {
    return this.resultSet.getString(this.DERIVEDFROMNdx);
  }

  public int COLNO()
    throws SQLException
  {
    // COLNO, LENGTH, SCALE and CCSID are read with getIntNoNull, so a NULL in any of them raises
    // an SQLException instead of returning 0.
    return this.resultSet.getIntNoNull(this.COLNONdx);
  }

  public String COLTYPE() throws SQLException
  {
    return this.resultSet.getString(this.COLTYPENdx);
  }

  public int LENGTH()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.LENGTHNdx);
  }

  public int SCALE() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SCALENdx);
  }

  public String NULLS() throws SQLException
  {
    return this.resultSet.getString(this.NULLSNdx);
  }

  public int CCSID() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.CCSIDNdx);
  }
}
