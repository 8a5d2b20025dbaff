/*
 * Presents an SQLJ result set as a named iterator over one string column, SQLID. Its index is
 * looked up by name once, at construction, and each call reads the current row; SQL NULL comes
 * back as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter52 extends ResultSetIterImpl implements NamedIterator {
   public WCCIter52(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }
   
   public WCCIter52(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }
   
   public String SQLID() throws SQLException {
      return resultSet.getString(SQLIDNdx);
   }
   
   public static final boolean holdability = true;
   
   private int SQLIDNdx = findColumn("SQLID");
}
