/*
 * Named SQLJ iterator whose rows carry the same first five columns as EPIter23 plus REFTBCREATOR,
 * REFTBNAME, DELETERULE, COLSEQ, COLNO, REFCOLNO, REFCOLNA and REFCONST. The constructors resolve
 * all thirteen names to positions once, and the accessors read the current row by those positions
 * after next(). COLCOUNT, COLSEQ, COLNO and REFCOLNO use NoNull getters and throw on SQL NULL; the
 * String and Timestamp accessors return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter24 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
   /**
    * Holdable, so the cursor remains open after a commit.
    */
   public static final boolean holdability = true;
   private int CONSTNAMENdx;
   private int CREATORNdx;
   private int TYPENdx;
   private int CREATEDTSNdx;
   private int COLCOUNTNdx;
   private int REFTBCREATORNdx;
   private int REFTBNAMENdx;
   private int DELETERULENdx;
   private int COLSEQNdx;
   private int COLNONdx;
   private int REFCOLNONdx;
   private int REFCOLNANdx;
   private int REFCONSTNdx;
   
   /**
    * Each of the thirteen names must appear in the result, or findColumn throws and the iterator
    * is not built. If CONSTNAME is the first column, CONSTNAMENdx becomes 1.
    */
   public   EPIter24(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      CONSTNAMENdx = findColumn("CONSTNAME");
      CREATORNdx = findColumn("CREATOR");
      TYPENdx = findColumn("TYPE");
      CREATEDTSNdx = findColumn("CREATEDTS");
      COLCOUNTNdx = findColumn("COLCOUNT");
      REFTBCREATORNdx = findColumn("REFTBCREATOR");
      REFTBNAMENdx = findColumn("REFTBNAME");
      DELETERULENdx = findColumn("DELETERULE");
      COLSEQNdx = findColumn("COLSEQ");
      COLNONdx = findColumn("COLNO");
      REFCOLNONdx = findColumn("REFCOLNO");
      REFCOLNANdx = findColumn("REFCOLNA");
      REFCONSTNdx = findColumn("REFCONST");
   }
   
   /**
    * Keep this in step with the one-argument constructor. A name resolved in only one of them
    * leaves its index at 0 in the other.
    */
   public   EPIter24(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      CONSTNAMENdx = findColumn("CONSTNAME");
      CREATORNdx = findColumn("CREATOR");
      TYPENdx = findColumn("TYPE");
      CREATEDTSNdx = findColumn("CREATEDTS");
      COLCOUNTNdx = findColumn("COLCOUNT");
      REFTBCREATORNdx = findColumn("REFTBCREATOR");
      REFTBNAMENdx = findColumn("REFTBNAME");
      DELETERULENdx = findColumn("DELETERULE");
      COLSEQNdx = findColumn("COLSEQ");
      COLNONdx = findColumn("COLNO");
      REFCOLNONdx = findColumn("REFCOLNO");
      REFCOLNANdx = findColumn("REFCOLNA");
      REFCONSTNdx = findColumn("REFCONST");
   }
   
   public   String CONSTNAME() throws SQLException
   {
      return resultSet.getString(CONSTNAMENdx);
   }
   
   public   String CREATOR() throws SQLException
   {
      return resultSet.getString(CREATORNdx);
   }
   
   public   String TYPE() throws SQLException
   {
      return resultSet.getString(TYPENdx);
   }
   
   public   Timestamp CREATEDTS() throws SQLException
   {
      return resultSet.getTimestamp(CREATEDTSNdx);
   }
   
   public   int COLCOUNT() throws SQLException
   {
      return resultSet.getIntNoNull(COLCOUNTNdx);
   }
   
   public   String REFTBCREATOR() throws SQLException
   {
      return resultSet.getString(REFTBCREATORNdx);
   }
   
   public   String REFTBNAME() throws SQLException
   {
      return resultSet.getString(REFTBNAMENdx);
   }
   
   public   String DELETERULE() throws SQLException
   {
      return resultSet.getString(DELETERULENdx);
   }
   
   /**
    * COLSEQ, COLNO and REFCOLNO below all throw on SQL NULL, so a row with NULL in any of them
    * cannot be read through these accessors.
    */
   public   int COLSEQ() throws SQLException
   {
      return resultSet.getIntNoNull(COLSEQNdx);
   }
   
   public   int COLNO() throws SQLException
   {
      return resultSet.getIntNoNull(COLNONdx);
   }
   
   public   int REFCOLNO() throws SQLException
   {
      return resultSet.getIntNoNull(REFCOLNONdx);
   }
   
   /**
    * Returns null for SQL NULL, as REFCONST below does.
    */
   public   String REFCOLNA() throws SQLException
   {
      return resultSet.getString(REFCOLNANdx);
   }
   
   public   String REFCONST() throws SQLException
   {
      return resultSet.getString(REFCONSTNdx);
   }
   
}
