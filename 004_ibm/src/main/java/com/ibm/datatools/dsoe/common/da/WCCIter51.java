/*
 * Exposes an SQLJ result set as a named iterator over a single string column, AUTHID. The column
 * name is turned into an index once, when the iterator is built, and each call reads the current
 * row, returning null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter51 extends ResultSetIterImpl implements NamedIterator {
   public WCCIter51(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }
   
   public WCCIter51(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }
   
   public String AUTHID() throws SQLException {
      return resultSet.getString(AUTHIDNdx);
   }
   
   public static final boolean holdability = true;
   
   private int AUTHIDNdx = findColumn("AUTHID");
}
