/*
 * Reads STMT_TEXT from each row as a java.sql.Clob, with the column position found by name once,
 * when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter8 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;

   public WCCIter8(RTResultSet resultSet) throws SQLException {
      super(resultSet);
   }

   public WCCIter8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
   }

   private int STMT_TEXTNdx = this.findColumn("STMT_TEXT");

   /**
    * This returns a Clob handle rather than a String, so callers read the text through the Clob's
    * own methods. A SQL NULL yields null.
    */
   public Clob STMT_TEXT() throws SQLException {
      return this.resultSet.getClob(this.STMT_TEXTNdx);
   }
}
