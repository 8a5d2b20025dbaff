/*
 * Exposes the ROUTINEID, SCHEMA, SPECIFICNAME, CARDINALITY and RESULT_COLS columns of a result set
 * by name. It resolves each column's position once at construction and afterwards reads the
 * current row through the inherited resultSet. The int columns use the NoNull getters, so a NULL
 * there raises an exception, while the two String columns return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class EPIter1015 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  /**
   * Resolved in the field initializer, after super(...) and before either constructor body, so
   * ROUTINEID is looked up first.
   */
  private int ROUTINEIDNdx = findColumn("ROUTINEID");
  private int SCHEMANdx;
  private int SPECIFICNAMENdx;
  private int CARDINALITYNdx;
  private int RESULT_COLSNdx;

  public EPIter1015(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.SCHEMANdx = findColumn("SCHEMA");
    this.SPECIFICNAMENdx = findColumn("SPECIFICNAME");
    this.CARDINALITYNdx = findColumn("CARDINALITY");
    this.RESULT_COLSNdx = findColumn("RESULT_COLS");
  }

  /**
   * Differs from the first constructor only in passing fetchSize and maxRows on to the superclass.
   */
  public EPIter1015(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.SCHEMANdx = findColumn("SCHEMA");
    this.SPECIFICNAMENdx = findColumn("SPECIFICNAME");
    this.CARDINALITYNdx = findColumn("CARDINALITY");
    this.RESULT_COLSNdx = findColumn("RESULT_COLS");
  }

  public int ROUTINEID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.ROUTINEIDNdx);
  }

  public String SCHEMA()
    throws SQLException
  {
    return this.resultSet.getString(this.SCHEMANdx);
  }

  public String SPECIFICNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.SPECIFICNAMENdx);
  }

  public int CARDINALITY()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.CARDINALITYNdx);
  }

  public int RESULT_COLS()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.RESULT_COLSNdx);
  }
}
