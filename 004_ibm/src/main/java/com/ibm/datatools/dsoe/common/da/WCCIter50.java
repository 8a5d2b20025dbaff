/*
 * Wraps an SQLJ result set as a named iterator that exposes one string column, OWNER. The index is
 * resolved by name once, at construction, and each call reads the current row, giving null when
 * the value is SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter50 extends ResultSetIterImpl implements NamedIterator {
   public WCCIter50(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }
   
   public WCCIter50(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }
   
   public String OWNER() throws SQLException {
      return resultSet.getString(OWNERNdx);
   }
   
   public static final boolean holdability = true;
   
   private int OWNERNdx = findColumn("OWNER");
}
