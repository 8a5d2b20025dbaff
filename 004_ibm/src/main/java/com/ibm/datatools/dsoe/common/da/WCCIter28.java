/*
 * Named iterator reading an integer INSTID, a timestamp LAST_EXPLAIN_TS and the strings SCHEMA and
 * TEXT. The constructors fix each column's position by name before any row is read, and every
 * accessor then reads the current row, which is valid only after next() returns true.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter28 extends ResultSetIterImpl
  implements NamedIterator
{
  private int TEXTNdx;
  private int SCHEMANdx;
  private int LAST_EXPLAIN_TSNdx;
  private int INSTIDNdx;

  public WCCIter28(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.INSTIDNdx = findColumn("INSTID");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.SCHEMANdx = findColumn("SCHEMA");
    this.TEXTNdx = findColumn("TEXT");
  }

  public WCCIter28(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.INSTIDNdx = findColumn("INSTID");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.SCHEMANdx = findColumn("SCHEMA");
    this.TEXTNdx = findColumn("TEXT");
  }

  public int INSTID()
    throws SQLException
  {
    // getIntNoNull throws if INSTID is SQL NULL, so callers never see a made-up value.
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  public Timestamp LAST_EXPLAIN_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
  }

  public String SCHEMA()
    throws SQLException
  {
    return this.resultSet.getString(this.SCHEMANdx);
  }

  public String TEXT()
    throws SQLException
  {
    // TEXT comes back as null when the column is SQL NULL, like SCHEMA and LAST_EXPLAIN_TS.
    return this.resultSet.getString(this.TEXTNdx);
  }

  public static final boolean holdability = true;
}
