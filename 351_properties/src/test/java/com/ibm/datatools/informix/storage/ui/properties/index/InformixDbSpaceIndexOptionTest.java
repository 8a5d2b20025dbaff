/*
 * Drives the dbspace combo of an Informix index against an in-memory model: a database with two
 * dbspaces, a schema, a table, and an index stored in the first dbspace. platform() creates the
 * extension registry and the plug-in singletons only when none exist yet, so it can share a run
 * with other tests that set them up. The test checks the combo's items and selection and chooses
 * entries by firing selection events as a user would. After each choice it reads the index's
 * storage space back, and at the end it checks that the physical data model flag disables the
 * combo.
 */
package com.ibm.datatools.informix.storage.ui.properties.index;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.informix.constraints.ConstraintsFactory;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaFactory;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.storage.StorageFactory;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesFactory;

/**
 * The dbspace of an Informix index in its Details: the dbspaces of its database offered, the one chosen stored with
 * the index through the command manager, the empty entry taking it out of any; read-only in a physical data model.
 */
class InformixDbSpaceIndexOptionTest {

	private static Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			// The same fresh token serves as both master and user token, so the contributions
			// below can be added with it.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// the database definitions and the set command providers the command factory reads (none)
			point(registry, token, "org.eclipse.datatools.connectivity.sqm.core", "databaseDefinition"); //$NON-NLS-1$ //$NON-NLS-2$
			point(registry, token, "com.ibm.datatools.core.ui", "set"); //$NON-NLS-1$ //$NON-NLS-2$
			// Making this registry the default is what lets the command factory's lookups reach
			// it.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the command factory reads its texts from this plug-in's bundle
			DMPlugin ui = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// For any path, the proxy answers getEntry with the plug-in's code location. It
			// answers getSymbolicName with the UI plug-in's id and every other method with false,
			// zero or null, so primitive returns never unbox a null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin holds its bundle in a private field, so reflection attaches the proxy to an
			// instance that OSGi did not start.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		// One shell serves the whole class, and close() disposes it.
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	@Test
	void indexIsStoredInTheDbspaceChosen() {
		InformixDatabase database = SchemaFactory.eINSTANCE.createInformixDatabase();
		InformixStorageSpace rootdbs = dbspace(database, "rootdbs"); //$NON-NLS-1$
		InformixStorageSpace datadbs = dbspace(database, "datadbs"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(database);
		InformixTable table = TablesFactory.eINSTANCE.createInformixTable();
		table.setSchema(schema);
		InformixIndex index = ConstraintsFactory.eINSTANCE.createInformixIndex();
		index.setTable(table);
		// The index starts in rootdbs, so update must select that entry.
		index.setStorageSpace(rootdbs);

		InformixDbSpaceIndexOption option = new InformixDbSpaceIndexOption(new Composite(shell, SWT.NONE),
				new TabbedPropertySheetWidgetFactory(), null);
		option.update(index, false);
		CCombo combo = (CCombo) option.getAttachedControl();
		// The empty entry comes first, then the database's dbspaces in the order they were added.
		assertArrayEquals(new String[] { "", "rootdbs", "datadbs" }, combo.getItems()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("rootdbs", combo.getText()); //$NON-NLS-1$

		// Choosing datadbs runs a set command, after which the index must hold that very object.
		choose(combo, "datadbs"); //$NON-NLS-1$
		assertSame(datadbs, index.getStorageSpace());
		// The empty entry resolves to no dbspace and sets the storage space to null.
		choose(combo, ""); //$NON-NLS-1$
		assertNull(index.getStorageSpace());

		option.setPhysicalDataModelFlag(true);
		// update applies the flag, and read-only false alone would leave the combo enabled, so the
		// disabled state comes from the flag.
		option.update(index, false);
		assertFalse(combo.isEnabled());
	}

	private static void point(IExtensionRegistry registry, Object token, String bundle, String id) {
		// A plugin.xml that declares one extension point, with the given id as both its id and its
		// name.
		String xml = "<plugin><extension-point id=\"" + id + "\" name=\"" + id + "\"/></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor(bundle),
				false, null, null, token);
	}

	private static InformixStorageSpace dbspace(InformixDatabase database, String name) {
		InformixStorageSpace dbspace = StorageFactory.eINSTANCE.createInformixStorageSpace();
		dbspace.setName(name);
		// Adding the dbspace to the database's dbspaces is what makes the combo list it.
		database.getDbspaces().add(dbspace);
		return dbspace;
	}

	private static void choose(CCombo combo, String item) {
		// In SWT, select does not notify listeners, so the selection event is fired by hand to run
		// the option's handler.
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.Selection, new Event());
	}
}
