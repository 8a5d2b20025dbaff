/*
 * Wraps an SQLJ result set whose rows carry the columns PPARTITION, PIXNAME, PIXCREATOR,
 * PLIMITKEY, PLOGICAL_PART, TNPAGES, TSTATSTIME and TCARDF, and exposes each one as a typed getter
 * named after it. Each constructor turns every column name into its position once. Each getter
 * then reads that cached position from the row the cursor is on, so callers must move onto a row
 * with next() before reading.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter22 extends ResultSetIterImpl implements NamedIterator {
   /**
    * Declares the cursor holdable, so it is meant to stay open across commits.
    */
   public static final boolean holdability = true;
   private int TCARDFNdx;
   private int TSTATSTIMENdx;
   private int TNPAGESNdx;
   private int PLOGICAL_PARTNdx;
   private int PLIMITKEYNdx;
   private int PIXCREATORNdx;
   private int PIXNAMENdx;
   /**
    * The field initializer runs after the superclass constructor has attached the result set and
    * before either constructor body, so this lookup happens first; a column absent from the query
    * makes construction fail with an SQLException.
    */
   private int PPARTITIONNdx = this.findColumn("PPARTITION");

   public EPIter22(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      this.PIXNAMENdx = this.findColumn("PIXNAME");
      this.PIXCREATORNdx = this.findColumn("PIXCREATOR");
      this.PLIMITKEYNdx = this.findColumn("PLIMITKEY");
      this.PLOGICAL_PARTNdx = this.findColumn("PLOGICAL_PART");
      this.TNPAGESNdx = this.findColumn("TNPAGES");
      this.TSTATSTIMENdx = this.findColumn("TSTATSTIME");
      this.TCARDFNdx = this.findColumn("TCARDF");
   }

   /**
    * Resolves columns exactly as the one-argument constructor does; fetchSize and maxRows only go
    * to the superclass.
    */
   public EPIter22(RTResultSet rtrs, int fetchSize, int maxRows) throws SQLException {
      super(rtrs, fetchSize, maxRows);
      this.PIXNAMENdx = this.findColumn("PIXNAME");
      this.PIXCREATORNdx = this.findColumn("PIXCREATOR");
      this.PLIMITKEYNdx = this.findColumn("PLIMITKEY");
      this.PLOGICAL_PARTNdx = this.findColumn("PLOGICAL_PART");
      this.TNPAGESNdx = this.findColumn("TNPAGES");
      this.TSTATSTIMENdx = this.findColumn("TSTATSTIME");
      this.TCARDFNdx = this.findColumn("TCARDF");
   }

   /**
    * The NoNull getter raises an SQLException for an SQL NULL instead of returning 0, so a null
    * PPARTITION, PLOGICAL_PART, TNPAGES or TCARDF stops the read.
    */
   public int PPARTITION() throws SQLException {
      return this.resultSet.getIntNoNull(this.PPARTITIONNdx);
   }

   public String PIXNAME() throws SQLException {
      return this.resultSet.getString(this.PIXNAMENdx);
   }

   public String PIXCREATOR() throws SQLException {
      return this.resultSet.getString(this.PIXCREATORNdx);
   }

   public String PLIMITKEY() throws SQLException {
      return this.resultSet.getString(this.PLIMITKEYNdx);
   }

   public int PLOGICAL_PART() throws SQLException {
      return this.resultSet.getIntNoNull(this.PLOGICAL_PARTNdx);
   }

   public int TNPAGES() throws SQLException {
      return this.resultSet.getIntNoNull(this.TNPAGESNdx);
   }

   public Timestamp TSTATSTIME() throws SQLException {
      return this.resultSet.getTimestamp(this.TSTATSTIMENdx);
   }

   public double TCARDF() throws SQLException {
      return this.resultSet.getDoubleNoNull(this.TCARDFNdx);
   }
}
