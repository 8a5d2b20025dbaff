/*
 * Reads the ID column of the identity-value query in WQASQLs as a non-null int, with the column's
 * position resolved by name once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WQAIter5 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int IDNdx = findColumn("ID");

   public WQAIter5(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
   }

   public WQAIter5(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
   }

   public int ID() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.IDNdx);
   }
}
