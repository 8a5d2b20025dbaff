/*
 * Checks that cancelling the Filter by Name dialog leaves the diagram's filtering as it was. A
 * one-table diagram is opened on a shell, and its FilteringStyle and a copy of its keys are kept.
 * A task queued on the display closes the dialog the action opens. After run() returns, the style
 * and keys must match the copies.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.core.UiPlugin;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * Filter by Name on the diagram: cancelling its dialog leaves the diagram's filtering as it was.
 */
class FilterByNameActionTest {

	private Shell shell;

	private DiagramGraphicalViewer viewer;

	/**
	 * The FilteringStyle of the opened diagram, compared before and after the cancelled dialog.
	 */
	private FilteringStyle filtering;

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
		// the dialog's window icon is looked up in the diagram plug-in's bundle: one with no entries, so it has none
		UiPlugin ui = UiPlugin.getDefault();
		if (ui.getBundle() == null) {
			// Sets the private field through reflection only when the plug-in has no bundle yet.
			// The proxy answers the symbolic name and returns null for anything else.
			Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			bundle.setAccessible(true);
			bundle.set(ui, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.diagram.core" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@AfterEach
	void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	private IWorkbenchPage diagram() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, emp);
		shell = new Shell(Display.getDefault());
		viewer = ERDiagramEditPartsTest.open(shell, diagram);
		// Cast unchecked, so the test relies on the diagram carrying a FilteringStyle once it is
		// open.
		filtering = (FilteringStyle) diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		return ShowColumnActionTest.page(viewer, viewer.getContents());
	}

	/** Closes the dialog the action opens on the diagram's shell, as its Cancel button does. */
	private void cancelTheDialog() {
		final Display display = shell.getDisplay();
		// The task runs when events are next dispatched, which happens inside the dialog's modal
		// loop after run() opens it.
		display.asyncExec(new Runnable() {
			public void run() {
				if (shell.isDisposed()) {
					return;
				}
				Shell[] dialogs = shell.getShells();
				if (dialogs.length == 0) {
					// Before the dialog exists there are no child shells, so the task re-queues
					// itself. When it next runs, the dialog is open and gets closed.
					display.asyncExec(this);
				}
				for (Shell dialog : dialogs) {
					dialog.close();
				}
			}
		});
	}

	@Test
	void cancellingTheNameFilterChangesNothing() {
		FilterByNameAction action = new FilterByNameAction(diagram());
		Filtering before = filtering.getFiltering();
		// A separate copy, so later changes to the style's key list cannot alter what it is
		// compared with.
		List<?> keys = new ArrayList<Object>(filtering.getFilteringKeys());
		action.refresh();
		cancelTheDialog();
		// Returns only after the queued task has closed the dialog, so the queueing above must
		// come first.
		action.run();
		assertEquals(before, filtering.getFiltering());
		assertEquals(keys, filtering.getFilteringKeys());
	}
}
