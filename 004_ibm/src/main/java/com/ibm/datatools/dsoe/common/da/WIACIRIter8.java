/*
 * Reads STDDEV_VALUE and AVG_VALUE from each row as an SQLJ named iterator, finding both columns
 * by name at construction and reading them as doubles from the row that the inherited next() moved
 * to.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIRIter8 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STDDEV_VALUENdx;
  private int AVG_VALUENdx;

  public WIACIRIter8(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    STDDEV_VALUENdx = findColumn("STDDEV_VALUE");
    AVG_VALUENdx = findColumn("AVG_VALUE");
  }

  public WIACIRIter8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    STDDEV_VALUENdx = findColumn("STDDEV_VALUE");
    AVG_VALUENdx = findColumn("AVG_VALUE");
  }

  public double STDDEV_VALUE()
    throws SQLException
  {
    // A NULL value raises an SQLException instead of returning 0.0.
    return resultSet.getDoubleNoNull(STDDEV_VALUENdx);
  }

  public double AVG_VALUE()
    throws SQLException
  {
    return resultSet.getDoubleNoNull(AVG_VALUENdx);
  }
}
