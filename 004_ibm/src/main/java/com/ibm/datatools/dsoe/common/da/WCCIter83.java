/*
 * Reads rows of statement statistics: two timestamps (CACHED_TS and LAST_UPDATE_TS), integer
 * counters, and float measures (STAT_ELAP, STAT_CPU and the STAT_SUS_ columns). Every column's
 * position is resolved by name during construction and kept in a private field, so each accessor
 * is one indexed read on the current row. Callers advance with next() before reading, and the
 * accessors may be called in any order on that row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter83 extends ResultSetIterImpl implements NamedIterator {
   /**
    * Marks the cursor as holdable, so it may stay open across a commit.
    */
   public static final boolean holdability = true;

   /**
    * Resolves twenty-one positions here. CACHED_TS is already resolved, because its field
    * initializer runs right after super(resultSet) returns and before this body, so the result set
    * is in place for every findColumn call. Any missing column makes construction fail with an
    * SQLException.
    */
   public WCCIter83(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
      this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
      this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
      this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
      this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
      this.STAT_EROWNdx = this.findColumn("STAT_EROW");
      this.STAT_PROWNdx = this.findColumn("STAT_PROW");
      this.STAT_SORTNdx = this.findColumn("STAT_SORT");
      this.STAT_INDXNdx = this.findColumn("STAT_INDX");
      this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
      this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
      this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
      this.STAT_CPUNdx = this.findColumn("STAT_CPU");
      this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
      this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
      this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
      this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
      this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
      this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
      this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
      this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
   }

   /**
    * These are the same lookups as the one-argument constructor, made after super applies
    * fetchSize and maxRows. Both lists must be kept in step when a column is added or renamed.
    * Otherwise that index field keeps its default of 0.
    */
   public WCCIter83(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
      this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
      this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
      this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
      this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
      this.STAT_EROWNdx = this.findColumn("STAT_EROW");
      this.STAT_PROWNdx = this.findColumn("STAT_PROW");
      this.STAT_SORTNdx = this.findColumn("STAT_SORT");
      this.STAT_INDXNdx = this.findColumn("STAT_INDX");
      this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
      this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
      this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
      this.STAT_CPUNdx = this.findColumn("STAT_CPU");
      this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
      this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
      this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
      this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
      this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
      this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
      this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
      this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
   }

   /**
    * Column positions, one per STAT_ accessor below. They have no initializer, so each must be
    * assigned in both constructors.
    */
   private int STAT_GPAGNdx;
   private int STAT_RIDSTORNdx;
   private int STAT_RSCNNdx;
   private int STAT_RIDLIMTNdx;
   private int STAT_SUS_OTHRNdx;
   private int STAT_SUS_GLCKNdx;
   private int STAT_SUS_SWITNdx;
   private int STAT_SUS_LOCKNdx;
   private int STAT_SUS_SYNIONdx;
   private int STAT_CPUNdx;
   private int STAT_ELAPNdx;
   private int STAT_PGRPNdx;
   private int STAT_INDXNdx;
   private int STAT_SORTNdx;
   private int STAT_PROWNdx;
   private int STAT_EROWNdx;
   private int STAT_WRITNdx;
   private int STAT_SYNRNdx;
   private int STAT_SUS_OTHWNdx;
   private int STAT_EXECNdx;
   /**
    * Unlike the fields above, this one is resolved by an initializer, so it is the first lookup
    * made after super returns.
    */
   private int CACHED_TSNdx = this.findColumn("CACHED_TS");

   /**
    * A SQL NULL timestamp comes back as null, unlike the NoNull numeric reads below, which throw.
    */
   public Timestamp CACHED_TS() throws SQLException {
      return this.resultSet.getTimestamp(this.CACHED_TSNdx);
   }

   private int LAST_UPDATE_TSNdx;

   public Timestamp LAST_UPDATE_TS() throws SQLException {
      return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
   }

   /**
    * The integer counters use getIntNoNull, so a SQL NULL in any of them raises an SQLException
    * rather than reading as 0.
    */
   public int STAT_EXEC() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
   }

   public int STAT_GPAG() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_GPAGNdx);
   }

   public int STAT_SYNR() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_SYNRNdx);
   }

   public int STAT_WRIT() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_WRITNdx);
   }

   public int STAT_EROW() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_EROWNdx);
   }

   public int STAT_PROW() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_PROWNdx);
   }

   public int STAT_SORT() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_SORTNdx);
   }

   public int STAT_INDX() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_INDXNdx);
   }

   public int STAT_RSCN() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_RSCNNdx);
   }

   public int STAT_PGRP() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_PGRPNdx);
   }

   /**
    * STAT_ELAP, STAT_CPU and the STAT_SUS_ measures are read as float through getFloatNoNull, so a
    * NULL in them also raises an SQLException.
    */
   public float STAT_ELAP() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
   }

   public float STAT_CPU() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
   }

   public float STAT_SUS_SYNIO() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
   }

   public float STAT_SUS_LOCK() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
   }

   public float STAT_SUS_SWIT() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
   }

   public float STAT_SUS_GLCK() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
   }

   public float STAT_SUS_OTHR() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
   }

   public float STAT_SUS_OTHW() throws SQLException {
      return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
   }

   /**
    * The two STAT_RID columns go back to int reads through getIntNoNull, with the same NULL rule
    * as the other counters.
    */
   public int STAT_RIDLIMT() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
   }

   public int STAT_RIDSTOR() throws SQLException {
      return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
   }
}
