/*
 * Reads the single TIMESTAMP column of each row as a java.sql.Timestamp, with its position looked
 * up by name once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter69 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter69(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter69(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   /**
    * The initializer runs just after super has stored the result set, so findColumn can see the
    * columns. A result lacking TIMESTAMP fails construction.
    */
   private int TIMESTAMPNdx = this.findColumn("TIMESTAMP");

   public Timestamp TIMESTAMP() throws SQLException {
      return this.resultSet.getTimestamp(this.TIMESTAMPNdx);
   }
}
