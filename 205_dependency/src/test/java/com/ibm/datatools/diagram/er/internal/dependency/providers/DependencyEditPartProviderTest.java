/*
 * Asks DependencyEditPartProvider for edit parts of views on a diagram typed with the dependency
 * notation's name, and of views on one typed as crow's foot. The nodes show persistent tables,
 * which are SQL objects. On the dependency diagram the diagram, a node and an edge each get their
 * dependency edit part, while on the other diagram no edit part is made.
 */
package com.ibm.datatools.diagram.er.internal.dependency.providers;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectDependencyEditPart;
import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectEditPart;

/**
 * The edit parts of a dependency diagram: the diagram's, a table's shape, a dependency line; none for
 * the views of other diagrams.
 */
class DependencyEditPartProviderTest {

	/**
	 * Adds to the diagram a node whose element is a new persistent table named EMP; each call
	 * makes a separate table.
	 */
	private static Node tableNode(Diagram diagram) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("EMP"); //$NON-NLS-1$
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setElement(table);
		diagram.insertChild(node);
		return node;
	}

	@Test
	void aDependencyDiagramGetsItsShapesAndLines() {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		// The provider recognises a dependency diagram by this type string.
		diagram.setType(DataDiagramNotation.DEPENDENCY_LITERAL.getName());
		Node source = tableNode(diagram);
		Node target = tableNode(diagram);
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		// The edge is contained by the diagram, and the provider's diagram type check goes through
		// that diagram.
		diagram.insertEdge(edge);
		edge.setSource(source);
		edge.setTarget(target);
		DependencyEditPartProvider provider = new DependencyEditPartProvider();

		assertTrue(provider.createEditPart(diagram) instanceof DependencyEditPartProvider.DependencyDiagramEditPart);
		// A table node gets the shape part because a persistent table is an SQL object.
		assertTrue(provider.createEditPart(source) instanceof DependencyEObjectEditPart);
		assertTrue(provider.createEditPart(edge) instanceof DependencyEObjectDependencyEditPart);
	}

	@Test
	void theViewsOfAnotherDiagramAreLeftToTheirProviders() {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		// The same kind of table node on a crow's foot diagram fails the diagram type check.
		diagram.setType(DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName());
		Node node = tableNode(diagram);

		// A null edit part leaves the view to other providers.
		assertNull(new DependencyEditPartProvider().createEditPart(node));
		assertNull(new DependencyEditPartProvider().createEditPart(diagram));
	}
}
