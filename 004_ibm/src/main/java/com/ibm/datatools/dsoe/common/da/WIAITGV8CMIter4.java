package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator joining statement, cost and index columns per row; all fourteen names must be
 * present in the query.
 */
@SuppressWarnings("deprecation")
class WIAITGV8CMIter4 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  private int WORKLOAD_IDNdx;
  private int TYPENdx;
  private int ORIGINAL_INDEX_IDNdx;
  private int WINNER_INDEX_IDNdx;
  private int TABLE_IDNdx;
  private int STMT_IDNdx;
  private int SQL_TEXTNdx;
  private int EST_CPU_COST_1Ndx;
  private int ORIGINAL_CPU_COSTNdx;
  private int EST_COST_1Ndx;
  private int ORIGINAL_COSTNdx;
  private int ELAPSED_TIMENdx;
  private int ACT_COSTNdx;
  private int FREQUENCYNdx;

  // constructor
  public WIAITGV8CMIter4(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException {
    super(resultSet);
    // Lookups run once here, so the getters cost no name search per row.
    this.FREQUENCYNdx = findColumn("FREQUENCY");
    this.ACT_COSTNdx = findColumn("ACT_COST");
    this.ELAPSED_TIMENdx = findColumn("ELAPSED_TIME");
    this.ORIGINAL_COSTNdx = findColumn("ORIGINAL_COST");
    this.EST_COST_1Ndx = findColumn("EST_COST_1");
    this.ORIGINAL_CPU_COSTNdx = findColumn("ORIGINAL_CPU_COST");
    this.EST_CPU_COST_1Ndx = findColumn("EST_CPU_COST_1");
    this.SQL_TEXTNdx = findColumn("SQL_TEXT");
    this.STMT_IDNdx = findColumn("STMT_ID");
    this.TABLE_IDNdx = findColumn("TABLE_ID");
    this.WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
    this.ORIGINAL_INDEX_IDNdx = findColumn("ORIGINAL_INDEX_ID");
    this.TYPENdx = findColumn("TYPE");
    this.WORKLOAD_IDNdx = findColumn("WORKLOAD_ID");
  }

  /**
   * Same fourteen lookups; fetchSize and maxRows pass straight to the superclass.
   */
  public WIAITGV8CMIter4(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    this.FREQUENCYNdx = findColumn("FREQUENCY");
    this.ACT_COSTNdx = findColumn("ACT_COST");
    this.ELAPSED_TIMENdx = findColumn("ELAPSED_TIME");
    this.ORIGINAL_COSTNdx = findColumn("ORIGINAL_COST");
    this.EST_COST_1Ndx = findColumn("EST_COST_1");
    this.ORIGINAL_CPU_COSTNdx = findColumn("ORIGINAL_CPU_COST");
    this.EST_CPU_COST_1Ndx = findColumn("EST_CPU_COST_1");
    this.SQL_TEXTNdx = findColumn("SQL_TEXT");
    this.STMT_IDNdx = findColumn("STMT_ID");
    this.TABLE_IDNdx = findColumn("TABLE_ID");
    this.WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
    this.ORIGINAL_INDEX_IDNdx = findColumn("ORIGINAL_INDEX_ID");
    this.TYPENdx = findColumn("TYPE");
    this.WORKLOAD_IDNdx = findColumn("WORKLOAD_ID");
  }

  // ---- Column getter methods

  public int FREQUENCY()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.FREQUENCYNdx);
  }

  /**
   * Cost and time columns are read as primitive doubles and cannot be returned as SQL NULL.
   */
  public double ACT_COST()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.ACT_COSTNdx);
  }

  public double ELAPSED_TIME()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.ELAPSED_TIMENdx);
  }

  public double ORIGINAL_COST()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.ORIGINAL_COSTNdx);
  }

  public double EST_COST_1()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.EST_COST_1Ndx);
  }

  public double ORIGINAL_CPU_COST()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.ORIGINAL_CPU_COSTNdx);
  }

  public double EST_CPU_COST_1()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getDoubleNoNull(this.EST_CPU_COST_1Ndx);
  }

  /**
   * SQL_TEXT is the only free-text column and may be null, since it is read with getString.
   */
  public String SQL_TEXT()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.SQL_TEXTNdx);
  }

  public int STMT_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.STMT_IDNdx);
  }

  public int TABLE_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.TABLE_IDNdx);
  }

  /**
   * Winner and original index ids are separate ints; they are read as primitives and cannot be
   * returned as SQL NULL.
   */
  public int WINNER_INDEX_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.WINNER_INDEX_IDNdx);
  }

  public int ORIGINAL_INDEX_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.ORIGINAL_INDEX_IDNdx);
  }

  public String TYPE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.TYPENdx);
  }

  /**
   * Read as a primitive int, so SQL NULL cannot be returned here.
   */
  public int WORKLOAD_ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.WORKLOAD_IDNdx);
  }

}
