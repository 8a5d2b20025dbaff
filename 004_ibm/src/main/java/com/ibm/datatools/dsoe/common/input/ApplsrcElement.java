/*
 * Carries one captured statement row as mutable data: the constructor takes every column in a
 * fixed positional order, and the getters hand the values back unchanged. appendSqltext is the
 * only method that changes state after construction, growing the text as further rows of the same
 * statement arrive. The fields have no access modifier, so classes of this package can also read
 * and write them directly.
 */
package com.ibm.datatools.dsoe.common.input;

import java.sql.Timestamp;

/**
 * One statement read from an application source table: where and when it ran (subsystem,
 * interval, plan, package, collection, consistency token, section and statement numbers), its
 * execution statistics, its identifiers, its text (which may come in several rows, appended in
 * sequence order), the authorization ID and default schema.
 */
public class ApplsrcElement
{
   String db2_subsystem;

   Timestamp start_interval;

   Timestamp end_interval;

   String planname;

   String pkgname;

   String collid;

   String contoken;

   long sectnoi;

   long stmtnoi;

   long stat_exec;

   double stat_cpu;

   double stat_elap;

   double avg_stat_cpu;

   double avg_stat_elap;

   String stmtid;

   String metricid;

   /**
    * Starts as the first row's piece of text and may be null, in which case the first
    * appendSqltext supplies it.
    */
   String sqltext;

   /**
    * Stays the sequence number given to the constructor; appending later pieces does not change
    * it.
    */
   int seqno;

   long stat_gpag;

   double avg_stat_gpag;

   String authid;

   String default_schema;

   /**
    * Arguments are positional and many share a type, such as stat_cpu and stat_elap or sectnoi and
    * stmtnoi, so swapped arguments compile silently; keep callers in step with this order.
    */
   public ApplsrcElement(String db2_subsystem, Timestamp start_interval, Timestamp end_interval, String planname, String pkgname, String collid, String contoken, long sectnoi, long stmtnoi, long stat_exec, double stat_cpu, double stat_elap, double avg_stat_cpu, double avg_stat_elap, String stmtid, String metricid, String sqltext, int seqno, long stat_gpag, double avg_stat_gpag, String authid, String default_schema)
   {
      this.db2_subsystem = db2_subsystem;
      this.start_interval = start_interval;
      this.end_interval = end_interval;
      this.planname = planname;
      this.pkgname = pkgname;
      this.collid = collid;
      this.contoken = contoken;
      this.sectnoi = sectnoi;
      this.stmtnoi = stmtnoi;
      this.stat_exec = stat_exec;
      this.stat_cpu = stat_cpu;
      this.stat_elap = stat_elap;
      this.avg_stat_cpu = avg_stat_cpu;
      this.avg_stat_elap = avg_stat_elap;
      this.stmtid = stmtid;
      this.metricid = metricid;
      this.sqltext = sqltext;
      this.seqno = seqno;
      this.stat_gpag = stat_gpag;
      this.avg_stat_gpag = avg_stat_gpag;
      this.authid = authid;
      this.default_schema = default_schema;
   }

   /** Appends the next piece of a statement text split over several rows. */
   public void appendSqltext(String text)
   {
      // A null text so far takes the piece as is; otherwise pieces are joined without separators.
      // Callers must therefore append in sequence order and keep any spaces inside the pieces:
      // "SELECT A " then "FROM T" gives "SELECT A FROM T".
      sqltext = sqltext == null ? text : sqltext + text;
   }

   public String getDb2_subsystem()
   {
      return db2_subsystem;
   }

   public Timestamp getStart_interval()
   {
      return start_interval;
   }

   public Timestamp getEnd_interval()
   {
      return end_interval;
   }

   public String getPlanname()
   {
      return planname;
   }

   public String getPkgname()
   {
      return pkgname;
   }

   public String getCollid()
   {
      return collid;
   }

   public String getContoken()
   {
      return contoken;
   }

   public long getSectnoi()
   {
      return sectnoi;
   }

   public long getStmtnoi()
   {
      return stmtnoi;
   }

   public long getStat_exec()
   {
      return stat_exec;
   }

   public double getStat_cpu()
   {
      return stat_cpu;
   }

   public double getStat_elap()
   {
      return stat_elap;
   }

   public double getAvg_stat_cpu()
   {
      return avg_stat_cpu;
   }

   public double getAvg_stat_elap()
   {
      return avg_stat_elap;
   }

   public String getStmtid()
   {
      return stmtid;
   }

   public String getMetricid()
   {
      return metricid;
   }

   public String getSqltext()
   {
      return sqltext;
   }

   public int getSeqno()
   {
      return seqno;
   }

   public long getStat_gpag()
   {
      return stat_gpag;
   }

   public double getAvg_stat_gpag()
   {
      return avg_stat_gpag;
   }

   public String getAuthid()
   {
      return authid;
   }

   public String getDefault_schema()
   {
      return default_schema;
   }
}
