/*
 * Reads an integer EXPLAIN_STATUS value from each row of a SQLJ result set; the column position is
 * resolved once in whichever constructor runs.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter175 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;

  private int EXPLAIN_STATUSNdx;

  public WCCV10Iter175(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    super(resultSet);

    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");

  }

  public WCCV10Iter175(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
      int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);

    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");

  }

  public int EXPLAIN_STATUS() throws java.sql.SQLException
  { return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
  }

}
