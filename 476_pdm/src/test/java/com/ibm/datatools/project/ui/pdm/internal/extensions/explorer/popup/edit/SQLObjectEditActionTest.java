/*
 * Checks the copy and paste rules of physical data models outside the workbench. The one-time
 * setup registers the plugin.xml of the sqm core and of the data tools core in a new extension
 * registry, then creates both core plug-ins if they are absent. One test builds a database,
 * schema, table and annotated diagram, then asks SQLObjectEditAction which selections may be
 * copied and which targets may take a paste. The other asks SQLObjectPasteAction whether a
 * clipboard holding a diagram node and a table makes cross-model references when pasted onto a
 * schema.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.VirtualNodeFactory;

/**
 * Copy and paste of physical model objects: what can be copied, and where it can be pasted (a diagram is copied, but
 * nothing is pasted into one).
 */
class SQLObjectEditActionTest {

	@BeforeAll
	static void platform() throws Exception {
		// Guarded so a registry already set up by another test class in the same JVM is reused;
		// the plug-ins below are guarded the same way.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Two contributions are made: the plug-in holding ContainmentServiceImpl under the sqm
			// core id, and the data tools core under its own PLUGIN_ID.
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code location of the given class: a jar file or a class directory.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// For a jar such as file:/lib/x.jar the file is read as jar:file:/lib/x.jar!/plugin.xml;
		// for a directory such as file:/bin/ the relative URL resolves to file:/bin/plugin.xml.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			// The contributor is named after the bundle id passed in, so the extensions in this
			// file are attributed to that bundle.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void modelObjectsAndDiagramsAreCopiedIntoSchemasNotDiagrams() {
		// The model is a database holding a schema with one table, plus a diagram held in an
		// annotation on the schema whose source is "diagram".
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(table);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("diagram"); //$NON-NLS-1$
		annotation.getContents().add(diagram);
		schema.getEAnnotations().add(annotation);
		// The database is placed in a resource, so every object in this tree belongs to a model
		// file; the last assertion uses a schema that has neither a resource nor a database.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/copy.dbm")); //$NON-NLS-1$
		resource.getContents().add(database);
		// Explorer nodes are made by hand: a Diagrams folder under the schema, and inside it a
		// node for the annotated diagram.
		VirtualNodeFactory nodes = new VirtualNodeFactory();
		Object folder = nodes.makeSchemaDiagramNode("Diagrams", "Diagrams", schema); //$NON-NLS-1$ //$NON-NLS-2$
		Object diagramNode = nodes.makeSchemaDiagram("D", "D", (com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder) folder, diagram); //$NON-NLS-1$ //$NON-NLS-2$

		SQLObjectEditAction edit = new SQLObjectEditAction();
		// The table and the diagram node can both be copied; the schema and the Diagrams folder
		// accept a paste, and the diagram node does not.
		assertTrue(edit.validateSelection(table));
		assertTrue(edit.validateSelection(diagramNode));
		assertTrue(edit.validateTarget(schema));
		assertTrue(edit.validateTarget(folder));
		assertFalse(edit.validateTarget(diagramNode), "nothing is pasted into a diagram"); //$NON-NLS-1$
		// A freshly made schema sits in no database and no resource, and the action refuses it as
		// a selection.
		assertFalse(edit.validateSelection(SQLSchemaFactory.eINSTANCE.createSchema()), "an object of no database model"); //$NON-NLS-1$
	}

	/** A diagram copied with a table, diagram first, the table's foreign key naming no table yet: onto a schema. */
	@Test
	void aDiagramCopiedWithATableWhoseKeyNamesNoTableIsPastedOntoASchema() {
		// This model has no database and no resource, and the foreign key on the table references
		// nothing.
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(table);
		ForeignKey key = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		table.getConstraints().add(key);
		VirtualNodeFactory nodes = new VirtualNodeFactory();
		Object folder = nodes.makeSchemaDiagramNode("Diagrams", "Diagrams", schema); //$NON-NLS-1$ //$NON-NLS-2$
		Object diagramNode = nodes.makeSchemaDiagram("D", "D", (com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder) folder, //$NON-NLS-1$ //$NON-NLS-2$
				NotationFactory.eINSTANCE.createDiagram());
		// The clipboard holds the diagram node first and the table second; that order is part of
		// the case under test.
		IStructuredSelection clipboard = new StructuredSelection(new Object[] { diagramNode, table });

		SQLObjectPasteAction paste = new SQLObjectPasteAction();
		// Both checks come out false: pasting these as a copy onto this schema makes neither a
		// diagram reference nor a foreign-key reference to another model.
		assertFalse(paste.isDiagramCrossModelReference(DND.DROP_COPY, clipboard, schema));
		assertFalse(paste.isForeignKeyCrossModelReference(clipboard, table, schema, DND.DROP_COPY));
	}
}
