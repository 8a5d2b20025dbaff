/*
 * Exposes a 22-column result set through SQLJ named-iterator accessors: integers, strings and
 * timestamps read from the current row. Each constructor resolves every column label to a position
 * once and stores it in a matching index field, so the accessors do no name lookups per row.
 * Callers advance with next() and then read any columns in any order. The accessors keep no state
 * between rows, and every value comes straight from the underlying result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter74
  extends ResultSetIterImpl
  implements NamedIterator
{
  /**
   * Fixed at true by the static block; it marks the cursor as holdable across commits for the SQLJ
   * runtime.
   */
  public static final boolean holdability;
  /**
   * Each of these fields holds a 1-based column position found by findColumn and is never changed
   * after construction.
   */
  private int taskIdIndex;
  private int srcNameIndex;
  private int typeIndex;
  private int creatorIndex;
  private int startTimeIndex;
  private int endTimeIndex;
  private int actStartTimeIndex;
  private int actEndTimeIndex;
  private int intervalIndex;
  private int consolidationTimeIndex;
  private int subtypeIndex;
  private int consolidateRtinfoIndex;
  private int consolidateEpinfoIndex;
  private int consolidateLiteraIndex;
  private int keepStatementsIndex;
  private int startTraceIndex;
  private int warmupTimeIndex;
  private int stopTraceIndex;
  private int lastUpdateTsIndex;
  private int statusIndex;
  private int wlNameIndex;
  private int scheduledTaskIdIndex;
  
  static
  {
    holdability = true;
  }
  
  /**
   * Builds the iterator with the runtime's default fetch settings; super must run first so
   * findColumn has a result set to search.
   */
  public WCCV9Iter74(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // If any of the 22 labels is missing from the query's columns, findColumn throws SQLException
    // and the iterator is not created, so the select list must supply all of them.
    this.taskIdIndex = this.findColumn("TASKID");
    this.srcNameIndex = this.findColumn("SRCNAME");
    this.typeIndex = this.findColumn("TYPE");
    this.creatorIndex = this.findColumn("CREATOR");
    this.startTimeIndex = this.findColumn("START_TIME");
    this.endTimeIndex = this.findColumn("END_TIME");
    this.actStartTimeIndex = this.findColumn("ACT_START_TIME");
    this.actEndTimeIndex = this.findColumn("ACT_END_TIME");
    this.intervalIndex = this.findColumn("INTERVAL");
    this.consolidationTimeIndex = this.findColumn("CONSOLIDATION_TIME");
    this.subtypeIndex = this.findColumn("SUBTYPE");
    this.consolidateRtinfoIndex = this.findColumn("CONSOLIDATE_RTINFO");
    this.consolidateEpinfoIndex = this.findColumn("CONSOLIDATE_EPINFO");
    this.consolidateLiteraIndex = this.findColumn("CONSOLIDATE_LITERA");
    this.keepStatementsIndex = this.findColumn("KEEP_STATEMENTS");
    this.startTraceIndex = this.findColumn("START_TRACE");
    this.warmupTimeIndex = this.findColumn("WARMUP_TIME");
    this.stopTraceIndex = this.findColumn("STOP_TRACE");
    this.lastUpdateTsIndex = this.findColumn("LAST_UPDATE_TS");
    this.statusIndex = this.findColumn("STATUS");
    this.wlNameIndex = this.findColumn("WLNAME");
    this.scheduledTaskIdIndex = this.findColumn("SCHEDULED_TASKID");
  }
  
  /**
   * Does the same lookups as the other constructor, after passing fetchSize and maxRows to the
   * runtime; a label added to one constructor must be added to this one too, or its index field
   * stays 0.
   */
  public WCCV9Iter74(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.taskIdIndex = this.findColumn("TASKID");
    this.srcNameIndex = this.findColumn("SRCNAME");
    this.typeIndex = this.findColumn("TYPE");
    this.creatorIndex = this.findColumn("CREATOR");
    this.startTimeIndex = this.findColumn("START_TIME");
    this.endTimeIndex = this.findColumn("END_TIME");
    this.actStartTimeIndex = this.findColumn("ACT_START_TIME");
    this.actEndTimeIndex = this.findColumn("ACT_END_TIME");
    this.intervalIndex = this.findColumn("INTERVAL");
    this.consolidationTimeIndex = this.findColumn("CONSOLIDATION_TIME");
    this.subtypeIndex = this.findColumn("SUBTYPE");
    this.consolidateRtinfoIndex = this.findColumn("CONSOLIDATE_RTINFO");
    this.consolidateEpinfoIndex = this.findColumn("CONSOLIDATE_EPINFO");
    this.consolidateLiteraIndex = this.findColumn("CONSOLIDATE_LITERA");
    this.keepStatementsIndex = this.findColumn("KEEP_STATEMENTS");
    this.startTraceIndex = this.findColumn("START_TRACE");
    this.warmupTimeIndex = this.findColumn("WARMUP_TIME");
    this.stopTraceIndex = this.findColumn("STOP_TRACE");
    this.lastUpdateTsIndex = this.findColumn("LAST_UPDATE_TS");
    this.statusIndex = this.findColumn("STATUS");
    this.wlNameIndex = this.findColumn("WLNAME");
    this.scheduledTaskIdIndex = this.findColumn("SCHEDULED_TASKID");
  }
  
  /**
   * Integer accessors such as this use getIntNoNull, so a SQL NULL in the column raises an
   * exception rather than returning 0.
   */
  public int TASKID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.taskIdIndex);
  }
  
  /**
   * String accessors return null when the column holds SQL NULL.
   */
  public String SRCNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.srcNameIndex);
  }
  
  public int TYPE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.typeIndex);
  }
  
  public String CREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.creatorIndex);
  }
  
  /**
   * Timestamp accessors likewise return null for SQL NULL, so callers comparing START_TIME and
   * END_TIME must check for null first.
   */
  public Timestamp START_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.startTimeIndex);
  }
  
  public Timestamp END_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.endTimeIndex);
  }
  
  public Timestamp ACT_START_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.actStartTimeIndex);
  }
  
  public Timestamp ACT_END_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.actEndTimeIndex);
  }
  
  /**
   * INTERVAL is read as a plain int with no unit conversion; the value is whatever the column
   * stores.
   */
  public int INTERVAL()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.intervalIndex);
  }
  
  public Timestamp CONSOLIDATION_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.consolidationTimeIndex);
  }
  
  public int SUBTYPE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.subtypeIndex);
  }
  
  public String CONSOLIDATE_RTINFO()
    throws SQLException
  {
    return this.resultSet.getString(this.consolidateRtinfoIndex);
  }
  
  public String CONSOLIDATE_EPINFO()
    throws SQLException
  {
    return this.resultSet.getString(this.consolidateEpinfoIndex);
  }
  
  public String CONSOLIDATE_LITERA()
    throws SQLException
  {
    return this.resultSet.getString(this.consolidateLiteraIndex);
  }
  
  public String KEEP_STATEMENTS()
    throws SQLException
  {
    return this.resultSet.getString(this.keepStatementsIndex);
  }
  
  public String START_TRACE()
    throws SQLException
  {
    return this.resultSet.getString(this.startTraceIndex);
  }
  
  /**
   * WARMUP_TIME is an int column, unlike the Timestamp-typed time columns, so it carries a number
   * rather than a point in time.
   */
  public int WARMUP_TIME()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.warmupTimeIndex);
  }
  
  public String STOP_TRACE()
    throws SQLException
  {
    return this.resultSet.getString(this.stopTraceIndex);
  }
  
  public Timestamp LAST_UPDATE_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.lastUpdateTsIndex);
  }
  
  public String STATUS()
    throws SQLException
  {
    return this.resultSet.getString(this.statusIndex);
  }
  
  public String WLNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.wlNameIndex);
  }
  
  /**
   * A NULL SCHEDULED_TASKID cannot be represented by the int return and surfaces as an exception.
   */
  public int SCHEDULED_TASKID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.scheduledTaskIdIndex);
  }
}
