/*
 * Reads the AUTHID column of each row as a String, with its position resolved by name once per
 * iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter72 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter72(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter72(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   /**
    * Runs after super stores the result set; a missing AUTHID column makes findColumn throw, so
    * construction fails.
    */
   private int AUTHIDNdx = this.findColumn("AUTHID");

   public String AUTHID() throws SQLException {
      return this.resultSet.getString(this.AUTHIDNdx);
   }
}
