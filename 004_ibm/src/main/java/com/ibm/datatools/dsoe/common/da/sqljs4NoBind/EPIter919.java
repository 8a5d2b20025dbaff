/*
 * Gives typed access to the eight columns PARTITION through STATSTIME of a query result, with one
 * accessor per column. The constructor finds each position by name and caches it in an int field,
 * so each accessor is a single indexed read of the row the iterator currently sits on.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter919 extends ResultSetIterImpl implements NamedIterator
{
  public EPIter919(RTResultSet ecNamed_) throws java.sql.SQLException
  {
    super(ecNamed_);
    PARTITION = findColumn("PARTITION");
    NLEAF = findColumn("NLEAF");
    NLEVELS = findColumn("NLEVELS");
    FIRSTKEYCARDF = findColumn("FIRSTKEYCARDF");
    FULLKEYCARDF = findColumn("FULLKEYCARDF");
    CLUSTERRATIOF = findColumn("CLUSTERRATIOF");
    DATAREPEATFACTORF = findColumn("DATAREPEATFACTORF");
    STATSTIME = findColumn("STATSTIME");
  }

  /**
   * fetchSize and maxRows go straight to the superclass. The column lookups that follow are the
   * same as in the other constructor, so a column added to one must be added to both.
   */
  public EPIter919(RTResultSet ecNamed_,int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(ecNamed_, fetchSize, maxRows);
    PARTITION = findColumn("PARTITION");
    NLEAF = findColumn("NLEAF");
    NLEVELS = findColumn("NLEVELS");
    FIRSTKEYCARDF = findColumn("FIRSTKEYCARDF");
    FULLKEYCARDF = findColumn("FULLKEYCARDF");
    CLUSTERRATIOF = findColumn("CLUSTERRATIOF");
    DATAREPEATFACTORF = findColumn("DATAREPEATFACTORF");
    STATSTIME = findColumn("STATSTIME");
  }

  public int PARTITION() throws java.sql.SQLException
  {
    // A NULL in any of the int or double columns comes back as an SQLException from the NoNull
    // getter, because a returned 0 could not be told apart from a real value.
    return resultSet.getIntNoNull(PARTITION);
  }

  public int NLEAF() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(NLEAF);
  }

  public int NLEVELS() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(NLEVELS);
  }

  public double FIRSTKEYCARDF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(FIRSTKEYCARDF);
  }

  public double FULLKEYCARDF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(FULLKEYCARDF);
  }

  public double CLUSTERRATIOF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(CLUSTERRATIOF);
  }

  public double DATAREPEATFACTORF() throws java.sql.SQLException
  {
    return resultSet.getDoubleNoNull(DATAREPEATFACTORF);
  }

  public java.sql.Timestamp STATSTIME() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(STATSTIME);
  }

  private int PARTITION;
  private int NLEAF;
  private int NLEVELS;
  private int FIRSTKEYCARDF;
  private int FULLKEYCARDF;
  private int CLUSTERRATIOF;
  private int DATAREPEATFACTORF;
  private int STATSTIME;

  /**
   * Marks the iterator holdable, which asks that its cursor stay open past a commit.
   */
  static public final boolean holdability = true;

}
