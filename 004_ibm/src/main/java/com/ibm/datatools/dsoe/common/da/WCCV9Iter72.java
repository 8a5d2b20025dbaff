/*
 * Wraps a SQLJ result set as a named iterator over the string column AUTHID, whose index is
 * resolved once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter72
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int authIdIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter72(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.authIdIndex = this.findColumn("AUTHID");
  }
  
  public WCCV9Iter72(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.authIdIndex = this.findColumn("AUTHID");
  }
  
  public String AUTHID()
    throws SQLException
  {
    // Valid only after next() has positioned the iterator on a row; SQL NULL comes back as null.
    return this.resultSet.getString(this.authIdIndex);
  }
}
