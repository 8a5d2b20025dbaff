/*
 * Loads tutorial SQL statements from folders on disk and shows them as a table on the SQL capture
 * page. run first clears the page on the UI thread, then picks a folder by view type: cache or
 * catalog, while any other type leaves the list empty. It loads one SQL per subdirectory, turns
 * its statistic attributes into numbers, derives per-execution averages, then sorts the list and
 * trims it to the view limit. Back on the UI thread it builds the table with computed column
 * widths, then notifies the caller.
 */
package com.ibm.datatools.dsoe.tutorial.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.StaticSQLComparator;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * A thread that retrieves the tutorial SQL statements and creates the table on the SQL Capturing page.
 */
public class RetrieveSQLThread extends OSCUserThread
{
  private static final String CLASS_NAME = RetrieveSQLThread.class.getName();

  private View view;

  private CaptureSQL page;

  /**
   * Attributes read from disk as strings are parsed to Integer; a value that fails to parse stays
   * a String, which later skips the average.
   */
  private String[] INTEGER_ATTRS = { "STAT_EXEC", "STAT_SORT", "STAT_GPAG", "STAT_INDX", "STAT_RSCN" };

  private String[] DOUBLE_ATTRS = { "STAT_ELAP", "STAT_CPU" };

  public RetrieveSQLThread(CaptureSQL page)
  {
	this.page = page;
	this.view = page.getView();
  }

  public void run()
  {
	// syncExec blocks until the old content is disposed, so clearing always happens before loading
	// starts.
	Display.getDefault().syncExec(new Runnable() {
	  public void run()
	  {
		page.disposeContent();
	  }
	});
	List<SQL> result = new ArrayList<SQL>();
	File folder = null;
	if (view.type == ViewType.CACHE)
	{
	  folder = new File(TutorialConstants.DEMO_PATH + DatabaseType.TUTORIAL_ZOS.toString() + File.separator + "query");
	}
	else if (view.type == ViewType.CATALOG)
	{
	  folder = new File(TutorialConstants.DEMO_PATH + DatabaseType.TUTORIAL_ZOS.toString() + File.separator + "catalog");
	}

	// For view types other than cache and catalog, folder stays null, so an empty list reaches the
	// table with b false.
	if (folder != null && folder.isDirectory())
	{
	  File[] subfolders = folder.listFiles();
	  if (subfolders != null)
	  {
		for (int i = 0; i < subfolders.length; i++)
		{
		  if (subfolders[i].isDirectory())
		  {
			try
			{
			  String path = subfolders[i].getAbsolutePath() + File.separator;
			  // If one subfolder fails to load, it is logged and skipped, and the remaining
			  // folders still load.
			  SQL sql = SQLManager.loadSQL(path);
			  sql.setAttr("DEMO_QUERY_PATH", path);

			  // convert integer attr to Integer type
			  {
				for (int k = 0; k < INTEGER_ATTRS.length; k++)
				{
				  Object value = sql.getAttr(INTEGER_ATTRS[k]);
				  if (value instanceof String)
				  {
					try
					{
					  sql.setAttr(INTEGER_ATTRS[k], Integer.valueOf((String) value));
					}
					catch (NumberFormatException e)
					{
					}
				  }
				}
				for (int k = 0; k < DOUBLE_ATTRS.length; k++)
				{
				  Object value = sql.getAttr(DOUBLE_ATTRS[k]);
				  if (value instanceof String)
				  {
					try
					{
					  sql.setAttr(DOUBLE_ATTRS[k], Double.valueOf((String) value));
					}
					catch (NumberFormatException e)
					{
					}
				  }
				}
				Object attr1 = sql.getAttr("STAT_ELAP");
				Object attr2 = sql.getAttr("STAT_EXEC");
				if (attr1 instanceof Double && attr2 instanceof Integer)
				{
				  // For example, STAT_ELAP "12.5" and STAT_EXEC "5" give 2.5; when STAT_EXEC is 0,
				  // float division yields Infinity or NaN instead of throwing.
				  sql.setAttr("AVG_STAT_ELAP", ((Double) attr1).floatValue() / ((Integer) attr2).intValue());
				}
				attr1 = sql.getAttr("STAT_CPU");
				if (attr1 instanceof Double && attr2 instanceof Integer)
				{
				  sql.setAttr("AVG_STAT_CPU", ((Double) attr1).floatValue() / ((Integer) attr2).intValue());
				}
			  }
			  result.add(sql);
			}
			catch (DSOEException e)
			{
			  if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			  {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Failed to load tutorial sql.");
			  }
			}
		  }
		}

		// sort it
		Collections.sort(result, new StaticSQLComparator(view.sortColumns));
	  }
	}
	boolean b = false;
	// The list is trimmed only after sorting, so the top entries are kept; for example, 8
	// statements with limit 5 give extra 3, the last three are removed, and b is set true.
	int limit = Math.min(result.size(), view.limit);
	int extra = result.size() - limit;
	if (extra > 0)
	  b = true;
	for (int i = 0; i < extra; i++)
	{
	  result.remove(result.size() - 1);
	}
	final boolean b1 = b;
	final int[] lens = computeLength(result);

	Display.getDefault().syncExec(new Runnable() {
	  public void run()
	  {
		// A table is built only if none exists or the old one is disposed.
		if (page.table == null || page.table.isDisposed())
		{
		  page.createTable(view, b1, result, lens);
		}
	  }
	});
	// The caller is notified after the table step, even when no statement was loaded.
	getCaller().notify(new Notification());
  }

  // get the minimal width for each column in the result set
  // by comparing their length
  private int[] computeLength(List<SQL> result)
  {
	// Each width starts at the header length and grows to the longest value text; for example,
	// header "STAT_CPU" (8) and a value "123456789.0" (11) give 11.
	String[] columns = view.type.getViewColumns();
	int[] lens = new int[columns.length];
	for (int i = 0; i < lens.length; i++)
	{
	  lens[i] = columns[i].length();
	}

	for (int i = 0; i < columns.length; i++)
	{
	  for (SQL sql : result)
	  {
		String str = SQLUtil.getAttrInString(sql, columns[i]);
		if (lens[i] < str.length())
		  lens[i] = str.length();
	  }
	}
	return lens;
  }
}
