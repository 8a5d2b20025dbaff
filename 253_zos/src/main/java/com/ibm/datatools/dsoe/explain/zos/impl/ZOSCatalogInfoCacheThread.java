/*
 * Refreshes the local catalog cache in ZOSCatalogInfoCache on a background thread. run reads the
 * cached table names and lead column names once, then re-extracts the catalog data for each one
 * through an ExplainThread and writes it back to the cache. A pass covers all tables first, then
 * all column groups. With runOnce set, one pass runs; otherwise passes repeat with no delay in
 * this loop until a ConnectionFailException ends the thread.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ZOSCatalogInfoCacheThread extends Thread
{
  private static final String className = ZOSCatalogInfoCacheThread.class
      .getName();

  /**
   * When false, run repeats passes until a connection failure; the one-argument constructor sets
   * it false.
   */
  private boolean runOnce = false;

  private Connection conn;

  ZOSCatalogInfoCacheThread(Connection conn)
  {
    this.runOnce = false;
    this.conn = conn;
  }

  ZOSCatalogInfoCacheThread(boolean runOnce, Connection conn)
  {
    this.runOnce = runOnce;
    this.conn = conn;
  }

  public void run()
  {
    String methodName = "run()";
    ExplainThread explainer = new ExplainThread();

    // Both name lists are read once before the loop, so every later pass refreshes the same names.
    List tableNames = ZOSCatalogInfoCache.getAllFullTableName(conn);
    Table table = null;
    List columnNames = ZOSCatalogInfoCache.getAllLeadColNames(conn);
    ArrayList colGroups = null;

    String tableCreator = null;
    String tableName = null;

    do
    {
      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.traceOnly(className, methodName,
            "Starts to update local cache.");

      // First refresh local cache for all existing tables
      for (Iterator iter = tableNames.iterator(); iter.hasNext();)
      {
        String fullTbName = (String) iter.next();
        // Names are expected as creator.table and are split at the first dot, so SYSIBM.SYSTABLES
        // gives creator SYSIBM and table SYSTABLES. A name with no dot makes substring(0, -1)
        // throw, and that exception is not caught here.
        tableCreator = fullTbName.substring(0, fullTbName.indexOf("."));
        tableName = fullTbName.substring(fullTbName.indexOf(".") + 1);

        if (EPLogTracer.isTraceEnabled())
          EPLogTracer.traceOnly(
              className,
              methodName,
              "Updates local cache info for table: " + tableCreator + "."
                  + tableName);
        // A failure for one table is traced and skipped, so one bad table does not stop the rest
        // of the pass.
        try
        {
          table = explainer.extractTableForCache(tableCreator, tableName, conn);
          ZOSCatalogInfoCache.updateTable(table, conn, true);
        } catch (DSOEException e)
        {
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Fails to update the local cache for the table: "
                    + tableCreator + "." + tableName);
          // if connection failed, stop processing immediately for this and any
          // next runOnce.
          if (e instanceof ConnectionFailException)
            return;
          // else continue
        } catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Fails to update the local cache for the table: "
                    + tableCreator + "." + tableName);
        }
      }// end for table

      // Now refresh local cache for all existing colGroups
      for (Iterator iter = columnNames.iterator(); iter.hasNext();)
      {
        String fullColName = (String) iter.next();
        if (EPLogTracer.isTraceEnabled())
          EPLogTracer
              .traceOnly(
                  className,
                  methodName,
                  "Updates local cache info for column group with lead column name: "
                      + fullColName);
        try
        {
          colGroups = explainer.extractColGroupForCache(fullColName, conn);

          ZOSCatalogInfoCache.updateColGroup(fullColName, colGroups, conn);

          // Single-column groups are removed only after the cache has been updated. The scan
          // starts at index 1, so the first group is never removed. Trace with column counts
          // [1,2,1,1,3]: i=1 keeps its group and i=2 removes one, giving [1,2,1,3]. i then steps
          // back and forward to 2 and removes again, giving [1,2,3], and the group of 3 is kept.
          for (int i = 1; i < colGroups.size(); i++)
          {
            ColGroupImpl curColGroup = (ColGroupImpl) colGroups.get(i);
            if (curColGroup.getColumns().size() == 1)
            {// remove the colgroups which have just one column
              colGroups.remove(curColGroup);
              // Each removed group is disposed without its statistics and returned to
              // EPElementFactory.
              curColGroup.disposeWithoutStats();
              EPElementFactory.drop(curColGroup);
              // the next element has shifted into index i
              i--;
            }
          }
        } catch (DSOEException e)
        {
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer
                .exceptionTraceOnly(
                    e,
                    className,
                    methodName,
                    "Fails to update the local cache for column group with lead column name: "
                        + fullColName);
          // if connection failed, stop processing immediately for this and any
          // next runOnce.
          if (e instanceof ConnectionFailException)
            return;
          // else continue
        } catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer
                .exceptionTraceOnly(
                    e,
                    className,
                    methodName,
                    "Fails to update the local cache for column group with lead column name: "
                        + fullColName);
        }
      }
    } while (!runOnce);
  }
}
