/*
 * Reads the ID column of its result set as a non-null int. The position is resolved by name once,
 * after the superclass constructor has stored the result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter0 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int IDNdx = findColumn("ID");

   public WSAIter0(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
   }

   public WSAIter0(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
   }

   public int ID() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.IDNdx);
   }
}
