/*
 * Wraps a runtime result set and reads its CURRENT_SQLID column as a String; the column index is
 * looked up by name once, as the field initializer runs right after the superclass constructor,
 * and every accessor call reuses it.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter1035 extends ResultSetIterImpl implements NamedIterator
{
  public final static boolean holdability = true;
  // Initialization section for iterator
  private int CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
  // Constructor
  public IAIter1035(RTResultSet resultSet) throws SQLException 
  {
    super(resultSet);
  }
  // Constructor
  public IAIter1035(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException 
  {
    super(resultSet, fetchSize, maxRows);
  }
  // Accessors
  public String CURRENT_SQLID() throws SQLException 
  {
    return resultSet.getString(CURRENT_SQLIDNdx);
  }

}
