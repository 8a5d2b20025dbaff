/*
 * Adapts an SQLJ result set into a named iterator over eighteen columns, read as ints, strings or
 * timestamps. TASKID is resolved in its field initializer and the other seventeen in the
 * constructor body, so every index is in place once construction finishes. After the caller moves
 * to a row, each accessor reads its own column from that row by the cached index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter56 extends ResultSetIterImpl implements NamedIterator {
   /**
    * The TASKIDNdx initializer runs after super returns and before this body. The body then looks
    * up the remaining names, so a column missing from the query makes construction throw
    * SQLException rather than fail at a later read.
    */
   public WCCIter56(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      SRCNAMENdx = findColumn("SRCNAME");
      TYPENdx = findColumn("TYPE");
      CREATORNdx = findColumn("CREATOR");
      START_TIMENdx = findColumn("START_TIME");
      END_TIMENdx = findColumn("END_TIME");
      INTERVALNdx = findColumn("INTERVAL");
      CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
      SUBTYPENdx = findColumn("SUBTYPE");
      CONSOLIDATE_RUNTIMEINFONdx = findColumn("CONSOLIDATE_RUNTIMEINFO");
      CONSOLIDATE_EXPLAININFONdx = findColumn("CONSOLIDATE_EXPLAININFO");
      CONSOLIDATE_LITERALSNdx = findColumn("CONSOLIDATE_LITERALS");
      KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
      START_TRACENdx = findColumn("START_TRACE");
      WARMUP_TIMENdx = findColumn("WARMUP_TIME");
      STOP_TRACENdx = findColumn("STOP_TRACE");
      LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
      STATUSNdx = findColumn("STATUS");
   }
   
   /**
    * Performs the same lookups as the one-argument constructor, while fetchSize and maxRows pass
    * unchanged to the superclass. Both bodies must list the same columns when one is added.
    */
   public WCCIter56(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      SRCNAMENdx = findColumn("SRCNAME");
      TYPENdx = findColumn("TYPE");
      CREATORNdx = findColumn("CREATOR");
      START_TIMENdx = findColumn("START_TIME");
      END_TIMENdx = findColumn("END_TIME");
      INTERVALNdx = findColumn("INTERVAL");
      CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
      SUBTYPENdx = findColumn("SUBTYPE");
      CONSOLIDATE_RUNTIMEINFONdx = findColumn("CONSOLIDATE_RUNTIMEINFO");
      CONSOLIDATE_EXPLAININFONdx = findColumn("CONSOLIDATE_EXPLAININFO");
      CONSOLIDATE_LITERALSNdx = findColumn("CONSOLIDATE_LITERALS");
      KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
      START_TRACENdx = findColumn("START_TRACE");
      WARMUP_TIMENdx = findColumn("WARMUP_TIME");
      STOP_TRACENdx = findColumn("STOP_TRACE");
      LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
      STATUSNdx = findColumn("STATUS");
   }
   
   /**
    * Int accessors go through the NoNull getter, which in SQLJ raises an error on SQL NULL because
    * a primitive int has no null value.
    */
   public int TASKID() throws SQLException {
      return resultSet.getIntNoNull(TASKIDNdx);
   }
   
   public String SRCNAME() throws SQLException {
      return resultSet.getString(SRCNAMENdx);
   }
   
   public int TYPE() throws SQLException {
      return resultSet.getIntNoNull(TYPENdx);
   }
   
   public String CREATOR() throws SQLException {
      return resultSet.getString(CREATORNdx);
   }
   
   /**
    * Timestamp columns return java.sql.Timestamp, which keeps fractional seconds, and return null
    * when the value is SQL NULL.
    */
   public java.sql.Timestamp START_TIME() throws SQLException {
      return resultSet.getTimestamp(START_TIMENdx);
   }
   
   public java.sql.Timestamp END_TIME() throws SQLException {
      return resultSet.getTimestamp(END_TIMENdx);
   }
   
   public int INTERVAL() throws SQLException {
      return resultSet.getIntNoNull(INTERVALNdx);
   }
   
   public java.sql.Timestamp CONSOLIDATION_TIME() throws SQLException {
      return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
   }
   
   public int SUBTYPE() throws SQLException {
      return resultSet.getIntNoNull(SUBTYPENdx);
   }
   
   public String CONSOLIDATE_RUNTIMEINFO() throws SQLException {
      return resultSet.getString(CONSOLIDATE_RUNTIMEINFONdx);
   }
   
   public String CONSOLIDATE_EXPLAININFO() throws SQLException {
      return resultSet.getString(CONSOLIDATE_EXPLAININFONdx);
   }
   
   public String CONSOLIDATE_LITERALS() throws SQLException {
      return resultSet.getString(CONSOLIDATE_LITERALSNdx);
   }
   
   public String KEEP_STATEMENTS() throws SQLException {
      return resultSet.getString(KEEP_STATEMENTSNdx);
   }
   
   public String START_TRACE() throws SQLException {
      return resultSet.getString(START_TRACENdx);
   }
   
   public int WARMUP_TIME() throws SQLException {
      return resultSet.getIntNoNull(WARMUP_TIMENdx);
   }
   
   public String STOP_TRACE() throws SQLException {
      return resultSet.getString(STOP_TRACENdx);
   }
   
   public java.sql.Timestamp LAST_UPDATE_TS() throws SQLException {
      return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
   }
   
   /**
    * Here STATUS is read as a string, whereas WCCIter54 and WCCIter55 read their STATUS as an int.
    * The getter must match the column type of the query this iterator is bound to.
    */
   public String STATUS() throws SQLException {
      return resultSet.getString(STATUSNdx);
   }
   
   /**
    * Marks the cursor as holdable for the SQLJ runtime, so it stays open across a commit.
    */
   public static final boolean holdability = true;
   
   /**
    * Field initializers can call findColumn because Java runs them only after the superclass
    * constructor has stored the result set.
    */
   private int TASKIDNdx = findColumn("TASKID");
   
   private int SRCNAMENdx;
   
   private int TYPENdx;
   
   private int CREATORNdx;
   
   private int START_TIMENdx;
   
   private int END_TIMENdx;
   
   private int INTERVALNdx;
   
   private int CONSOLIDATION_TIMENdx;
   
   private int SUBTYPENdx;
   
   private int CONSOLIDATE_RUNTIMEINFONdx;
   
   private int CONSOLIDATE_EXPLAININFONdx;
   
   private int CONSOLIDATE_LITERALSNdx;
   
   private int KEEP_STATEMENTSNdx;
   
   private int START_TRACENdx;
   
   private int WARMUP_TIMENdx;
   
   private int STOP_TRACENdx;
   
   private int LAST_UPDATE_TSNdx;
   
   private int STATUSNdx;
}
