/*
 * Wraps a single-column query result and offers STMT_TEXT_ID as an int. Its position is resolved
 * by name in the field initializer, which runs right after the superclass constructor returns, so
 * both constructors leave the lookup to it.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Wrapper class for heldCursor==true
@SuppressWarnings("all")
class WCCV8Iter22 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   public WCCV8Iter22(RTResultSet rtrs) throws SQLException {
      super(rtrs);
   }
   public WCCV8Iter22(RTResultSet crs, int fetchSize, int maxRows) throws SQLException {
      super(crs, fetchSize, maxRows);
   }
   public int STMT_TEXT_ID() throws SQLException {
      return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
   }
   private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}
