/*
 * Reads statement-instance rows (id, last explain time, schema, text as String and as Clob, type,
 * path schemas, dynamic rules and current SQL id) through a named SQLJ iterator. Both constructors
 * look up the nine column positions by name once, and the accessors read the current row at those
 * positions.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter27 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter27(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    SCHEMANdx = findColumn("SCHEMA");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    TYPENdx = findColumn("TYPE");
    PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
    DYNAMICRULESNdx = findColumn("DYNAMICRULES");
    CURSQLIDNdx = findColumn("CURSQLID");
  }

  public WCCV10Iter27(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    // Passes fetch size and row cap to the superclass, then performs the same nine lookups as the
    // other constructor.
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    SCHEMANdx = findColumn("SCHEMA");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    TYPENdx = findColumn("TYPE");
    PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
    DYNAMICRULESNdx = findColumn("DYNAMICRULES");
    CURSQLIDNdx = findColumn("CURSQLID");
  }

  public int INSTID() throws java.sql.SQLException
  {
    // INSTID and TYPE are read as int, so they throw on SQL NULL; the other accessors return null
    // instead.
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
  public String SCHEMA() throws java.sql.SQLException
  {
    return resultSet.getString(SCHEMANdx);
  }
  public String TEXT() throws java.sql.SQLException
  {
    return resultSet.getString(TEXTNdx);
  }
  public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException
  {
    // The Clob is a JDBC LOB handle valid at least within the fetching transaction, so read it
    // before that transaction ends.
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }
  public int TYPE() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(TYPENdx);
  }
  public String PATHSCHEMAS() throws java.sql.SQLException
  {
    return resultSet.getString(PATHSCHEMASNdx);
  }
  public String DYNAMICRULES() throws java.sql.SQLException
  {
    return resultSet.getString(DYNAMICRULESNdx);
  }
  public String CURSQLID() throws java.sql.SQLException
  {
    return resultSet.getString(CURSQLIDNdx);
  }
  private int INSTIDNdx;
  private int LAST_EXPLAIN_TSNdx;
  private int SCHEMANdx;
  private int TEXTNdx;
  private int STMT_TEXT_LONGNdx;
  private int TYPENdx;
  private int PATHSCHEMASNdx;
  private int DYNAMICRULESNdx;
  private int CURSQLIDNdx;
  /**
   * Holdable cursor that stays open across commits.
   */
  public static final boolean holdability = true;
}
