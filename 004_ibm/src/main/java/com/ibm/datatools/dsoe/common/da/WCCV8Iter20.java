/*
 * Wraps a single-column query result and offers STMT_TEXT_ID as an int. The column's position is
 * found by name in the field initializer, which runs as soon as the superclass constructor
 * returns, so both constructors get it without a lookup of their own.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Wrapper class for heldCursor==true
@SuppressWarnings("all")
class WCCV8Iter20 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   public WCCV8Iter20(RTResultSet rtrs) throws SQLException {
      super(rtrs);
   }
   public WCCV8Iter20(RTResultSet crs, int fetchSize, int maxRows) throws SQLException {
      super(crs, fetchSize, maxRows);
   }
   public int STMT_TEXT_ID() throws SQLException {
      return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
   }
   private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}
