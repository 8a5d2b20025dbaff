/*
 * Checks that the new dimensional blank diagram action gives the diagram it creates a filtering
 * style. The test feeds the action a schema selection through a stub selection provider, sets its
 * open state to false, and then runs it directly on the schema. It performs the ER edit part
 * tests' platform setup itself first.
 */
package com.ibm.datatools.dimensional.diagram.actions;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * A new blank dimensional diagram is initialized as the other new data diagrams are: it has the filtering style that
 * its Filters property tab reads.
 */
class NewDimensionalIECrowsFootDiagramTest {

	@Test
	void aNewDiagramHasTheFilteringStyleItsFiltersTabReads() throws Exception {
		ERDiagramEditPartsTest.platform();
		Schema schema = ERDiagramEditPartsTest.schema();
		NewDimensionalIECrowsFootDiagram action = new NewDimensionalIECrowsFootDiagram();
		// Set to false before the run; the test only inspects the returned diagram.
		action.setOpenState(false);
		// The provider is a stub: its methods do nothing and getSelection returns null, so the
		// schema reaches the action only through the event's StructuredSelection.
		action.selectionChanged(new SelectionChangedEvent(new ISelectionProvider() {
			public void addSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public ISelection getSelection() {
				return null;
			}

			public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public void setSelection(ISelection selection) {
			}
		}, new StructuredSelection(schema)));
		// Creates the diagram for the schema under the name Diagram, with a null first argument.
		Diagram diagram = action.run(null, schema, "Diagram"); //$NON-NLS-1$
		// The style is looked up by its notation class; a missing filtering style comes back as
		// null and fails the test.
		assertNotNull(diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle()));
	}
}
