/*
 * Reads eight columns of a query result, five prefixed P and three prefixed T, through typed
 * accessors on the current row. Each constructor resolves the column positions by name once and
 * keeps them in int fields that the accessors index into.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter922 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * findColumn throws SQLException if any of the eight names is missing from the result, so the
   * query's select list must supply all of them.
   */
  public EPIter922(RTResultSet ecNamed_) throws java.sql.SQLException
  {
    super(ecNamed_);
    PPARTITION = findColumn("PPARTITION");
    PIXNAME = findColumn("PIXNAME");
    PIXCREATOR = findColumn("PIXCREATOR");
    PLIMITKEY = findColumn("PLIMITKEY");
    PLOGICAL_PART = findColumn("PLOGICAL_PART");
    TNPAGES = findColumn("TNPAGES");
    TSTATSTIME = findColumn("TSTATSTIME");
    TCARDF = findColumn("TCARDF");
  }

  public EPIter922(RTResultSet ecNamed_,int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(ecNamed_, fetchSize, maxRows);
    PPARTITION = findColumn("PPARTITION");
    PIXNAME = findColumn("PIXNAME");
    PIXCREATOR = findColumn("PIXCREATOR");
    PLIMITKEY = findColumn("PLIMITKEY");
    PLOGICAL_PART = findColumn("PLOGICAL_PART");
    TNPAGES = findColumn("TNPAGES");
    TSTATSTIME = findColumn("TSTATSTIME");
    TCARDF = findColumn("TCARDF");
  }

  public int PPARTITION() throws java.sql.SQLException
  {
    // PPARTITION, PLOGICAL_PART and TNPAGES are primitive ints, so a NULL in any of them raises an
    // SQLException instead of returning 0.
    return resultSet.getIntNoNull(PPARTITION);
  }

  public String PIXNAME() throws java.sql.SQLException
  {
    return resultSet.getString(PIXNAME);
  }

  public String PIXCREATOR() throws java.sql.SQLException
  {
    return resultSet.getString(PIXCREATOR);
  }

  public String PLIMITKEY() throws java.sql.SQLException
  {
    // PLIMITKEY comes back as text, and a NULL comes back as null.
    return resultSet.getString(PLIMITKEY);
  }

  public int PLOGICAL_PART() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(PLOGICAL_PART);
  }

  public int TNPAGES() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(TNPAGES);
  }

  public java.sql.Timestamp TSTATSTIME() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(TSTATSTIME);
  }

  public double TCARDF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(TCARDF);
  }

  private int PPARTITION;
  private int PIXNAME;
  private int PIXCREATOR;
  private int PLIMITKEY;
  private int PLOGICAL_PART;
  private int TNPAGES;
  private int TSTATSTIME;
  private int TCARDF;

  /**
   * Sets the iterator's cursor to be holdable across commits.
   */
  static public final boolean holdability = true;

}
