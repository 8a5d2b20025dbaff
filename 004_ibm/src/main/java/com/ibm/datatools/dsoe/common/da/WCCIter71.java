/*
 * Reads EXPLAIN_TIME from each row as a java.sql.Timestamp, with the column's index found by name
 * once, when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter71 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter71(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter71(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   private int EXPLAIN_TIMENdx = this.findColumn("EXPLAIN_TIME");

   /**
    * A SQL NULL yields null here, as with JDBC getTimestamp, so callers must check the result
    * before using it.
    */
   public Timestamp EXPLAIN_TIME() throws SQLException {
      return this.resultSet.getTimestamp(this.EXPLAIN_TIMENdx);
   }
}
