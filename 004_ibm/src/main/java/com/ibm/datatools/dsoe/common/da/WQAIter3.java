/*
 * Reads the TIMESTAMP column of the current-timestamp query in WQASQLs. Its position is found by
 * name once, in a field initializer that runs after the superclass holds the result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WQAIter3 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int TIMESTAMPNdx = findColumn("TIMESTAMP");

   public WQAIter3(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
   }

   public WQAIter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
   }

   public Timestamp TIMESTAMP() throws SQLException
   {
      return this.resultSet.getTimestamp(this.TIMESTAMPNdx);
   }
}
