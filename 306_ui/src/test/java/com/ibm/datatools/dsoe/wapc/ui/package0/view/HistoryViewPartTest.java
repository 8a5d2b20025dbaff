/*
 * Builds three finished runs of the PAYROLL workload in no particular order, each with a proxied
 * result entry that reports two errors and no warnings. They are handed to a HistoryViewPart
 * subclass whose getHistoryList replaces the repository lookup. The selected menu item in the
 * session carries a workload proxy named PAYROLL. After createControl on z/OS and initialize, the
 * test checks row order, the owner and error columns, the hidden target columns, the first
 * selection and the enabled buttons. It then clicks the first header and checks that the order is
 * reversed.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The package comparison history as 227's PackageHistoryView shows it for the workload of the
 * selected menu item: its runs oldest first (a header click turns the order round), the target
 * workload and connection columns hidden, the first run selected and, finished, open to review,
 * report and post filter.
 */
class HistoryViewPartTest {

	/**
	 * Disposed after each test when it was created.
	 */
	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	/**
	 * Builds one run with a fixed owner and the given start time and status; the status string
	 * decides whether the view treats the run as finished.
	 */
	private static Result run(String start, String status) {
		Result result = new Result("PAYROLL");
		result.setStartTime(Timestamp.valueOf(start));
		result.setStatus(status);
		result.setOwner("ADMF001");
		result.setEntry((ComparisonResultEntry) Proxy.newProxyInstance(ComparisonResultEntry.class.getClassLoader(),
				new Class<?>[] { ComparisonResultEntry.class }, (p, m, a) -> {
					switch (m.getName()) {
					// The entry reports a non-empty result; methods not listed here return null.
					case "isEmtryResult":
						return false;
					case "getWarningCount":
						return 0;
					case "getErrorCount":
						// This error count is expected as "2" in column 8.
						return 2;
					case "getDescription":
						return "nightly";
					case "getSessionMessages":
						return new ArrayList<Object>();
					default:
						return null;
					}
				}));
		return result;
	}

	/**
	 * Depth-first search for the first control of the type. When text is given the control is cast
	 * to Button, so a text filter works only with button types.
	 */
	private static <T> T find(Control c, Class<T> type, String text) {
		if (type.isInstance(c) && (text == null || text.equals(((Button) c).getText())))
			return type.cast(c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				T found = find(child, type, text);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	void listsTheWorkloadsComparisonRuns() throws Exception {
		UnstartedWorkbench.install();
		Workload workload = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(p, m, a) -> m.getName().equals("getName") ? "PAYROLL" : null);
		MenuItem item = new MenuItem("PAYROLL.HISTORY", "PAYROLL", null, null);
		item.setSessionData(workload);
		Map<String, Object> session = new HashMap<String, Object>();
		session.put("WORKFLOW_MENUITEM_SELECTED", item);
		ISession iSession = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IContext.class },
				(p, m, a) -> m.getName().equals("getSession") ? iSession : null);
		final List<BaseResult> runs = new ArrayList<BaseResult>();
		// The start times are out of order, so the oldest, 03-01, is listed second; the view has
		// to sort for row 0 to become it.
		runs.add(run("2024-03-02 09:00:00", SessionStatus.FINISHED.toString()));
		runs.add(run("2024-03-01 10:15:30", SessionStatus.FINISHED.toString()));
		runs.add(run("2024-03-03 08:00:00", SessionStatus.FINISHED.toString()));

		shell = new Shell(Display.getDefault());
		// the runs as the comparison repository lists them for the workload
		HistoryViewPart part = new HistoryViewPart() {
			protected List<BaseResult> getHistoryList(Workload w) {
				// Any other workload gets an empty list.
				return "PAYROLL".equals(w.getName()) ? runs : new ArrayList<BaseResult>();
			}
		};
		Control control = part.createControl(shell, SWT.NONE, DatabaseType.DB2ZOS);
		part.initialize(context);

		Table table = find(control, Table.class, null);
		assertEquals(3, table.getItemCount());
		// Only the first 19 characters, date and time, are compared, since the cell text may go on
		// past them.
		assertEquals("2024-03-01 10:15:30", table.getItem(0).getText(0).substring(0, 19));
		assertEquals("2024-03-03 08:00:00", table.getItem(2).getText(0).substring(0, 19));
		// Column 6 holds the owner and column 8 the error count.
		assertEquals("ADMF001", table.getItem(0).getText(6));
		assertEquals("2", table.getItem(0).getText(8));
		for (TableColumn column : table.getColumns())
			if (column.getText().equals(Messages.VIEW_HISTORY_COLUMN_TARGET_WORKLOAD)
					|| column.getText().equals(Messages.VIEW_HISTORY_COLUMN_TARGET_CONNECTION))
				assertEquals(0, column.getWidth());
		assertEquals(0, table.getSelectionIndex());
		// The run selected first is finished, so review and report are enabled.
		assertTrue(find(control, Button.class, Messages.VIEW_HISTORY_ACTION_REVIEW).isEnabled());
		assertTrue(find(control, Button.class, Messages.VIEW_HISTORY_ACTION_REPORT).isEnabled());

		// A Selection event on the first header stands in for a click: the order reverses so the
		// newest run is on top, and the sort direction reads UP.
		table.getColumn(0).notifyListeners(SWT.Selection, new Event());
		assertEquals("2024-03-03 08:00:00", table.getItem(0).getText(0).substring(0, 19));
		assertTrue(table.getSortDirection() == SWT.UP);
	}
}
