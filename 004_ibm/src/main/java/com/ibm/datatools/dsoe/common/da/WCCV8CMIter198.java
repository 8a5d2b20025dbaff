/*
 * Wraps a SQLJ result set as a named iterator over six columns: an instance id, a last explain
 * timestamp, a section number and three execution statistics. Each constructor resolves every
 * column name to a position once, and each accessor then reads that position from the row the
 * iterator sits on. Callers therefore advance with next() before calling any accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter198 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * SQLJ reads this constant as the iterator's holdability, so the cursor stays open across
   * commits.
   */
  public static final boolean holdability = true;
  private int INSTIDNdx;
  private int LAST_EXPLAIN_TSNdx;
  private int SECTNOINdx;
  private int STAT_EXECNdx;
  private int STAT_ELAPNdx;
  private int STAT_CPUNdx;

  public WCCV8CMIter198(RTResultSet rtRs)
    throws SQLException
  {
    super(rtRs);
    // The names are looked up here, once, so a query that lacks any of these columns fails at
    // construction rather than on the first read.
    this.INSTIDNdx = findColumn("INSTID");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.SECTNOINdx = findColumn("SECTNOI");
    this.STAT_EXECNdx = findColumn("STAT_EXEC");
    this.STAT_ELAPNdx = findColumn("STAT_ELAP");
    this.STAT_CPUNdx = findColumn("STAT_CPU");
  }

  public WCCV8CMIter198(RTResultSet rtRs, int fetchSize, int maxRows)
    throws SQLException
  {
    // Works like the one-argument form, but first passes the fetch size and row cap on to the
    // superclass.
    super(rtRs, fetchSize, maxRows);
    this.INSTIDNdx = findColumn("INSTID");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.SECTNOINdx = findColumn("SECTNOI");
    this.STAT_EXECNdx = findColumn("STAT_EXEC");
    this.STAT_ELAPNdx = findColumn("STAT_ELAP");
    this.STAT_CPUNdx = findColumn("STAT_CPU");
  }

  public int INSTID()
    throws SQLException
  {
    // The NoNull getter cannot hold SQL NULL in an int, so a null column raises an SQLException
    // rather than reading as 0.
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  public Timestamp LAST_EXPLAIN_TS()
    throws SQLException
  {
    // Unlike the int getters, this returns null when the column is SQL NULL.
    return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
  }

  public int SECTNOI()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SECTNOINdx);
  }

  public int STAT_EXEC()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
  }

  public float STAT_ELAP()
    throws SQLException
  {
    // The elapsed and CPU figures come back as float, and a NULL here raises an exception just as
    // in the int getters.
    return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
  }

  public float STAT_CPU()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
  }
}
