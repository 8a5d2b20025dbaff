/*
 * Row reader for the joined statement query in WQASQLs, which returns statement id, status,
 * qualifier, annotation text and warning count. Positions are found by name once and read from the
 * current row by each accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WQAIter6 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int STATUSNdx;
   private int QUALIFIERNdx;
   private int ANNOTATEINFONdx;
   private int WARNINGCOUNTNdx;
   /**
    * Initialized before the constructor bodies run, so both constructors resolve only the
    * remaining four columns.
    */
   private int STMTIDNdx = findColumn("STMTID");

   public WQAIter6(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      this.STATUSNdx = findColumn("STATUS");
      this.QUALIFIERNdx = findColumn("QUALIFIER");
      this.ANNOTATEINFONdx = findColumn("ANNOTATEINFO");
      this.WARNINGCOUNTNdx = findColumn("WARNINGCOUNT");
   }

   public WQAIter6(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      this.STATUSNdx = findColumn("STATUS");
      this.QUALIFIERNdx = findColumn("QUALIFIER");
      this.ANNOTATEINFONdx = findColumn("ANNOTATEINFO");
      this.WARNINGCOUNTNdx = findColumn("WARNINGCOUNT");
   }

   public int STMTID() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.STMTIDNdx);
   }

   public short STATUS() throws SQLException
   {
      return this.resultSet.getShortNoNull(this.STATUSNdx);
   }

   public String QUALIFIER() throws SQLException
   {
      return this.resultSet.getString(this.QUALIFIERNdx);
   }

   /**
    * ANNOTATEINFO is read as a Clob here, whereas WQAIter2 reads a column of the same name as a
    * Blob.
    */
   public Clob ANNOTATEINFO() throws SQLException
   {
      return this.resultSet.getClob(this.ANNOTATEINFONdx);
   }

   public int WARNINGCOUNT() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.WARNINGCOUNTNdx);
   }
}
