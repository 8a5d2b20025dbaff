/*
 * Runs ZSeriesCommandFactory's add MQT and partition key commands on in-memory models, outside a
 * running workbench. setUp creates the DataToolsPlugin, an extension registry holding only the
 * databaseDefinition point, and a DMPlugin whose bundle is a proxy at its classes. It also
 * installs a definition registry whose every lookup gives a z/OS definition whose element factory
 * makes plain EMF objects. Each test executes commands with a NullProgressMonitor and checks the
 * schema or table after execute and, for MQTs, after undo.
 */
package com.ibm.datatools.db2.zseries.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The z/OS add MQT command that the Add Data Object menu and the command factory provider run. */
class ZSeriesCommandFactoryTest {


	/** Outside the workbench, the definition registry hands out a z/OS definition whose element factory makes plain model objects. */
	@BeforeAll
	static void setUp() throws Exception {
		new DataToolsPlugin();
		// A registry already present, for instance from another test class in the same JVM, is
		// kept rather than replaced.
		if (RegistryFactory.getRegistry() == null) {
			// the registry's class reads its extension point when loaded: an empty one stands in for the platform's
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// The contribution declares the extension point but no extensions, so reading it finds
			// no contributed definitions.
			String point = "<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/></plugin>";
			registry.addContribution(new java.io.ByteArrayInputStream(point.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DMPlugin.getDefault() == null) {
			// the core user interface plug-in, its bundle at this build's classes
			DMPlugin ui = new DMPlugin();
			// The proxy bundle answers getEntry with DMPlugin's code source location for any path,
			// and getSymbolicName with the core UI id. Other methods give false, 0 or null,
			// matching their return type, because a null returned for a primitive type would throw
			// when the proxy unboxes it.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? DMPlugin.class.getProtectionDomain().getCodeSource().getLocation()
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in a private field. It is set by reflection because no OSGi
			// framework starts this plug-in.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		// Any metaclass the commands ask for is made with EcoreUtil.create, so they get real model
		// objects without a workbench.
		DataModelElementFactory elements = new DataModelElementFactory() {
			public org.eclipse.emf.ecore.EObject create(EClass metaclass) {
				return EcoreUtil.create(metaclass);
			}
		};
		// Only three methods get answers. Every other method returns null.
		DatabaseDefinition zos = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDataModelElementFactory": return elements;
					case "getProduct": return "DB2 UDB zSeries";
					case "getVersion": return "V10 (New-Function Mode)";
					default: return null;
					}
				});
		// Every getDefinition call returns the same z/OS definition, whatever the database.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? zos : null);
	}

	@Test
	void addMQTAddsAnMQTWithAnEmptyQueryUnderAFreeNameAndUndoes() throws Exception {
		Database db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		// Two separate commands on the same schema: the second must find a name that the first MQT
		// does not already use.
		IDataToolsCommand first = ZSeriesCommandFactory.INSTANCE.createAddMQTCommand("Add MQT", schema);
		first.execute(new NullProgressMonitor(), null);
		IDataToolsCommand second = ZSeriesCommandFactory.INSTANCE.createAddMQTCommand("Add MQT", schema);
		second.execute(new NullProgressMonitor(), null);

		assertEquals(2, schema.getTables().size());
		ZSeriesMaterializedQueryTable mqt = (ZSeriesMaterializedQueryTable) schema.getTables().get(0);
		assertNotNull(mqt.getQueryExpression());
		// The new MQT has a query expression whose SQL is the empty string, not a null expression.
		assertEquals("", mqt.getQueryExpression().getSQL());
		assertTrue(!mqt.getName().equals(((ZSeriesMaterializedQueryTable) schema.getTables().get(1)).getName()));

		// Undoing only the second command removes its MQT. The first stays as the same object at
		// index 0.
		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, schema.getTables().size());
		assertSame(mqt, schema.getTables().get(0));
	}

	@Test
	void settingThePartitionKeyColumnsReplacesTheKeysMembers() throws Exception {
		Database db = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		schema.getTables().add(table);
		Column a = ZSeriesFactory.eINSTANCE.createZSeriesColumn();
		Column b = ZSeriesFactory.eINSTANCE.createZSeriesColumn();
		table.getColumns().addAll(Arrays.asList(a, b));
		// Adding column a first gives the table a partition key with one member, so the set
		// command below has something to replace.
		ZSeriesCommandFactory.INSTANCE.createAddPartitionKeyColumnCommand("", table, a).execute(new NullProgressMonitor(), null);

		// Setting [b] replaces the members, so a is gone and the key holds exactly one member, b.
		ZSeriesCommandFactory.INSTANCE.createSetPartitionKeyColumnsCommand("", table, Arrays.asList(b)).execute(new NullProgressMonitor(), null);

		ZSeriesPartitionKey key = table.getPartitionKey();
		assertEquals(1, key.getDataMembers().size());
		// Each member of the key is a ZSeriesKeyDataMember that points at its column.
		assertSame(b, ((ZSeriesKeyDataMember) key.getDataMembers().get(0)).getColumn());
	}
}
