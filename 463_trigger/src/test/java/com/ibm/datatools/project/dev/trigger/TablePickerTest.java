/*
 * Registers the containment service's plugin.xml with the extension registry and makes sure both
 * core plugins have a default instance. It then builds a Derby database whose APP schema holds a
 * base table and a view. Finally it checks the tree that CreateUtilities gives the trigger
 * wizard's table picker: schemas at the top, only the base table under a schema, and a table as a
 * leaf that leads back to its schema.
 */
package com.ibm.datatools.project.dev.trigger;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/**
 * The table picker of the trigger wizard (CreateUtilities): a database's schemas, under them only
 * their base tables (views left out), walked through the containment service.
 */
class TablePickerTest {

	@Test
	void picksSchemasAndBaseTablesOnly() throws Exception {
		// This runs before contribute, which passes TOKEN from the same class to the registry as
		// the key for adding a contribution.
		DefinitionRegistryStandIn.install();
		// Contributes the plugin.xml of the jar that holds ContainmentServiceImpl, under that
		// bundle's id.
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
		// Each plugin is created only when getDefault gives none, so a second run in the same JVM
		// makes no second instance.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		// DataToolsPlugin must have a default before the picker is built, because
		// ObjectPickerContentProvider reads the containment service from it when that class is
		// first loaded.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();

		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setName("OPEN_ORDERS"); //$NON-NLS-1$
		// The view sits in the same tables list as the base table, so the picker has to leave it
		// out by its kind.
		schema.getTables().add(orders);
		schema.getTables().add(view);

		ITreeContentProvider picker = CreateUtilities.getContentProvider(db);

		// getElements of the database gives its schemas, and getChildren of the schema gives
		// ORDERS but not OPEN_ORDERS.
		assertArrayEquals(new Object[] { schema }, picker.getElements(db));
		assertArrayEquals(new Object[] { orders }, picker.getChildren(schema));
		assertTrue(picker.hasChildren(schema));
		assertFalse(picker.hasChildren(orders));
		assertEquals(schema, picker.getParent(orders));
	}

	private static void contribute(Class<?> of, String bundle) throws Exception {
		// Reads plugin.xml straight out of the jar the class was loaded from: a location of
		// file:/x/core.jar gives jar:file:/x/core.jar!/plugin.xml, so this works only when the
		// code source is a jar.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		String xml;
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Removes the self-closing databaseDefinition extension-point declaration, whatever its
		// attributes, before the rest of the file is contributed.
		xml = xml.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// The contribution is made under the given bundle's name, is not persisted (false), and
		// has no name or translation bundle.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}
}
