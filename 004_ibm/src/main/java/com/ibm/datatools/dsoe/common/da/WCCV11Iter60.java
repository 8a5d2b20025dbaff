/*
 * Steps through rows of TYPE, BEGINTS, ENDTS, DESCRIPTION, STATUS and OWNER as a SQLJ named
 * iterator. Constructors resolve each column name to its position once through findColumn, and
 * every accessor reads the current row at that stored position, so it is only valid after next()
 * has returned true.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter60 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Asks the SQLJ runtime for a cursor that survives commits.
   */
  public static final boolean holdability = true;
  private int typeIndex;
  private int beginTsIndex;
  private int endTsIndex;
  private int descriptionIndex;
  private int statusIndex;
  private int ownerIndex;

  public WCCV11Iter60(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.typeIndex = findColumn("TYPE");
    this.beginTsIndex = findColumn("BEGINTS");
    this.endTsIndex = findColumn("ENDTS");
    this.descriptionIndex = findColumn("DESCRIPTION");
    this.statusIndex = findColumn("STATUS");
    this.ownerIndex = findColumn("OWNER");
  }

  public WCCV11Iter60(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    // fetchSize and maxRows reach the superclass to set fetch size and cap rows; the column
    // lookups are the same as above.
    super(resultSet, fetchSize, maxRows);
    this.typeIndex = findColumn("TYPE");
    this.beginTsIndex = findColumn("BEGINTS");
    this.endTsIndex = findColumn("ENDTS");
    this.descriptionIndex = findColumn("DESCRIPTION");
    this.statusIndex = findColumn("STATUS");
    this.ownerIndex = findColumn("OWNER");
  }

  public int TYPE()
    throws SQLException
  {
    // TYPE must not be SQL NULL: getIntNoNull throws then, while the other accessors return null.
    return this.resultSet.getIntNoNull(this.typeIndex);
  }

  public Timestamp BEGINTS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.beginTsIndex);
  }

  public Timestamp ENDTS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.endTsIndex);
  }

  public String DESCRIPTION()
    throws SQLException
  {
    return this.resultSet.getString(this.descriptionIndex);
  }

  public String STATUS()
    throws SQLException
  {
    return this.resultSet.getString(this.statusIndex);
  }

  public String OWNER()
    throws SQLException
  {
    return this.resultSet.getString(this.ownerIndex);
  }
}
