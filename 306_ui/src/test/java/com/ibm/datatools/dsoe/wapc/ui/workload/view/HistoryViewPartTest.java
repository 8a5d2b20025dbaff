/*
 * Checks the workload comparison history view against two finished runs of one workload. One run
 * compared statements, and the other has an empty result. The repository lookup is overridden to
 * return the two runs, and the workflow service records every event the view sends. The test
 * checks the target workload and connection cells, that the review button is disabled for the
 * empty run, and that a double click on the compared run sends one detail event carrying that
 * run's Result.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Result;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The workload comparison history as 227's WorkloadHistoryView shows it: each run with its target
 * workload and connection; a run that compared nothing is not reviewed, a finished one opens its
 * result (the event the workload detail handler shows) on a double click.
 */
class HistoryViewPartTest {

	/**
	 * Created in the test and disposed after it.
	 */
	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	/**
	 * A finished run of PAYROLL against PAYROLL_V2 on PRODDB that starts at the given time; empty
	 * marks a run that compared nothing.
	 */
	private static Result run(String start, boolean empty) {
		Result result = new Result("PAYROLL");
		result.setStartTime(Timestamp.valueOf(start));
		result.setStatus(SessionStatus.FINISHED.toString());
		result.setTargetWorkloadName("PAYROLL_V2");
		result.setTargetConn("PRODDB");
		result.setEmptyResult(empty);
		return result;
	}

	/**
	 * Depth-first search for the first control of the given type; when text is non-null the
	 * control is cast to Button, so a label can only be matched when looking for buttons.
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
	void opensAFinishedRunsResult() throws Exception {
		UnstartedWorkbench.install();
		Workload workload = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(p, m, a) -> m.getName().equals("getName") ? "PAYROLL" : null);
		// The selected menu item carries the workload itself as session data, and the view reads
		// it through the session's getAttribute.
		MenuItem item = new MenuItem("PAYROLL.HISTORY", "PAYROLL", null, null);
		item.setSessionData(workload);
		Map<String, Object> session = new HashMap<String, Object>();
		session.put("WORKFLOW_MENUITEM_SELECTED", item);
		ISession iSession = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : null);
		List<Event> sent = new ArrayList<Event>();
		// Only sendEvent is recorded, and every other service method answers null.
		IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IWorklfowEditorService.class }, (p, m, a) -> {
					if (m.getName().equals("sendEvent"))
						sent.add((Event) a[0]);
					return null;
				});
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IContext.class },
				(p, m, a) -> m.getName().equals("getSession") ? iSession : m.getName().equals("getService") ? service : null);
		List<BaseResult> runs = new ArrayList<BaseResult>();
		Result compared = run("2024-03-01 10:15:30", false);
		runs.add(compared);
		// The second run, a day later, has an empty result.
		runs.add(run("2024-03-02 09:00:00", true));

		shell = new Shell(Display.getDefault());
		// the runs as the comparison repository lists them for the workload
		HistoryViewPart part = new HistoryViewPart() {
			protected List<BaseResult> getHistoryList(Workload w) {
				return runs;
			}
		};
		Control control = part.createControl(shell, SWT.NONE, DatabaseType.DB2LUW);
		part.initialize(context);

		Table table = find(control, Table.class, null);
		assertEquals(2, table.getItemCount());
		// Cells 4 and 5 of a row hold the target workload and the target connection.
		assertEquals("PAYROLL_V2", table.getItem(0).getText(4));
		assertEquals("PRODDB", table.getItem(0).getText(5));
		// The target workload column is visible, with a width above zero.
		assertTrue(table.getColumn(4).getWidth() > 0);
		Button review = find(control, Button.class, Messages.VIEW_HISTORY_ACTION_REVIEW);
		assertTrue(review.isEnabled());

		table.select(1);
		// Selecting a row by code sends no event, so the selection is fired by hand; on the empty
		// run the review button must turn disabled.
		table.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		assertFalse(review.isEnabled());

		table.select(0);
		// A double click on the compared run must send exactly one SHOW_COMPARISON_WORKLOAD_DETAIL
		// event, whose data holds that same Result object.
		table.notifyListeners(SWT.MouseDoubleClick, new org.eclipse.swt.widgets.Event());
		assertEquals(1, sent.size());
		assertEquals("SHOW_COMPARISON_WORKLOAD_DETAIL", sent.get(0).getType());
		assertSame(compared, sent.get(0).getData().get("DATA_FOR_SHOW_COMPARISON_RESULT"));
	}
}
