/*
 * Builds a throwaway extension registry and plug-in singletons so that the drag-and-drop transfer
 * service can run without a workbench, then copies a table into another schema of an in-memory
 * model and checks the result. platform() must run before model(), because model() adds its
 * resource to DataToolsPlugin.getDefault()'s resource set, and the transfer reads containment and
 * extension points through the default registry that platform() installs. Each setup step is
 * guarded by a null check, so a registry or plug-in that another test in the same JVM already
 * installed is kept rather than replaced. The assertions compare the copy with the original: a new
 * object in the target schema and the same resource, with both keys pointing at the copy's own
 * columns.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.transfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.dnd.DND;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Dragging model objects in the model explorer: a table copied into another schema.
 */
class EObjectToEObjectTransferTest {

	/** Outside the workbench: the data tools' containment and the extension points of the core (those the cloning reads) and of this plug-in. */
	private static void platform() throws Exception {
		// A registry is created and installed as the default only when none is reachable, so a
		// provider installed earlier in the same JVM is reused rather than set a second time.
		if (RegistryFactory.getRegistry() == null) {
			// The same token is passed as master and user token, and contribute() passes it back
			// as the key that allows contributions to be added to this registry.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Each bundle's plugin.xml is registered under that bundle's symbolic name, so the
			// containment service's, the core plug-in's and the user interface plug-in's
			// extensions can all be found.
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Each plug-in is constructed only when getDefault() returns null, so a singleton left by
		// an earlier test is kept; later steps such as model() call getDefault() and need it
		// non-null.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the user interface plug-in's messages, read from its bundle at this build's classes
			DMPlugin ui = new DMPlugin();
			// getEntry answers with the root of DMPlugin's classes location whatever path is
			// asked, and getSymbolicName answers with the plug-in's id. Other methods answer
			// false, 0 or null according to their return type, because a proxy returning null for
			// a primitive return type throws when the value is unboxed.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation()
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in a private field named bundle, which is set by reflection
			// because there is no OSGi framework to supply it.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	/**
	 * Reads plugin.xml from the code source of a class in the bundle. For a jar such as
	 * file:/x/core.jar the URL becomes jar:file:/x/core.jar!/plugin.xml; for a directory such as
	 * file:/x/classes/ it resolves to file:/x/classes/plugin.xml.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		// The stream is closed once addContribution has parsed it; false means the contribution is
		// not persisted.
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * Columns are appended in call order, so the test can rely on index 0 being ID and index 1
	 * being BOSS.
	 */
	private static Column column(PersistentTable table, String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		table.getColumns().add(column);
		return column;
	}

	/** Schemas A (table EMP: ID, BOSS, its primary key on ID and a foreign key BOSS to it) and B of one model. */
	private static PersistentTable model() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema from = SQLSchemaFactory.eINSTANCE.createSchema();
		from.setName("A");
		Schema to = SQLSchemaFactory.eINSTANCE.createSchema();
		to.setName("B");
		db.getSchemas().add(from);
		db.getSchemas().add(to);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("EMP");
		from.getTables().add(table);
		Column id = column(table, "ID");
		Column boss = column(table, "BOSS");
		// The foreign key on BOSS refers to the primary key on ID of the same table, so a correct
		// copy must point its foreign key at the copied primary key rather than at the original.
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("PK");
		pk.getMembers().add(id);
		table.getConstraints().add(pk);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("FK");
		fk.getMembers().add(boss);
		fk.setUniqueConstraint(pk);
		table.getConstraints().add(fk);
		// The resource's URI is never opened or saved; the resource exists only in the plug-in's
		// shared resource set, and the copy is later expected to land in this same resource.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/dnd.xmi"));
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		// The database, both schemas and the table each become a root of the resource's contents.
		resource.getContents().add(db);
		resource.getContents().add(from);
		resource.getContents().add(to);
		resource.getContents().add(table);
		return table;
	}

	@Test
	void aTableCopiedIntoAnotherSchemaBringsItsColumnsAndKeys() throws Exception {
		// platform() has to come first, because model() reads DataToolsPlugin.getDefault().
		platform();
		PersistentTable table = model();
		Schema from = table.getSchema();
		// Index 1 is schema B, because model() added A and then B.
		Schema to = (Schema) from.getDatabase().getSchemas().get(1);
		Resource resource = table.eResource();
		Column id = (Column) table.getColumns().get(0);
		PrimaryKey pk = table.getPrimaryKey();

		// DND.DROP_COPY asks for a copy rather than a move; the test treats the first returned
		// object as the table's copy.
		EObject[] copies = IDataToolsUIServiceManager.INSTANCE.getDnDTransferService().transfer(new EObject[] { table }, to, null, null,
				DND.DROP_COPY, new NullProgressMonitor(), true, true, false);

		PersistentTable copy = (PersistentTable) copies[0];
		assertNotSame(table, copy);
		assertSame(to, copy.getSchema());
		assertSame(resource, copy.eResource());
		// A copy leaves schema A with its single table EMP.
		assertEquals(1, from.getTables().size(), "the original stays");
		assertEquals("ID", ((Column) copy.getColumns().get(0)).getName());
		assertEquals(2, copy.getColumns().size());
		PrimaryKey copiedPk = copy.getPrimaryKey();
		// Each key's members must be the copy's own columns, not the original's: ID at index 0 for
		// the primary key and BOSS at index 1 for the foreign key.
		assertSame(copy.getColumns().get(0), copiedPk.getMembers().get(0));
		ForeignKey copiedFk = (ForeignKey) copy.getForeignKeys().get(0);
		assertSame(copy.getColumns().get(1), copiedFk.getMembers().get(0));
		assertSame(copiedPk, copiedFk.getUniqueConstraint());
		// The original primary key must still hold the original ID column after the copy.
		assertSame(id, pk.getMembers().get(0), "the original's key keeps its column");
	}
}
