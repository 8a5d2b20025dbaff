/*
 * Fakes a z/OS connection with two dynamic proxies: its prepareCall hands back a CallableStatement
 * that either answers every getString with one fixed text or throws a given SQLException from
 * execute. The first test parses that text with ZPARMViewer, opens ParameterBrowser without
 * blocking and walks the shell's widget tree to read the list's items. The second test runs
 * BrowseParamsThread on the test thread, captures the Notification it reports through setCaller,
 * then drains the event queue to show that no dialog shell was opened.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.admin.ZPARMViewer;
import com.ibm.datatools.dsoe.common.input.Notification;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * Browse Parameters (under Xvfb): the subsystem parameters its DSNWZP procedure gives are listed
 * by name in the parameter browser; a failing call is handed to the job and opens nothing.
 */
class BrowseParamsThreadTest {

	/** a z/OS connection whose SYSPROC.DSNWZP returns the given parameter lines */
	private static Connection subsystemGiving(String zparms, SQLException failure) {
		// Every method other than execute and getString answers false, zero or null according to
		// its return type, so parameter setup and close calls go through without effect.
		CallableStatement call = (CallableStatement) Proxy.newProxyInstance(BrowseParamsThreadTest.class.getClassLoader(),
				new Class[] { CallableStatement.class }, (p, m, a) -> {
					// Only execute fails, so the call is prepared and set up normally and the
					// error surfaces where the statement is run.
					if (failure != null && m.getName().equals("execute"))
						throw failure;
					if (m.getName().equals("getString"))
						return zparms;
					return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
				});
		return (Connection) Proxy.newProxyInstance(BrowseParamsThreadTest.class.getClassLoader(),
				new Class[] { Connection.class }, (p, m, a) -> {
					if (m.getName().equals("prepareCall"))
						return call;
					return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
				});
	}

	/**
	 * run is called directly instead of start, so the notification has been delivered by the time
	 * this returns; the one-element array lets the lambda store it.
	 */
	private static Notification run(BrowseParamsThread thread) {
		Notification[] got = new Notification[1];
		thread.setCaller(n -> got[0] = n);
		thread.run();
		return got[0];
	}

	/**
	 * Depth-first walk in child order, so lists.get(0) is the first List in the dialog's tree.
	 */
	private static void find(Control c, java.util.List<List> lists) {
		if (c instanceof List)
			lists.add((List) c);
		if (c instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) c).getChildren())
				find(child, lists);
	}

	@Test
	void showsTheSubsystemParametersByName() throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			Subsystem subsystem = new Subsystem();
			// Each line's first slash-separated field is the parameter name; the expected items
			// come out in alphabetical order, AUTHCACH before CACHEDYN, not in the order the lines
			// are given.
			subsystem.setConnection(subsystemGiving("CACHEDYN/DSN6SPRM/CACHEDYN/DSNTIP8/1/CACHE DYNAMIC SQL/YES\n"
					+ "AUTHCACH/DSN6SPRM/AUTHCACH/DSNTIPP/4/PLAN AUTH CACHE/3072\n", null));
			HashMap params = new ZPARMViewer().list(subsystem.getConnection());
			// the browser as the thread opens it, but for its size and help id, which need the running workbench
			ParameterBrowser browser = new ParameterBrowser(shell, subsystem, params) {
				// The shell keeps an empty title instead of the usual shell setup.
				protected void configureShell(Shell newShell) {
					newShell.setText(""); //$NON-NLS-1$
				}

				protected Control createDialogArea(org.eclipse.swt.widgets.Composite parent) {
					try {
						// Returning the parent when the workbench is missing keeps whatever
						// controls were built before the exception, which is where the test finds
						// the list.
						return super.createDialogArea(parent);
					} catch (IllegalStateException noWorkbench) {
						return parent;
					}
				}
			};
			// Not blocking lets open return so the test can inspect the dialog and close it
			// itself.
			browser.setBlockOnOpen(false);
			browser.open();
			java.util.List<List> lists = new java.util.ArrayList<>();
			find(browser.getShell(), lists);
			assertArrayEquals(new String[] { "AUTHCACH", "CACHEDYN" }, lists.get(0).getItems());
			browser.close();
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aFailingCallIsHandedToTheJob() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			Subsystem subsystem = new Subsystem();
			subsystem.setConnection(subsystemGiving(null, new SQLException("DSNWZP not authorized", "42501", -551)));
			Notification done = run(new BrowseParamsThread(shell, subsystem));
			// Only the kind is checked: the notification's data is some Exception.
			assertNotNull(done.data);
			assertTrue(done.data instanceof Exception);
			// readAndDispatch runs anything the thread queued for the display, looping until the
			// queue is empty, so a dialog opened asynchronously would exist before the next check.
			while (display.readAndDispatch()) {
			}
			// The parent shell has no child shells, meaning neither the browser nor any message
			// box was opened.
			assertArrayEquals(new Shell[0], shell.getShells());
		} finally {
			shell.dispose();
		}
	}
}
