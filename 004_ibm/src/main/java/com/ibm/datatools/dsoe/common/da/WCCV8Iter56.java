/*
 * Reads rows of task records (id, source name, type, creator, scheduled and actual start and end
 * times, interval, consolidation settings, trace options, warm-up time, status and last update)
 * from a wrapped SQLJ result set. Each constructor hands the result set to ResultSetIterImpl and
 * then resolves every column name to a position once, storing it in a private index field. Each
 * accessor reads its column from the row the cursor is on. The caller advances the cursor with the
 * inherited iterator methods before reading values.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter56 extends ResultSetIterImpl implements
    sqlj.runtime.NamedIterator {
  /**
   * Public constant set to true. None of this class's own methods read it, so it matters only to
   * code that looks the flag up by name.
   */
  public static final boolean holdability = true;

  /**
   * The superclass must be built first, because findColumn works against the result set it now
   * holds. If any of the named columns is absent, findColumn fails with SQLException and no
   * iterator is created.
   */
  public WCCV8Iter56(sqlj.runtime.profile.RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    // Resolving names to positions here, once, means the accessors below do an index lookup per
    // call rather than a name search. The indexes stay fixed for the life of the object.
    TASKIDNdx = findColumn("TASKID");
    SRCNAMENdx = findColumn("SRCNAME");
    TYPENdx = findColumn("TYPE");
    CREATORNdx = findColumn("CREATOR");
    START_TIMENdx = findColumn("START_TIME");
    END_TIMENdx = findColumn("END_TIME");
    ACT_START_TIMENdx = findColumn("ACT_START_TIME");
    ACT_END_TIMENdx = findColumn("ACT_END_TIME");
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
    SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
  }

  /**
   * Same column resolution as the one-argument form; fetchSize and maxRows only pass through to
   * the superclass constructor, and this class does not keep them.
   */
  public WCCV8Iter56(sqlj.runtime.profile.RTResultSet resultSet,
      int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    TASKIDNdx = findColumn("TASKID");
    SRCNAMENdx = findColumn("SRCNAME");
    TYPENdx = findColumn("TYPE");
    CREATORNdx = findColumn("CREATOR");
    START_TIMENdx = findColumn("START_TIME");
    END_TIMENdx = findColumn("END_TIME");
    ACT_START_TIMENdx = findColumn("ACT_START_TIME");
    ACT_END_TIMENdx = findColumn("ACT_END_TIME");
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
    SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
  }

  /**
   * Column position of TASKID, assigned in both constructors and read only by TASKID(). The other
   * Ndx fields follow the same pattern.
   */
  private int TASKIDNdx;

  /**
   * Uses getIntNoNull to return a primitive int, so unlike the String and Timestamp accessors it
   * has no null value to hand back for this column.
   */
  public int TASKID()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(TASKIDNdx);
  }

  private int SRCNAMENdx;

  /**
   * Returned straight from getString, so a SQL NULL in SRCNAME reaches the caller as a null
   * reference rather than being replaced.
   */
  public String SRCNAME()
      throws java.sql.SQLException {
    return resultSet.getString(SRCNAMENdx);
  }

  private int TYPENdx;

  public int TYPE()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(TYPENdx);
  }

  private int CREATORNdx;

  public String CREATOR()
      throws java.sql.SQLException {
    return resultSet.getString(CREATORNdx);
  }

  private int START_TIMENdx;

  /**
   * A Timestamp is an object, so an empty START_TIME can come back as null; callers doing date
   * arithmetic need to check it first.
   */
  public java.sql.Timestamp START_TIME()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(START_TIMENdx);
  }

  private int END_TIMENdx;

  public java.sql.Timestamp END_TIME()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(END_TIMENdx);
  }

  private int ACT_START_TIMENdx;

  public java.sql.Timestamp ACT_START_TIME()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(ACT_START_TIMENdx);
  }

  private int ACT_END_TIMENdx;

  public java.sql.Timestamp ACT_END_TIME()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(ACT_END_TIMENdx);
  }

  private int INTERVALNdx;

  /**
   * Read the same way as the other int columns, through getIntNoNull; the unit of the value is not
   * fixed by this class.
   */
  public int INTERVAL()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(INTERVALNdx);
  }

  private int CONSOLIDATION_TIMENdx;

  public java.sql.Timestamp CONSOLIDATION_TIME()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
  }

  private int SUBTYPENdx;

  public int SUBTYPE()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(SUBTYPENdx);
  }

  private int CONSOLIDATE_RTINFONdx;

  public String CONSOLIDATE_RTINFO()
      throws java.sql.SQLException {
    return resultSet.getString(CONSOLIDATE_RTINFONdx);
  }

  private int CONSOLIDATE_EPINFONdx;

  public String CONSOLIDATE_EPINFO()
      throws java.sql.SQLException {
    return resultSet.getString(CONSOLIDATE_EPINFONdx);
  }

  private int CONSOLIDATE_LITERANdx;

  public String CONSOLIDATE_LITERA()
      throws java.sql.SQLException {
    return resultSet.getString(CONSOLIDATE_LITERANdx);
  }

  private int KEEP_STATEMENTSNdx;

  public String KEEP_STATEMENTS()
      throws java.sql.SQLException {
    return resultSet.getString(KEEP_STATEMENTSNdx);
  }

  private int START_TRACENdx;

  public String START_TRACE()
      throws java.sql.SQLException {
    return resultSet.getString(START_TRACENdx);
  }

  private int WARMUP_TIMENdx;

  public int WARMUP_TIME()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(WARMUP_TIMENdx);
  }

  private int STOP_TRACENdx;

  public String STOP_TRACE()
      throws java.sql.SQLException {
    return resultSet.getString(STOP_TRACENdx);
  }

  private int LAST_UPDATE_TSNdx;

  public java.sql.Timestamp LAST_UPDATE_TS()
      throws java.sql.SQLException {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }

  private int STATUSNdx;

  public String STATUS()
      throws java.sql.SQLException {
    return resultSet.getString(STATUSNdx);
  }

  private int SCHEDULED_TASKIDNdx;

  /**
   * Last of the int columns; like TASKID, TYPE, INTERVAL, SUBTYPE and WARMUP_TIME it comes back as
   * a primitive through getIntNoNull.
   */
  public int SCHEDULED_TASKID()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(SCHEDULED_TASKIDNdx);
  }
}
