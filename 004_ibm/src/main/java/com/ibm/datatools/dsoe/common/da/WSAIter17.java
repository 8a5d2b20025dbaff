/*
 * Maps rows of an SQLJ result set with ten columns onto typed accessors: five strings, one int,
 * three doubles and one timestamp. Each constructor looks up all ten positions by name once, and
 * the accessors then read the current row at those indexes. String and timestamp accessors pass
 * SQL NULL through as null, while the int and double accessors use the SQLJ NoNull getters, which
 * reject NULL instead of returning zero. Callers must advance with next() before calling any
 * accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter17 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator as holdable, which in SQLJ keeps its cursor open across a commit.
   */
  public static final boolean holdability = true;
  private int partitionsIndex;
  private int conflictingIndex;
  private int statsTimeIndex;
  private int pagesIndex;
  private int cardinalityIndex;
  private int weightedRefCountIndex;
  private int refCountIndex;
  private int nameIndex;
  private int creatorIndex;
  private int typeIndex;

  public WSAIter17(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    // The ten lookups are by name and independent of each other, so their order here does not
    // matter; any absent column fails construction with an SQLException.
    this.creatorIndex = findColumn("CREATOR");
    this.nameIndex = findColumn("NAME");
    this.refCountIndex = findColumn("REFCOUNT");
    this.weightedRefCountIndex = findColumn("WEIGHTEDREFCOUNT");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.pagesIndex = findColumn("PAGES");
    this.statsTimeIndex = findColumn("STATSTIME");
    this.conflictingIndex = findColumn("CONFLICTING");
    this.partitionsIndex = findColumn("PARTITIONS");
    this.typeIndex = findColumn("TYPE");
  }

  /**
   * Makes the same lookups as the one-argument constructor; fetchSize and maxRows go to the base
   * iterator as a row-batch hint and a cap on rows returned.
   */
  public WSAIter17(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.creatorIndex = findColumn("CREATOR");
    this.nameIndex = findColumn("NAME");
    this.refCountIndex = findColumn("REFCOUNT");
    this.weightedRefCountIndex = findColumn("WEIGHTEDREFCOUNT");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.pagesIndex = findColumn("PAGES");
    this.statsTimeIndex = findColumn("STATSTIME");
    this.conflictingIndex = findColumn("CONFLICTING");
    this.partitionsIndex = findColumn("PARTITIONS");
    this.typeIndex = findColumn("TYPE");
  }

  public String CREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.creatorIndex);
  }

  public String NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.nameIndex);
  }

  /**
   * Uses the NoNull getter because the return type is primitive: a SQL NULL raises an
   * SQLNullException rather than silently becoming 0.
   */
  public int REFCOUNT() throws SQLException {
    return this.resultSet.getIntNoNull(this.refCountIndex);
  }

  public double WEIGHTEDREFCOUNT() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.weightedRefCountIndex);
  }

  public double CARDINALITY() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.cardinalityIndex);
  }

  public double PAGES() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.pagesIndex);
  }

  /**
   * Unlike the numeric accessors, returns null when STATSTIME is SQL NULL.
   */
  public Timestamp STATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.statsTimeIndex);
  }

  public String CONFLICTING() throws SQLException {
    return this.resultSet.getString(this.conflictingIndex);
  }

  public String PARTITIONS() throws SQLException {
    return this.resultSet.getString(this.partitionsIndex);
  }

  public String TYPE() throws SQLException {
    return this.resultSet.getString(this.typeIndex);
  }
}
