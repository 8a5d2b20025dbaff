/*
 * Wraps a SQLJ result set as a named iterator over rows carrying statement and table-reference
 * ids, type, weight and filter-factor values, a winner index id, base-table names and
 * per-key-column details. Each constructor caches the position of every column, so each accessor
 * is a single indexed read of the current row. Numeric columns go through the NoNull getters,
 * using doubles for WEIGHT and FILTER_FACTOR and ints for ids, counts and key lengths. Text
 * columns use getString.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter28 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Declares the cursor holdable, so it survives a commit made while rows are still being read.
   */
  public static final boolean holdability = true;
  private int KEY_IS_VARY_LENGTHNdx;
  private int KEY_NULLABLENdx;
  private int KEY_LENGTHNdx;
  private int KEY_COL_NONdx;
  private int COL_NAMENdx;
  private int KEY_COLUMN_IDNdx;
  private int BCOLCOUNTNdx;
  private int BCREATORNdx;
  private int BNAMENdx;
  private int WINNER_INDEX_IDNdx;
  private int TABLE_IDNdx;
  private int FILTER_FACTORNdx;
  private int WEIGHTNdx;
  private int TYPENdx;
  private int TABLEREF_IDNdx;
  /**
   * Initialized right after super(...) returns and before the constructor body, which is why only
   * this lookup can sit outside the constructors and still find the result set.
   */
  private int STMT_IDNdx = findColumn("STMT_ID");
  public WIACIEIter28(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.TABLEREF_IDNdx = findColumn("TABLEREF_ID");
    this.TYPENdx = findColumn("TYPE");
    this.WEIGHTNdx = findColumn("WEIGHT");
    this.FILTER_FACTORNdx = findColumn("FILTER_FACTOR");
    this.TABLE_IDNdx = findColumn("TABLE_ID");
    this.WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
    this.BNAMENdx = findColumn("BNAME");
    this.BCREATORNdx = findColumn("BCREATOR");
    this.BCOLCOUNTNdx = findColumn("BCOLCOUNT");
    this.KEY_COLUMN_IDNdx = findColumn("KEY_COLUMN_ID");
    this.COL_NAMENdx = findColumn("COL_NAME");
    this.KEY_COL_NONdx = findColumn("KEY_COL_NO");
    this.KEY_LENGTHNdx = findColumn("KEY_LENGTH");
    this.KEY_NULLABLENdx = findColumn("KEY_NULLABLE");
    this.KEY_IS_VARY_LENGTHNdx = findColumn("KEY_IS_VARY_LENGTH");
  }

  /**
   * Repeats the lookups of the other constructor after passing fetchSize and maxRows up; adding a
   * column means updating both constructors.
   */
  public WIACIEIter28(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.TABLEREF_IDNdx = findColumn("TABLEREF_ID");
    this.TYPENdx = findColumn("TYPE");
    this.WEIGHTNdx = findColumn("WEIGHT");
    this.FILTER_FACTORNdx = findColumn("FILTER_FACTOR");
    this.TABLE_IDNdx = findColumn("TABLE_ID");
    this.WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
    this.BNAMENdx = findColumn("BNAME");
    this.BCREATORNdx = findColumn("BCREATOR");
    this.BCOLCOUNTNdx = findColumn("BCOLCOUNT");
    this.KEY_COLUMN_IDNdx = findColumn("KEY_COLUMN_ID");
    this.COL_NAMENdx = findColumn("COL_NAME");
    this.KEY_COL_NONdx = findColumn("KEY_COL_NO");
    this.KEY_LENGTHNdx = findColumn("KEY_LENGTH");
    this.KEY_NULLABLENdx = findColumn("KEY_NULLABLE");
    this.KEY_IS_VARY_LENGTHNdx = findColumn("KEY_IS_VARY_LENGTH");
  }

  public int STMT_ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.STMT_IDNdx);
  }

  public int TABLEREF_ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.TABLEREF_IDNdx);
  }

  public String TYPE() throws SQLException
  {
    return resultSet.getString(this.TYPENdx);
  }

  /**
   * Returned through getDoubleNoNull, so the value is a primitive double rather than a nullable
   * object.
   */
  public double WEIGHT() throws SQLException
  {
    return resultSet.getDoubleNoNull(this.WEIGHTNdx);
  }

  public double FILTER_FACTOR() throws SQLException
  {
    return resultSet.getDoubleNoNull(this.FILTER_FACTORNdx);
  }

  public int TABLE_ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.TABLE_IDNdx);
  }

  public int WINNER_INDEX_ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.WINNER_INDEX_IDNdx);
  }

  public String BNAME() throws SQLException
  {
    return resultSet.getString(this.BNAMENdx);
  }

  public String BCREATOR() throws SQLException
  {
    return resultSet.getString(this.BCREATORNdx);
  }

  public int BCOLCOUNT() throws SQLException
  {
    return resultSet.getIntNoNull(this.BCOLCOUNTNdx);
  }

  public int KEY_COLUMN_ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.KEY_COLUMN_IDNdx);
  }

  public String COL_NAME() throws SQLException
  {
    return resultSet.getString(this.COL_NAMENdx);
  }

  /**
   * Unlike WIACIEIter2, this iterator reads KEY_COL_NO as an int, so the query feeding it must
   * yield a value convertible to int.
   */
  public int KEY_COL_NO() throws SQLException
  {
    return resultSet.getIntNoNull(this.KEY_COL_NONdx);
  }

  public int KEY_LENGTH() throws SQLException
  {
    return resultSet.getIntNoNull(this.KEY_LENGTHNdx);
  }

  /**
   * Text flag columns such as this one and KEY_IS_VARY_LENGTH come back as raw String values, null
   * for SQL NULL, with no conversion to boolean.
   */
  public String KEY_NULLABLE() throws SQLException
  {
    return resultSet.getString(this.KEY_NULLABLENdx);
  }

  public String KEY_IS_VARY_LENGTH() throws SQLException
  {
    return resultSet.getString(this.KEY_IS_VARY_LENGTHNdx);
  }
}
