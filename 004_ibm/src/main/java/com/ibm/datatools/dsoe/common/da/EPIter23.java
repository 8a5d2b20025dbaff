/*
 * Named SQLJ iterator over rows with CONSTNAME, CREATOR, TYPE, CREATEDTS, COLCOUNT, IXOWNER and
 * IXNAME. The constructors turn each name into a column position once, and the accessors read the
 * current row by position after next(). Only COLCOUNT uses a NoNull getter, so it is the one
 * accessor that throws on SQL NULL; the others return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter23 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
   /**
    * Holdable, so the cursor stays open across commits.
    */
   public static final boolean holdability = true;
   private int CONSTNAMENdx;
   private int CREATORNdx;
   private int TYPENdx;
   private int CREATEDTSNdx;
   private int COLCOUNTNdx;
   private int IXOWNERNdx;
   private int IXNAMENdx;
   
   /**
    * A name missing from the query's select list makes findColumn throw here, at construction.
    */
   public   EPIter23(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      CONSTNAMENdx = findColumn("CONSTNAME");
      CREATORNdx = findColumn("CREATOR");
      TYPENdx = findColumn("TYPE");
      CREATEDTSNdx = findColumn("CREATEDTS");
      COLCOUNTNdx = findColumn("COLCOUNT");
      IXOWNERNdx = findColumn("IXOWNER");
      IXNAMENdx = findColumn("IXNAME");
   }
   
   /**
    * Must resolve the same seven names as the constructor above. fetchSize and maxRows only pass
    * through to the superclass.
    */
   public   EPIter23(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      CONSTNAMENdx = findColumn("CONSTNAME");
      CREATORNdx = findColumn("CREATOR");
      TYPENdx = findColumn("TYPE");
      CREATEDTSNdx = findColumn("CREATEDTS");
      COLCOUNTNdx = findColumn("COLCOUNT");
      IXOWNERNdx = findColumn("IXOWNER");
      IXNAMENdx = findColumn("IXNAME");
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
   
   /**
    * Throws an SQLException for a NULL COLCOUNT instead of returning 0.
    */
   public   int COLCOUNT() throws SQLException
   {
      return resultSet.getIntNoNull(COLCOUNTNdx);
   }
   
   public   String IXOWNER() throws SQLException
   {
      return resultSet.getString(IXOWNERNdx);
   }
   
   public   String IXNAME() throws SQLException
   {
      return resultSet.getString(IXNAMENdx);
   }
   
}
