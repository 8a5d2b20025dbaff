package com.ibm.datatools.oracle.storage.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.oracle.modelFactory.OracleModelElementFactory;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.datatools.oracle.storage.ui.properties.storageProperties.StorageProperties;

/** Add Tablespace: the command that the Oracle storage command factory provider gives for a tablespace of a database. */
class OracleCommandFactoryProviderTest {

	/** Outside the workbench: the served Oracle definitions, the Oracle model's element factory (670_catalog) and the data tools UI plug-in. */
	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
		new DataToolsPlugin();
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		String point = "<plugin><extension-point id=\"dataModelElementFactory\" name=\"f\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		// the containment of the data tools and the core's extension points (the Properties view elements' commands)
		for (Class<?> of : new Class<?>[] { ContainmentServiceImpl.class, DataToolsPlugin.class, DMPlugin.class }) {
			URL core = of.getProtectionDomain().getCodeSource().getLocation();
			URL coreXml = core.getPath().endsWith(".jar") ? new URL("jar:" + core + "!/plugin.xml") : new URL(core, "plugin.xml");
			String id = of == DMPlugin.class ? "com.ibm.datatools.core.ui" : of == DataToolsPlugin.class ? DataToolsPlugin.PLUGIN_ID : "org.eclipse.datatools.connectivity.sqm.core";
			try (InputStream in = coreXml.openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor(id), false, null, null, DefinitionRegistryStandIn.TOKEN);
			}
		}
		URL at = OracleModelElementFactory.class.getProtectionDomain().getCodeSource().getLocation();
		URL xml = at.getPath().endsWith(".jar") ? new URL("jar:" + at + "!/plugin.xml") : new URL(at, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.oracle"), false, null, null, DefinitionRegistryStandIn.TOKEN);
		}
	}

	@Test
	void addsTablespacesWithDefaultStorageAndUndoes() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");

		OracleCommandFactoryProvider provider = new OracleCommandFactoryProvider();
		IDataToolsCommand first = provider.getCommand(OracleModelPackage.eINSTANCE.getOracleTablespace(), "Add Tablespace", Collections.singletonList(database));
		first.execute(new NullProgressMonitor(), null);
		IDataToolsCommand second = provider.getCommand(OracleModelPackage.eINSTANCE.getOracleTablespace(), "Add Tablespace", Collections.singletonList(database));
		second.execute(new NullProgressMonitor(), null);

		assertEquals(2, database.getTablespaces().size());
		OracleTablespace a = (OracleTablespace) database.getTablespaces().get(0);
		OracleTablespace b = (OracleTablespace) database.getTablespaces().get(1);
		assertNotEquals(a.getName(), b.getName());
		assertEquals(65536, a.getProperties().getInitialExtent());
		assertEquals(1, a.getProperties().getMinimumExtents());

		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, database.getTablespaces().size());
	}

	/** The storage properties of the Properties view: shown for a table without any, they are made with their defaults and set as the table's properties. */
	@Test
	void storagePropertiesAreMadeForATable() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		int pctUsed = table.getPCTUsed();

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			new StorageProperties(new Composite(shell, SWT.NONE), factory, null).update(table, false);
		} finally {
			shell.dispose();
			factory.dispose();
		}

		assertNotNull(table.getProperties());
		assertEquals(65536, table.getProperties().getInitialExtent());
		assertEquals(1, table.getProperties().getMinimumExtents());
		assertEquals(1, table.getProperties().getFreelists());
		assertEquals(pctUsed, table.getPCTUsed());
	}
}
