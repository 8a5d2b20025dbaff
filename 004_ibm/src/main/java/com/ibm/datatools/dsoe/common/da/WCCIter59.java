/*
 * Presents an SQLJ result set as a named iterator yielding TYPE, BEGINTS, ENDTS, DESCRIPTION,
 * STATUS and OWNER for each row. Names are resolved to indices once, at construction: TYPE by a
 * field initializer and the others in the constructor body. Accessors read the row the caller has
 * moved to.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter59 extends ResultSetIterImpl implements NamedIterator {
   public WCCIter59(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      BEGINTSNdx = findColumn("BEGINTS");
      ENDTSNdx = findColumn("ENDTS");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      STATUSNdx = findColumn("STATUS");
      OWNERNdx = findColumn("OWNER");
   }
   
   /**
    * fetchSize and maxRows go straight to the superclass, and the column lookups match the other
    * constructor exactly.
    */
   public WCCIter59(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      BEGINTSNdx = findColumn("BEGINTS");
      ENDTSNdx = findColumn("ENDTS");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      STATUSNdx = findColumn("STATUS");
      OWNERNdx = findColumn("OWNER");
   }
   
   /**
    * Because it uses the NoNull getter, this accessor raises an error on SQL NULL rather than
    * returning a default int.
    */
   public int TYPE() throws SQLException {
      return resultSet.getIntNoNull(TYPENdx);
   }
   
   public java.sql.Timestamp BEGINTS() throws SQLException {
      return resultSet.getTimestamp(BEGINTSNdx);
   }
   
   public java.sql.Timestamp ENDTS() throws SQLException {
      return resultSet.getTimestamp(ENDTSNdx);
   }
   
   public String DESCRIPTION() throws SQLException {
      return resultSet.getString(DESCRIPTIONNdx);
   }
   
   public String STATUS() throws SQLException {
      return resultSet.getString(STATUSNdx);
   }
   
   public String OWNER() throws SQLException {
      return resultSet.getString(OWNERNdx);
   }
   
   public static final boolean holdability = true;
   
   private int TYPENdx = findColumn("TYPE");
   
   private int BEGINTSNdx;
   
   private int ENDTSNdx;
   
   private int DESCRIPTIONNdx;
   
   private int STATUSNdx;
   
   private int OWNERNdx;
}
