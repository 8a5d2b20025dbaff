/*
 * Row reader matching the select list of the filtered statement query in WQASQLs: statement id,
 * status, annotation blob and warning count. Column positions are found by name once, and each
 * accessor reads the current row by position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WQAIter2 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int STATUSNdx;
   private int ANNOTATEINFONdx;
   private int WARNINGCOUNTNdx;
   /**
    * Resolved in the field initializer, which runs after super(...) and before the constructor
    * bodies that resolve the other three columns.
    */
   private int STMTIDNdx = findColumn("STMTID");

   public WQAIter2(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      this.STATUSNdx = findColumn("STATUS");
      this.ANNOTATEINFONdx = findColumn("ANNOTATEINFO");
      this.WARNINGCOUNTNdx = findColumn("WARNINGCOUNT");
   }

   public WQAIter2(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      this.STATUSNdx = findColumn("STATUS");
      this.ANNOTATEINFONdx = findColumn("ANNOTATEINFO");
      this.WARNINGCOUNTNdx = findColumn("WARNINGCOUNT");
   }

   public int STMTID() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.STMTIDNdx);
   }

   /**
    * STATUS is a short here, read with the NoNull getter, unlike the String STATUS of WQAIter0.
    */
   public short STATUS() throws SQLException
   {
      return this.resultSet.getShortNoNull(this.STATUSNdx);
   }

   public Blob ANNOTATEINFO() throws SQLException
   {
      return this.resultSet.getBlob(this.ANNOTATEINFONdx);
   }

   public int WARNINGCOUNT() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.WARNINGCOUNTNdx);
   }
}
