/*
 * Reads rows that carry a new-query count and a last-capture timestamp, using the SQLJ
 * named-iterator base class. Both constructors resolve the two column positions by name once, and
 * the accessors then read them by index from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

//------------------------------------------------------------------------------
// CLASS WCCV8CMIter16
//------------------------------------------------------------------------------
//
//  SQLJ iterator definition "WCCV8CMIter16".
//
//------------------------------------------------------------------------------

class WCCV8CMIter16 extends ResultSetIterImpl implements NamedIterator 
{
  // Constructors
   public WCCV8CMIter16(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      NEW_QUERY_COUNTNdx = findColumn("NEW_QUERY_COUNT");
      LAST_CAPTURE_TSNdx = findColumn("LAST_CAPTURE_TS");
   }
   
   public WCCV8CMIter16(RTResultSet resultSet, int fetchSize, int maxRows) 
                                                                throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      NEW_QUERY_COUNTNdx = findColumn("NEW_QUERY_COUNT");
      LAST_CAPTURE_TSNdx = findColumn("LAST_CAPTURE_TS");
   }
   
   
   // Column accessor methods
   public int NEW_QUERY_COUNT() throws SQLException 
   {
      // If the column is SQL NULL, this throws an SQLException subclass instead of returning 0.
      return resultSet.getIntNoNull(NEW_QUERY_COUNTNdx);
   }
   
   public Timestamp LAST_CAPTURE_TS() throws SQLException 
   {
      // Returns null when the timestamp column is SQL NULL.
      return resultSet.getTimestamp(LAST_CAPTURE_TSNdx);
   }
   
   public final static boolean holdability = true;
   private int NEW_QUERY_COUNTNdx, LAST_CAPTURE_TSNdx;
}
