/*
 * Reads a SQLJ query result by column name, here a single DESCRIPTION string whose position is
 * found once when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter172 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

  
  private int DESCRIPTIONIndex;

  
  public WCCV8Iter172(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    DESCRIPTIONIndex = findColumn("DESCRIPTION");
  }

  /**
   * Passes the fetch size and row limit on to the underlying iterator.
   */
  public WCCV8Iter172(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    DESCRIPTIONIndex = findColumn("DESCRIPTION");
  }

  /**
   * Reads the current row, so next() must have returned true first; SQL NULL is returned as null.
   */
  public String DESCRIPTION() throws SQLException { return resultSet.getString(DESCRIPTIONIndex); }

}
