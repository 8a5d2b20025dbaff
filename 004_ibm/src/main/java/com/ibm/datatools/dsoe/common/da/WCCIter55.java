package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Adapts an SQLJ result set into a named iterator over WLID, NAME, DESCRIPTION, OWNER, STATUS and
 * ANALYZE_COUNT. Column names are resolved to indices at construction, and each accessor reads its
 * column from the row the caller has moved to.
 */
class WCCIter55 extends ResultSetIterImpl implements NamedIterator {
   /**
    * The field initializer for WLIDNdx runs after super and before these lookups, so both
    * constructors share it, and all six indices are ready once construction ends.
    */
   public WCCIter55(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      NAMENdx = findColumn("NAME");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      OWNERNdx = findColumn("OWNER");
      STATUSNdx = findColumn("STATUS");
      ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
   }
   
   public WCCIter55(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      NAMENdx = findColumn("NAME");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      OWNERNdx = findColumn("OWNER");
      STATUSNdx = findColumn("STATUS");
      ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
   }
   
   /**
    * The integer columns use SQLJ's NoNull getter, which reports SQL NULL as an error because a
    * primitive int cannot hold null. The string columns below return null instead.
    */
   public int WLID() throws SQLException {
      return resultSet.getIntNoNull(WLIDNdx);
   }
   
   public String NAME() throws SQLException {
      return resultSet.getString(NAMENdx);
   }
   
   public String DESCRIPTION() throws SQLException {
      return resultSet.getString(DESCRIPTIONNdx);
   }
   
   public String OWNER() throws SQLException {
      return resultSet.getString(OWNERNdx);
   }
   
   public int STATUS() throws SQLException {
      return resultSet.getIntNoNull(STATUSNdx);
   }
   
   public int ANALYZE_COUNT() throws SQLException {
      return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
   }
   
   public static final boolean holdability = true;
   
   private int WLIDNdx = findColumn("WLID");
   
   private int NAMENdx;
   
   private int DESCRIPTIONNdx;
   
   private int OWNERNdx;
   
   private int STATUSNdx;
   
   private int ANALYZE_COUNTNdx;
}
