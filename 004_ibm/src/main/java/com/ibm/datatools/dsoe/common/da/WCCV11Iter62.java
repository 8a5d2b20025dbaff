/*
 * Reads rows of twenty-five columns, from INSTID to LITERAL_REPL, through a SQLJ named iterator.
 * Construction hands the result set to ResultSetIterImpl and resolves every column name to a
 * stored position with findColumn; each accessor then reads the current row at that position, so
 * callers step with next() and read only after it returns true. Statement text comes in two forms,
 * TEXT as a String and STMT_TEXT_LONG as a Clob. INSTID and SECTNOI are the only columns read as
 * ints, and both reject SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter62 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * True tells the SQLJ runtime to keep this cursor open across commits, so rows can still be
   * fetched after a transaction is committed.
   */
  public static final boolean holdability = true;
  /**
   * Each index field holds a JDBC column position (1-based), fixed by a constructor; instidIndex
   * is set apart by a blank line but is filled like the other twenty-four.
   */
  private int instidIndex;

  private int qualifierIndex;
  private int textIndex;
  private int stmtTextLongIndex;
  private int literalsIndex;
  private int plannameIndex;
  private int collidIndex;
  private int pkgnameIndex;
  private int versionIndex;
  private int sectnoiIndex;
  private int reoptIndex;
  private int primauthIndex;
  private int cursqlidIndex;
  private int bindIsoIndex;
  private int bindCdataIndex;
  private int bindDynrlIndex;
  private int bindDegreIndex;
  private int bindSqlrlIndex;
  private int bindCholdIndex;
  private int cachedTsIndex;
  private int lastUpdateTsIndex;
  private int lastExplainTsIndex;
  private int stmtTokenIndex;
  private int groupMemberIndex;
  private int literalReplIndex;

  public WCCV11Iter62(RTResultSet resultSet) throws SQLException
  {
    // findColumn reads column names from the result set held by the superclass, so every lookup
    // below relies on this call.
    super(resultSet);
    this.instidIndex = findColumn("INSTID");
    // Lookups are by name, so their order here need not match the order of columns in the query,
    // but each of the twenty-five names must be present.
    this.qualifierIndex = findColumn("QUALIFIER");
    this.textIndex = findColumn("TEXT");
    this.stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    this.literalsIndex = findColumn("LITERALS");
    this.plannameIndex = findColumn("PLANNAME");
    this.collidIndex = findColumn("COLLID");
    this.pkgnameIndex = findColumn("PKGNAME");
    this.versionIndex = findColumn("VERSION");
    this.sectnoiIndex = findColumn("SECTNOI");
    this.reoptIndex = findColumn("REOPT");
    this.primauthIndex = findColumn("PRIMAUTH");
    this.cursqlidIndex = findColumn("CURSQLID");
    this.bindIsoIndex = findColumn("BIND_ISO");
    this.bindCdataIndex = findColumn("BIND_CDATA");
    this.bindDynrlIndex = findColumn("BIND_DYNRL");
    this.bindDegreIndex = findColumn("BIND_DEGRE");
    this.bindSqlrlIndex = findColumn("BIND_SQLRL");
    this.bindCholdIndex = findColumn("BIND_CHOLD");
    this.cachedTsIndex = findColumn("CACHED_TS");
    this.lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    this.stmtTokenIndex = findColumn("STMT_TOKEN");
    this.groupMemberIndex = findColumn("GROUP_MEMBER");
    this.literalReplIndex = findColumn("LITERAL_REPL");
  }

  public WCCV11Iter62(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    // Takes the same steps as the one-argument constructor, and also gives fetchSize and maxRows
    // to the superclass to size each fetch and cap the row count; a column added to one
    // constructor must be added to the other too.
    super(resultSet, fetchSize, maxRows);
    this.instidIndex = findColumn("INSTID");
    this.qualifierIndex = findColumn("QUALIFIER");
    this.textIndex = findColumn("TEXT");
    this.stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    this.literalsIndex = findColumn("LITERALS");
    this.plannameIndex = findColumn("PLANNAME");
    this.collidIndex = findColumn("COLLID");
    this.pkgnameIndex = findColumn("PKGNAME");
    this.versionIndex = findColumn("VERSION");
    this.sectnoiIndex = findColumn("SECTNOI");
    this.reoptIndex = findColumn("REOPT");
    this.primauthIndex = findColumn("PRIMAUTH");
    this.cursqlidIndex = findColumn("CURSQLID");
    this.bindIsoIndex = findColumn("BIND_ISO");
    this.bindCdataIndex = findColumn("BIND_CDATA");
    this.bindDynrlIndex = findColumn("BIND_DYNRL");
    this.bindDegreIndex = findColumn("BIND_DEGRE");
    this.bindSqlrlIndex = findColumn("BIND_SQLRL");
    this.bindCholdIndex = findColumn("BIND_CHOLD");
    this.cachedTsIndex = findColumn("CACHED_TS");
    this.lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    this.stmtTokenIndex = findColumn("STMT_TOKEN");
    this.groupMemberIndex = findColumn("GROUP_MEMBER");
    this.literalReplIndex = findColumn("LITERAL_REPL");
  }

  public int INSTID()
    throws SQLException
  {
    // getIntNoNull raises an SQLNullException when INSTID is SQL NULL, instead of returning 0, so
    // a missing id fails rather than reading as id 0.
    return this.resultSet.getIntNoNull(this.instidIndex);
  }

  public String QUALIFIER()
    throws SQLException
  {
    // String accessors hand SQL NULL back as null, keeping NULL distinct from an empty string.
    return this.resultSet.getString(this.qualifierIndex);
  }

  public String TEXT()
    throws SQLException
  {
    return this.resultSet.getString(this.textIndex);
  }

  public Clob STMT_TEXT_LONG()
    throws SQLException
  {
    // Returns the column as a Clob object, not as a String; callers read its characters through
    // the Clob interface, and for SQL NULL the JDBC result is null.
    return this.resultSet.getClob(this.stmtTextLongIndex);
  }

  public String LITERALS()
    throws SQLException
  {
    return this.resultSet.getString(this.literalsIndex);
  }

  public String PLANNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.plannameIndex);
  }

  public String COLLID()
    throws SQLException
  {
    return this.resultSet.getString(this.collidIndex);
  }

  public String PKGNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.pkgnameIndex);
  }

  public String VERSION()
    throws SQLException
  {
    return this.resultSet.getString(this.versionIndex);
  }

  public int SECTNOI()
    throws SQLException
  {
    // SECTNOI follows the no-null rule as well: a NULL in this column throws rather than yielding
    // 0.
    return this.resultSet.getIntNoNull(this.sectnoiIndex);
  }

  public String REOPT()
    throws SQLException
  {
    return this.resultSet.getString(this.reoptIndex);
  }

  public String PRIMAUTH()
    throws SQLException
  {
    return this.resultSet.getString(this.primauthIndex);
  }

  public String CURSQLID()
    throws SQLException
  {
    return this.resultSet.getString(this.cursqlidIndex);
  }

  public String BIND_ISO()
    throws SQLException
  {
    return this.resultSet.getString(this.bindIsoIndex);
  }

  public String BIND_CDATA()
    throws SQLException
  {
    return this.resultSet.getString(this.bindCdataIndex);
  }

  public String BIND_DYNRL()
    throws SQLException
  {
    return this.resultSet.getString(this.bindDynrlIndex);
  }

  public String BIND_DEGRE()
    throws SQLException
  {
    return this.resultSet.getString(this.bindDegreIndex);
  }

  public String BIND_SQLRL()
    throws SQLException
  {
    return this.resultSet.getString(this.bindSqlrlIndex);
  }

  public String BIND_CHOLD()
    throws SQLException
  {
    return this.resultSet.getString(this.bindCholdIndex);
  }

  public Timestamp CACHED_TS()
    throws SQLException
  {
    // The three timestamp accessors, CACHED_TS, LAST_UPDATE_TS and LAST_EXPLAIN_TS, return null
    // for SQL NULL, so callers check before comparing them.
    return this.resultSet.getTimestamp(this.cachedTsIndex);
  }

  public Timestamp LAST_UPDATE_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.lastUpdateTsIndex);
  }

  public Timestamp LAST_EXPLAIN_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.lastExplainTsIndex);
  }

  public String STMT_TOKEN()
    throws SQLException
  {
    return this.resultSet.getString(this.stmtTokenIndex);
  }

  public String GROUP_MEMBER()
    throws SQLException
  {
    return this.resultSet.getString(this.groupMemberIndex);
  }

  public String LITERAL_REPL()
    throws SQLException
  {
    // LITERAL_REPL is read as a String like the other text columns, so SQL NULL comes back as
    // null.
    return this.resultSet.getString(this.literalReplIndex);
  }
}
