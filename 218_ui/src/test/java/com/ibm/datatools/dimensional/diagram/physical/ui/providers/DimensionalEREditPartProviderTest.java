/*
 * Puts a node for the same table on two diagrams, one physical dimensional and one plain physical.
 * The dimensional edit part provider is asked for each node's edit part, and the dimensional view
 * provider whether it makes a hierarchy compartment on each. The diagrams are bare data diagrams
 * that differ only in kind, so the kind alone decides every answer.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.DimensionalERBaseTableEditPart;

/** The table shapes and hierarchy compartments of physical dimensional diagrams, none on other diagrams. */
class DimensionalEREditPartProviderTest {

	/**
	 * The preferences hint handed to the create-node operations.
	 */
	private static final PreferencesHint HINT = new PreferencesHint("ER_DIAGRAM_PREFERENCES"); //$NON-NLS-1$

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	/**
	 * A diagram with no element and no schema, only the given kind.
	 */
	private static DataDiagram diagram(DataDiagramKind kind) {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setKind(kind);
		return diagram;
	}

	/**
	 * The node is inserted as a child of the diagram, so the provider can reach the diagram, and
	 * thus its kind, from the node.
	 */
	private static Node shapeOf(DataDiagram diagram, PersistentTable table) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setElement(table);
		diagram.insertChild(node);
		return node;
	}

	@Test
	void tableShapesAndHierarchyCompartmentsOfDimensionalDiagrams() {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable sales = ERDiagramEditPartsTest.table(schema, "SALES", "AMOUNT"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram dimensional = diagram(DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL);
		DataDiagram physical = diagram(DataDiagramKind.PHYSICAL_LITERAL);

		DimensionalEREditPartProvider parts = new DimensionalEREditPartProvider();
		// On the dimensional diagram the table's node gets the dimensional base table edit part.
		assertInstanceOf(DimensionalERBaseTableEditPart.class, parts.createEditPart(shapeOf(dimensional, sales)));
		// The same table on a physical diagram gets null, leaving that node to other providers.
		assertNull(parts.createEditPart(shapeOf(physical, sales)), "a physical diagram"); //$NON-NLS-1$

		DimensionalERViewProvider views = new DimensionalERViewProvider();
		// The operation has no semantic adapter, index -1 (append) and persisted true; its
		// container view is the diagram itself.
		assertTrue(views.provides(new CreateNodeViewOperation(null, dimensional, "ER.Hierarchy.Compartment", -1, true, HINT))); //$NON-NLS-1$
		assertFalse(views.provides(new CreateNodeViewOperation(null, physical, "ER.Hierarchy.Compartment", -1, true, HINT))); //$NON-NLS-1$
	}
}
