/*
 * Checks the Data Source Explorer content provider's Diagrams folder and overview node for a
 * schema, outside the workbench. The shared setup builds an extension registry from the
 * connectivity core plug-in's plugin.xml and creates the core plug-ins. Each test then builds a
 * database with one schema and either switches the layout on or leaves it off. It then walks load,
 * getParent and hasChildren.
 */
package com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl;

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
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.server.internal.diagram.explorer.providers.label.ServerExplorerLabelProvider;
import com.ibm.datatools.server.internal.diagram.explorer.providers.layout.LayoutExtensionProvider;

/** A schema of the Data Source Explorer shows a Diagrams folder holding the schema's overview diagram. */
public class ServerExplorerContentProviderNavTest {

	/**
	 * Public and static so other test classes call it for the same setup; every step is skipped
	 * when its part already exists, so repeated calls leave the first setup in place.
	 */
	@BeforeAll
	public static void dataToolsCore() throws Exception {
		// outside the workbench: the data tools core plug-ins, whose containment service groups the schema
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			// One token serves as both master and user token, and the contribution below passes
			// the same token.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			// The plugin.xml is read from inside the jar that holds ContainmentServiceImpl. It is
			// registered under the connectivity core plug-in's contributor id and is not
			// persisted.
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			}
			// RegistryFactory.getRegistry now answers this registry; setting a default provider a
			// second time throws, which the null check above prevents.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	/**
	 * The schema is put into a database named SAMPLE so that schema.getDatabase answers it.
	 */
	private static Schema schema(String name) {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setName("SAMPLE"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		database.getSchemas().add(schema);
		return schema;
	}

	@Test
	void aSchemaShowsADiagramsFolderWithItsOverviewDiagram() {
		ServerExplorerContentProviderNav provider = new ServerExplorerContentProviderNav();
		// the layout the provider takes when the navigator starts it
		provider.enableLayout(new LayoutExtensionProvider().getCurrentLayout());
		Schema schema = schema("SALES"); //$NON-NLS-1$
		ServerExplorerLabelProvider labels = new ServerExplorerLabelProvider();

		// Loading a schema yields exactly one child, its Diagrams folder, whose parent is the
		// schema itself.
		Object[] folders = provider.load(schema);
		assertEquals(1, folders.length);
		ISchemaDiagramFolder folder = (ISchemaDiagramFolder) folders[0];
		assertSame(schema, provider.getParent(folder));
		assertEquals("Diagrams", labels.getText(folder)); //$NON-NLS-1$
		assertTrue(provider.hasChildren(folder));

		Object[] nodes = provider.load(folder);
		assertEquals(1, nodes.length);
		IOverviewDiagramNode overview = (IOverviewDiagramNode) nodes[0];
		// The overview node is labelled with the schema's name, here SALES.
		assertEquals("SALES", labels.getText(overview)); //$NON-NLS-1$
		assertSame(folder, provider.getParent(overview));
		assertFalse(provider.hasChildren(overview), "an overview diagram opens, it does not expand"); //$NON-NLS-1$
	}

	@Test
	void noDiagramsWhereTheDiagramCoreIsRefused() {
		// the navigator starts the provider, but with the diagram core refused at its licence check it takes no layout
		ServerExplorerContentProviderNav provider = new ServerExplorerContentProviderNav();
		// Without enableLayout the provider has no layout, so the schema gets no children at all.
		Schema schema = schema("SALES"); //$NON-NLS-1$
		assertFalse(provider.hasChildren(schema));
		assertEquals(0, provider.getChildren(schema).length);
	}

	@Test
	void otherElementsGetNoDiagrams() {
		ServerExplorerContentProviderNav provider = new ServerExplorerContentProviderNav();
		provider.enableLayout(new LayoutExtensionProvider().getCurrentLayout());
		// The database above the schema is no schema, so loading it yields no diagram folder.
		assertEquals(0, provider.load(schema("SALES").getDatabase()).length); //$NON-NLS-1$
	}
}
