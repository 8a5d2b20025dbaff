/*
 * Checks Filter Nullable on a one-table diagram. With the diagram selected, the action toggles the
 * nullable key in the diagram's FilteringStyle and reports the toggled state after refresh. With
 * the table selected, the action is enabled.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * Filter Nullable on the diagram adds the nullable filter to the diagram's filtering keys, and takes it away again.
 */
class FilterNullableActionTest {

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

	@Test
	void theNullableFilterIsToggledOnTheDiagram() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, emp);
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		FilteringStyle filtering = (FilteringStyle) diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		// The filtering key the action adds is the name of the NULLABLE literal, so the test looks
		// for that string in the keys.
		String nullable = DataFilteringKind.NULLABLE_LITERAL.getName();

		FilterNullableAction action = new FilterNullableAction(ShowColumnActionTest.page(viewer, viewer.getContents()));
		action.refresh();
		// Checked before any filter is set. The check mark goes off once the nullable filter is
		// added, as the second refresh shows.
		assertTrue(action.isChecked());
		action.run();
		assertTrue(filtering.getFilteringKeys().contains(nullable));
		// Compared by identity, which works because EMF enum literals are single instances. Adding
		// the key also sets the filtering to automatic.
		assertTrue(filtering.getFiltering() == Filtering.AUTOMATIC_LITERAL);
		// refresh is needed to recompute the checked state from the diagram after run.
		action.refresh();
		assertFalse(action.isChecked());
		action.run();
		assertFalse(filtering.getFilteringKeys().contains(nullable));
	}

	@Test
	void theActionIsEnabledOnASelectedTable() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, emp);
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		Object table = viewer.getContents().getChildren().get(0);

		// The selection here is the table's edit part, not the diagram, to show the action is also
		// enabled there.
		FilterNullableAction action = new FilterNullableAction(ShowColumnActionTest.page(viewer, table));
		action.refresh();
		assertTrue(action.isEnabled());
	}
}
