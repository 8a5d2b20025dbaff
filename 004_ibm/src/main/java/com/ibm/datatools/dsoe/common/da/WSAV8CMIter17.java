/*
 * Wraps a result set as an SQLJ named iterator whose rows carry CREATOR, NAME, REFCOUNT,
 * WEIGHTEDREFCOUNT, CARDINALITY, PAGES, STATSTIME, CONFLICTING, PARTITIONS and TYPE. Either
 * constructor hands the result set to ResultSetIterImpl and then resolves every column name to its
 * position once, so each accessor is a single indexed read. Callers advance with the inherited
 * next() before reading, and all accessors see the row the cursor is on. Lookup is by name, so the
 * column order of the query does not matter.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter17 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Static flag that SQLJ iterators use as their holdability setting; true asks for a cursor that
   * stays open across commits.
   */
  public static final boolean holdability = true;
  private int TYPENdx;
  private int PARTITIONSNdx;
  private int CONFLICTINGNdx;
  private int STATSTIMENdx;
  private int PAGESNdx;
  private int CARDINALITYNdx;
  private int WEIGHTEDREFCOUNTNdx;
  private int REFCOUNTNdx;
  private int NAMENdx;
  private int CREATORNdx;

  /**
   * Resolves all ten names here, after super() has stored the result set that findColumn searches,
   * so later reads need no name lookup.
   */
  public WSAV8CMIter17(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.CREATORNdx = findColumn("CREATOR");
    this.NAMENdx = findColumn("NAME");
    this.REFCOUNTNdx = findColumn("REFCOUNT");
    this.WEIGHTEDREFCOUNTNdx = findColumn("WEIGHTEDREFCOUNT");
    this.CARDINALITYNdx = findColumn("CARDINALITY");
    this.PAGESNdx = findColumn("PAGES");
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.CONFLICTINGNdx = findColumn("CONFLICTING");
    this.PARTITIONSNdx = findColumn("PARTITIONS");
    this.TYPENdx = findColumn("TYPE");
  }

  /**
   * Same name lookups as the single-argument constructor, but fetchSize and maxRows are passed on
   * to ResultSetIterImpl first.
   */
  public WSAV8CMIter17(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.CREATORNdx = findColumn("CREATOR");
    this.NAMENdx = findColumn("NAME");
    this.REFCOUNTNdx = findColumn("REFCOUNT");
    this.WEIGHTEDREFCOUNTNdx = findColumn("WEIGHTEDREFCOUNT");
    this.CARDINALITYNdx = findColumn("CARDINALITY");
    this.PAGESNdx = findColumn("PAGES");
    this.STATSTIMENdx = findColumn("STATSTIME");
    this.CONFLICTINGNdx = findColumn("CONFLICTING");
    this.PARTITIONSNdx = findColumn("PARTITIONS");
    this.TYPENdx = findColumn("TYPE");
  }

  public String CREATOR() throws SQLException
  {
    return this.resultSet.getString(this.CREATORNdx);
  }

  public String NAME() throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
  }

  public int REFCOUNT()
    throws SQLException
  {
    // getIntNoNull returns a primitive, so a NULL REFCOUNT cannot come back as null; the SQLJ
    // runtime raises an SQLException instead of returning 0.
    return this.resultSet.getIntNoNull(this.REFCOUNTNdx);
  }

  public double WEIGHTEDREFCOUNT()
    throws SQLException
  {
    // The three double accessors follow the same NoNull rule, so a NULL in any of these columns
    // fails the read.
    return this.resultSet.getDoubleNoNull(this.WEIGHTEDREFCOUNTNdx);
  }

  public double CARDINALITY()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.CARDINALITYNdx);
  }

  public double PAGES()
    throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.PAGESNdx);
  }

  /**
   * Unlike the numeric accessors, a NULL STATSTIME comes back as a null Timestamp, as do NULLs in
   * the String accessors below.
   */
  public Timestamp STATSTIME() throws SQLException
  {
    return this.resultSet.getTimestamp(this.STATSTIMENdx);
  }

  public String CONFLICTING() throws SQLException
  {
    return this.resultSet.getString(this.CONFLICTINGNdx);
  }

  public String PARTITIONS() throws SQLException
  {
    return this.resultSet.getString(this.PARTITIONSNdx);
  }

  public String TYPE() throws SQLException
  {
    return this.resultSet.getString(this.TYPENdx);
  }
}
