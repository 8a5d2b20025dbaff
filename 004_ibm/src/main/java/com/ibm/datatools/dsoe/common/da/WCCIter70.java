/*
 * Reads the SCHEMA column of each row as a String, with its position looked up by name once,
 * during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter70 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter70(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter70(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   /**
    * This is resolved by an initializer that runs after super returns, so a result without SCHEMA
    * makes the constructor throw.
    */
   private int SCHEMANdx = this.findColumn("SCHEMA");

   public String SCHEMA() throws SQLException {
      return this.resultSet.getString(this.SCHEMANdx);
   }
}
