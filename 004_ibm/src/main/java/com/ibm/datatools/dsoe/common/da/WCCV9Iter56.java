/*
 * Exposes one row shape of 21 columns as a typed SQLJ named iterator. The row shape mixes int ids
 * and counters, several Timestamps and a group of String flags. Both constructors hand the result
 * set to the superclass, then cache each column's position by name. After the caller moves to a
 * row with next(), every accessor reads that row through its cached index. Values are returned as
 * the driver supplies them. No accessor parses, converts or checks one value against another, so
 * meaning and validation stay with the caller.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter56
extends ResultSetIterImpl
implements NamedIterator
{
  /**
   * Read by the SQLJ runtime, which keeps the cursor open across a commit. This lets a caller
   * commit while still reading rows.
   */
  public static final boolean holdability = true;
  private int SCHEDULED_TASKIDNdx;
  private int STATUSNdx;
  private int LAST_UPDATE_TSNdx;
  private int STOP_TRACENdx;
  private int WARMUP_TIMENdx;
  private int START_TRACENdx;
  private int KEEP_STATEMENTSNdx;
  private int CONSOLIDATE_LITERANdx;
  private int CONSOLIDATE_EPINFONdx;
  private int CONSOLIDATE_RTINFONdx;
  private int SUBTYPENdx;
  private int CONSOLIDATION_TIMENdx;
  private int INTERVALNdx;
  private int ACT_END_TIMENdx;
  private int ACT_START_TIMENdx;
  private int END_TIMENdx;
  private int START_TIMENdx;
  private int CREATORNdx;
  private int TYPENdx;
  private int SRCNAMENdx;
  private int TASKIDNdx;
  
  public WCCV9Iter56(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Each lookup maps a column name to its position once, so accessors avoid a name search on
    // every row. A name absent from the result set makes construction fail before any row is read.
    this.TASKIDNdx = findColumn("TASKID");
    this.SRCNAMENdx = findColumn("SRCNAME");
    this.TYPENdx = findColumn("TYPE");
    this.CREATORNdx = findColumn("CREATOR");
    this.START_TIMENdx = findColumn("START_TIME");
    this.END_TIMENdx = findColumn("END_TIME");
    this.ACT_START_TIMENdx = findColumn("ACT_START_TIME");
    this.ACT_END_TIMENdx = findColumn("ACT_END_TIME");
    this.INTERVALNdx = findColumn("INTERVAL");
    this.CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
    this.SUBTYPENdx = findColumn("SUBTYPE");
    this.CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
    this.CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
    this.CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
    this.KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
    this.START_TRACENdx = findColumn("START_TRACE");
    this.WARMUP_TIMENdx = findColumn("WARMUP_TIME");
    this.STOP_TRACENdx = findColumn("STOP_TRACE");
    this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    this.STATUSNdx = findColumn("STATUS");
    this.SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
  }
  
  public WCCV9Iter56(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    // This constructor resolves the same 21 names as the one-argument constructor, after
    // forwarding fetchSize and maxRows to the superclass. Adding or renaming a column means
    // editing the field list, both constructors and the matching accessor.
    this.TASKIDNdx = findColumn("TASKID");
    this.SRCNAMENdx = findColumn("SRCNAME");
    this.TYPENdx = findColumn("TYPE");
    this.CREATORNdx = findColumn("CREATOR");
    this.START_TIMENdx = findColumn("START_TIME");
    this.END_TIMENdx = findColumn("END_TIME");
    this.ACT_START_TIMENdx = findColumn("ACT_START_TIME");
    this.ACT_END_TIMENdx = findColumn("ACT_END_TIME");
    this.INTERVALNdx = findColumn("INTERVAL");
    this.CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
    this.SUBTYPENdx = findColumn("SUBTYPE");
    this.CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
    this.CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
    this.CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
    this.KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
    this.START_TRACENdx = findColumn("START_TRACE");
    this.WARMUP_TIMENdx = findColumn("WARMUP_TIME");
    this.STOP_TRACENdx = findColumn("STOP_TRACE");
    this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    this.STATUSNdx = findColumn("STATUS");
    this.SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
  }
  
  public int TASKID()
    throws SQLException
  {
    // The int columns use the NoNull getter because a primitive int has no way to carry SQL NULL.
    // The object-typed accessors, by contrast, can hand back null.
    return this.resultSet.getIntNoNull(this.TASKIDNdx);
  }
  
  public String SRCNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.SRCNAMENdx);
  }
  
  public int TYPE()
    throws SQLException
  {
    // TYPE and SUBTYPE come back as raw ints. Any mapping of their values happens outside this
    // iterator.
    return this.resultSet.getIntNoNull(this.TYPENdx);
  }
  
  public String CREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.CREATORNdx);
  }
  
  public Timestamp START_TIME()
    throws SQLException
  {
    // The Timestamp accessors return java.sql.Timestamp objects. Any of them may be null where the
    // column holds SQL NULL, so callers comparing START_TIME with END_TIME or ACT_START_TIME with
    // ACT_END_TIME should check for null first.
    return this.resultSet.getTimestamp(this.START_TIMENdx);
  }
  
  public Timestamp END_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.END_TIMENdx);
  }
  
  public Timestamp ACT_START_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.ACT_START_TIMENdx);
  }
  
  public Timestamp ACT_END_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.ACT_END_TIMENdx);
  }
  
  public int INTERVAL()
    throws SQLException
  {
    // INTERVAL is read as a plain int with no unit attached. The caller has to know what the
    // stored number counts.
    return this.resultSet.getIntNoNull(this.INTERVALNdx);
  }
  
  public Timestamp CONSOLIDATION_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.CONSOLIDATION_TIMENdx);
  }
  
  public int SUBTYPE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SUBTYPENdx);
  }
  
  public String CONSOLIDATE_RTINFO()
    throws SQLException
  {
    // The CONSOLIDATE_* columns, along with KEEP_STATEMENTS, START_TRACE and STOP_TRACE, are
    // returned as raw Strings. They are not turned into booleans here, so callers compare the text
    // themselves.
    return this.resultSet.getString(this.CONSOLIDATE_RTINFONdx);
  }
  
  public String CONSOLIDATE_EPINFO()
    throws SQLException
  {
    return this.resultSet.getString(this.CONSOLIDATE_EPINFONdx);
  }
  
  public String CONSOLIDATE_LITERA()
    throws SQLException
  {
    return this.resultSet.getString(this.CONSOLIDATE_LITERANdx);
  }
  
  public String KEEP_STATEMENTS()
    throws SQLException
  {
    return this.resultSet.getString(this.KEEP_STATEMENTSNdx);
  }
  
  public String START_TRACE()
    throws SQLException
  {
    return this.resultSet.getString(this.START_TRACENdx);
  }
  
  public int WARMUP_TIME()
    throws SQLException
  {
    // WARMUP_TIME is an int, unlike the Timestamp columns above, so it is read through the NoNull
    // getter.
    return this.resultSet.getIntNoNull(this.WARMUP_TIMENdx);
  }
  
  public String STOP_TRACE()
    throws SQLException
  {
    return this.resultSet.getString(this.STOP_TRACENdx);
  }
  
  public Timestamp LAST_UPDATE_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
  }
  
  public String STATUS()
    throws SQLException
  {
    // STATUS is read as a String in this iterator, while WCCV9Iter55 reads its STATUS column as an
    // int. Code that shares status handling across the two must not assume one type.
    return this.resultSet.getString(this.STATUSNdx);
  }
  
  public int SCHEDULED_TASKID()
    throws SQLException
  {
    // SCHEDULED_TASKID is read as a primitive int, so this accessor cannot report an absent value
    // as null.
    return this.resultSet.getIntNoNull(this.SCHEDULED_TASKIDNdx);
  }
}
