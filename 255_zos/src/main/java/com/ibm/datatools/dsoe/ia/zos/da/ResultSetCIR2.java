/*
 * Produces one row for each table reference that getTabRefs returns, pairing it with its
 * statement, its table, its winning index and that statement's cost gain. next resolves these
 * objects by id from db and caches them, and the getters serve column values from the cache, so
 * any getter needs a prior next that returned true. getTabRefs is package-visible and not final,
 * so a subclass in this package can supply a different list while reusing the rest.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The Result Set implementation for the CIR2.
 */
public class ResultSetCIR2 extends IAResultSet
{
  private final static String className = ResultSetCIR2.class.getName();
  private ArrayList tabRefs;
  private int tabRefLoc;
  private IADBTabRef tabRef;
  private IADBStmt stmt;
  /**
   * Difference between the statement's base estimated cost and est_cost_1, computed once per row
   * in next.
   */
  private double costGain;
  private IADBTable table;
  private IADBIndex index;

  /**
   * Instantiates a new result set cir2.
   */
  ResultSetCIR2()
  {
    super();
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.dsoe.ia.zos.da.IAResultSet#initialize(int)
   */
  void initialize(int sessionID)
  {
    final String methodName = "initialize";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    super.initialize(sessionID);
    // Any list kept from an earlier initialize is passed to JavaFactory.drop before the reload.
    JavaFactory.drop(tabRefs);
    tabRefs = getTabRefs();
    // Positions before the first reference; an empty list makes the first next return false.
    tabRefLoc = -1;

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.dsoe.ia.zos.da.IAResultSet#dispose()
   */
  public void dispose()
  {
    JavaFactory.drop(tabRefs);
    tabRefs = null;
    tabRefLoc = 0;
    stmt = null;
    costGain = 0;
    table = null;
    index = null;
    super.dispose();
  }

  public boolean next() throws SQLException
  {
    final String methodName = "next";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "next");

    tabRefLoc++;
    if (tabRefLoc >= tabRefs.size())
      return false;
    tabRef = (IADBTabRef) tabRefs.get(tabRefLoc);
    stmt = db.getStmts().getByID(tabRef.getStmt_id());
    // For example, a base cost of 120.5 and an est_cost_1 of 80.0 give a gain of 40.5; a negative
    // result is kept as is.
    costGain = stmt.getEst_cost_base() - stmt.getEst_cost_1();
    table = db.getTables().getByID(tabRef.getTable_id());
    // The index is looked up by the reference's winner index id, and IID, the IKEY_ columns and
    // IINDEX_SIZE read from it.
    index = db.getIndexes().getByID(tabRef.getWinner_index_id());
    return true;
  }

  public String getString(String columnName) throws SQLException
  {
    if ("COSTGAIN".equals(columnName))
      return String.valueOf(costGain);
    else if ("IID".equals(columnName))
      return String.valueOf(index.getId());
    else if ("IKEY_COL_NOS".equals(columnName))
      return index.getKey_col_nos();
    else if ("IKEY_COL_ORDER".equals(columnName))
      return index.getKey_col_order();
    else if ("IINDEX_SIZE".equals(columnName))
      return String.valueOf(index.getIndex_size());
    else if ("TCREATOR".equals(columnName))
      return table.getCreator();
    else if ("TNAME".equals(columnName))
      return table.getName();
    else
      return super.getString(columnName);
  }

  /**
   * COSTGAIN is a double and the key column values are text, so those names go to the base class
   * instead of being converted here.
   */
  public int getInt(String columnName) throws SQLException
  {
    if ("COSTGAIN".equals(columnName))
      return super.getInt(columnName);
    else if ("IID".equals(columnName))
      return index.getId();
    else if ("IKEY_COL_NOS".equals(columnName))
      return super.getInt(columnName);
    else if ("IKEY_COL_ORDER".equals(columnName))
      return super.getInt(columnName);
    else if ("IINDEX_SIZE".equals(columnName))
      return index.getIndex_size();
    else if ("TCREATOR".equals(columnName))
      return super.getInt(columnName);
    else if ("TNAME".equals(columnName))
      return super.getInt(columnName);
    else
      return super.getInt(columnName);
  }

  public double getDouble(String columnName) throws SQLException
  {
    if ("COSTGAIN".equals(columnName))
      return costGain;
    else if ("IID".equals(columnName))
      return index.getId();
    else if ("IKEY_COL_NOS".equals(columnName))
      return super.getDouble(columnName);
    else if ("IKEY_COL_ORDER".equals(columnName))
      return super.getDouble(columnName);
    else if ("IINDEX_SIZE".equals(columnName))
      return index.getIndex_size();
    else if ("TCREATOR".equals(columnName))
      return super.getDouble(columnName);
    else if ("TNAME".equals(columnName))
      return super.getDouble(columnName);
    else
      return super.getDouble(columnName);
  }

  /**
   * Gets the tab refs.
   * 
   * @return the tab refs
   */
  ArrayList getTabRefs()
  {
    // Passes true to getForCIR; the returned list becomes the rows of this result set.
    return db.getTabRefs().getForCIR(true);
  }

}
