/*
 * Presents a SQLJ result set as a named iterator over statement rows: integer ids and type, schema
 * and path strings, short TEXT, and a Clob STMT_TEXT_LONG. Both constructors hand the result set,
 * and optionally fetch size and row limit, to the SQLJ base class, then map all nine column names
 * to indexes. The accessors read the current row by those cached indexes. Integer columns use the
 * no-null getter, while string and Clob columns return null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;

class WCCV8CMIter49 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * Read by the SQLJ runtime as the iterator's holdability; true requests a cursor kept open
   * across commits.
   */
  public static final boolean holdability = true;
  private int instIdIndex;
  private int stmtTextIdIndex;
  private int schemaIndex;
  private int textIndex;
  private int stmtTextLongIndex;
  private int typeIndex;
  private int pathSchemasIndex;
  private int dynamicRulesIndex;
  private int cursqlIdIndex;

  public WCCV8CMIter49(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    // super must run first because findColumn searches the result set it binds; any column missing
    // from the query aborts construction with an SQLException.
    super(resultSet);
    instIdIndex = findColumn("INSTID");
    stmtTextIdIndex = findColumn("STMT_TEXT_ID");
    schemaIndex = findColumn("SCHEMA");
    textIndex = findColumn("TEXT");
    stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    typeIndex = findColumn("TYPE");
    pathSchemasIndex = findColumn("PATHSCHEMAS");
    dynamicRulesIndex = findColumn("DYNAMICRULES");
    cursqlIdIndex = findColumn("CURSQLID");
  }

  public WCCV8CMIter49(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    // Same mapping as the other constructor; fetchSize and maxRows only tune how the base class
    // pulls rows.
    super(resultSet, fetchSize, maxRows);
    instIdIndex = findColumn("INSTID");
    stmtTextIdIndex = findColumn("STMT_TEXT_ID");
    schemaIndex = findColumn("SCHEMA");
    textIndex = findColumn("TEXT");
    stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    typeIndex = findColumn("TYPE");
    pathSchemasIndex = findColumn("PATHSCHEMAS");
    dynamicRulesIndex = findColumn("DYNAMICRULES");
    cursqlIdIndex = findColumn("CURSQLID");
  }

  public int INSTID() throws java.sql.SQLException
  {
    // getIntNoNull yields a primitive int, so a SQL NULL here raises an SQLException instead of
    // silently becoming zero.
    return resultSet.getIntNoNull(instIdIndex);
  }

  public int STMT_TEXT_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(stmtTextIdIndex);
  }

  public String SCHEMA() throws java.sql.SQLException
  {
    return resultSet.getString(schemaIndex);
  }

  public String TEXT() throws java.sql.SQLException
  {
    return resultSet.getString(textIndex);
  }

  public Clob STMT_TEXT_LONG() throws java.sql.SQLException
  {
    // Hands back the Clob itself rather than its text; callers read the content through the Clob
    // interface.
    return resultSet.getClob(stmtTextLongIndex);
  }

  public int TYPE() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(typeIndex);
  }

  public String PATHSCHEMAS() throws java.sql.SQLException
  {
    return resultSet.getString(pathSchemasIndex);
  }

  public String DYNAMICRULES() throws java.sql.SQLException
  {
    return resultSet.getString(dynamicRulesIndex);
  }

  public String CURSQLID() throws java.sql.SQLException
  {
    return resultSet.getString(cursqlIdIndex);
  }
}
