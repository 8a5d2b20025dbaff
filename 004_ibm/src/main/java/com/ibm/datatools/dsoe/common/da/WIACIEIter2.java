/*
 * Wraps a SQLJ result set as a named iterator in which each accessor returns one column of the
 * current row. The columns cover identifier columns plus index, key and base-table columns,
 * grouped by name prefix. Both constructors resolve every column name to its position once, so
 * per-row reads go by cached index instead of by name. Callers advance with the inherited next()
 * and should call accessors only while it reports a row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter2 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator's cursor as holdable, so under JDBC holdability rules it stays open across
   * a transaction commit instead of closing.
   */
  public static final boolean holdability = true;
  private int BNAMENdx;
  private int BCREATORNdx;
  private int KORDERNdx;
  private int KSEQUENCENdx;
  private int KEY_COLUMN_IDNdx;
  private int KEY_IS_VARY_LENGTHNdx;
  private int KEY_NULLABLENdx;
  private int KEY_LENGTHNdx;
  private int KEY_COL_NONdx;
  private int INDEX_TYPENdx;
  private int ITYPENdx;
  private int IVI_UNIQUE_RULENdx;
  private int IKEY_COL_ORDERNdx;
  private int IKEY_COL_NOSNdx;
  private int INAMENdx;
  private int ICREATORNdx;
  private int ITABLE_IDNdx;
  private int IIDNdx;
  private int TIDNdx;
  /**
   * This initializer runs after super(...) returns and before either constructor body, so
   * findColumn already sees the wrapped result set; it is the only index resolved outside the
   * constructors.
   */
  private int SIDNdx = findColumn("SID");
  /**
   * Adopts the runtime result set and resolves each remaining column name to its position; each
   * lookup stores into its own field, so their order carries no meaning.
   */
  public WIACIEIter2(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.TIDNdx = findColumn("TID");
    this.IIDNdx = findColumn("IID");
    this.ITABLE_IDNdx = findColumn("ITABLE_ID");
    this.ICREATORNdx = findColumn("ICREATOR");
    this.INAMENdx = findColumn("INAME");
    this.IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
    this.IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    this.IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
    this.ITYPENdx = findColumn("ITYPE");
    this.INDEX_TYPENdx = findColumn("INDEX_TYPE");
    this.KEY_COL_NONdx = findColumn("KEY_COL_NO");
    this.KEY_LENGTHNdx = findColumn("KEY_LENGTH");
    this.KEY_NULLABLENdx = findColumn("KEY_NULLABLE");
    this.KEY_IS_VARY_LENGTHNdx = findColumn("KEY_IS_VARY_LENGTH");
    this.KEY_COLUMN_IDNdx = findColumn("KEY_COLUMN_ID");
    this.KSEQUENCENdx = findColumn("KSEQUENCE");
    this.KORDERNdx = findColumn("KORDER");
    this.BCREATORNdx = findColumn("BCREATOR");
    this.BNAMENdx = findColumn("BNAME");
  }

  /**
   * Does the same lookups as the one-argument constructor but also hands fetchSize and maxRows to
   * the superclass; any change to the column list must be made in both constructors.
   */
  public WIACIEIter2(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.TIDNdx = findColumn("TID");
    this.IIDNdx = findColumn("IID");
    this.ITABLE_IDNdx = findColumn("ITABLE_ID");
    this.ICREATORNdx = findColumn("ICREATOR");
    this.INAMENdx = findColumn("INAME");
    this.IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
    this.IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    this.IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
    this.ITYPENdx = findColumn("ITYPE");
    this.INDEX_TYPENdx = findColumn("INDEX_TYPE");
    this.KEY_COL_NONdx = findColumn("KEY_COL_NO");
    this.KEY_LENGTHNdx = findColumn("KEY_LENGTH");
    this.KEY_NULLABLENdx = findColumn("KEY_NULLABLE");
    this.KEY_IS_VARY_LENGTHNdx = findColumn("KEY_IS_VARY_LENGTH");
    this.KEY_COLUMN_IDNdx = findColumn("KEY_COLUMN_ID");
    this.KSEQUENCENdx = findColumn("KSEQUENCE");
    this.KORDERNdx = findColumn("KORDER");
    this.BCREATORNdx = findColumn("BCREATOR");
    this.BNAMENdx = findColumn("BNAME");
  }

  /**
   * The int accessors read through getIntNoNull on the current row, whereas the String accessors
   * use getString and so return null for a SQL NULL.
   */
  public int SID() throws SQLException
  {
    return resultSet.getIntNoNull(this.SIDNdx);
  }

  public int TID() throws SQLException
  {
    return resultSet.getIntNoNull(this.TIDNdx);
  }

  public int IID() throws SQLException
  {
    return resultSet.getIntNoNull(this.IIDNdx);
  }

  public int ITABLE_ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.ITABLE_IDNdx);
  }

  public String ICREATOR() throws SQLException
  {
    return resultSet.getString(this.ICREATORNdx);
  }

  public String INAME() throws SQLException
  {
    return resultSet.getString(this.INAMENdx);
  }

  /**
   * Returned as one undivided String; any parsing of its content is left to the caller.
   */
  public String IKEY_COL_NOS() throws SQLException
  {
    return resultSet.getString(this.IKEY_COL_NOSNdx);
  }

  public String IKEY_COL_ORDER() throws SQLException
  {
    return resultSet.getString(this.IKEY_COL_ORDERNdx);
  }

  public String IVI_UNIQUE_RULE() throws SQLException
  {
    return resultSet.getString(this.IVI_UNIQUE_RULENdx);
  }

  public String ITYPE() throws SQLException
  {
    return resultSet.getString(this.ITYPENdx);
  }

  public String INDEX_TYPE() throws SQLException
  {
    return resultSet.getString(this.INDEX_TYPENdx);
  }

  /**
   * KEY_COL_NO is read as a String here, while WIACIEIter28 reads a column of the same name as an
   * int.
   */
  public String KEY_COL_NO() throws SQLException
  {
    return resultSet.getString(this.KEY_COL_NONdx);
  }

  public int KEY_LENGTH() throws SQLException
  {
    return resultSet.getIntNoNull(this.KEY_LENGTHNdx);
  }

  public String KEY_NULLABLE() throws SQLException
  {
    return resultSet.getString(this.KEY_NULLABLENdx);
  }

  public String KEY_IS_VARY_LENGTH() throws SQLException
  {
    return resultSet.getString(this.KEY_IS_VARY_LENGTHNdx);
  }

  public int KEY_COLUMN_ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.KEY_COLUMN_IDNdx);
  }

  public int KSEQUENCE() throws SQLException
  {
    return resultSet.getIntNoNull(this.KSEQUENCENdx);
  }

  public String KORDER() throws SQLException
  {
    return resultSet.getString(this.KORDERNdx);
  }

  public String BCREATOR() throws SQLException
  {
    return resultSet.getString(this.BCREATORNdx);
  }

  public String BNAME() throws SQLException
  {
    return resultSet.getString(this.BNAMENdx);
  }
}
