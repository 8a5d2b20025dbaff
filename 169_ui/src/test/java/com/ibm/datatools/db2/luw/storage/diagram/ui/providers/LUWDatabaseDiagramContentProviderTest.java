/*
 * Checks the two-level tree that the content provider builds for a database. The database's
 * children are a single folder, and the folder's children wrap the diagrams stored in the
 * database's annotations. A helper attaches each diagram inside a new annotation with a given
 * source, and that source is what sets storage diagrams apart from overview diagrams.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWDatabaseDiagramFolder;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWStorageDiagram;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWStorageOverviewDiagram;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

/** An LUW database shows the Storage Diagrams folder, holding its storage and overview diagrams. */
class LUWDatabaseDiagramContentProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	/**
	 * Puts the diagram inside a new annotation with the given source, adds that annotation to the
	 * database, and returns the diagram so its identity can be checked later.
	 */
	private static Diagram annotate(LUWDatabase database, String source, String name) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setName(name);
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(source);
		annotation.getContents().add(diagram);
		database.getEAnnotations().add(annotation);
		return diagram;
	}

	@Test
	void databaseShowsItsStorageDiagramsFolder() {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		// The annotation source decides the node type: LUWStorageDiagram here, and
		// LUWStorageOverviewDiagram on the next line.
		Diagram storage = annotate(database, "LUWStorageDiagram", "Table spaces"); //$NON-NLS-1$ //$NON-NLS-2$
		Diagram overview = annotate(database, "LUWStorageOverviewDiagram", "Overview"); //$NON-NLS-1$ //$NON-NLS-2$
		LUWDatabaseDiagramContentProvider provider = new LUWDatabaseDiagramContentProvider();

		// Even with two diagrams present, the database yields exactly one folder node.
		Object[] folders = provider.getChildren(database);
		assertEquals(1, folders.length);
		assertTrue(folders[0] instanceof LUWDatabaseDiagramFolder);
		assertEquals("Storage Diagrams", ((LUWDatabaseDiagramFolder) folders[0]).getDisplayName()); //$NON-NLS-1$

		// The expected node order matches the order in which the annotations were added: storage
		// first, then overview.
		Object[] nodes = provider.getChildren(folders[0]);
		assertEquals(2, nodes.length);
		assertTrue(nodes[0] instanceof LUWStorageDiagram);
		// assertSame requires the node to wrap this very diagram object, not an equal one.
		assertSame(storage, ((LUWStorageDiagram) nodes[0]).getDiagram());
		assertTrue(nodes[1] instanceof LUWStorageOverviewDiagram);
		assertSame(overview, ((LUWStorageOverviewDiagram) nodes[1]).getDiagram());
	}
}
