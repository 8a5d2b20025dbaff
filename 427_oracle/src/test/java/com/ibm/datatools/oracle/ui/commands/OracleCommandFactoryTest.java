package com.ibm.datatools.oracle.ui.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.oracle.modelFactory.OracleModelElementFactory;
import com.ibm.datatools.oracle.ui.properties.MaterializedView.MVOthers;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;

/** New Table of an Oracle schema: an Oracle table, uniquely named, INITRANS 1, PCTFREE 10, in the default table tablespace of its database. */
class OracleCommandFactoryTest {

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
	void addsOracleTablesInTheDefaultTablespaceAndUndoes() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		OracleTablespace users = OracleModelFactory.eINSTANCE.createOracleTablespace();
		users.setName("USERS");
		database.getTablespaces().add(users);
		database.setDefaultTableTablespace(users);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SCOTT");
		schema.setDatabase(database);

		IDataToolsCommand first = OracleCommandFactory.INSTANCE.createAddTableCommand("Add Table", schema);
		first.execute(new NullProgressMonitor(), null);
		IDataToolsCommand second = OracleCommandFactory.INSTANCE.createAddTableCommand("Add Table", schema);
		second.execute(new NullProgressMonitor(), null);

		assertEquals(2, schema.getTables().size());
		OracleTable a = (OracleTable) schema.getTables().get(0);
		OracleTable b = (OracleTable) schema.getTables().get(1);
		assertNotEquals(a.getName(), b.getName());
		assertEquals(1, a.getInitTrans());
		assertEquals(10, a.getPCTFree());
		assertSame(users, a.getTablespace());

		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, schema.getTables().size());
	}

	/** The other materialized view properties: the refresh mode text and the for update, rewrite and use index check boxes set the attribute they name. */
	@Test
	void materializedViewPropertiesSetTheirAttributes() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		MaterializedView view = OracleModelFactory.eINSTANCE.createMaterializedView();
		view.setName("SALES_MV");
		schema.getTables().add(view);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite parent = new Composite(shell, SWT.NONE);
			new MVOthers(parent, factory, null).update(view, false);
			List<Text> texts = new ArrayList<>();
			List<Button> boxes = new ArrayList<>();
			for (Control c : parent.getChildren()) {
				if (c instanceof Text) {
					texts.add((Text) c);
				} else if (c instanceof Button) {
					boxes.add((Button) c);
				}
			}
			texts.get(0).setText("FAST");
			texts.get(0).notifyListeners(SWT.FocusOut, new Event());
			for (Button box : boxes) {
				box.setSelection(true);
				box.notifyListeners(SWT.Selection, new Event());
			}
		} finally {
			shell.dispose();
			factory.dispose();
		}

		assertEquals("FAST", view.getRefreshMode());
		assertTrue(view.isForUpdate());
		assertTrue(view.isRewriteEnabled());
		assertTrue(view.isUseIndex());
		assertEquals("SALES_MV", view.getName());
	}
}
