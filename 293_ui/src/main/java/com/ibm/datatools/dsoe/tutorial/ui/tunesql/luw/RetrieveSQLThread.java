/*
 * Loads the tutorial's canned SQL statements from disk on a background thread and hands them to a
 * capture page as a table. First it clears the page on the UI thread. Then it loads one statement
 * per subfolder of the demo query folder, turns string statistics into numbers, derives
 * per-execution averages, sorts the list and cuts it to the view's limit. After measuring column
 * widths, it builds the table on the UI thread and notifies the caller. Both UI steps use
 * syncExec, so each finishes before the thread goes on.
 */
package com.ibm.datatools.dsoe.tutorial.ui.tunesql.luw;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.StaticSQLComparator;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Display;

public class RetrieveSQLThread extends OSCUserThread
{

  public RetrieveSQLThread(CaptureSQL page)
  {
    this.page = page;
    // The view is captured once here, so run uses the view the page had when the thread was built.
    this.view = page.getView();
  }

  /**
   * Attribute values that parse as numbers are replaced by Integer or Double objects. Values that
   * do not parse stay as strings.
   */
  private String[] INTEGER_ATTRS = new String[] { "STAT_EXEC", "STAT_SORT", "STAT_GPAG", "STAT_INDX", "STAT_RSCN" };
  private String[] DOUBLE_ATTRS = new String[] { "STAT_ELAP", "STAT_CPU" };
  private View view;
  private CaptureSQL page;
  private static final String CLASS_NAME = RetrieveSQLThread.class.getName();

  public void run()
  {
    // The page content is disposed before loading, so the table built later starts from an empty
    // page.
    Display.getDefault().syncExec(new Runnable() {

      public void run()
      {
        page.disposeContent();
      }
    });

    List<SQL> result = new ArrayList<SQL>();
    File directory = null;
    // Only CACHE views read from disk. Every other type leaves directory null, so result stays
    // empty and an empty table is built.
    if (view.type == ViewType.CACHE)
      directory = new File(TutorialConstants.DEMO_PATH + DatabaseType.TUTORIAL_LUW.toString() + File.separator + "query");
    if ((directory != null) && (directory.isDirectory()))
    {
      File children[] = directory.listFiles();
      // listFiles gives null on an I/O error; that case skips loading and sorting.
      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          if (children[i].isDirectory())
          {
            try
            {
              String queryPath = children[i].getAbsolutePath() + File.separator;
              // Each subfolder is one statement. Its path, ending in a separator, is also stored
              // as DEMO_QUERY_PATH.
              SQL sql = SQLManager.loadSQL(queryPath);
              sql.setAttr("DEMO_QUERY_PATH", queryPath);
              for (int k = 0; k < INTEGER_ATTRS.length; k++)
              {
                Object obj = sql.getAttr(INTEGER_ATTRS[k]);
                if (obj instanceof String)
                {
                  try
                  {
                    // On a NumberFormatException the string stays, which makes the instanceof
                    // checks below fail and skips the averages.
                    sql.setAttr(INTEGER_ATTRS[k], Integer.valueOf((String) obj));
                  }
                  catch (NumberFormatException e)
                  {}
                }
              }
              for (int k = 0; k < DOUBLE_ATTRS.length; k++)
              {
                Object obj = sql.getAttr(DOUBLE_ATTRS[k]);
                if (obj instanceof String)
                {
                  try
                  {
                    sql.setAttr(DOUBLE_ATTRS[k], Double.valueOf((String) obj));
                  }
                  catch (NumberFormatException e)
                  {}
                }
              }

              Object obj1 = sql.getAttr("STAT_ELAP");
              Object obj2 = sql.getAttr("STAT_EXEC");
              // Float division, e.g. STAT_ELAP 12.0 over STAT_EXEC 4 gives 3.0. A STAT_EXEC of 0
              // gives Infinity, or NaN for 0.0, not an exception.
              if (obj1 instanceof Double && obj2 instanceof Integer)
              {
                sql.setAttr("AVG_STAT_ELAP", ((Double) obj1).floatValue() / ((Integer) obj2).intValue());
              }
              obj1 = sql.getAttr("STAT_CPU");
              if (obj1 instanceof Double && obj2 instanceof Integer)
              {
                sql.setAttr("AVG_STAT_CPU", ((Double) obj1).floatValue() / ((Integer) obj2).intValue());
              }

              result.add(sql);
            }
            catch (DSOEException e)
            {
              // A folder that fails to load is logged only when logging or tracing is on, and is
              // skipped; the other folders still load.
              if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
              {
                String msg = "Failed to load tutorial sql.";
                GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", msg);
              }
            }
          }
        }
        // Sorting happens before truncation, so the rows kept are the first ones in the view's
        // sort order.
        Collections.sort(result, new StaticSQLComparator(view.sortColumns));
      }
    }
    boolean b = false;
    // For example, 30 loaded with a limit of 20 gives numSQL 10. The last 10 rows are removed and
    // b becomes true to mark the truncation. With 15 loaded, numSQL is 0 and nothing is removed.
    int limit = Math.min(result.size(), view.limit);
    int numSQL = result.size() - limit;
    if (numSQL > 0)
      b = true;
    for (int i = 0; i < numSQL; i++)
      result.remove(result.size() - 1);

    final boolean b2 = b;
    // Widths are computed on this thread, so the UI thread only builds the table.
    final int[] lens = computeLength(result);
    Display.getDefault().syncExec(new Runnable() {

      public void run()
      {
        // A table is created only when none exists or the old one is disposed.
        if (page.table == null || page.table.isDisposed())
          page.createTable(view, b2, result, lens);
      }
    });

    Notification notify = new Notification();
    // Runs after syncExec has returned, so the caller is told only once the table step is done.
    getCaller().notify(notify);
  }

  private int[] computeLength(List<SQL> result)
  {
    // Each width starts at its header's length and grows to the longest value. A header "CPU" (3)
    // with a value "12.5" ends at 4.
    String columns[] = view.type.getViewColumns();
    int[] lens = new int[columns.length];
    for (int i = 0; i < lens.length; i++)
      lens[i] = columns[i].length();
    // Widen each column to its longest value
    for (int i = 0; i < columns.length; i++)
    {
      for (SQL sql : result)
      {
        String content = SQLUtil.getAttrInString(sql, columns[i]);
        if (lens[i] < content.length())
          lens[i] = content.length();
      }
    }
    return lens;
  }
}
