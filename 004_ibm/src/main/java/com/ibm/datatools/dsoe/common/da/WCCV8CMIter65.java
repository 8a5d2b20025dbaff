/*
 * Iterates over rows of three columns: two strings and an int hash key. Both constructors look up
 * the three positions by name, and the accessors read the current row. The cursor is marked
 * holdable, and the int column rejects SQL NULL while the strings return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter65 extends ResultSetIterImpl implements NamedIterator {
   
   private int TYPEIndex, HAS_PREDIndex, HASHKEYIndex;
   public static final boolean holdability = true;
   
   public WCCV8CMIter65(RTResultSet resultSet) throws SQLException {
      super(resultSet);
      TYPEIndex = findColumn("TYPE");
      HAS_PREDIndex = findColumn("HAS_PRED");
      HASHKEYIndex = findColumn("HASHKEY");
   }
   
   public WCCV8CMIter65(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
      super(resultSet, fetchSize, maxRows);
      TYPEIndex = findColumn("TYPE");
      HAS_PREDIndex = findColumn("HAS_PRED");
      HASHKEYIndex = findColumn("HASHKEY");
   }
   
    
   public String TYPE() throws SQLException 
   {
      return resultSet.getString(TYPEIndex);
   }
        
   public String HAS_PRED() throws SQLException 
   {
      return resultSet.getString(HAS_PREDIndex);
   }
        
   public int HASHKEY() throws SQLException 
   {
      // getIntNoNull raises an exception when HASHKEY is SQL NULL, instead of returning 0.
      return resultSet.getIntNoNull(HASHKEYIndex);
   }
}
