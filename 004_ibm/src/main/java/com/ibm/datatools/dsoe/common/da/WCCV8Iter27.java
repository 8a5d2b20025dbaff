/*
 * Gives typed access to the nine columns of a query result through the SQLJ runtime's result-set
 * iterator, with TEXT read as a String and STMT_TEXT_LONG as a Clob. Column positions are resolved
 * by name once, during construction, and cached in int fields. Each accessor then reads the
 * iterator's current row at its cached position, so no name lookup happens per row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Wrapper class for heldCursor==true
@SuppressWarnings("all")
class WCCV8Iter27 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   public WCCV8Iter27(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
      SCHEMANdx = findColumn("SCHEMA");
      TEXTNdx = findColumn("TEXT");
      STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
      TYPENdx = findColumn("TYPE");
      PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
      DYNAMICRULESNdx = findColumn("DYNAMICRULES");
      CURSQLIDNdx = findColumn("CURSQLID");
   }
   /**
    * Also forwards fetch size and row limit to the superclass. Its eight lookups must match the
    * other constructor's, since a skipped one leaves its field at zero.
    */
   public WCCV8Iter27(RTResultSet crs, int fetchSize, int maxRows) throws SQLException {
      super(crs, fetchSize, maxRows);
      LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
      SCHEMANdx = findColumn("SCHEMA");
      TEXTNdx = findColumn("TEXT");
      STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
      TYPENdx = findColumn("TYPE");
      PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
      DYNAMICRULESNdx = findColumn("DYNAMICRULES");
      CURSQLIDNdx = findColumn("CURSQLID");
   }
   public int INSTID() throws SQLException {
      return resultSet.getIntNoNull(INSTIDNdx);
   }
   public Timestamp LAST_EXPLAIN_TS() throws SQLException {
      return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
   }
   public String SCHEMA() throws SQLException {
      return resultSet.getString(SCHEMANdx);
   }
   public String TEXT() throws SQLException {
      return resultSet.getString(TEXTNdx);
   }
   /**
    * Returned as a Clob, not a String, so the text is read through the Clob's own methods.
    */
   public Clob STMT_TEXT_LONG() throws SQLException {
      return resultSet.getClob(STMT_TEXT_LONGNdx);
   }
   public int TYPE() throws SQLException {
      return resultSet.getIntNoNull(TYPENdx);
   }
   public String PATHSCHEMAS() throws SQLException {
      return resultSet.getString(PATHSCHEMASNdx);
   }
   public String DYNAMICRULES() throws SQLException {
      return resultSet.getString(DYNAMICRULESNdx);
   }
   public String CURSQLID() throws SQLException {
      return resultSet.getString(CURSQLIDNdx);
   }
   /**
    * Set by its initializer right after super(...) returns, ahead of the constructor's own
    * lookups.
    */
   private int INSTIDNdx = findColumn("INSTID");
   private int LAST_EXPLAIN_TSNdx;
   private int SCHEMANdx;
   private int TEXTNdx;
   private int STMT_TEXT_LONGNdx;
   private int TYPENdx;
   private int PATHSCHEMASNdx;
   private int DYNAMICRULESNdx;
   private int CURSQLIDNdx;
}
