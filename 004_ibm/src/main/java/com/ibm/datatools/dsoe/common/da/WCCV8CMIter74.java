/*
 * Maps each row of a twenty-column result set onto typed accessors: six primitive ints, four
 * timestamps and ten strings. Each constructor resolves every column name to its position once and
 * stores it in a matching index field; each accessor then reads the current row at that position,
 * so callers advance with next() before reading. The iterator keeps no row data of its own, only
 * these positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter74 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Declares the cursor holdable, so it stays open across a commit.
   */
  public static final boolean holdability = true;

  /**
   * Each field ending in Ndx holds the result-set position of the column named by its prefix, set
   * once in a constructor and not changed afterwards.
   */
  private int TASKIDNdx;

  private int SRCNAMENdx;

  private int TYPENdx;

  private int CREATORNdx;

  private int START_TIMENdx;

  private int END_TIMENdx;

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

  private int WLNAMENdx;

  private int SCHEDULED_TASKIDNdx;

  public WCCV8CMIter74(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    // Each name must match a column label of the result set; the lookups are independent of each
    // other, so their order here does not matter.
    TASKIDNdx = findColumn("TASKID");
    SRCNAMENdx = findColumn("SRCNAME");
    TYPENdx = findColumn("TYPE");
    CREATORNdx = findColumn("CREATOR");
    START_TIMENdx = findColumn("START_TIME");
    END_TIMENdx = findColumn("END_TIME");
    INTERVALNdx = findColumn("INTERVAL");
    CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
    SUBTYPENdx = findColumn("SUBTYPE");
    CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
    CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
    // The lookup string is CONSOLIDATE_LITERA exactly, the same spelling as the accessor, and must
    // match the result set's label.
    CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
    KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
    START_TRACENdx = findColumn("START_TRACE");
    WARMUP_TIMENdx = findColumn("WARMUP_TIME");
    STOP_TRACENdx = findColumn("STOP_TRACE");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    STATUSNdx = findColumn("STATUS");
    WLNAMENdx = findColumn("WLNAME");
    SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
  }

  public WCCV8CMIter74(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    // fetchSize and maxRows go to the superclass before the lookups; the list below repeats the
    // one-argument constructor's and must stay in step with it when a column is added.
    super(resultSet, fetchSize, maxRows);

    TASKIDNdx = findColumn("TASKID");
    SRCNAMENdx = findColumn("SRCNAME");
    TYPENdx = findColumn("TYPE");
    CREATORNdx = findColumn("CREATOR");
    START_TIMENdx = findColumn("START_TIME");
    END_TIMENdx = findColumn("END_TIME");
    INTERVALNdx = findColumn("INTERVAL");
    CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
    SUBTYPENdx = findColumn("SUBTYPE");
    CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
    CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
    CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
    KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
    START_TRACENdx = findColumn("START_TRACE");
    WARMUP_TIMENdx = findColumn("WARMUP_TIME");
    STOP_TRACENdx = findColumn("STOP_TRACE");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    STATUSNdx = findColumn("STATUS");
    WLNAMENdx = findColumn("WLNAME");
    SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
  }

  public int TASKID() throws SQLException
  {
    // getIntNoNull yields a primitive int, so a SQL NULL here raises an SQLException rather than
    // reading as 0; the same holds for TYPE, INTERVAL, SUBTYPE, WARMUP_TIME and SCHEDULED_TASKID.
    return resultSet.getIntNoNull(TASKIDNdx);
  }

  public String SRCNAME() throws SQLException
  {
    return resultSet.getString(SRCNAMENdx);
  }

  public int TYPE() throws SQLException
  {
    return resultSet.getIntNoNull(TYPENdx);
  }

  public String CREATOR() throws SQLException
  {
    return resultSet.getString(CREATORNdx);
  }

  public Timestamp START_TIME() throws SQLException
  {
    // Timestamp and string accessors return null for SQL NULL, so callers must check before use.
    return resultSet.getTimestamp(START_TIMENdx);
  }

  public Timestamp END_TIME() throws SQLException
  {
    return resultSet.getTimestamp(END_TIMENdx);
  }

  public int INTERVAL() throws SQLException
  {
    return resultSet.getIntNoNull(INTERVALNdx);
  }

  public Timestamp CONSOLIDATION_TIME() throws SQLException
  {
    return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
  }

  public int SUBTYPE() throws SQLException
  {
    return resultSet.getIntNoNull(SUBTYPENdx);
  }

  public String CONSOLIDATE_RTINFO() throws SQLException
  {
    return resultSet.getString(CONSOLIDATE_RTINFONdx);
  }

  public String CONSOLIDATE_EPINFO() throws SQLException
  {
    return resultSet.getString(CONSOLIDATE_EPINFONdx);
  }

  public String CONSOLIDATE_LITERA() throws SQLException
  {
    return resultSet.getString(CONSOLIDATE_LITERANdx);
  }

  public String KEEP_STATEMENTS() throws SQLException
  {
    return resultSet.getString(KEEP_STATEMENTSNdx);
  }

  public String START_TRACE() throws SQLException
  {
    return resultSet.getString(START_TRACENdx);
  }

  public int WARMUP_TIME() throws SQLException
  {
    return resultSet.getIntNoNull(WARMUP_TIMENdx);
  }

  public String STOP_TRACE() throws SQLException
  {
    return resultSet.getString(STOP_TRACENdx);
  }

  public Timestamp LAST_UPDATE_TS() throws SQLException
  {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }

  /**
   * STATUS is read here as text, and a SQL NULL gives null.
   */
  public String STATUS() throws SQLException
  {
    return resultSet.getString(STATUSNdx);
  }

  public String WLNAME() throws SQLException
  {
    return resultSet.getString(WLNAMENdx);
  }

  public int SCHEDULED_TASKID() throws SQLException
  {
    return resultSet.getIntNoNull(SCHEDULED_TASKIDNdx);
  }
}
