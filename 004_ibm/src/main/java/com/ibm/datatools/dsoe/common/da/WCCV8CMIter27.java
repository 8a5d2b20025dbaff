/*
 * Reads the same nine statement columns as WCCV8CMIter26 through a named SQLJ iterator: an
 * instance id, a last explain timestamp, a schema, a short text, a CLOB long text, a type code and
 * three strings. The column positions are fixed once in the constructor. Each accessor then reads
 * the current row, so next() must be called first. INSTID and TYPE throw on NULL, and the other
 * accessors return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter27 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * SQLJ reads this as the iterator's holdability, keeping the cursor open when the transaction
   * commits.
   */
  public static final boolean holdability = true;
  private int INSTIDNdx;
  private int LAST_EXPLAIN_TSNdx;
  private int SCHEMANdx;
  private int TEXTNdx;
  private int STMT_TEXT_LONGNdx;
  private int TYPENdx;
  private int PATHSCHEMASNdx;
  private int DYNAMICRULESNdx;
  private int CURSQLIDNdx;

  public WCCV8CMIter27(RTResultSet rtRs)
    throws SQLException
  {
    super(rtRs);
    // Every name is looked up once here, so a missing column shows up as an SQLException during
    // construction and not during a row read.
    this.INSTIDNdx = findColumn("INSTID");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.SCHEMANdx = findColumn("SCHEMA");
    this.TEXTNdx = findColumn("TEXT");
    this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    this.TYPENdx = findColumn("TYPE");
    this.PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
    this.DYNAMICRULESNdx = findColumn("DYNAMICRULES");
    this.CURSQLIDNdx = findColumn("CURSQLID");
  }

  public WCCV8CMIter27(RTResultSet rtRs, int fetchSize, int maxRows)
    throws SQLException
  {
    // The fetch size and row cap are handed to the superclass first, and then the same nine
    // lookups follow.
    super(rtRs, fetchSize, maxRows);
    this.INSTIDNdx = findColumn("INSTID");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.SCHEMANdx = findColumn("SCHEMA");
    this.TEXTNdx = findColumn("TEXT");
    this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    this.TYPENdx = findColumn("TYPE");
    this.PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
    this.DYNAMICRULESNdx = findColumn("DYNAMICRULES");
    this.CURSQLIDNdx = findColumn("CURSQLID");
  }

  public int INSTID()
    throws SQLException
  {
    // The NoNull getter raises an SQLException for SQL NULL instead of returning 0.
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  public Timestamp LAST_EXPLAIN_TS()
    throws SQLException
  {
    // The result is null when the timestamp column is NULL.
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
    return this.resultSet.getString(this.TEXTNdx);
  }

  public Clob STMT_TEXT_LONG()
    throws SQLException
  {
    // Returns a Clob handle, or null for SQL NULL. The statement text is read through that handle,
    // unlike TEXT, which comes back directly as a String.
    return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
  }

  public int TYPE()
    throws SQLException
  {
    // TYPE also throws on NULL, so every value returned is a stored code.
    return this.resultSet.getIntNoNull(this.TYPENdx);
  }

  public String PATHSCHEMAS()
    throws SQLException
  {
    // This and the next two string accessors return null for SQL NULL.
    return this.resultSet.getString(this.PATHSCHEMASNdx);
  }

  public String DYNAMICRULES()
    throws SQLException
  {
    return this.resultSet.getString(this.DYNAMICRULESNdx);
  }

  public String CURSQLID()
    throws SQLException
  {
    return this.resultSet.getString(this.CURSQLIDNdx);
  }
}
