/*
 * Wraps an SQLJ result set as a named iterator that exposes one integer column, STMT_TEXT_ID. The
 * index is resolved by name once, at construction, and each call reads the current row, raising an
 * error on SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter6 extends ResultSetIterImpl implements NamedIterator {
   public WCCIter6(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }
   
   public WCCIter6(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }
   
   public int STMT_TEXT_ID() throws SQLException {
      return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
   }
   
   public static final boolean holdability = true;
   
   private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}
