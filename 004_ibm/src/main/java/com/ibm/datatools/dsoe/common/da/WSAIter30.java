/*
 * Maps rows of an SQLJ result set with ten columns onto typed accessors: six strings, three
 * doubles and one timestamp. Both constructors resolve every column position by name before any
 * row is read, and the accessors then fetch the current row by those cached indexes. String and
 * timestamp values pass SQL NULL through as null, while the three doubles use NoNull getters that
 * raise an error on NULL. Callers must move to a row with next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter30 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator as holdable, which in SQLJ keeps its cursor open across a commit.
   */
  public static final boolean holdability = true;
  private int xmlColNameIndex;
  private int conflictingIndex;
  private int statsTimeIndex;
  private int drfIndex;
  private int fullKeyCardIndex;
  private int firstKeyCardIndex;
  private int uniqueRuleIndex;
  private int extensionTypeIndex;
  private int nameIndex;
  private int creatorIndex;

  public WSAIter30(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    // The ten lookups are by name and independent of each other, so their order does not matter;
    // any column the result set lacks fails construction with an SQLException.
    this.creatorIndex = findColumn("CREATOR");
    this.nameIndex = findColumn("NAME");
    this.extensionTypeIndex = findColumn("EXTENSIONTYPE");
    this.uniqueRuleIndex = findColumn("UNIQUERULE");
    this.firstKeyCardIndex = findColumn("FIRSTKEYCARD");
    this.fullKeyCardIndex = findColumn("FULLKEYCARD");
    this.drfIndex = findColumn("DRF");
    this.statsTimeIndex = findColumn("STATSTIME");
    this.conflictingIndex = findColumn("CONFLICTING");
    this.xmlColNameIndex = findColumn("XMLCOLNAME");
  }

  /**
   * Makes the same lookups as the one-argument constructor; fetchSize and maxRows go to the base
   * iterator as a row-batch hint and a cap on rows returned.
   */
  public WSAIter30(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.creatorIndex = findColumn("CREATOR");
    this.nameIndex = findColumn("NAME");
    this.extensionTypeIndex = findColumn("EXTENSIONTYPE");
    this.uniqueRuleIndex = findColumn("UNIQUERULE");
    this.firstKeyCardIndex = findColumn("FIRSTKEYCARD");
    this.fullKeyCardIndex = findColumn("FULLKEYCARD");
    this.drfIndex = findColumn("DRF");
    this.statsTimeIndex = findColumn("STATSTIME");
    this.conflictingIndex = findColumn("CONFLICTING");
    this.xmlColNameIndex = findColumn("XMLCOLNAME");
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

  public String EXTENSIONTYPE() throws SQLException {
    return this.resultSet.getString(this.extensionTypeIndex);
  }

  public String UNIQUERULE() throws SQLException {
    return this.resultSet.getString(this.uniqueRuleIndex);
  }

  /**
   * FIRSTKEYCARD, FULLKEYCARD and DRF all use getDoubleNoNull, so a SQL NULL in any of them raises
   * an SQLNullException rather than reading as 0.0.
   */
  public double FIRSTKEYCARD() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.firstKeyCardIndex);
  }

  public double FULLKEYCARD() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.fullKeyCardIndex);
  }

  public double DRF() throws SQLException {
    return this.resultSet.getDoubleNoNull(this.drfIndex);
  }

  /**
   * Unlike the double accessors, returns null when STATSTIME is SQL NULL.
   */
  public Timestamp STATSTIME() throws SQLException {
    return this.resultSet.getTimestamp(this.statsTimeIndex);
  }

  public String CONFLICTING() throws SQLException {
    return this.resultSet.getString(this.conflictingIndex);
  }

  /**
   * Read as plain text, returning null when the column is SQL NULL.
   */
  public String XMLCOLNAME() throws SQLException {
    return this.resultSet.getString(this.xmlColNameIndex);
  }
}
