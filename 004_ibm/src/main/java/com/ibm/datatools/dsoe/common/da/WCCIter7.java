/*
 * Reads STMT_TEXT_ID from each row as an int, with the column position resolved by name once, when
 * the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter7 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter7(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter7(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   private int STMT_TEXT_IDNdx = this.findColumn("STMT_TEXT_ID");

   /**
    * getIntNoNull raises an SQLException on a SQL NULL rather than returning 0. next() must have
    * placed the cursor on a row first.
    */
   public int STMT_TEXT_ID() throws SQLException {
      return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
   }
}
