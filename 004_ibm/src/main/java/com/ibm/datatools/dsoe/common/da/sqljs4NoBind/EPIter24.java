/*
 * Exposes rows carrying CONSTNAME, CREATOR, TYPE, CREATEDTS and COLCOUNT, the same leading columns
 * EPIter23 reads, plus REFTBCREATOR, REFTBNAME, DELETERULE, COLSEQ, COLNO, REFCOLNO, REFCOLNA and
 * REFCONST. Each getter is named after its column. Every column name is resolved to a position
 * once at construction. Each getter then reads the current row at that position, so it is valid
 * only after next() has returned true.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter24 extends ResultSetIterImpl implements NamedIterator {
   /**
    * Declares the cursor holdable, so it is meant to stay open across commits.
    */
   public static final boolean holdability = true;
   private int REFCONSTNdx;
   private int REFCOLNANdx;
   private int REFCOLNONdx;
   private int COLNONdx;
   private int COLSEQNdx;
   private int DELETERULENdx;
   private int REFTBNAMENdx;
   private int REFTBCREATORNdx;
   private int COLCOUNTNdx;
   private int CREATEDTSNdx;
   private int TYPENdx;
   private int CREATORNdx;
   /**
    * Resolved by the field initializer before either constructor body runs; the result set is
    * already attached by then because super() has returned.
    */
   private int CONSTNAMENdx = this.findColumn("CONSTNAME");

   /**
    * Each lookup fills its own field independently, so their order does not matter, but every name
    * must appear in the select list or findColumn throws and no iterator is built.
    */
   public EPIter24(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      this.CREATORNdx = this.findColumn("CREATOR");
      this.TYPENdx = this.findColumn("TYPE");
      this.CREATEDTSNdx = this.findColumn("CREATEDTS");
      this.COLCOUNTNdx = this.findColumn("COLCOUNT");
      this.REFTBCREATORNdx = this.findColumn("REFTBCREATOR");
      this.REFTBNAMENdx = this.findColumn("REFTBNAME");
      this.DELETERULENdx = this.findColumn("DELETERULE");
      this.COLSEQNdx = this.findColumn("COLSEQ");
      this.COLNONdx = this.findColumn("COLNO");
      this.REFCOLNONdx = this.findColumn("REFCOLNO");
      this.REFCOLNANdx = this.findColumn("REFCOLNA");
      this.REFCONSTNdx = this.findColumn("REFCONST");
   }

   /**
    * Performs the same twelve lookups; fetchSize and maxRows are only passed through to the
    * superclass.
    */
   public EPIter24(RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
      super(rtrs, fetchSize, maxRows);
      this.CREATORNdx = this.findColumn("CREATOR");
      this.TYPENdx = this.findColumn("TYPE");
      this.CREATEDTSNdx = this.findColumn("CREATEDTS");
      this.COLCOUNTNdx = this.findColumn("COLCOUNT");
      this.REFTBCREATORNdx = this.findColumn("REFTBCREATOR");
      this.REFTBNAMENdx = this.findColumn("REFTBNAME");
      this.DELETERULENdx = this.findColumn("DELETERULE");
      this.COLSEQNdx = this.findColumn("COLSEQ");
      this.COLNONdx = this.findColumn("COLNO");
      this.REFCOLNONdx = this.findColumn("REFCOLNO");
      this.REFCOLNANdx = this.findColumn("REFCOLNA");
      this.REFCONSTNdx = this.findColumn("REFCONST");
   }

   public String CONSTNAME() throws SQLException {
      return this.resultSet.getString(this.CONSTNAMENdx);
   }

   public String CREATOR() throws SQLException {
      return this.resultSet.getString(this.CREATORNdx);
   }

   public String TYPE() throws SQLException {
      return this.resultSet.getString(this.TYPENdx);
   }

   public Timestamp CREATEDTS() throws SQLException {
      return this.resultSet.getTimestamp(this.CREATEDTSNdx);
   }

   /**
    * COLCOUNT, COLSEQ, COLNO and REFCOLNO are read with NoNull getters, which throw an
    * SQLException on SQL NULL rather than yielding 0.
    */
   public int COLCOUNT() throws SQLException {
      return this.resultSet.getIntNoNull(this.COLCOUNTNdx);
   }

   public String REFTBCREATOR() throws SQLException {
      return this.resultSet.getString(this.REFTBCREATORNdx);
   }

   public String REFTBNAME() throws SQLException {
      return this.resultSet.getString(this.REFTBNAMENdx);
   }

   public String DELETERULE() throws SQLException {
      return this.resultSet.getString(this.DELETERULENdx);
   }

   public int COLSEQ() throws SQLException {
      return this.resultSet.getIntNoNull(this.COLSEQNdx);
   }

   public int COLNO() throws SQLException {
      return this.resultSet.getIntNoNull(this.COLNONdx);
   }

   public int REFCOLNO() throws SQLException {
      return this.resultSet.getIntNoNull(this.REFCOLNONdx);
   }

   /**
    * A String getter, so an SQL NULL in REFCOLNA comes back as null and the caller must handle it.
    */
   public String REFCOLNA() throws SQLException {
      return this.resultSet.getString(this.REFCOLNANdx);
   }

   public String REFCONST() throws SQLException {
      return this.resultSet.getString(this.REFCONSTNdx);
   }
}
