package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

/**
 * Adapts a SQLJ runtime result set into a named iterator over task rows of nineteen columns. The
 * rows hold integer ids, type, subtype, interval and warmup time, several string settings and
 * flags, and four timestamps. Each constructor first lets the SQLJ base class bind the result set,
 * plus fetch size and row limit in the longer form, then maps every column name to its index. Each
 * accessor reads the current row by its cached position. Integer columns go through the no-null
 * getter, while string and timestamp columns return null for SQL NULL. Adding a column needs a
 * field, a lookup in both constructors and an accessor.
 */
class WCCV8CMIter56 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * The SQLJ runtime reads true as a request for a cursor that survives commits.
   */
  public static final boolean holdability = true;
  private int taskIdIndex;
  private int srcNameIndex;
  private int typeIndex;
  private int creatorIndex;
  private int startTimeIndex;
  private int endTimeIndex;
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

  /**
   * Order matters only in that super comes first; findColumn needs the bound result set, and any
   * missing name aborts construction.
   */
  public WCCV8CMIter56(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);
    taskIdIndex = findColumn("TASKID");
    srcNameIndex = findColumn("SRCNAME");
    typeIndex = findColumn("TYPE");
    creatorIndex = findColumn("CREATOR");
    startTimeIndex = findColumn("START_TIME");
    endTimeIndex = findColumn("END_TIME");
    intervalIndex = findColumn("INTERVAL");
    consolidationTimeIndex = findColumn("CONSOLIDATION_TIME");
    subtypeIndex = findColumn("SUBTYPE");
    consolidateRtinfoIndex = findColumn("CONSOLIDATE_RTINFO");
    consolidateEpinfoIndex = findColumn("CONSOLIDATE_EPINFO");
    consolidateLiteraIndex = findColumn("CONSOLIDATE_LITERA");
    keepStatementsIndex = findColumn("KEEP_STATEMENTS");
    startTraceIndex = findColumn("START_TRACE");
    warmupTimeIndex = findColumn("WARMUP_TIME");
    stopTraceIndex = findColumn("STOP_TRACE");
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    statusIndex = findColumn("STATUS");
    scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
  }

  /**
   * Identical mapping to the one-argument constructor; fetchSize and maxRows only shape how rows
   * are fetched.
   */
  public WCCV8CMIter56(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    taskIdIndex = findColumn("TASKID");
    srcNameIndex = findColumn("SRCNAME");
    typeIndex = findColumn("TYPE");
    creatorIndex = findColumn("CREATOR");
    startTimeIndex = findColumn("START_TIME");
    endTimeIndex = findColumn("END_TIME");
    intervalIndex = findColumn("INTERVAL");
    consolidationTimeIndex = findColumn("CONSOLIDATION_TIME");
    subtypeIndex = findColumn("SUBTYPE");
    consolidateRtinfoIndex = findColumn("CONSOLIDATE_RTINFO");
    consolidateEpinfoIndex = findColumn("CONSOLIDATE_EPINFO");
    consolidateLiteraIndex = findColumn("CONSOLIDATE_LITERA");
    keepStatementsIndex = findColumn("KEEP_STATEMENTS");
    startTraceIndex = findColumn("START_TRACE");
    warmupTimeIndex = findColumn("WARMUP_TIME");
    stopTraceIndex = findColumn("STOP_TRACE");
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    statusIndex = findColumn("STATUS");
    scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
  }

  public int TASKID() throws java.sql.SQLException
  {
    // A SQL NULL task id cannot become a primitive int, so getIntNoNull raises an SQLException
    // instead.
    return resultSet.getIntNoNull(taskIdIndex);
  }

  public String SRCNAME() throws java.sql.SQLException
  {
    return resultSet.getString(srcNameIndex);
  }

  public int TYPE() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(typeIndex);
  }

  public String CREATOR() throws java.sql.SQLException
  {
    return resultSet.getString(creatorIndex);
  }

  public Timestamp START_TIME() throws java.sql.SQLException
  {
    // Returns null when START_TIME is SQL NULL, so callers must check before using it.
    return resultSet.getTimestamp(startTimeIndex);
  }

  public Timestamp END_TIME() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(endTimeIndex);
  }

  public int INTERVAL() throws java.sql.SQLException
  {
    // INTERVAL goes through getIntNoNull as well, so a NULL interval fails the read.
    return resultSet.getIntNoNull(intervalIndex);
  }

  public Timestamp CONSOLIDATION_TIME() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(consolidationTimeIndex);
  }

  public int SUBTYPE() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(subtypeIndex);
  }

  public String CONSOLIDATE_RTINFO() throws java.sql.SQLException
  {
    // These option columns are read as raw strings; no conversion to boolean happens here.
    return resultSet.getString(consolidateRtinfoIndex);
  }

  public String CONSOLIDATE_EPINFO() throws java.sql.SQLException
  {
    return resultSet.getString(consolidateEpinfoIndex);
  }

  public String CONSOLIDATE_LITERA() throws java.sql.SQLException
  {
    return resultSet.getString(consolidateLiteraIndex);
  }

  public String KEEP_STATEMENTS() throws java.sql.SQLException
  {
    return resultSet.getString(keepStatementsIndex);
  }

  public String START_TRACE() throws java.sql.SQLException
  {
    return resultSet.getString(startTraceIndex);
  }

  public int WARMUP_TIME() throws java.sql.SQLException
  {
    // Like the other int columns, a NULL warmup time throws rather than reading as zero.
    return resultSet.getIntNoNull(warmupTimeIndex);
  }

  public String STOP_TRACE() throws java.sql.SQLException
  {
    return resultSet.getString(stopTraceIndex);
  }

  public Timestamp LAST_UPDATE_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(lastUpdateTsIndex);
  }

  public String STATUS() throws java.sql.SQLException
  {
    // STATUS is read as a String, not through getIntNoNull, so a NULL status comes back as null
    // rather than failing.
    return resultSet.getString(statusIndex);
  }

  public int SCHEDULED_TASKID() throws java.sql.SQLException
  {
    // A row whose SCHEDULED_TASKID is SQL NULL makes this getter throw, since the int result
    // cannot carry null.
    return resultSet.getIntNoNull(scheduledTaskIdIndex);
  }
}
