/*
 * Wraps a SQLJ result set as a named iterator over rows of twenty-one columns, from TASKID to
 * SCHEDULED_TASKID. Each constructor hands the result set to ResultSetIterImpl, then resolves
 * every column name to its position once with findColumn and keeps it in a field. Each accessor
 * later reads the current row at that stored position. Callers advance with next() and call
 * accessors only after it returns true. Because columns are found by name, the query may list them
 * in any order, but every name is looked up, so the query must supply all twenty-one.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter56 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * The SQLJ runtime reads this flag; true asks for a holdable cursor, one that stays open across
   * commits so iteration can go on after a transaction ends.
   */
  public static final boolean holdability = true;
  /**
   * Each index field holds a JDBC column position (1-based), set once by a constructor and never
   * changed afterwards; srcNameIndex is declared apart from the rest but is filled the same way.
   */
  private int srcNameIndex;

  private int taskIdIndex;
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
  private int scheduledTaskIdIndex;

  public WCCV11Iter56(RTResultSet resultSet) throws SQLException
  {
    // findColumn works against the result set the superclass now holds, so every lookup below
    // depends on this call.
    super(resultSet);
    // TASKID is looked up before SRCNAME although the fields are declared the other way round; the
    // order has no effect because each lookup is by name.
    this.taskIdIndex = findColumn("TASKID");
    this.srcNameIndex = findColumn("SRCNAME");
    this.typeIndex = findColumn("TYPE");
    this.creatorIndex = findColumn("CREATOR");
    this.startTimeIndex = findColumn("START_TIME");
    this.endTimeIndex = findColumn("END_TIME");
    this.actStartTimeIndex = findColumn("ACT_START_TIME");
    this.actEndTimeIndex = findColumn("ACT_END_TIME");
    this.intervalIndex = findColumn("INTERVAL");
    this.consolidationTimeIndex = findColumn("CONSOLIDATION_TIME");
    this.subtypeIndex = findColumn("SUBTYPE");
    this.consolidateRtinfoIndex = findColumn("CONSOLIDATE_RTINFO");
    this.consolidateEpinfoIndex = findColumn("CONSOLIDATE_EPINFO");
    this.consolidateLiteraIndex = findColumn("CONSOLIDATE_LITERA");
    this.keepStatementsIndex = findColumn("KEEP_STATEMENTS");
    this.startTraceIndex = findColumn("START_TRACE");
    this.warmupTimeIndex = findColumn("WARMUP_TIME");
    this.stopTraceIndex = findColumn("STOP_TRACE");
    this.lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.statusIndex = findColumn("STATUS");
    this.scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
  }

  /**
   * Performs the same lookups as the one-argument constructor, and also passes fetchSize and
   * maxRows to the superclass to size each fetch and cap the number of rows; keep both column
   * lists in step when adding or dropping a column.
   */
  public WCCV11Iter56(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.taskIdIndex = findColumn("TASKID");
    this.srcNameIndex = findColumn("SRCNAME");
    this.typeIndex = findColumn("TYPE");
    this.creatorIndex = findColumn("CREATOR");
    this.startTimeIndex = findColumn("START_TIME");
    this.endTimeIndex = findColumn("END_TIME");
    this.actStartTimeIndex = findColumn("ACT_START_TIME");
    this.actEndTimeIndex = findColumn("ACT_END_TIME");
    this.intervalIndex = findColumn("INTERVAL");
    this.consolidationTimeIndex = findColumn("CONSOLIDATION_TIME");
    this.subtypeIndex = findColumn("SUBTYPE");
    this.consolidateRtinfoIndex = findColumn("CONSOLIDATE_RTINFO");
    this.consolidateEpinfoIndex = findColumn("CONSOLIDATE_EPINFO");
    this.consolidateLiteraIndex = findColumn("CONSOLIDATE_LITERA");
    this.keepStatementsIndex = findColumn("KEEP_STATEMENTS");
    this.startTraceIndex = findColumn("START_TRACE");
    this.warmupTimeIndex = findColumn("WARMUP_TIME");
    this.stopTraceIndex = findColumn("STOP_TRACE");
    this.lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.statusIndex = findColumn("STATUS");
    this.scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
  }

  /**
   * getIntNoNull throws an SQLNullException, a kind of SQLException, when TASKID is SQL NULL,
   * instead of returning 0, so a missing id fails rather than reading as task 0.
   */
  public int TASKID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.taskIdIndex);
  }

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
   * Timestamp accessors return null for SQL NULL, so START_TIME and the other time columns need a
   * null check before they are compared or formatted.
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
   * INTERVAL, SUBTYPE, WARMUP_TIME and SCHEDULED_TASKID follow the same no-null rule as TASKID: a
   * NULL in any of them throws instead of giving a default.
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

  /**
   * String accessors pass SQL NULL through as null, so a NULL value and an empty string stay
   * distinct for the caller.
   */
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

  /**
   * A row whose SCHEDULED_TASKID is NULL makes this call throw, so callers reading rows without a
   * scheduled task must expect the exception.
   */
  public int SCHEDULED_TASKID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.scheduledTaskIdIndex);
  }
}
