/*
 * Maps rows of an SQLJ result set with seven columns onto typed accessors: COLNO, LENGTH, SCALE
 * and CCSID as ints, and NAME, COLTYPE and NULLS as strings. Every position is resolved by name in
 * the constructor, and each accessor reads the current row by its cached index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter29 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int ccsidIndex;
  private int nullsIndex;
  private int scaleIndex;
  private int lengthIndex;
  private int colTypeIndex;
  private int nameIndex;
  private int colnoIndex;

  public WSAIter29(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    // Lookups go by name, so column order in the query does not matter, but any missing column
    // makes construction fail with an SQLException.
    this.colnoIndex = findColumn("COLNO");
    this.nameIndex = findColumn("NAME");
    this.colTypeIndex = findColumn("COLTYPE");
    this.lengthIndex = findColumn("LENGTH");
    this.scaleIndex = findColumn("SCALE");
    this.nullsIndex = findColumn("NULLS");
    this.ccsidIndex = findColumn("CCSID");
  }

  public WSAIter29(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.colnoIndex = findColumn("COLNO");
    this.nameIndex = findColumn("NAME");
    this.colTypeIndex = findColumn("COLTYPE");
    this.lengthIndex = findColumn("LENGTH");
    this.scaleIndex = findColumn("SCALE");
    this.nullsIndex = findColumn("NULLS");
    this.ccsidIndex = findColumn("CCSID");
  }

  /**
   * The four int accessors use getIntNoNull, so a SQL NULL in any of them raises an
   * SQLNullException instead of reading as 0; in this iterator only the string accessors return
   * null.
   */
  public int COLNO()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.colnoIndex);
  }

  public String NAME() throws SQLException {
    return this.resultSet.getString(this.nameIndex);
  }

  public String COLTYPE() throws SQLException {
    return this.resultSet.getString(this.colTypeIndex);
  }

  public int LENGTH() throws SQLException {
    return this.resultSet.getIntNoNull(this.lengthIndex);
  }

  public int SCALE() throws SQLException {
    return this.resultSet.getIntNoNull(this.scaleIndex);
  }

  public String NULLS() throws SQLException {
    return this.resultSet.getString(this.nullsIndex);
  }

  public int CCSID() throws SQLException {
    return this.resultSet.getIntNoNull(this.ccsidIndex);
  }
}
