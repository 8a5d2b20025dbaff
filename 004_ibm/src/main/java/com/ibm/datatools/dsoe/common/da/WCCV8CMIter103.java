/*
 * Iterates query rows exposing the integer column INSTID; the constructor caches its position and
 * INSTID() reads it from whichever row next() last reached.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter103 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int INSTIDNdx;

  public WCCV8CMIter103(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
  }

  public WCCV8CMIter103(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
  }
  public int INSTID()
    throws SQLException
  {
    // Throws SQLNullException when INSTID is SQL NULL, since an int cannot carry null.
    return resultSet.getIntNoNull(INSTIDNdx);
  }
}
