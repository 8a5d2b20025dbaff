/*
 * Reads statement-text rows from an SQLJ result set through typed accessors, one per column. Each
 * column's position is looked up by name once, when the iterator is built, and kept in an index
 * field. Each accessor then fetches that position from whatever row the inherited cursor methods
 * last moved to.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV11Iter171 extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int qualifierIndex;
  private int hashkeyIndex;
  private int transHkeyIndex;
  private int stmtLengthIndex;
  private int stmtTextIndex;
  private int stmtTextLongIndex;
  /**
   * This index is set by an initializer, which Java runs after super(...) returns and before
   * either constructor's own body, so both constructors get it and the result set is already
   * attached.
   */
  private int stmtTextIdIndex = findColumn("STMT_TEXT_ID");

  public WCCV11Iter171(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.qualifierIndex = findColumn("QUALIFIER");
    this.hashkeyIndex = findColumn("HASHKEY");
    this.transHkeyIndex = findColumn("TRANS_HKEY");
    this.stmtLengthIndex = findColumn("STMT_LENGTH");
    this.stmtTextIndex = findColumn("STMT_TEXT");
    this.stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
  }

  /**
   * Mirrors the first constructor but passes fetchSize and maxRows on; a lookup added to one
   * constructor must be added here too, or its index stays 0.
   */
  public WCCV11Iter171(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.qualifierIndex = findColumn("QUALIFIER");
    this.hashkeyIndex = findColumn("HASHKEY");
    this.transHkeyIndex = findColumn("TRANS_HKEY");
    this.stmtLengthIndex = findColumn("STMT_LENGTH");
    this.stmtTextIndex = findColumn("STMT_TEXT");
    this.stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
  }

  public int STMT_TEXT_ID()
    throws SQLException
  {
    // getIntNoNull returns a primitive int, so a SQL NULL cannot come back as null here, unlike
    // the String and Clob accessors.
    return this.resultSet.getIntNoNull(this.stmtTextIdIndex);
  }

  public String QUALIFIER()
    throws SQLException
  {
    return this.resultSet.getString(this.qualifierIndex);
  }

  public int HASHKEY()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.hashkeyIndex);
  }

  public int TRANS_HKEY()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.transHkeyIndex);
  }

  public int STMT_LENGTH()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.stmtLengthIndex);
  }

  public String STMT_TEXT()
    throws SQLException
  {
    return this.resultSet.getString(this.stmtTextIndex);
  }

  public Clob STMT_TEXT_LONG()
    throws SQLException
  {
    return this.resultSet.getClob(this.stmtTextLongIndex);
  }
}
