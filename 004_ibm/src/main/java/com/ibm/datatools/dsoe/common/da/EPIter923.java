/*
 * Exposes seven named columns of an SQLJ result set as typed methods on the current row, mapping
 * each name to a column position once when constructed. Each accessor is a single read through its
 * cached position, and all but COLCOUNT and CREATEDTS return strings.
 */
package com.ibm.datatools.dsoe.common.da;

class EPIter923 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  static public final boolean holdability = true;

  private int CONSTNAMENdx;
  private int CREATORNdx;
  private int TYPENdx;
  private int CREATEDTSNdx;
  private int COLCOUNTNdx;
  private int IXOWNERNdx;
  private int IXNAMENdx;

  /**
   * Resolves every name up front, so the accessors below do no name lookup per row.
   */
  public EPIter923(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    CONSTNAMENdx = findColumn("CONSTNAME");
    CREATORNdx = findColumn("CREATOR");
    TYPENdx = findColumn("TYPE");
    CREATEDTSNdx = findColumn("CREATEDTS");
    COLCOUNTNdx = findColumn("COLCOUNT");
    IXOWNERNdx = findColumn("IXOWNER");
    IXNAMENdx = findColumn("IXNAME");
  }

  /**
   * Passes fetch size and row limit on to the superclass; its lookups must match the other
   * constructor's.
   */
  public EPIter923(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    CONSTNAMENdx = findColumn("CONSTNAME");
    CREATORNdx = findColumn("CREATOR");
    TYPENdx = findColumn("TYPE");
    CREATEDTSNdx = findColumn("CREATEDTS");
    COLCOUNTNdx = findColumn("COLCOUNT");
    IXOWNERNdx = findColumn("IXOWNER");
    IXNAMENdx = findColumn("IXNAME");
  }

  public String CONSTNAME() throws java.sql.SQLException {
    return resultSet.getString(CONSTNAMENdx);
  }

  public String CREATOR() throws java.sql.SQLException {
    return resultSet.getString(CREATORNdx);
  }

  public String TYPE() throws java.sql.SQLException {
    return resultSet.getString(TYPENdx);
  }

  public java.sql.Timestamp CREATEDTS() throws java.sql.SQLException {
    return resultSet.getTimestamp(CREATEDTSNdx);
  }

  /**
   * Uses getIntNoNull because an int cannot hold SQL NULL, unlike the String and Timestamp
   * returns.
   */
  public int COLCOUNT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(COLCOUNTNdx);
  }

  public String IXOWNER() throws java.sql.SQLException {
    return resultSet.getString(IXOWNERNdx);
  }

  public String IXNAME() throws java.sql.SQLException {
    return resultSet.getString(IXNAMENdx);
  }

}
