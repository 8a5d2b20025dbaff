/*
 * Computes, over the statements that db.getStmts().getForCIR() returns, the average cost gain
 * (base estimated cost minus est_cost_1) and the mean absolute deviation of those gains, and
 * exposes them as a single row. Both values are calculated once in initialize, so next only tracks
 * whether that one row has been read.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetCIR8 extends IAResultSet
{
  private final static String className = ResultSetCIR8.class.getName();

  /**
   * Set by initialize, read by the getters and reset to 0 by dispose.
   */
  private double stddevValue, avgValue;
  private int loc;

  ResultSetCIR8()
  {
    super();
  }

  void initialize(int sessionID)
  {
    final String methodName = "initialize";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start...");

    super.initialize(sessionID);

    ArrayList stmts = db.getStmts().getForCIR();
    double tDouble = 0;
    double tTotal = 0;
    IADBStmt stmt;
    // calculate average value.
    tTotal = 0;
    for (int i = 0; i < stmts.size(); i++)
    {
      stmt = (IADBStmt) stmts.get(i);
      // The first pass sums the gains; for example, gains of 10, 20 and 60 total 90.
      tTotal = tTotal + (stmt.getEst_cost_base() - stmt.getEst_cost_1());
    }
    // In the example, 90 / 3 gives 30; an empty list divides 0.0 by 0 and yields NaN, which makes
    // the deviation below NaN too.
    avgValue = tTotal / stmts.size();
    // calculate stddev value (as mean absolute deviation)
    tTotal = 0;
    for (int i = 0; i < stmts.size(); i++)
    {
      stmt = (IADBStmt) stmts.get(i);
      tDouble = stmt.getEst_cost_base() - stmt.getEst_cost_1();
      // The square root of the square is the absolute difference, so the example adds 20, 10 and
      // 30, and the division below gives 60 / 3 = 20.
      tTotal += Math.sqrt(Math.pow((tDouble - avgValue), 2));
    }
    stddevValue = tTotal / stmts.size();

    JavaFactory.drop(stmts);

    // Positions before the single row, so the first next returns true and every later call returns
    // false.
    loc = -1;

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");
  }

  public void dispose()
  {
    this.avgValue = 0;
    this.stddevValue = 0;
    this.loc = 0;
    super.dispose();
  }

  public boolean next() throws SQLException
  {
    // only one record.
    final String methodName = "next";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceInfo(className, methodName, "next");

    loc++;
    if (loc > 0)
      return false;
    return true;
  }

  public String getString(String columnName) throws SQLException
  {
    if ("STDDEV_VALUE".equals(columnName))
      return String.valueOf(avgValue);
    else if ("AVG_VALUE".equals(columnName))
      return String.valueOf(stddevValue);
    else
      return super.getString(columnName);
  }

  public int getInt(String columnName) throws SQLException
  {
    if ("STDDEV_VALUE".equals(columnName))
      return new Double(avgValue).intValue();
    else if ("AVG_VALUE".equals(columnName))
      return new Double(stddevValue).intValue();
    else
      return super.getInt(columnName);
  }

  public double getDouble(String columnName) throws SQLException
  {
    if ("STDDEV_VALUE".equals(columnName))
      return avgValue;
    else if ("AVG_VALUE".equals(columnName))
      return stddevValue;
    else
      return super.getDouble(columnName);
  }

}
