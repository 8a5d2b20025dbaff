/*
 * Reads KEYSEQ and COLNO pairs from a wrapped result set through an SQLJ named iterator, resolving
 * both column positions by name once in either constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter31 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COLNONdx;
  private int KEYSEQNdx;

  public WSAV8CMIter31(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.KEYSEQNdx = findColumn("KEYSEQ");
    this.COLNONdx = findColumn("COLNO");
  }

  public WSAV8CMIter31(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.KEYSEQNdx = findColumn("KEYSEQ");
    this.COLNONdx = findColumn("COLNO");
  }

  public String KEYSEQ() throws SQLException
  {
    // KEYSEQ comes back as a String, so it may be null, while COLNO below is a primitive int read
    // with getIntNoNull and fails on NULL.
    return this.resultSet.getString(this.KEYSEQNdx);
  }

  public int COLNO() throws SQLException
  {
    return this.resultSet.getIntNoNull(this.COLNONdx);
  }
}
