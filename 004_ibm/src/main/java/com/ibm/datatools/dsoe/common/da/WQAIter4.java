/*
 * Reads the WARNINGCOUNT column returned by the warning count query in WQASQLs as a non-null int,
 * whose position is looked up by name once during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WQAIter4 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int WARNINGCOUNTNdx = findColumn("WARNINGCOUNT");

   public WQAIter4(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
   }

   public WQAIter4(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
   }

   public int WARNINGCOUNT() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.WARNINGCOUNTNdx);
   }
}
