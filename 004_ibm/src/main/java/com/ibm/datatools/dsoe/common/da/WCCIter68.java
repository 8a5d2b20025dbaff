/*
 * Reads rows holding BEGINTS, ENDTS, STATUS, DETAIL and DESCRIPTION. Each column's position is
 * found by name once, when the iterator is built, and each accessor reads that position from the
 * row the cursor is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter68 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter68(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      // BEGINTSNdx is already set by its field initializer, which runs right after super returns,
      // so only the other four columns are resolved here. A result without any of them makes
      // findColumn throw and construction fail.
      this.ENDTSNdx = this.findColumn("ENDTS");
      this.STATUSNdx = this.findColumn("STATUS");
      this.DETAILNdx = this.findColumn("DETAIL");
      this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
   }

   public WCCIter68(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      this.ENDTSNdx = this.findColumn("ENDTS");
      this.STATUSNdx = this.findColumn("STATUS");
      this.DETAILNdx = this.findColumn("DETAIL");
      this.DESCRIPTIONNdx = this.findColumn("DESCRIPTION");
   }

   private int DETAILNdx;
   private int STATUSNdx;
   private int BEGINTSNdx = this.findColumn("BEGINTS");
   private int ENDTSNdx;
   private int DESCRIPTIONNdx;

   public Timestamp BEGINTS() throws SQLException {
      return this.resultSet.getTimestamp(this.BEGINTSNdx);
   }

   public Timestamp ENDTS() throws SQLException {
      return this.resultSet.getTimestamp(this.ENDTSNdx);
   }

   public int STATUS() throws SQLException {
      // getIntNoNull is used, so a SQL NULL in STATUS raises an SQLException instead of reading as
      // 0.
      return this.resultSet.getIntNoNull(this.STATUSNdx);
   }

   public String DETAIL() throws SQLException {
      return this.resultSet.getString(this.DETAILNdx);
   }

   public String DESCRIPTION() throws SQLException {
      return this.resultSet.getString(this.DESCRIPTIONNdx);
   }
}
