/*
 * Named iterator over rows with the integer columns STMT_ID and HASHKEY and the timestamp columns
 * CACHED_TS and EXPLAIN_TS. The constructors resolve all four positions by name. The SELECT list
 * may order them freely but must include each one, or findColumn throws and no iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter2 extends ResultSetIterImpl
  implements NamedIterator
{
  private int HASHKEYNdx;
  private int EXPLAIN_TSNdx;
  private int CACHED_TSNdx;
  private int STMT_IDNdx;

  public WCCIter2(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.STMT_IDNdx = findColumn("STMT_ID");
    this.CACHED_TSNdx = findColumn("CACHED_TS");
    this.EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
    this.HASHKEYNdx = findColumn("HASHKEY");
  }

  // Does the same lookups, with fetchSize and maxRows passed to the superclass before any column
  // is resolved.
  public WCCIter2(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.STMT_IDNdx = findColumn("STMT_ID");
    this.CACHED_TSNdx = findColumn("CACHED_TS");
    this.EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
    this.HASHKEYNdx = findColumn("HASHKEY");
  }

  public int STMT_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STMT_IDNdx);
  }

  public Timestamp CACHED_TS()
    throws SQLException
  {
    // A SQL NULL timestamp comes back as null, whereas the int accessors here throw.
    return this.resultSet.getTimestamp(this.CACHED_TSNdx);
  }

  public Timestamp EXPLAIN_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.EXPLAIN_TSNdx);
  }

  public int HASHKEY()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.HASHKEYNdx);
  }

  public static final boolean holdability = true;
}
