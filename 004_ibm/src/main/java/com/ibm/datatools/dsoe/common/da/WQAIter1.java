/*
 * Reads the single STMTCOUNT column produced by the warning-filtered statement count query in
 * WQASQLs, resolving its position by name once, after the superclass constructor has stored the
 * result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WQAIter1 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int STMTCOUNTNdx = findColumn("STMTCOUNT");

   public WQAIter1(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
   }

   public WQAIter1(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
   }

   public int STMTCOUNT() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.STMTCOUNTNdx);
   }
}
