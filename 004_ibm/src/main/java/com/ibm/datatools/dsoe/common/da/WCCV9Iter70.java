/*
 * Wraps a SQLJ result set as a named iterator over one string column labelled SCHEMA, located once
 * by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter70
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int schemaIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter70(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.schemaIndex = this.findColumn("SCHEMA");
  }
  
  public WCCV9Iter70(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // fetchSize and maxRows go to the runtime as fetch hints and a row cap before the column
    // lookup.
    super(resultSet, fetchSize, maxRows);
    this.schemaIndex = this.findColumn("SCHEMA");
  }
  
  public String SCHEMA()
    throws SQLException
  {
    return this.resultSet.getString(this.schemaIndex);
  }
}
