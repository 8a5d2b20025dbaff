/*
 * Reads the LITERALS column of each row as a String, with its position looked up by name once,
 * when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter84 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter84(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter84(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   /**
    * The initializer runs after super has stored the result set. A result without LITERALS makes
    * findColumn throw and the constructor fail.
    */
   private int LITERALSNdx = this.findColumn("LITERALS");

   public String LITERALS() throws SQLException {
      return this.resultSet.getString(this.LITERALSNdx);
   }
}
