package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator over one result row: each getter reads a column by the index looked up once at
 * construction, so columns are matched by name, not by their position in the select list.
 */
@SuppressWarnings("deprecation")
class WIAITGIter9 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  /**
   * Marks cursors of this iterator as holdable across commits for the SQLJ runtime.
   */
  public static final boolean holdability = true;

  /**
   * Each field holds the column index that findColumn returned for the column it is named after.
   */
  private int RECOMMENDNdx;
  private int LOST_REASONNdx;
  private int REP_IDX_IDNdx;
  private int ORDERNdx;
  private int SEQUENCENdx;
  private int INDEX_IDNdx;
  private int COL_NAMENdx;
  private int FULKEYCARD_DERIVEDNdx;
  private int FSTKEYCARD_DERIVEDNdx;
  private int VI_FULLKEYCARDFNdx;
  private int VI_FIRSTKEYCARDFNdx;
  private int INDEX_SIZENdx;
  private int VI_PGSIZENdx;
  private int VI_NLEVELSNdx;
  private int VI_NLEAFNdx;
  private int WEIGHTNdx;
  private int EXISTING_IX_TYPENdx;
  private int TYPENdx;
  private int NAMENdx;
  private int CREATORNdx;
  private int TABLE_IDNdx;
  private int TBNAMENdx;
  private int TBCREATORNdx;

  // constructor
  public WIAITGIter9(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException {
    // The result set must be in place before findColumn runs; a missing column name makes
    // construction fail with SQLException.
    super(resultSet);
    this.TBCREATORNdx = findColumn("TBCREATOR");
    this.TBNAMENdx = findColumn("TBNAME");
    this.TABLE_IDNdx = findColumn("TABLE_ID");
    this.CREATORNdx = findColumn("CREATOR");
    this.NAMENdx = findColumn("NAME");
    this.TYPENdx = findColumn("TYPE");
    this.EXISTING_IX_TYPENdx = findColumn("EXISTING_IX_TYPE");
    this.WEIGHTNdx = findColumn("WEIGHT");
    this.VI_NLEAFNdx = findColumn("VI_NLEAF");
    this.VI_NLEVELSNdx = findColumn("VI_NLEVELS");
    this.VI_PGSIZENdx = findColumn("VI_PGSIZE");
    this.INDEX_SIZENdx = findColumn("INDEX_SIZE");
    this.VI_FIRSTKEYCARDFNdx = findColumn("VI_FIRSTKEYCARDF");
    this.VI_FULLKEYCARDFNdx = findColumn("VI_FULLKEYCARDF");
    this.FSTKEYCARD_DERIVEDNdx = findColumn("FSTKEYCARD_DERIVED");
    this.FULKEYCARD_DERIVEDNdx = findColumn("FULKEYCARD_DERIVED");
    this.COL_NAMENdx = findColumn("COL_NAME");
    this.INDEX_IDNdx = findColumn("INDEX_ID");
    this.SEQUENCENdx = findColumn("SEQUENCE");
    this.ORDERNdx = findColumn("ORDER");
    this.REP_IDX_IDNdx = findColumn("REP_IDX_ID");
    this.LOST_REASONNdx = findColumn("LOST_REASON");
    this.RECOMMENDNdx = findColumn("RECOMMEND");
  }

  /**
   * Same column lookup as the one-argument constructor; fetchSize and maxRows go only to the
   * superclass.
   */
  public WIAITGIter9(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    this.TBCREATORNdx = findColumn("TBCREATOR");
    this.TBNAMENdx = findColumn("TBNAME");
    this.TABLE_IDNdx = findColumn("TABLE_ID");
    this.CREATORNdx = findColumn("CREATOR");
    this.NAMENdx = findColumn("NAME");
    this.TYPENdx = findColumn("TYPE");
    this.EXISTING_IX_TYPENdx = findColumn("EXISTING_IX_TYPE");
    this.WEIGHTNdx = findColumn("WEIGHT");
    this.VI_NLEAFNdx = findColumn("VI_NLEAF");
    this.VI_NLEVELSNdx = findColumn("VI_NLEVELS");
    this.VI_PGSIZENdx = findColumn("VI_PGSIZE");
    this.INDEX_SIZENdx = findColumn("INDEX_SIZE");
    this.VI_FIRSTKEYCARDFNdx = findColumn("VI_FIRSTKEYCARDF");
    this.VI_FULLKEYCARDFNdx = findColumn("VI_FULLKEYCARDF");
    this.FSTKEYCARD_DERIVEDNdx = findColumn("FSTKEYCARD_DERIVED");
    this.FULKEYCARD_DERIVEDNdx = findColumn("FULKEYCARD_DERIVED");
    this.COL_NAMENdx = findColumn("COL_NAME");
    this.INDEX_IDNdx = findColumn("INDEX_ID");
    this.SEQUENCENdx = findColumn("SEQUENCE");
    this.ORDERNdx = findColumn("ORDER");
    this.REP_IDX_IDNdx = findColumn("REP_IDX_ID");
    this.LOST_REASONNdx = findColumn("LOST_REASON");
    this.RECOMMENDNdx = findColumn("RECOMMEND");
  }

  // ---- Column getter methods

  public String TBCREATOR()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.TBCREATORNdx);
  }

  public String TBNAME()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.TBNAMENdx);
  }

  /**
   * getIntNoNull rather than getString: this column must not be SQL NULL when read as a primitive
   * int.
   */
  public int TABLE_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.TABLE_IDNdx);
  }

  public String CREATOR()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.CREATORNdx);
  }

  public String NAME()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.NAMENdx);
  }

  public String TYPE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.TYPENdx);
  }

  public String EXISTING_IX_TYPE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.EXISTING_IX_TYPENdx);
  }

  /**
   * Read as a primitive double, so SQL NULL cannot be returned here.
   */
  public double WEIGHT()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.WEIGHTNdx);
  }

  public int VI_NLEAF()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.VI_NLEAFNdx);
  }

  public int VI_NLEVELS()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.VI_NLEVELSNdx);
  }

  public int VI_PGSIZE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.VI_PGSIZENdx);
  }

  public int INDEX_SIZE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.INDEX_SIZENdx);
  }

  public double VI_FIRSTKEYCARDF()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.VI_FIRSTKEYCARDFNdx);
  }

  public double VI_FULLKEYCARDF()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.VI_FULLKEYCARDFNdx);
  }

  /**
   * Read as a String, unlike the numeric cardinality columns above it.
   */
  public String FSTKEYCARD_DERIVED()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.FSTKEYCARD_DERIVEDNdx);
  }

  public String FULKEYCARD_DERIVED()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.FULKEYCARD_DERIVEDNdx);
  }

  public String COL_NAME()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.COL_NAMENdx);
  }

  public int INDEX_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.INDEX_IDNdx);
  }

  public int SEQUENCE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.SEQUENCENdx);
  }

  /**
   * The column name ORDER is looked up by name, so it still resolves even though it is an SQL
   * keyword.
   */
  public String ORDER()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.ORDERNdx);
  }

  public int REP_IDX_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.REP_IDX_IDNdx);
  }

  public String LOST_REASON()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.LOST_REASONNdx);
  }

  public String RECOMMEND()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.RECOMMENDNdx);
  }

}
