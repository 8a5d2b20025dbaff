/*
 * Named SQLJ iterator over rows with the P-prefixed columns and the TNPAGES, TSTATSTIME and TCARDF
 * columns. The constructors resolve each of the eight names to a column position once through
 * findColumn. Each accessor then reads that position from the row the cursor is on after next().
 * Int and double accessors throw on SQL NULL, while the String and Timestamp accessors return
 * null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter22 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
   /**
    * Holdable, so the cursor survives a commit made partway through reading rows.
    */
   public static final boolean holdability = true;
   private int PPARTITIONNdx;
   private int PIXNAMENdx;
   private int PIXCREATORNdx;
   private int PLIMITKEYNdx;
   private int PLOGICAL_PARTNdx;
   private int TNPAGESNdx;
   private int TSTATSTIMENdx;
   private int TCARDFNdx;
   
   public   EPIter22(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      // If PPARTITION is the first selected column, PPARTITIONNdx becomes 1, because findColumn
      // counts from 1. A name missing from the query fails construction.
      PPARTITIONNdx = findColumn("PPARTITION");
      PIXNAMENdx = findColumn("PIXNAME");
      PIXCREATORNdx = findColumn("PIXCREATOR");
      PLIMITKEYNdx = findColumn("PLIMITKEY");
      PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
      TNPAGESNdx = findColumn("TNPAGES");
      TSTATSTIMENdx = findColumn("TSTATSTIME");
      TCARDFNdx = findColumn("TCARDF");
   }
   
   /**
    * Mirrors the one-argument constructor and adds fetchSize and maxRows for the superclass. Both
    * constructors must resolve the same eight names.
    */
   public   EPIter22(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      PPARTITIONNdx = findColumn("PPARTITION");
      PIXNAMENdx = findColumn("PIXNAME");
      PIXCREATORNdx = findColumn("PIXCREATOR");
      PLIMITKEYNdx = findColumn("PLIMITKEY");
      PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
      TNPAGESNdx = findColumn("TNPAGES");
      TSTATSTIMENdx = findColumn("TSTATSTIME");
      TCARDFNdx = findColumn("TCARDF");
   }
   
   public   int PPARTITION() throws SQLException
   {
      return resultSet.getIntNoNull(PPARTITIONNdx);
   }
   
   public   String PIXNAME() throws SQLException
   {
      return resultSet.getString(PIXNAMENdx);
   }
   
   public   String PIXCREATOR() throws SQLException
   {
      return resultSet.getString(PIXCREATORNdx);
   }
   
   public   String PLIMITKEY() throws SQLException
   {
      return resultSet.getString(PLIMITKEYNdx);
   }
   
   public   int PLOGICAL_PART() throws SQLException
   {
      return resultSet.getIntNoNull(PLOGICAL_PARTNdx);
   }
   
   /**
    * TNPAGES is read through getIntNoNull, so a NULL value throws an SQLException rather than
    * returning 0.
    */
   public   int TNPAGES() throws SQLException
   {
      return resultSet.getIntNoNull(TNPAGESNdx);
   }
   
   public   Timestamp TSTATSTIME() throws SQLException
   {
      return resultSet.getTimestamp(TSTATSTIMENdx);
   }
   
   /**
    * A NULL TCARDF throws as well, rather than reading as 0.0.
    */
   public   double TCARDF() throws SQLException
   {
      return resultSet.getDoubleNoNull(TCARDFNdx);
   }
   
}
