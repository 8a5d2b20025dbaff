/*
 * Tests the explorer nodes that VirtualNodeFactory builds for diagrams. A database overview folder
 * attaches itself to its database as an adapter, which is how it is found again, and detach
 * removes it. Diagram nodes made under a folder become its children, and the node type depends on
 * the diagram. A physical DataDiagram gives a schema diagram, while other kinds give package
 * diagrams. A plain notation Diagram gives a schema diagram only when it carries the server
 * explorer annotation.
 */
package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagram;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;

/** The explorer's nodes of a model's diagrams: folders found again on their model object, diagram nodes by kind. */
class VirtualNodeFactoryTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own factory.
	 */
	private final VirtualNodeFactory factory = new VirtualNodeFactory();

	/**
	 * Builds a DataDiagram that belongs to no folder or model, so only its name and kind tell the
	 * factory what to make.
	 */
	private static DataDiagram dataDiagram(String name, DataDiagramKind kind) {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setName(name);
		diagram.setKind(kind);
		return diagram;
	}

	@Test
	void databaseFolderHoldsItsDiagramsAndIsFoundOnTheDatabase() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		IDatabaseOverviewDiagramFolder folder = factory.makeDatabaseOverviewDiagramFolder("Diagrams", "Diagrams", database);
		DataDiagram overview = dataDiagram("Overview", DataDiagramKind.PHYSICAL_LITERAL);

		// Passing the folder as the parent is what puts the new node into the folder's children.
		IDiagram node = factory.makeDiagram("Overview", "Overview", folder, overview);

		Adapter found = null;
		// Scans the database's adapters, because the folder is only reachable from the database
		// through them.
		for (Adapter adapter : database.eAdapters()) {
			if (adapter instanceof IDatabaseOverviewDiagramFolder) {
				found = adapter;
			}
		}
		assertSame(folder, found);
		assertSame(database, folder.getParent());
		assertSame(node, folder.getChildrenArray()[0]);
		assertSame(folder, node.getParent());
		assertTrue(folder.hasDiagram(overview));
		// A second physical diagram with a different name is not counted, so hasDiagram looks at
		// the folder's own diagrams, not at their kind.
		assertFalse(folder.hasDiagram(dataDiagram("Other", DataDiagramKind.PHYSICAL_LITERAL)));

		// Detaching empties the database's adapter list, so the folder was its only adapter.
		folder.detach();
		assertTrue(database.eAdapters().isEmpty());
	}

	@Test
	void physicalDiagramsAreSchemaDiagramsOtherKindsPackageDiagrams() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		IDiagramFolder folder = factory.makeSchemaDiagramNode("S", "S", schema);

		// The kind alone decides the node type: PHYSICAL gives ISchemaDiagram and LOGICAL gives
		// IPackageDiagram.
		assertTrue(factory.makeDiagram("P", "P", folder, dataDiagram("P", DataDiagramKind.PHYSICAL_LITERAL)) instanceof ISchemaDiagram);
		assertTrue(factory.makeDiagram("L", "L", folder, dataDiagram("L", DataDiagramKind.LOGICAL_LITERAL)) instanceof IPackageDiagram);
	}

	@Test
	void plainDiagramsAreSchemaDiagramsOnlyWhenMarkedAsExplorerDataDiagrams() {
		IDiagramFolder folder = factory.makeDiagramFolder("F", "F", SQLSchemaFactory.eINSTANCE.createSchema());
		org.eclipse.gmf.runtime.notation.Diagram marked = NotationFactory.eINSTANCE.createDiagram();
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		// This is the source NewDataDiagram passes to addExplorerEAnnotation for diagrams created
		// from the server explorer.
		annotation.setSource(DiagramAnnotationUtil.SERVER_EXPLORER_DIAGRAM_URI);
		marked.getEAnnotations().add(annotation);
		org.eclipse.gmf.runtime.notation.Diagram plain = NotationFactory.eINSTANCE.createDiagram();

		assertTrue(factory.makeDiagram("M", "M", folder, marked) instanceof ISchemaDiagram);
		IDiagram plainNode = factory.makeDiagram("D", "D", folder, plain);
		// An unannotated diagram still gets a node, just not a schema diagram node, and that node
		// keeps the diagram it was made for.
		assertFalse(plainNode instanceof ISchemaDiagram);
		assertSame(plain, plainNode.getDiagram());
	}
}
