/*
 * Checks that the logical dimensional view provider offers views only on diagrams of that kind.
 * Diagrams are built in memory with a chosen kind. A hierarchy compartment node and a
 * generalization connector are provided on the dimensional diagram. The same compartment on a
 * logical diagram and an unknown node type on the dimensional diagram are refused. Only provides
 * is called, so no view is created.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.db.models.logical.LogicalDataModelFactory;

/** The views of logical dimensional diagrams only: hierarchy compartments and generalization connectors there, nothing on other diagrams. */
class DimensionalIEViewProviderTest {

	/**
	 * The preferences hint is only carried by each operation; the test checks the provider's
	 * answer, not the views it would make.
	 */
	private static final PreferencesHint HINT = new PreferencesHint("ER_DIAGRAM_PREFERENCES"); //$NON-NLS-1$

	private static DataDiagram diagram(DataDiagramKind kind) {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setKind(kind);
		return diagram;
	}

	@Test
	void viewsOfLogicalDimensionalDiagramsOnly() {
		DimensionalIEViewProvider provider = new DimensionalIEViewProvider();
		DataDiagram dimensional = diagram(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
		DataDiagram logical = diagram(DataDiagramKind.LOGICAL_LITERAL);
		// The edge operation takes its semantic element as an adapter, so the generalization is
		// wrapped; the node operations pass null and rely on the type string.
		EObjectAdapter generalization = new EObjectAdapter(LogicalDataModelFactory.eINSTANCE.createGeneralization());

		// An index of -1 places the view at the end, and true makes it persisted; neither affects
		// whether the provider answers.
		assertTrue(provider.provides(new CreateNodeViewOperation(null, dimensional, "IE.Hierarchy.Compartment", -1, true, HINT))); //$NON-NLS-1$
		assertTrue(provider.provides(new CreateEdgeViewOperation(generalization, dimensional, null, -1, true, HINT)));
		assertFalse(provider.provides(new CreateNodeViewOperation(null, logical, "IE.Hierarchy.Compartment", -1, true, HINT)), //$NON-NLS-1$
				"a logical diagram"); //$NON-NLS-1$
		// A type the provider does not know is refused even on a dimensional diagram, so the kind
		// alone is not enough.
		assertFalse(provider.provides(new CreateNodeViewOperation(null, dimensional, "unknown", -1, true, HINT))); //$NON-NLS-1$
	}
}
