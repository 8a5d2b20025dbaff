/*
 * Maps the seven columns CONSTNAME through IXNAME of a query result to typed accessors. Each
 * constructor resolves the names to positions once, and each accessor reads the current row, which
 * next() must already have reached.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter923 extends ResultSetIterImpl implements NamedIterator
{
  public EPIter923(RTResultSet ecNamed_) throws java.sql.SQLException
  {
    super(ecNamed_);
    CONSTNAME = findColumn("CONSTNAME");
    CREATOR = findColumn("CREATOR");
    TYPE = findColumn("TYPE");
    CREATEDTS = findColumn("CREATEDTS");
    COLCOUNT = findColumn("COLCOUNT");
    IXOWNER = findColumn("IXOWNER");
    IXNAME = findColumn("IXNAME");
  }

  /**
   * This constructor only adds fetchSize and maxRows, which it forwards to the superclass. Its
   * lookups match the constructor above and must stay in step with it.
   */
  public EPIter923(RTResultSet ecNamed_,int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(ecNamed_, fetchSize, maxRows);
    CONSTNAME = findColumn("CONSTNAME");
    CREATOR = findColumn("CREATOR");
    TYPE = findColumn("TYPE");
    CREATEDTS = findColumn("CREATEDTS");
    COLCOUNT = findColumn("COLCOUNT");
    IXOWNER = findColumn("IXOWNER");
    IXNAME = findColumn("IXNAME");
  }

  public String CONSTNAME() throws java.sql.SQLException
  {
    return resultSet.getString(CONSTNAME);
  }

  public String CREATOR() throws java.sql.SQLException
  {
    return resultSet.getString(CREATOR);
  }

  public String TYPE() throws java.sql.SQLException
  {
    return resultSet.getString(TYPE);
  }

  public java.sql.Timestamp CREATEDTS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(CREATEDTS);
  }

  public int COLCOUNT() throws java.sql.SQLException
  {
    // COLCOUNT is the only numeric column here and the only one read with a NoNull getter, so it
    // alone turns a NULL into an SQLException while every other accessor returns null.
    return resultSet.getIntNoNull(COLCOUNT);
  }

  public String IXOWNER() throws java.sql.SQLException
  {
    return resultSet.getString(IXOWNER);
  }

  public String IXNAME() throws java.sql.SQLException
  {
    return resultSet.getString(IXNAME);
  }

  /**
   * Column positions, written only by the constructors.
   */
  private int CONSTNAME;
  private int CREATOR;
  private int TYPE;
  private int CREATEDTS;
  private int COLCOUNT;
  private int IXOWNER;
  private int IXNAME;

  static public final boolean holdability = true;

}
