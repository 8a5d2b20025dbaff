/*
 * Maps each row of an eighteen-column query result onto typed accessors, on top of the SQLJ
 * runtime's result-set iterator. Construction passes the runtime result set to the superclass and
 * then resolves each column name to a position, storing it in the matching Ndx field. Each
 * accessor reads the current row at that stored position. Integer columns use getIntNoNull,
 * timestamps getTimestamp and text getString, while STMT_TEXT_LONG comes back as a Clob rather
 * than a String.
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
class WCCV8Iter26 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   /**
    * Seventeen lookups follow here. INSTID's position is already set by its field initializer,
    * which Java runs right after super(rtrs) returns.
    */
   public WCCV8Iter26(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
      SCHEMANdx = findColumn("SCHEMA");
      TEXTNdx = findColumn("TEXT");
      STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
      TYPENdx = findColumn("TYPE");
      PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
      DYNAMICRULESNdx = findColumn("DYNAMICRULES");
      CURSQLIDNdx = findColumn("CURSQLID");
      BIND_TIMENdx = findColumn("BIND_TIME");
      QUERYNONdx = findColumn("QUERYNO");
      BIND_OWNERNdx = findColumn("BIND_OWNER");
      BIND_EXPLAIN_OPTIONNdx = findColumn("BIND_EXPLAIN_OPTION");
      STMT_IDNdx = findColumn("STMT_ID");
      CACHED_TSNdx = findColumn("CACHED_TS");
      PKGNAMENdx = findColumn("PKGNAME");
      COLLIDNdx = findColumn("COLLID");
      VERSIONNdx = findColumn("VERSION");
   }
   /**
    * Fetch size and row limit go to the superclass. The lookup list repeats the other
    * constructor's, and a column missed here would leave its index field at zero.
    */
   public WCCV8Iter26(RTResultSet crs, int fetchSize, int maxRows) throws SQLException {
      super(crs, fetchSize, maxRows);
      LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
      SCHEMANdx = findColumn("SCHEMA");
      TEXTNdx = findColumn("TEXT");
      STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
      TYPENdx = findColumn("TYPE");
      PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
      DYNAMICRULESNdx = findColumn("DYNAMICRULES");
      CURSQLIDNdx = findColumn("CURSQLID");
      BIND_TIMENdx = findColumn("BIND_TIME");
      QUERYNONdx = findColumn("QUERYNO");
      BIND_OWNERNdx = findColumn("BIND_OWNER");
      BIND_EXPLAIN_OPTIONNdx = findColumn("BIND_EXPLAIN_OPTION");
      STMT_IDNdx = findColumn("STMT_ID");
      CACHED_TSNdx = findColumn("CACHED_TS");
      PKGNAMENdx = findColumn("PKGNAME");
      COLLIDNdx = findColumn("COLLID");
      VERSIONNdx = findColumn("VERSION");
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
    * Returned as a Clob rather than a String, so callers read the text through the Clob's own
    * methods.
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
   public Timestamp BIND_TIME() throws SQLException {
      return resultSet.getTimestamp(BIND_TIMENdx);
   }
   public int QUERYNO() throws SQLException {
      return resultSet.getIntNoNull(QUERYNONdx);
   }
   public String BIND_OWNER() throws SQLException {
      return resultSet.getString(BIND_OWNERNdx);
   }
   public String BIND_EXPLAIN_OPTION() throws SQLException {
      return resultSet.getString(BIND_EXPLAIN_OPTIONNdx);
   }
   /**
    * STMT_ID and CACHED_TS come after the bind columns in the lookup order. Because findColumn
    * resolves each position by name, the order of the lookups need not match the order of the
    * query's select list.
    */
   public int STMT_ID() throws SQLException {
      return resultSet.getIntNoNull(STMT_IDNdx);
   }
   public Timestamp CACHED_TS() throws SQLException {
      return resultSet.getTimestamp(CACHED_TSNdx);
   }
   public String PKGNAME() throws SQLException {
      return resultSet.getString(PKGNAMENdx);
   }
   public String COLLID() throws SQLException {
      return resultSet.getString(COLLIDNdx);
   }
   public String VERSION() throws SQLException {
      return resultSet.getString(VERSIONNdx);
   }
   /**
    * The only index set by a field initializer; the others stay zero until the constructor body
    * assigns them.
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
   private int BIND_TIMENdx;
   private int QUERYNONdx;
   private int BIND_OWNERNdx;
   private int BIND_EXPLAIN_OPTIONNdx;
   private int STMT_IDNdx;
   private int CACHED_TSNdx;
   private int PKGNAMENdx;
   private int COLLIDNdx;
   private int VERSIONNdx;
}
