/*
 * Iterates query rows exposing the integer column SRCID, looked up by name once in the constructor
 * so each read is a positional lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter104 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int SRCIDNdx;

  public WCCV8CMIter104(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    SRCIDNdx = findColumn("SRCID");
  }

  public WCCV8CMIter104(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    // Same lookup as the one-argument form; fetchSize and maxRows only tune how the superclass
    // fetches rows and how many it returns.
    SRCIDNdx = findColumn("SRCID");
  }
  public int SRCID()
    throws SQLException
  {
    return resultSet.getIntNoNull(SRCIDNdx);
  }
}
