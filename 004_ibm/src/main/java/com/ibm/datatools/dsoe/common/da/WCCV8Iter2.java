/*
 * Gives typed, per-column access to the rows of a query returning eight columns, built on the SQLJ
 * runtime's result-set iterator. Both constructors hand the runtime result set to the superclass
 * and then resolve every column name to its position once. The accessors read the iterator's
 * current row at those stored positions. Integer columns go through getIntNoNull, while timestamps
 * and text use the plain getters.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Wrapper class for heldCursor==true
@SuppressWarnings("all")
class WCCV8Iter2 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   public WCCV8Iter2(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      CACHED_TSNdx = findColumn("CACHED_TS");
      EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
      HASHKEYNdx = findColumn("HASHKEY");
      QUALIFIERNdx = findColumn("QUALIFIER");
      BIND_DYNRLNdx = findColumn("BIND_DYNRL");
      CURSQLIDNdx = findColumn("CURSQLID");
      LENGTHNdx = findColumn("LENGTH");
   }
   /**
    * Adds fetch size and a row limit for the superclass. Its lookup list must stay identical to
    * the other constructor's, or the omitted index fields keep Java's default of zero.
    */
   public WCCV8Iter2(RTResultSet crs, int fetchSize, int maxRows) throws SQLException {
      super(crs, fetchSize, maxRows);
      CACHED_TSNdx = findColumn("CACHED_TS");
      EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
      HASHKEYNdx = findColumn("HASHKEY");
      QUALIFIERNdx = findColumn("QUALIFIER");
      BIND_DYNRLNdx = findColumn("BIND_DYNRL");
      CURSQLIDNdx = findColumn("CURSQLID");
      LENGTHNdx = findColumn("LENGTH");
   }
   public int STMT_ID() throws SQLException {
      return resultSet.getIntNoNull(STMT_IDNdx);
   }
   public Timestamp CACHED_TS() throws SQLException {
      return resultSet.getTimestamp(CACHED_TSNdx);
   }
   public Timestamp EXPLAIN_TS() throws SQLException {
      return resultSet.getTimestamp(EXPLAIN_TSNdx);
   }
   public int HASHKEY() throws SQLException {
      return resultSet.getIntNoNull(HASHKEYNdx);
   }
   public String QUALIFIER() throws SQLException {
      return resultSet.getString(QUALIFIERNdx);
   }
   public String BIND_DYNRL() throws SQLException {
      return resultSet.getString(BIND_DYNRLNdx);
   }
   public String CURSQLID() throws SQLException {
      return resultSet.getString(CURSQLIDNdx);
   }
   public int LENGTH() throws SQLException {
      return resultSet.getIntNoNull(LENGTHNdx);
   }
   /**
    * Resolved by its field initializer, which Java runs immediately after super(...) and before
    * the constructor's own lookups.
    */
   private int STMT_IDNdx = findColumn("STMT_ID");
   private int CACHED_TSNdx;
   private int EXPLAIN_TSNdx;
   private int HASHKEYNdx;
   private int QUALIFIERNdx;
   private int BIND_DYNRLNdx;
   private int CURSQLIDNdx;
   private int LENGTHNdx;
}
