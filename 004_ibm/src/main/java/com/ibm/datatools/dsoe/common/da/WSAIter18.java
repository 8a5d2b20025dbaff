/*
 * Maps rows of an SQLJ result set with nineteen columns onto typed accessors: six read as strings,
 * seven as doubles, three as timestamps and three as shorts. Both constructors resolve every
 * column position by name up front, so a result set lacking any of them fails before the first row
 * is read. Accessors read whichever row the iterator is on and do no conversion beyond the JDBC
 * getter. Strings and timestamps pass SQL NULL through as null, whereas the double and short
 * accessors use NoNull getters that raise an error on NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter18 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator as holdable, which in SQLJ keeps its cursor open across a commit.
   */
  public static final boolean holdability = true;
  private int underflowedIndex;
  private int chistStatsIndex;
  private int cfreqStatsIndex;
  private int cuniformStatsIndex;
  private int correlationReasonsIndex;
  private int rangeSkewReasonsIndex;
  private int pointSkewReasonsIndex;
  private int histStatsTimeIndex;
  private int freqStatsTimeIndex;
  private int uniformStatsTimeIndex;
  private int cardinalityIndex;
  private int whistConfRefCountIndex;
  private int whighConfRefCountIndex;
  private int wmConfRefCountIndex;
  private int histConfRefCountIndex;
  private int highConfRefCountIndex;
  private int mediumConfRefCountIndex;
  private int nameIndex;
  /**
   * Each index field holds the result-set position found for the column of the matching name; the
   * fields are set only in the constructors and never change afterwards.
   */
  private int colGroupColnoIndex;

  public WSAIter18(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    // Lookups go by name, so the SELECT can order these columns freely; a name the result set does
    // not carry aborts construction with an SQLException.
    this.colGroupColnoIndex = findColumn("COLGROUPCOLNO");
    this.nameIndex = findColumn("NAME");
    this.mediumConfRefCountIndex = findColumn("MEDIUMCONFREFCOUNT");
    this.highConfRefCountIndex = findColumn("HIGHCONFREFCOUNT");
    this.histConfRefCountIndex = findColumn("HISTCONFREFCOUNT");
    this.wmConfRefCountIndex = findColumn("WMCONFREFCOUNT");
    this.whighConfRefCountIndex = findColumn("WHIGHCONFREFCOUNT");
    this.whistConfRefCountIndex = findColumn("WHISTCONFREFCOUNT");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.uniformStatsTimeIndex = findColumn("UNIFORMSTATSTIME");
    this.freqStatsTimeIndex = findColumn("FREQSTATSTIME");
    this.histStatsTimeIndex = findColumn("HISTSTATSTIME");
    this.pointSkewReasonsIndex = findColumn("POINTSKEWREASONS");
    this.rangeSkewReasonsIndex = findColumn("RANGESKEWREASONS");
    this.correlationReasonsIndex = findColumn("CORRELATIONREASONS");
    this.cuniformStatsIndex = findColumn("CUNIFORMSTATS");
    this.cfreqStatsIndex = findColumn("CFREQSTATS");
    this.chistStatsIndex = findColumn("CHISTSTATS");
    this.underflowedIndex = findColumn("UNDERFLOWED");
  }

  /**
   * Makes the same lookups as the one-argument constructor; fetchSize and maxRows go to the base
   * iterator as a row-batch hint and a cap on rows returned.
   */
  public WSAIter18(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.colGroupColnoIndex = findColumn("COLGROUPCOLNO");
    this.nameIndex = findColumn("NAME");
    this.mediumConfRefCountIndex = findColumn("MEDIUMCONFREFCOUNT");
    this.highConfRefCountIndex = findColumn("HIGHCONFREFCOUNT");
    this.histConfRefCountIndex = findColumn("HISTCONFREFCOUNT");
    this.wmConfRefCountIndex = findColumn("WMCONFREFCOUNT");
    this.whighConfRefCountIndex = findColumn("WHIGHCONFREFCOUNT");
    this.whistConfRefCountIndex = findColumn("WHISTCONFREFCOUNT");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.uniformStatsTimeIndex = findColumn("UNIFORMSTATSTIME");
    this.freqStatsTimeIndex = findColumn("FREQSTATSTIME");
    this.histStatsTimeIndex = findColumn("HISTSTATSTIME");
    this.pointSkewReasonsIndex = findColumn("POINTSKEWREASONS");
    this.rangeSkewReasonsIndex = findColumn("RANGESKEWREASONS");
    this.correlationReasonsIndex = findColumn("CORRELATIONREASONS");
    this.cuniformStatsIndex = findColumn("CUNIFORMSTATS");
    this.cfreqStatsIndex = findColumn("CFREQSTATS");
    this.chistStatsIndex = findColumn("CHISTSTATS");
    this.underflowedIndex = findColumn("UNDERFLOWED");
  }

  /**
   * Returned as a string, not a number, so SQL NULL maps to null and any parsing is left to the
   * caller.
   */
  public String COLGROUPCOLNO()
    throws SQLException
  {
    return this.resultSet.getString(this.colGroupColnoIndex);
  }

  public String NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.nameIndex);
  }

  /**
   * All seven double accessors use getDoubleNoNull, so a SQL NULL raises an SQLNullException
   * instead of reading as 0.0, and every row must carry a value in each of these columns.
   */
  public double MEDIUMCONFREFCOUNT() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.mediumConfRefCountIndex);
  }

  public double HIGHCONFREFCOUNT() throws SQLException
  {
    return this.resultSet.getDoubleNoNull(this.highConfRefCountIndex);
  }

  public double HISTCONFREFCOUNT() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.histConfRefCountIndex);
  }

  public double WMCONFREFCOUNT() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.wmConfRefCountIndex);
  }

  public double WHIGHCONFREFCOUNT() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.whighConfRefCountIndex);
  }

  public double WHISTCONFREFCOUNT() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.whistConfRefCountIndex);
  }

  public double CARDINALITY() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.cardinalityIndex);
  }

  /**
   * The three timestamp accessors return null for SQL NULL, so callers must check before comparing
   * them.
   */
  public Timestamp UNIFORMSTATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.uniformStatsTimeIndex);
  }

  public Timestamp FREQSTATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.freqStatsTimeIndex);
  }

  public Timestamp HISTSTATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.histStatsTimeIndex);
  }

  /**
   * The three reason accessors return primitive shorts through the NoNull getter, so NULL raises
   * an SQLNullException rather than becoming 0.
   */
  public short POINTSKEWREASONS() throws SQLException {
    return this.resultSet.getShortNoNull(this.pointSkewReasonsIndex);
  }

  public short RANGESKEWREASONS() throws SQLException {
    return this.resultSet.getShortNoNull(this.rangeSkewReasonsIndex);
  }

  public short CORRELATIONREASONS() throws SQLException {
    return this.resultSet.getShortNoNull(this.correlationReasonsIndex);
  }

  /**
   * The four remaining text accessors return the column as stored, with SQL NULL coming back as
   * null.
   */
  public String CUNIFORMSTATS() throws SQLException {
    return this.resultSet.getString(this.cuniformStatsIndex);
  }

  public String CFREQSTATS() throws SQLException {
    return this.resultSet.getString(this.cfreqStatsIndex);
  }

  public String CHISTSTATS() throws SQLException {
    return this.resultSet.getString(this.chistStatsIndex);
  }

  public String UNDERFLOWED() throws SQLException {
    return this.resultSet.getString(this.underflowedIndex);
  }
}
