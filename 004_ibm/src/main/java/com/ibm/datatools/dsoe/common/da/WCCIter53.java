/*
 * Turns an SQLJ result set into a named iterator over one string column, NAME. The index is
 * resolved by name once, when the iterator is built, and each call reads the current row, yielding
 * null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter53 extends ResultSetIterImpl implements NamedIterator {
   public WCCIter53(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }
   
   public WCCIter53(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }
   
   public String NAME() throws SQLException {
      return resultSet.getString(NAMENdx);
   }
   
   public static final boolean holdability = true;
   
   private int NAMENdx = findColumn("NAME");
}
