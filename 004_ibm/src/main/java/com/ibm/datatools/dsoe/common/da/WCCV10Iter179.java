/*
 * Named iterator over rows with a GRANTEE column, whose position is resolved once when the
 * iterator is built and then used to read each current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter179 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int GRANTEENdx;

public WCCV10Iter179(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  GRANTEENdx = findColumn("GRANTEE");
}

public WCCV10Iter179(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  GRANTEENdx = findColumn("GRANTEE");
}

  public String GRANTEE() throws SQLException {
    // An SQL NULL grantee comes back as null.
    return resultSet.getString(GRANTEENdx);
  }

}
