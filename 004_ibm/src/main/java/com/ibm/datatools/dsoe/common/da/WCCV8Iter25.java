/*
 * Gives typed access to the six columns of a query result, built on the SQLJ runtime's result-set
 * iterator. Positions are resolved by name during construction and kept in int fields, so reading
 * a row needs no name lookups. The accessors return values from the iterator's current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Wrapper class for heldCursor==true
@SuppressWarnings("all")
class WCCV8Iter25 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   public WCCV8Iter25(RTResultSet rtrs) throws SQLException {
      super(rtrs);
      STATUSNdx = findColumn("STATUS");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      OWNERNdx = findColumn("OWNER");
      ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
      EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
   }
   /**
    * Also takes fetch size and row limit for the superclass. Keep its lookups in step with the
    * one-argument constructor.
    */
   public WCCV8Iter25(RTResultSet crs, int fetchSize, int maxRows) throws SQLException {
      super(crs, fetchSize, maxRows);
      STATUSNdx = findColumn("STATUS");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      OWNERNdx = findColumn("OWNER");
      ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
      EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
   }
   public int WLID() throws SQLException {
      return resultSet.getIntNoNull(WLIDNdx);
   }
   public int STATUS() throws SQLException {
      return resultSet.getIntNoNull(STATUSNdx);
   }
   public String DESCRIPTION() throws SQLException {
      return resultSet.getString(DESCRIPTIONNdx);
   }
   public String OWNER() throws SQLException {
      return resultSet.getString(OWNERNdx);
   }
   public int ANALYZE_COUNT() throws SQLException {
      return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
   }
   public int EXPLAIN_STATUS() throws SQLException {
      return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
   }
   /**
    * Initialized by findColumn as a field initializer, so it is set after super(...) and before
    * the five lookups in either constructor.
    */
   private int WLIDNdx = findColumn("WLID");
   private int STATUSNdx;
   private int DESCRIPTIONNdx;
   private int OWNERNdx;
   private int ANALYZE_COUNTNdx;
   private int EXPLAIN_STATUSNdx;
}
