/*
 * Wraps one SQLJ result set so its rows can be read column by column under fixed names, with the
 * twenty-one column positions resolved once when the iterator is built. Either constructor hands
 * the result set to ResultSetIterImpl and then looks up each column by its label, and each
 * accessor reads the current row at the saved position. Callers must advance with the inherited
 * next() and read only while it reports a row. The five int accessors handle SQL NULL differently
 * from the String and Timestamp ones.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter56 extends ResultSetIterImpl implements NamedIterator {
  /**
   * Each Ndx field holds the 1-based position that findColumn returned for its label, e.g. 1 when
   * TASKID is the first selected column. The value is never changed after construction.
   */
  private int TASKIDNdx;
  private int SRCNAMENdx;
  private int TYPENdx;
  private int CREATORNdx;
  private int START_TIMENdx;
  private int END_TIMENdx;
  private int ACT_START_TIMENdx;
  private int ACT_END_TIMENdx;
  private int INTERVALNdx;
  private int CONSOLIDATION_TIMENdx;
  private int SUBTYPENdx;
  private int CONSOLIDATE_RTINFONdx;
  private int CONSOLIDATE_EPINFONdx;
  private int CONSOLIDATE_LITERANdx;
  private int KEEP_STATEMENTSNdx;
  private int START_TRACENdx;
  private int WARMUP_TIMENdx;
  private int STOP_TRACENdx;
  private int LAST_UPDATE_TSNdx;
  private int STATUSNdx;
  private int SCHEDULED_TASKIDNdx;
  /**
   * Tells the SQLJ runtime that the cursor behind this iterator stays open across a commit.
   */
  public static final boolean holdability = true;

  /**
   * Looks up every label right after super. If the query lacks any of them, findColumn throws
   * SQLException and no iterator is returned.
   */
  public WCCV10Iter56(RTResultSet rtResultSet) throws SQLException {
    super(rtResultSet);
    this.TASKIDNdx = this.findColumn("TASKID");
    this.SRCNAMENdx = this.findColumn("SRCNAME");
    this.TYPENdx = this.findColumn("TYPE");
    this.CREATORNdx = this.findColumn("CREATOR");
    this.START_TIMENdx = this.findColumn("START_TIME");
    this.END_TIMENdx = this.findColumn("END_TIME");
    this.ACT_START_TIMENdx = this.findColumn("ACT_START_TIME");
    this.ACT_END_TIMENdx = this.findColumn("ACT_END_TIME");
    this.INTERVALNdx = this.findColumn("INTERVAL");
    this.CONSOLIDATION_TIMENdx = this.findColumn("CONSOLIDATION_TIME");
    this.SUBTYPENdx = this.findColumn("SUBTYPE");
    this.CONSOLIDATE_RTINFONdx = this.findColumn("CONSOLIDATE_RTINFO");
    this.CONSOLIDATE_EPINFONdx = this.findColumn("CONSOLIDATE_EPINFO");
    this.CONSOLIDATE_LITERANdx = this.findColumn("CONSOLIDATE_LITERA");
    this.KEEP_STATEMENTSNdx = this.findColumn("KEEP_STATEMENTS");
    this.START_TRACENdx = this.findColumn("START_TRACE");
    this.WARMUP_TIMENdx = this.findColumn("WARMUP_TIME");
    this.STOP_TRACENdx = this.findColumn("STOP_TRACE");
    this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
    this.STATUSNdx = this.findColumn("STATUS");
    this.SCHEDULED_TASKIDNdx = this.findColumn("SCHEDULED_TASKID");
  }

  /**
   * Makes the same lookups as the one-argument constructor, and fetchSize and maxRows are passed
   * unchanged to ResultSetIterImpl.
   */
  public WCCV10Iter56(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
    super(rtResultSet, fetchSize, maxRows);
    this.TASKIDNdx = this.findColumn("TASKID");
    this.SRCNAMENdx = this.findColumn("SRCNAME");
    this.TYPENdx = this.findColumn("TYPE");
    this.CREATORNdx = this.findColumn("CREATOR");
    this.START_TIMENdx = this.findColumn("START_TIME");
    this.END_TIMENdx = this.findColumn("END_TIME");
    this.ACT_START_TIMENdx = this.findColumn("ACT_START_TIME");
    this.ACT_END_TIMENdx = this.findColumn("ACT_END_TIME");
    this.INTERVALNdx = this.findColumn("INTERVAL");
    this.CONSOLIDATION_TIMENdx = this.findColumn("CONSOLIDATION_TIME");
    this.SUBTYPENdx = this.findColumn("SUBTYPE");
    this.CONSOLIDATE_RTINFONdx = this.findColumn("CONSOLIDATE_RTINFO");
    this.CONSOLIDATE_EPINFONdx = this.findColumn("CONSOLIDATE_EPINFO");
    this.CONSOLIDATE_LITERANdx = this.findColumn("CONSOLIDATE_LITERA");
    this.KEEP_STATEMENTSNdx = this.findColumn("KEEP_STATEMENTS");
    this.START_TRACENdx = this.findColumn("START_TRACE");
    this.WARMUP_TIMENdx = this.findColumn("WARMUP_TIME");
    this.STOP_TRACENdx = this.findColumn("STOP_TRACE");
    this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
    this.STATUSNdx = this.findColumn("STATUS");
    this.SCHEDULED_TASKIDNdx = this.findColumn("SCHEDULED_TASKID");
  }

  /**
   * getIntNoNull returns a primitive, so an SQL NULL in this column cannot come back as a value.
   * The SQLJ runtime raises an SQLException (SQLNullException) instead of returning 0.
   */
  public int TASKID() throws SQLException {
    return this.resultSet.getIntNoNull(this.TASKIDNdx);
  }

  /**
   * String columns come back as null for SQL NULL, so callers must check before using the value.
   */
  public String SRCNAME() throws SQLException {
    return this.resultSet.getString(this.SRCNAMENdx);
  }

  public int TYPE() throws SQLException {
    return this.resultSet.getIntNoNull(this.TYPENdx);
  }

  public String CREATOR() throws SQLException {
    return this.resultSet.getString(this.CREATORNdx);
  }

  /**
   * Timestamp columns also yield null when the stored value is NULL.
   */
  public Timestamp START_TIME() throws SQLException {
    return this.resultSet.getTimestamp(this.START_TIMENdx);
  }

  public Timestamp END_TIME() throws SQLException {
    return this.resultSet.getTimestamp(this.END_TIMENdx);
  }

  public Timestamp ACT_START_TIME() throws SQLException {
    return this.resultSet.getTimestamp(this.ACT_START_TIMENdx);
  }

  public Timestamp ACT_END_TIME() throws SQLException {
    return this.resultSet.getTimestamp(this.ACT_END_TIMENdx);
  }

  public int INTERVAL() throws SQLException {
    return this.resultSet.getIntNoNull(this.INTERVALNdx);
  }

  public Timestamp CONSOLIDATION_TIME() throws SQLException {
    return this.resultSet.getTimestamp(this.CONSOLIDATION_TIMENdx);
  }

  public int SUBTYPE() throws SQLException {
    return this.resultSet.getIntNoNull(this.SUBTYPENdx);
  }

  public String CONSOLIDATE_RTINFO() throws SQLException {
    return this.resultSet.getString(this.CONSOLIDATE_RTINFONdx);
  }

  public String CONSOLIDATE_EPINFO() throws SQLException {
    return this.resultSet.getString(this.CONSOLIDATE_EPINFONdx);
  }

  public String CONSOLIDATE_LITERA() throws SQLException {
    return this.resultSet.getString(this.CONSOLIDATE_LITERANdx);
  }

  public String KEEP_STATEMENTS() throws SQLException {
    return this.resultSet.getString(this.KEEP_STATEMENTSNdx);
  }

  public String START_TRACE() throws SQLException {
    return this.resultSet.getString(this.START_TRACENdx);
  }

  /**
   * Read with getIntNoNull like the other int columns, so a NULL here fails the read rather than
   * giving 0.
   */
  public int WARMUP_TIME() throws SQLException {
    return this.resultSet.getIntNoNull(this.WARMUP_TIMENdx);
  }

  public String STOP_TRACE() throws SQLException {
    return this.resultSet.getString(this.STOP_TRACENdx);
  }

  public Timestamp LAST_UPDATE_TS() throws SQLException {
    return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
  }

  public String STATUS() throws SQLException {
    return this.resultSet.getString(this.STATUSNdx);
  }

  /**
   * Last of the cached positions. The lookup order in the constructors does not have to match the
   * select-list order, because each index comes from the column label.
   */
  public int SCHEDULED_TASKID() throws SQLException {
    return this.resultSet.getIntNoNull(this.SCHEDULED_TASKIDNdx);
  }
}
