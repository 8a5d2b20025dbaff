/*
 * Exposes one integer column, STMT_TEXT_ID, from a SQLJ query result as a named iterator. Both
 * constructors find that column's position by name once, and the accessor reuses it for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter159 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

  
  private int STMT_TEXT_IDIndex;

  
  public WCCV8Iter159(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    
    STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
  }

  /**
   * Passes the fetch size and row limit on to the underlying iterator.
   */
  public WCCV8Iter159(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
  }

  /**
   * Raises an SQLException on SQL NULL instead of returning 0, because an int has no null value.
   */
  public int STMT_TEXT_ID() throws SQLException { return resultSet.getIntNoNull(STMT_TEXT_IDIndex); }

}
