/*
 * Iterates a result set of integer INSTID values; either constructor resolves the column position
 * once, and the accessor reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter173 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;

  private int INSTIDNdx;

  public WCCV10Iter173(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);

    INSTIDNdx = findColumn("INSTID");

  }

  public WCCV10Iter173(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
  throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);

    INSTIDNdx = findColumn("INSTID");

  }

  public int INSTID() throws java.sql.SQLException
  { return resultSet.getIntNoNull(INSTIDNdx);
  }

}
