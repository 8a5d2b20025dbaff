/*
 * Wraps a SQLJ result set as a named iterator whose accessors read NUMKEYS, KEYGROUPKEYNO,
 * CARDINALITY and three statistics timestamps from the current row. Each constructor hands the
 * result set to ResultSetIterImpl and then resolves every column name to an index once, so each
 * accessor call is an indexed read. Callers advance with next() and call accessors only while the
 * iterator is positioned on a row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter33 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Holdability attribute of this SQLJ iterator type; true declares its cursor as one meant to
   * stay open across commits.
   */
  public static final boolean holdability = true;
  private int histStatsTimeIndex;
  private int freqStatsTimeIndex;
  private int uniformStatsTimeIndex;
  private int cardinalityIndex;
  private int keyGroupKeyNoIndex;
  /**
   * Java runs this initializer after super(...) has stored the result set, so findColumn can
   * already look up the name. Because columns are matched by name, a select list ordered
   * CARDINALITY, NUMKEYS still maps NUMKEYS() to the right column.
   */
  private int numKeysIndex = findColumn("NUMKEYS");

  public WSAV8CMIter33(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.keyGroupKeyNoIndex = findColumn("KEYGROUPKEYNO");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.uniformStatsTimeIndex = findColumn("UNIFORMSTATSTIME");
    this.freqStatsTimeIndex = findColumn("FREQSTATSTIME");
    this.histStatsTimeIndex = findColumn("HISTSTATSTIME");
  }
  public WSAV8CMIter33(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.keyGroupKeyNoIndex = findColumn("KEYGROUPKEYNO");
    this.cardinalityIndex = findColumn("CARDINALITY");
    this.uniformStatsTimeIndex = findColumn("UNIFORMSTATSTIME");
    this.freqStatsTimeIndex = findColumn("FREQSTATSTIME");
    this.histStatsTimeIndex = findColumn("HISTSTATSTIME");
  }
  /**
   * An int cannot hold SQL NULL, so the NoNull getter is used: a NULL here raises an SQLException
   * instead of returning 0.
   */
  public int NUMKEYS() throws SQLException { return this.resultSet
      .getIntNoNull(this.numKeysIndex); } 
  public String KEYGROUPKEYNO() throws SQLException { return this.resultSet.getString(this.keyGroupKeyNoIndex); } 
  public double CARDINALITY() throws SQLException { return this.resultSet
      .getDoubleNoNull(this.cardinalityIndex); } 
  public Timestamp UNIFORMSTATSTIME() throws SQLException { return this.resultSet.getTimestamp(this.uniformStatsTimeIndex); } 
  public Timestamp FREQSTATSTIME() throws SQLException { return this.resultSet.getTimestamp(this.freqStatsTimeIndex); } 
  public Timestamp HISTSTATSTIME() throws SQLException { return this.resultSet.getTimestamp(this.histStatsTimeIndex); } 
}
