/*
 * Iterates over a result set with the single column NODE_DATA, read as a String. Its position is
 * found once at construction, and the cursor is marked holdable.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter66 extends ResultSetIterImpl implements NamedIterator {
   
   private int NODE_DATAIndex;
   public static final boolean holdability = true;
   
   public WCCV8CMIter66(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      NODE_DATAIndex = findColumn("NODE_DATA");
   }
   
   public WCCV8CMIter66(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      NODE_DATAIndex = findColumn("NODE_DATA");
   }
   
    
   public String NODE_DATA() throws SQLException 
   {
      // Returns null when NODE_DATA is SQL NULL for the current row.
      return resultSet.getString(NODE_DATAIndex);
   }
}
