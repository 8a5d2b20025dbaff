/*
 * Iterates a result holding one character large-object column, STMT_TEXT. The index is resolved
 * once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter140
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  
  public Clob STMT_TEXT()
    throws SQLException
  {
    // Returns the column as a Clob, or null when it is NULL. The text itself is read through the
    // Clob's own methods.
    return this.resultSet.getClob(this.STMT_TEXTNdx);
  }
  
  private int STMT_TEXTNdx = findColumn("STMT_TEXT");
  
  public WCCV9Iter140(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }
  
  public WCCV9Iter140(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }
}
