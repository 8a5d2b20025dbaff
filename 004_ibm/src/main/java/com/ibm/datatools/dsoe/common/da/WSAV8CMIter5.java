/*
 * Named SQLJ iterator over rows that pair a DBNAME and TSNAME with REFCOUNT, WEIGHTEDREFCOUNT,
 * CARDINALITY, PAGES, STATSTIME and the CONFLICTING and PARTITIONS strings. Each constructor
 * passes the result set, and optionally a fetch size and row limit, to ResultSetIterImpl. It then
 * maps the remaining eight names to indexes. Accessors are valid only after next() has placed the
 * iterator on a row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter5 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int partitionsIndex;
  private int conflictingIndex;
  private int statsTimeIndex;
  private int pagesIndex;
  private int cardinalityIndex;
  private int weightedRefCountIndex;
  private int refCountIndex;
  private int tsNameIndex;
  /**
   * Resolved in the initializer rather than the constructor body; Java still runs it after
   * super(...), so the result set it searches is already set.
   */
  private int dbNameIndex = findColumn("DBNAME");

  public WSAV8CMIter5(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.tsNameIndex = findColumn("TSNAME");
    this.refCountIndex = findColumn("REFCOUNT");
    this.weightedRefCountIndex = findColumn("WEIGHTEDREFCOUNT");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.pagesIndex = findColumn("PAGES");
    this.statsTimeIndex = findColumn("STATSTIME");
    this.conflictingIndex = findColumn("CONFLICTING");
    this.partitionsIndex = findColumn("PARTITIONS");
  }
  /**
   * Same as the one-argument constructor except that fetchSize and maxRows are forwarded to
   * ResultSetIterImpl, which applies them to the fetching of rows.
   */
  public WSAV8CMIter5(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.tsNameIndex = findColumn("TSNAME");
    this.refCountIndex = findColumn("REFCOUNT");
    this.weightedRefCountIndex = findColumn("WEIGHTEDREFCOUNT");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.pagesIndex = findColumn("PAGES");
    this.statsTimeIndex = findColumn("STATSTIME");
    this.conflictingIndex = findColumn("CONFLICTING");
    this.partitionsIndex = findColumn("PARTITIONS");
  }
  public String DBNAME() throws SQLException { return this.resultSet.getString(this.dbNameIndex); } 
  public String TSNAME() throws SQLException { return this.resultSet.getString(this.tsNameIndex); } 
  /**
   * REFCOUNT is an int and cannot represent SQL NULL, so the NoNull getter throws an SQLException
   * for a NULL value.
   */
  public int REFCOUNT() throws SQLException { return this.resultSet.getIntNoNull(this.refCountIndex); } 
  /**
   * The three double accessors also use NoNull getters. A NULL in WEIGHTEDREFCOUNT, CARDINALITY or
   * PAGES therefore fails the call rather than reading as 0.0.
   */
  public double WEIGHTEDREFCOUNT() throws SQLException { return this.resultSet.getDoubleNoNull(this.weightedRefCountIndex); } 
  public double CARDINALITY() throws SQLException { return this.resultSet.getDoubleNoNull(this.cardinalityIndex); } 
  public double PAGES() throws SQLException { return this.resultSet.getDoubleNoNull(this.pagesIndex); } 
  /**
   * Timestamp is an object type, so a NULL STATSTIME comes back as null, and callers must check
   * for it.
   */
  public Timestamp STATSTIME() throws SQLException { return this.resultSet.getTimestamp(this.statsTimeIndex); } 
  public String CONFLICTING() throws SQLException { return this.resultSet.getString(this.conflictingIndex); } 
  public String PARTITIONS() throws SQLException { return this.resultSet.getString(this.partitionsIndex); }

}
