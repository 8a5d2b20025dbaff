/*
 * Exercises the storage diagram content provider through an anonymous subclass that builds folders
 * and nodes with the diagram core's factory. The subclass picks out diagrams by the annotation
 * sources StorageDiagram and StorageOverviewDiagram. Each test puts diagrams into a database's
 * annotations and asks the provider for the database's folder and the folder's nodes. It then
 * checks how the nodes follow adapter removal, renaming and disposal. A one-time setup makes the
 * data tools core plug-in and its extension registry available outside a running workbench.
 */
package com.ibm.datatools.db2.storage.diagram.internal.ui.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.VirtualNodeFactory;

/** A database shows a folder of the storage diagrams kept in its annotations. */
class AbstractStorageDiagramContentProviderTest {

	/**
	 * These are the annotation sources the provider is told to look for; an annotation with any
	 * other source is left out of the folder.
	 */
	private static final String DIAGRAM_URI = "StorageDiagram"; //$NON-NLS-1$
	private static final String OVERVIEW_URI = "StorageOverviewDiagram"; //$NON-NLS-1$

	/**
	 * JUnit builds a new test instance for each test, so every test gets its own factory and
	 * provider.
	 */
	private final VirtualNodeFactory factory = new VirtualNodeFactory();

	@BeforeAll
	static void dataToolsCore() throws Exception {
		// outside the workbench: the data tools core plug-in, whose containment service the provider
		// takes, with the core's extension points
		if (RegistryFactory.getRegistry() == null) {
			// Each setup step runs only when its piece is absent, so a registry or plug-in already
			// present is kept.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// The plugin.xml is read from inside the jar that holds ContainmentServiceImpl, the
			// core plug-in itself.
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			}
			// Set as the default provider so that later RegistryFactory.getRegistry calls return
			// this registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null) {
			// The constructor is relied on to make this object the one getDefault returns.
			new RDBCorePlugin();
		}
	}

	/** The provider of the test: folders and nodes of the diagram core's factory, under any database. */
	private final AbstractStorageDiagramContentProvider provider = new AbstractStorageDiagramContentProvider() {
		protected IDiagramFolder makeDiagramFolder(Object database) {
			return factory.makeDatabaseOverviewDiagramFolder("Storage", "Storage", database);
		}

		protected IDiagram makeDiagram(IDiagramFolder diagramFolder, Diagram d) {
			return factory.makeDiagram(d.getName(), d.getName(), diagramFolder, d);
		}

		protected IDiagram makeOverviewDiagram(IDiagramFolder diagramFolder, Diagram d) {
			return factory.makeOverviewDiagramNode(d.getName(), d.getName(), diagramFolder, d);
		}

		protected String getDiagramURI() {
			return DIAGRAM_URI;
		}

		protected String getOverviewDiagramURI() {
			return OVERVIEW_URI;
		}

		// Only databases get a folder, so getChildren of a plain Object yields an empty array, as
		// the second test checks.
		protected boolean shouldDisplayDiagramFolder(Object element) {
			return element instanceof Database;
		}

		// Null here; no test asks for the new-diagram action.
		protected AbstractAction getOverviewNewDiagramAction() {
			return null;
		}

		protected boolean isDiagram(Object element) {
			return element instanceof IDiagram;
		}
	};

	/**
	 * Each call adds an annotation of its own with one diagram in its contents; the diagram is
	 * returned for identity checks.
	 */
	private static Diagram annotate(Database database, String source, String name) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setName(name);
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(source);
		annotation.getContents().add(diagram);
		database.getEAnnotations().add(annotation);
		return diagram;
	}

	@Test
	void databaseShowsAFolderOfItsStorageDiagrams() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Diagram storage = annotate(database, DIAGRAM_URI, "Table spaces");
		Diagram overview = annotate(database, OVERVIEW_URI, "Overview");
		// This third source matches neither URI, so the folder later holds two nodes, not three.
		annotate(database, "SomethingElse", "Not a storage diagram");

		assertTrue(provider.hasChildren(database));
		Object[] folders = provider.getChildren(database);
		assertEquals(1, folders.length);
		IDiagramFolder folder = (IDiagramFolder) folders[0];
		assertSame(database, provider.getParent(folder));

		Object[] nodes = provider.getChildren(folder);
		assertEquals(2, nodes.length);
		// Nodes follow annotation order: the storage diagram first, then the overview diagram as
		// an overview node.
		assertSame(storage, ((IDiagram) nodes[0]).getDiagram());
		assertSame(overview, ((IDiagram) nodes[1]).getDiagram());
		assertTrue(nodes[1] instanceof IOverviewDiagramNode);
		// Building the nodes attaches the provider to each diagram as an EMF adapter, which is how
		// later removal and renaming reach it.
		assertTrue(storage.eAdapters().contains(provider));
	}

	@Test
	void removingTheProviderFromADiagramTakesItsNodeOutOfTheFolder() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Diagram storage = annotate(database, DIAGRAM_URI, "Table spaces");
		IDiagramFolder folder = (IDiagramFolder) provider.getChildren(database)[0];
		IDiagram node = (IDiagram) folder.getChildrenArray()[0];

		// Taking the provider out of the diagram's adapters is the change the provider answers by
		// dropping the node and clearing its diagram.
		storage.eAdapters().remove(provider);

		assertFalse(folder.hasChildren());
		assertEquals(null, node.getDiagram());
		assertEquals(0, provider.getChildren(new Object()).length);
	}

	@Test
	void renamingAShownDiagramOutsideAViewerKeepsItsNode() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Diagram storage = annotate(database, DIAGRAM_URI, "Table spaces");
		IDiagramFolder folder = (IDiagramFolder) provider.getChildren(database)[0];

		// No viewer was set, so the rename has no tree to refresh, and the node is expected to
		// keep the same diagram.
		storage.setName("Buffer pools");

		assertSame(storage, ((IDiagram) folder.getChildrenArray()[0]).getDiagram());
	}

	@Test
	void disposingTheProviderDetachesItFromTheDiagrams() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Diagram storage = annotate(database, DIAGRAM_URI, "Table spaces");
		provider.getChildren(database);

		// dispose is expected to take the provider out of the adapters of every diagram it was
		// attached to.
		provider.dispose();

		assertFalse(storage.eAdapters().contains(provider));
	}
}
