/*
 * Reads column descriptions (COLNO, NAME, COLTYPE, LENGTH, SCALE, NULLS, CCSID) from a result set
 * through an SQLJ named iterator. Each constructor passes the result set to ResultSetIterImpl,
 * then caches the seven column positions by name so every accessor is a single indexed read.
 * Callers advance with the inherited next() and read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter29 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int CCSIDNdx;
  private int NULLSNdx;
  private int SCALENdx;
  private int LENGTHNdx;
  private int COLTYPENdx;
  private int NAMENdx;
  private int COLNONdx;

  public WSAV8CMIter29(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.COLNONdx = findColumn("COLNO");
    this.NAMENdx = findColumn("NAME");
    this.COLTYPENdx = findColumn("COLTYPE");
    this.LENGTHNdx = findColumn("LENGTH");
    this.SCALENdx = findColumn("SCALE");
    this.NULLSNdx = findColumn("NULLS");
    this.CCSIDNdx = findColumn("CCSID");
  }

  public WSAV8CMIter29(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.COLNONdx = findColumn("COLNO");
    this.NAMENdx = findColumn("NAME");
    this.COLTYPENdx = findColumn("COLTYPE");
    this.LENGTHNdx = findColumn("LENGTH");
    this.SCALENdx = findColumn("SCALE");
    this.NULLSNdx = findColumn("NULLS");
    this.CCSIDNdx = findColumn("CCSID");
  }

  public int COLNO() throws SQLException
  {
    // COLNO, LENGTH, SCALE and CCSID use getIntNoNull, so a NULL in any of them raises an
    // SQLException instead of yielding 0.
    return this.resultSet.getIntNoNull(this.COLNONdx);
  }

  public String NAME() throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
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

  public int SCALE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SCALENdx);
  }

  public String NULLS() throws SQLException
  {
    // NULLS is returned as raw text; a NULL column comes back as null.
    return this.resultSet.getString(this.NULLSNdx);
  }

  public int CCSID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.CCSIDNdx);
  }
}
