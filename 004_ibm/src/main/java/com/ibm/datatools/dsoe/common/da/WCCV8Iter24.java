/*
 * Wraps a single-column query result and offers LITERALS as a String. Its position is found by
 * name in the field initializer, which runs just after the superclass constructor returns, so
 * neither constructor repeats the lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

// Wrapper class for heldCursor==true
@SuppressWarnings("all")
class WCCV8Iter24 extends ResultSetIterImpl implements NamedIterator {
   public static final boolean holdability = true;
   public WCCV8Iter24(RTResultSet rtrs) throws SQLException {
      super(rtrs);
   }
   public WCCV8Iter24(RTResultSet crs, int fetchSize, int maxRows) throws SQLException {
      super(crs, fetchSize, maxRows);
   }
   public String LITERALS() throws SQLException {
      return resultSet.getString(LITERALSNdx);
   }
   private int LITERALSNdx = findColumn("LITERALS");
}
