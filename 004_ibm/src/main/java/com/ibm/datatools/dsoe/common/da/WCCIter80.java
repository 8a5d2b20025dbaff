/*
 * Reads INSTID from each row as an int, with the column's index resolved by name once per
 * iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter80 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter80(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter80(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   private int INSTIDNdx = this.findColumn("INSTID");

   /**
    * getIntNoNull turns a SQL NULL into an SQLException instead of 0, so INSTID must be present in
    * each row read.
    */
   public int INSTID() throws SQLException {
      return this.resultSet.getIntNoNull(this.INSTIDNdx);
   }
}
