/*
 * Reads rows that carry twenty-four columns, from NAME and COLNO through TYPESCHEMA and TYPENAME,
 * each through a getter of the same name. Every column name is resolved to a position once, at
 * construction. Each getter then reads the cursor's current row at that cached position. Numeric
 * columns use NoNull getters that throw on SQL NULL. String and Timestamp columns return null
 * instead. Callers therefore advance with next() first and must expect an exception from any
 * numeric getter whose column is null.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter3 extends ResultSetIterImpl implements NamedIterator {
   /**
    * Declares the cursor holdable, so it is meant to stay open across commits.
    */
   public static final boolean holdability = true;
   private int TYPENAMENdx;
   private int TYPESCHEMANdx;
   private int PARTKEY_ORDERINGNdx;
   private int PARTKEY_COLSEQNdx;
   private int LENGTH2Ndx;
   private int COLSTATUSNdx;
   private int FLDPROCNdx;
   private int FOREIGNKEYNdx;
   private int KEYSEQNdx;
   private int UPDATESNdx;
   private int STATS_FORMATNdx;
   private int STATSTIMENdx;
   private int COLCARDFNdx;
   private int LOW2KEYNdx;
   private int HIGH2KEYNdx;
   private int DEFAULTVALUENdx;
   private int DEFAULTNdx;
   private int CCSIDNdx;
   private int NULLSNdx;
   private int SCALENdx;
   private int LENGTHNdx;
   private int COLTYPENdx;
   private int COLNONdx;
   /**
    * The field initializer runs after super() has attached the result set and before the
    * constructor body, so NAME is located before the other twenty-three columns.
    */
   private int NAMENdx = this.findColumn("NAME");

   /**
    * Each findColumn call throws an SQLException if its name is missing, so the query must select
    * every one of these columns or the iterator cannot be built.
    */
   public EPIter3(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      this.COLNONdx = this.findColumn("COLNO");
      this.COLTYPENdx = this.findColumn("COLTYPE");
      this.LENGTHNdx = this.findColumn("LENGTH");
      this.SCALENdx = this.findColumn("SCALE");
      this.NULLSNdx = this.findColumn("NULLS");
      this.CCSIDNdx = this.findColumn("CCSID");
      this.DEFAULTNdx = this.findColumn("DEFAULT");
      this.DEFAULTVALUENdx = this.findColumn("DEFAULTVALUE");
      this.HIGH2KEYNdx = this.findColumn("HIGH2KEY");
      this.LOW2KEYNdx = this.findColumn("LOW2KEY");
      this.COLCARDFNdx = this.findColumn("COLCARDF");
      this.STATSTIMENdx = this.findColumn("STATSTIME");
      this.STATS_FORMATNdx = this.findColumn("STATS_FORMAT");
      this.UPDATESNdx = this.findColumn("UPDATES");
      this.KEYSEQNdx = this.findColumn("KEYSEQ");
      this.FOREIGNKEYNdx = this.findColumn("FOREIGNKEY");
      this.FLDPROCNdx = this.findColumn("FLDPROC");
      this.COLSTATUSNdx = this.findColumn("COLSTATUS");
      this.LENGTH2Ndx = this.findColumn("LENGTH2");
      this.PARTKEY_COLSEQNdx = this.findColumn("PARTKEY_COLSEQ");
      this.PARTKEY_ORDERINGNdx = this.findColumn("PARTKEY_ORDERING");
      this.TYPESCHEMANdx = this.findColumn("TYPESCHEMA");
      this.TYPENAMENdx = this.findColumn("TYPENAME");
   }

   /**
    * Column lookups are identical to the other constructor; fetchSize and maxRows only reach the
    * superclass.
    */
   public EPIter3(RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
      super(rtrs, fetchSize, maxRows);
      this.COLNONdx = this.findColumn("COLNO");
      this.COLTYPENdx = this.findColumn("COLTYPE");
      this.LENGTHNdx = this.findColumn("LENGTH");
      this.SCALENdx = this.findColumn("SCALE");
      this.NULLSNdx = this.findColumn("NULLS");
      this.CCSIDNdx = this.findColumn("CCSID");
      this.DEFAULTNdx = this.findColumn("DEFAULT");
      this.DEFAULTVALUENdx = this.findColumn("DEFAULTVALUE");
      this.HIGH2KEYNdx = this.findColumn("HIGH2KEY");
      this.LOW2KEYNdx = this.findColumn("LOW2KEY");
      this.COLCARDFNdx = this.findColumn("COLCARDF");
      this.STATSTIMENdx = this.findColumn("STATSTIME");
      this.STATS_FORMATNdx = this.findColumn("STATS_FORMAT");
      this.UPDATESNdx = this.findColumn("UPDATES");
      this.KEYSEQNdx = this.findColumn("KEYSEQ");
      this.FOREIGNKEYNdx = this.findColumn("FOREIGNKEY");
      this.FLDPROCNdx = this.findColumn("FLDPROC");
      this.COLSTATUSNdx = this.findColumn("COLSTATUS");
      this.LENGTH2Ndx = this.findColumn("LENGTH2");
      this.PARTKEY_COLSEQNdx = this.findColumn("PARTKEY_COLSEQ");
      this.PARTKEY_ORDERINGNdx = this.findColumn("PARTKEY_ORDERING");
      this.TYPESCHEMANdx = this.findColumn("TYPESCHEMA");
      this.TYPENAMENdx = this.findColumn("TYPENAME");
   }

   public String NAME() throws SQLException {
      return this.resultSet.getString(this.NAMENdx);
   }

   /**
    * The NoNull getter throws on SQL NULL rather than returning 0; the same rule holds for LENGTH,
    * SCALE, CCSID, KEYSEQ, LENGTH2 and PARTKEY_COLSEQ.
    */
   public int COLNO() throws SQLException {
      return this.resultSet.getIntNoNull(this.COLNONdx);
   }

   public String COLTYPE() throws SQLException {
      return this.resultSet.getString(this.COLTYPENdx);
   }

   public int LENGTH() throws SQLException {
      return this.resultSet.getIntNoNull(this.LENGTHNdx);
   }

   public int SCALE() throws SQLException {
      return this.resultSet.getIntNoNull(this.SCALENdx);
   }

   public String NULLS() throws SQLException {
      return this.resultSet.getString(this.NULLSNdx);
   }

   public int CCSID() throws SQLException {
      return this.resultSet.getIntNoNull(this.CCSIDNdx);
   }

   /**
    * The uppercase name is a legal Java identifier, because Java keywords are lowercase only.
    */
   public String DEFAULT() throws SQLException {
      return this.resultSet.getString(this.DEFAULTNdx);
   }

   public String DEFAULTVALUE() throws SQLException {
      return this.resultSet.getString(this.DEFAULTVALUENdx);
   }

   /**
    * HIGH2KEY and LOW2KEY are read as Strings, so no numeric conversion happens here and an SQL
    * NULL comes back as null.
    */
   public String HIGH2KEY() throws SQLException {
      return this.resultSet.getString(this.HIGH2KEYNdx);
   }

   public String LOW2KEY() throws SQLException {
      return this.resultSet.getString(this.LOW2KEYNdx);
   }

   /**
    * The only floating-point column here; an SQL NULL throws instead of becoming 0.0.
    */
   public double COLCARDF() throws SQLException {
      return this.resultSet.getDoubleNoNull(this.COLCARDFNdx);
   }

   /**
    * May return null when STATSTIME is SQL NULL.
    */
   public Timestamp STATSTIME() throws SQLException {
      return this.resultSet.getTimestamp(this.STATSTIMENdx);
   }

   public String STATS_FORMAT() throws SQLException {
      return this.resultSet.getString(this.STATS_FORMATNdx);
   }

   public String UPDATES() throws SQLException {
      return this.resultSet.getString(this.UPDATESNdx);
   }

   public int KEYSEQ() throws SQLException {
      return this.resultSet.getIntNoNull(this.KEYSEQNdx);
   }

   public String FOREIGNKEY() throws SQLException {
      return this.resultSet.getString(this.FOREIGNKEYNdx);
   }

   public String FLDPROC() throws SQLException {
      return this.resultSet.getString(this.FLDPROCNdx);
   }

   public String COLSTATUS() throws SQLException {
      return this.resultSet.getString(this.COLSTATUSNdx);
   }

   public int LENGTH2() throws SQLException {
      return this.resultSet.getIntNoNull(this.LENGTH2Ndx);
   }

   /**
    * Read with a NoNull getter, so any row with a null PARTKEY_COLSEQ makes this call throw and
    * must be handled by the caller.
    */
   public int PARTKEY_COLSEQ() throws SQLException {
      return this.resultSet.getIntNoNull(this.PARTKEY_COLSEQNdx);
   }

   public String PARTKEY_ORDERING() throws SQLException {
      return this.resultSet.getString(this.PARTKEY_ORDERINGNdx);
   }

   public String TYPESCHEMA() throws SQLException {
      return this.resultSet.getString(this.TYPESCHEMANdx);
   }

   public String TYPENAME() throws SQLException {
      return this.resultSet.getString(this.TYPENAMENdx);
   }
}
