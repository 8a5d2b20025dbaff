package com.ibm.datatools.diagram.internal.core.popups.pdm;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * The diagram the explorers make for a new schema (New Data Diagram, as the physical models' design model listener runs
 * it) is initialized as Add blank initializes its diagrams: here with the ER diagrams' initialization (this part's).
 */
public class NewDataDiagramTest {

	@BeforeAll
	public static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void aNewDiagramHasTheSortingAndFilteringStylesItsTablesListenTo() {
		NewDataDiagram action = new NewDataDiagram();
		action.setOpenState(false);
		action.selectionChanged(new SelectionChangedEvent(new org.eclipse.jface.viewers.ISelectionProvider() {
			public void addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public org.eclipse.jface.viewers.ISelection getSelection() {
				return null;
			}

			public void removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public void setSelection(org.eclipse.jface.viewers.ISelection selection) {
			}
		}, new StructuredSelection(ERDiagramEditPartsTest.schema())));
		Diagram diagram = action.run(null);
		assertNotNull(diagram.getStyle(NotationPackage.eINSTANCE.getSortingStyle()));
		assertNotNull(diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle()));
	}
}
