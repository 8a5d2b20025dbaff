/*
 * Iterates over a result set with one binary column, DETAIL. Each constructor records the column's
 * position once, and DETAIL() returns the current row's value as a Blob. The cursor is marked
 * holdable.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter64 extends ResultSetIterImpl implements NamedIterator {
   
   private int DETAILIndex;
   public static final boolean holdability = true;
   
   public WCCV8CMIter64(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      DETAILIndex = findColumn("DETAIL");
   }
   
   public WCCV8CMIter64(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      DETAILIndex = findColumn("DETAIL");
   }
   
    
   public Blob DETAIL() throws SQLException 
   {
      // getBlob returns null for SQL NULL. The Blob depends on the open result set, so its bytes
      // should be read before moving on.
      return resultSet.getBlob(DETAILIndex);
   }
}
