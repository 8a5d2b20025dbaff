/*
 * Reads one integer column, STMT_TEXT_ID, from each row of an SQLJ result set; either constructor
 * looks up its position by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

//------------------------------------------------------------------------------
// CLASS WCCV8CMIter161
//------------------------------------------------------------------------------
//
//  SQLJ iterator definition "WCCV8CMIter161".
//
//------------------------------------------------------------------------------

class WCCV8CMIter161 extends ResultSetIterImpl implements NamedIterator 
{
  // Constructors
   public WCCV8CMIter161(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
   }
   
   public WCCV8CMIter161(RTResultSet resultSet, int fetchSize, int maxRows) 
                                                                throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
   }
   
   
   // Column accessor methods
   public int STMT_TEXT_ID() throws SQLException 
   {
      // Call only after next() has moved to a row; SQL NULL throws an SQLException subclass rather
      // than yielding 0.
      return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
   }
   
   public final static boolean holdability = true;
   private int STMT_TEXT_IDNdx;
}
