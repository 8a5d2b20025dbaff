/*
 * Iterates a SQLJ query result whose rows carry an integer NEW_QUERY_COUNT and a timestamp
 * LAST_CAPTURE_TS. Both column positions are found by name when the iterator is constructed, so
 * the query may list the columns in any order.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter16 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

  
  private int LAST_CAPTURE_TSIndex;
  private int NEW_QUERY_COUNTIndex;

  
  public WCCV8Iter16(RTResultSet resultSet) throws SQLException {
    super(resultSet);
        NEW_QUERY_COUNTIndex = findColumn("NEW_QUERY_COUNT");
        LAST_CAPTURE_TSIndex = findColumn("LAST_CAPTURE_TS");
  }

  /**
   * Passes the fetch size and row limit on to the underlying iterator.
   */
  public WCCV8Iter16(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    NEW_QUERY_COUNTIndex = findColumn("NEW_QUERY_COUNT");
    LAST_CAPTURE_TSIndex = findColumn("LAST_CAPTURE_TS");
  }

  /**
   * A NULL in this column raises an SQLException rather than returning a number.
   */
  public int NEW_QUERY_COUNT() throws SQLException { return resultSet.getIntNoNull(NEW_QUERY_COUNTIndex); }

  /**
   * Returns null for an SQL NULL, unlike the int accessor above.
   */
  public Timestamp LAST_CAPTURE_TS() throws SQLException { return resultSet.getTimestamp(LAST_CAPTURE_TSIndex); }

}
