/*
 * Checks that Show Column toggles the column compartment of a selected table. The page helper
 * builds a workbench page through two proxies: the page answers its active part and the selection,
 * and the part answers the diagram edit part and the viewer. The test hides the compartment and
 * shows it again, refreshing the action between runs so its checked state follows the notation
 * view. The other action tests reuse page for their own viewers.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * The Show Column compartment action of a selected table hides its columns and shows them again.
 */
class ShowColumnActionTest {

	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@AfterEach
	void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	/** A page whose active part is the diagram of the viewer, with the selection given. */
	static IWorkbenchPage page(final DiagramGraphicalViewer viewer, final Object selected) {
		// The part answers only getDiagramEditPart, with the viewer's contents, and
		// getDiagramGraphicalViewer. Every other call returns null.
		final IDiagramWorkbenchPart part = (IDiagramWorkbenchPart) Proxy.newProxyInstance(ShowColumnActionTest.class.getClassLoader(),
				new Class<?>[] { IDiagramWorkbenchPart.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDiagramEditPart": return viewer.getContents(); //$NON-NLS-1$
					case "getDiagramGraphicalViewer": return viewer; //$NON-NLS-1$
					default: return null;
					}
				});
		// getActivePart returns the part above. getSelection returns a new one-element
		// StructuredSelection on each call.
		return (IWorkbenchPage) Proxy.newProxyInstance(ShowColumnActionTest.class.getClassLoader(), new Class<?>[] { IWorkbenchPage.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getActivePart": return part; //$NON-NLS-1$
					case "getSelection": return new StructuredSelection(selected); //$NON-NLS-1$
					// Methods returning boolean answer false, because a null cannot be unboxed to
					// a primitive boolean. Other methods answer null.
					default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
	}

	@Test
	void theColumnCompartmentIsHiddenAndShownAgain() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, emp);
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		GraphicalEditPart table = (GraphicalEditPart) viewer.getContents().getChildren().get(0);
		// Found by the same "Column.Compartment" type that DataDiagramServices uses for column
		// compartments.
		IGraphicalEditPart columns = table.getChildBySemanticHint("Column.Compartment"); //$NON-NLS-1$
		assertNotNull(columns);
		assertTrue(columns.getNotationView().isVisible());

		ShowColumnAction action = new ShowColumnAction(page(viewer, table));
		action.refresh();
		assertTrue(action.isEnabled());
		assertTrue(action.isChecked());
		// Run while checked hides the compartment. The test reads the result from the notation
		// view, not the figure.
		action.run();
		assertFalse(columns.getNotationView().isVisible());
		// Without this refresh isChecked would still report the state from before the run.
		action.refresh();
		assertFalse(action.isChecked());
		action.run();
		assertTrue(columns.getNotationView().isVisible());
	}
}
