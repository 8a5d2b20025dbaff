/*
 * Reads rows carrying the columns CONSTNAME, CREATOR, TYPE, CREATEDTS, COLCOUNT, IXOWNER and
 * IXNAME through getters named after them. Column positions are looked up once, when the iterator
 * is built, and reused for every row. A getter reads only the row that next() has most recently
 * moved onto.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter23 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   private int IXNAMENdx;
   private int IXOWNERNdx;
   private int COLCOUNTNdx;
   private int CREATEDTSNdx;
   private int TYPENdx;
   private int CREATORNdx;
   /**
    * Looked up by the field initializer right after the superclass constructor returns, ahead of
    * the six lookups in the constructor body.
    */
   private int CONSTNAMENdx = this.findColumn("CONSTNAME");

   public EPIter23(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      this.CREATORNdx = this.findColumn("CREATOR");
      this.TYPENdx = this.findColumn("TYPE");
      this.CREATEDTSNdx = this.findColumn("CREATEDTS");
      this.COLCOUNTNdx = this.findColumn("COLCOUNT");
      this.IXOWNERNdx = this.findColumn("IXOWNER");
      this.IXNAMENdx = this.findColumn("IXNAME");
   }

   /**
    * Column resolution matches the other constructor; fetchSize and maxRows are handed only to the
    * superclass.
    */
   public EPIter23(RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
      super(rtrs, fetchSize, maxRows);
      this.CREATORNdx = this.findColumn("CREATOR");
      this.TYPENdx = this.findColumn("TYPE");
      this.CREATEDTSNdx = this.findColumn("CREATEDTS");
      this.COLCOUNTNdx = this.findColumn("COLCOUNT");
      this.IXOWNERNdx = this.findColumn("IXOWNER");
      this.IXNAMENdx = this.findColumn("IXNAME");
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
    * Unlike the String and Timestamp getters, which return null for SQL NULL, this NoNull read
    * throws an SQLException when COLCOUNT is null.
    */
   public int COLCOUNT() throws SQLException {
      return this.resultSet.getIntNoNull(this.COLCOUNTNdx);
   }

   public String IXOWNER() throws SQLException {
      return this.resultSet.getString(this.IXOWNERNdx);
   }

   public String IXNAME() throws SQLException {
      return this.resultSet.getString(this.IXNAMENdx);
   }
}
