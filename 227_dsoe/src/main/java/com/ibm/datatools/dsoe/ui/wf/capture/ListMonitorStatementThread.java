/*
 * Loads a workload's statements on a background thread, sorts them by INSTID, measures a display
 * width for each monitor-view column, and passes the list to the capture page's table on the UI
 * thread. In tutorial mode the statements are loaded from subdirectories of the tutorial workload
 * path, and their statistic attributes are converted from text to numbers. Otherwise they are
 * fetched over the connection, up to a row limit taken from preferences. Cancellation is checked
 * between stages. The run method reports either completion or the caught exception to the caller
 * through a Notification.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadThread;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.ui.PlatformUI;

public class ListMonitorStatementThread extends WorkloadThread {

	private final String CLASS_NAME = ListMonitorStatementThread.class.getName();

	/**
	 * Must be a TutorialWorkload when the subsystem is in tutorial mode, because listStatement
	 * casts it.
	 */
	private Workload workload;

	private CaptureSQL page;

	public ListMonitorStatementThread(Subsystem subsystem, Workload wl, CaptureSQL page) {
		super(subsystem);
		this.setName("List Monitor Statement Thread");
		this.workload = wl;
		this.page = page;
	}

	/**
	 * The old page content is disposed synchronously on the UI thread before loading starts, so a
	 * canceled or failed load leaves the page empty rather than stale.
	 */
	protected void listStatement() throws Exception, DataAccessException, ResourceNotFoundException,
			ConnectionFailException, OSCSQLException, InSufficientPrivilegeException {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				page.disposeContent();
			}
		});

		// Final so that the UI runnable at the end can read the loaded statements.
		final List result = new ArrayList();

		if (subsystem != null && subsystem.isTutorial() == true) {
			TutorialWorkload tw = (TutorialWorkload) workload;
			// In tutorial mode, each subdirectory of this path holds one saved statement, and
			// plain files are ignored.
			File file = new File(tw.getPath());
			File[] files = file.listFiles();

			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					String path = files[i].getAbsolutePath() + File.separator;
					SQL sql = null;
					// A directory whose statement fails to load because of an I/O or XML parse
					// error is skipped silently, since sql stays null.
					try {
						sql = SQLManager.loadSQL(path);
					} catch (OSCIOException e1) {
					} catch (XMLParserFailException e1) {
					}
					if (sql != null) {
						sql.setAttr("DEMO_QUERY_PATH", path);
						sql.setAttr("SOURCENAME", "TUTORIAL_SOURCE");

						// Statistic attributes loaded as text are replaced by Integer or Float
						// values. For example, "12" becomes Integer 12 and "0.5" becomes Float
						// 0.5. A value that does not parse keeps its original string.
						Object obj = sql.getAttr("STAT_EXEC");
						if (obj instanceof String) {
							try {
								sql.setAttr("STAT_EXEC", Integer.valueOf((String) obj));
							} catch (NumberFormatException e) {
							}
						}
						obj = sql.getAttr("STAT_CPU");
						if (obj instanceof String) {
							try {
								sql.setAttr("STAT_CPU", Float.valueOf((String) obj));
							} catch (NumberFormatException e) {
							}
						}
						obj = sql.getAttr("AVG_STAT_CPU");
						if (obj instanceof String) {
							try {
								sql.setAttr("AVG_STAT_CPU", Float.valueOf((String) obj));
							} catch (NumberFormatException e) {
							}
						}
						obj = sql.getAttr("STAT_ELAP");
						if (obj instanceof String) {
							try {
								sql.setAttr("STAT_ELAP", Float.valueOf((String) obj));
							} catch (NumberFormatException e) {
							}
						}
						obj = sql.getAttr("AVG_STAT_ELAP");
						if (obj instanceof String) {
							try {
								sql.setAttr("AVG_STAT_ELAP", Float.valueOf((String) obj));
							} catch (NumberFormatException e) {
							}
						}
						result.add(sql);
					}
				}
			}
		} else {

			// The row limit falls back to 1000 when the preference is empty or not numeric. For
			// example, "abc" gives 1000 and "500" gives 500.
			String rowLimit = GUIUtil.getPrefStore().getString("MAXIMUM_ROW_NUMBER");
			int row = 1000;
			try {
				row = Integer.parseInt(rowLimit);
			} catch (Exception e) {
				// do nothing
			}
			SQLCollection sqlCol = workload.getStatements(getConnection(), new ArrayList(), new ArrayList(), row);

			try {
				// Returning early here still runs the finally block, so the collection is closed
				// on cancel.
				if (isCanceled()) {
					return;
				}
				SQLIterator itr = sqlCol.iterator();
				while (itr.hasNext()) {
					if (isCanceled()) {
						return;
					}
					result.add(itr.next());
				}
			} finally {
				sqlCol.close();
			}
		}

		// After a cancel, the result is cleared and no table is built, so the page stays disposed.
		if (isCanceled()) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, "listStatement", "User canceled the thread");
			}
			result.clear();
			return;
		}
		// Sorts in ascending INSTID order. A missing or non-numeric INSTID counts as -1, so
		// INSTIDs "7", "x" and "3" end up ordered as x, 3, 7.
		Collections.sort(result, new Comparator() {
			public int compare(Object o1, Object o2) {
				SQL s1 = (SQL) o1;
				SQL s2 = (SQL) o2;
				String t1 = SQLUtil.getAttrInString(s1, "INSTID");
				String t2 = SQLUtil.getAttrInString(s2, "INSTID");
				int v1 = -1;
				int v2 = -1;
				try {
					v1 = Integer.parseInt(t1);
				} catch (NumberFormatException e) {
				}
				try {
					v2 = Integer.parseInt(t2);
				} catch (NumberFormatException e) {
				}

				return v1 - v2;
			}
		});

		if (isCanceled()) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, "listStatement", "User canceled the thread");
			}
			result.clear();
			return;
		}

		// Each column width starts at the length of its header name and grows to the longest
		// attribute text in that column. For example, a header of length 6 and a value "1234567"
		// give a width of 7.
		String[] columns = ViewType.MONITOR.getViewColumns();
		final int[] lens = new int[columns.length];
		for (int i = 0; i < lens.length; i++) {
			lens[i] = columns[i].length();
		}

		for (int j = 0; j < result.size(); j++) {
			SQL sql = (SQL) result.get(j);

			for (int i = 0; i < columns.length; i++) {
				String text = SQLUtil.getAttrInString(sql, columns[i]);
				if (lens[i] < text.length()) {
					lens[i] = text.length();
				}
			}
		}

		if (isCanceled()) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, "listStatement", "User canceled the thread");
			}
			result.clear();
			return;
		}

		// Table widgets must be created on the UI thread, so the finished list and widths are
		// handed over with syncExec.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				page.createTable(page.getView(), false, result, lens);
			}
		});
	}

	/**
	 * Normal completion, including an early return on cancel, sends an empty Notification. Every
	 * caught exception sends a Notification whose data is that exception, so the caller tells
	 * failure apart by checking data.
	 */
	public void run() {
		try {
			listStatement();
			getCaller().notify(new Notification());
		} catch (DataAccessException e) {
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (ResourceNotFoundException e) {
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (ConnectionFailException e) {
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (OSCSQLException e) {
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (InSufficientPrivilegeException e) {
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (Exception e) {
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
	}
}
