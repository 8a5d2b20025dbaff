/*
 * Calls BaseServiceManager.invokeVPH with a proxy-backed context, statement, version and editor
 * service, and answers the statement-choice dialog it raises from a display timer. The timer finds
 * the dialog by its title, records every non-empty label and presses the source button. The editor
 * service stub keeps each event it is sent. The test then checks that the dialog showed only the
 * LUW description and that exactly one event carried an SQL with the source's query number,
 * profile and URL.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementDetail;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The statement of a compared workload pair sent to the plan hint review: the user picks the source
 * in the dialog, which tells what the choice is for; the source's statement goes with its workload,
 * connection profile and URL.
 */
class BaseServiceManagerTest {

	/**
	 * Adds the control and then, recursively, all its descendants in pre-order.
	 */
	private static void collect(Control c, List<Control> all) {
		all.add(c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				collect(child, all);
	}

	@Test
	void sendsTheChosenSourceStatementWithItsConnection() {
		Display display = Display.getDefault();
		List<Event> sent = new ArrayList<Event>();
		// A one-element holder lets the statement's lambda return the version, which is created
		// after it; the statement and version then point to each other through addVersion and
		// getParent.
		IVersion[] version = new IVersion[1];
		IStatement statement = (IStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IStatement.class }, (p, m, a) -> m.getName().equals("addVersion") ? version[0] : null);
		version[0] = (IVersion) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IVersion.class },
				(p, m, a) -> m.getName().equals("getParent") ? statement : null);
		// Records the argument of every sendEvent call; every call returns null.
		IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorklfowEditorService.class }, (p, m, a) -> {
					if (m.getName().equals("sendEvent"))
						sent.add((Event) a[0]);
					return null;
				});
		// createStatement and getService are answered whatever their arguments.
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IContext.class },
				(p, m, a) -> m.getName().equals("createStatement") ? statement : m.getName().equals("getService") ? service : null);

		StatementInformation info = new StatementInformation();
		info.setSqlText("SELECT * FROM EMP");
		StatementDetail source = new StatementDetail();
		// Only the source has a query number, 7, which must reach the sent SQL; the target detail
		// stays empty.
		source.setQueryNumber(7);
		info.setSourceStatement(source);
		info.setTargetStatement(new StatementDetail());

		List<String> message = new ArrayList<String>();
		// Queued before invokeVPH because the choice dialog exists only while that call runs;
		// until a shell with the dialog's title appears, the runnable re-arms itself every 100 ms.
		display.timerExec(200, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (!Messages.VIEW_DIALOG_STMT_CHOSEN_TITLE.equals(shell.getText()))
						continue;
					List<Control> all = new ArrayList<Control>();
					collect(shell, all);
					for (Control c : all)
						if (c instanceof Label && ((Label) c).getText().length() > 0)
							message.add(((Label) c).getText());
					// Firing Selection runs the button's listeners as a click would, and return
					// stops the re-arming.
					for (Control c : all)
						if (c instanceof Button && Messages.VIEW_DIALOG_STMT_CHOSEN_BUTTON_SOURCE.equals(((Button) c).getText())) {
							((Button) c).notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
							return;
						}
				}
				display.timerExec(100, this);
			}
		});
		Shell parent = new Shell(display);
		// The parent shell is opened here and disposed in finally even when invokeVPH throws.
		parent.open();
		try {
			// DB2LUW selects the LUW description; of the two profiles and the two URLs, the first
			// of each belongs to the source.
			BaseServiceManager.invokeVPH(context, info, DatabaseType.DB2LUW, "DEVDB", "PRODDB",
					"jdbc:db2://localhost:50000/DEVDB", "jdbc:db2://localhost:50000/PRODDB", null, "PAYROLL", false, false);
		} finally {
			parent.dispose();
		}

		// The dialog had exactly one non-empty label.
		assertEquals(List.of(Messages.VIEW_DIALOG_STMT_CHOSEN_DESC_LUW), message);
		assertEquals(1, sent.size());
		// The event's data map holds the SQL under this key, and QUERYNO 7 comes from the source
		// detail.
		SQL sql = (SQL) sent.get(0).getData().get("WAPC_TO_VPH_SQL");
		assertEquals(7, sql.getAttr("QUERYNO"));
		assertEquals("DEVDB", sql.getAttr("CONNECTION_PROFILE"));
		assertEquals("jdbc:db2://localhost:50000/DEVDB", sql.getAttr("URL"));
	}
}
