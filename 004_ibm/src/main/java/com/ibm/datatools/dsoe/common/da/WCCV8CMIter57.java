package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

/**
 * Serves a SQLJ result set as a named iterator over rows with an integer TYPE, BEGINTS and ENDTS
 * timestamps, and DESCRIPTION, STATUS and OWNER strings. Constructors let the SQLJ base class bind
 * the result set, then cache each column's index for the accessors.
 */
class WCCV8CMIter57 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
  private int typeIndex;
  private int beginTsIndex;
  private int endTsIndex;
  private int descriptionIndex;
  private int statusIndex;
  private int ownerIndex;

  public WCCV8CMIter57(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    // findColumn searches the result set bound by super, so this must follow it; an absent column
    // aborts construction with an SQLException.
    super(resultSet);
    typeIndex = findColumn("TYPE");
    beginTsIndex = findColumn("BEGINTS");
    endTsIndex = findColumn("ENDTS");
    descriptionIndex = findColumn("DESCRIPTION");
    statusIndex = findColumn("STATUS");
    ownerIndex = findColumn("OWNER");
  }

  public WCCV8CMIter57(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    typeIndex = findColumn("TYPE");
    beginTsIndex = findColumn("BEGINTS");
    endTsIndex = findColumn("ENDTS");
    descriptionIndex = findColumn("DESCRIPTION");
    statusIndex = findColumn("STATUS");
    ownerIndex = findColumn("OWNER");
  }

  public int TYPE() throws java.sql.SQLException
  {
    // getIntNoNull cannot return null for an int, so a SQL NULL TYPE throws.
    return resultSet.getIntNoNull(typeIndex);
  }

  public Timestamp BEGINTS() throws java.sql.SQLException
  {
    // Timestamp and String getters give null for SQL NULL instead of throwing.
    return resultSet.getTimestamp(beginTsIndex);
  }

  public Timestamp ENDTS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(endTsIndex);
  }

  public String DESCRIPTION() throws java.sql.SQLException
  {
    return resultSet.getString(descriptionIndex);
  }

  public String STATUS() throws java.sql.SQLException
  {
    return resultSet.getString(statusIndex);
  }

  public String OWNER() throws java.sql.SQLException
  {
    return resultSet.getString(ownerIndex);
  }
}
