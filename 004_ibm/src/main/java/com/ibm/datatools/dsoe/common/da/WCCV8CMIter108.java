/*
 * Iterates query rows exposing the BLOB column CONFIG, returning it as a java.sql.Blob from the
 * row next() last reached.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter108 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int CONFIGNdx;

  public WCCV8CMIter108(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    CONFIGNdx = findColumn("CONFIG");
  }

  public WCCV8CMIter108(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    CONFIGNdx = findColumn("CONFIG");
  }
  public Blob CONFIG()
    throws SQLException
  {
    // A NULL CONFIG comes back as null, so callers must check before reading bytes from the Blob.
    return resultSet.getBlob(CONFIGNdx);
  }
}
