package com.ibm.datatools.oracle.ui.properties.index;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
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
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.oracle.modelFactory.OracleModelElementFactory;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;

import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.oracle.OracleIndex;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import java.util.List;

/** The key columns of an Oracle index in the Properties view: columns added as one command, the members kept keep their place, new ones follow. */
class OracleIndexKeyListTest {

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
		// the properties plug-in the list reads its icons from
		PropertiesUIPlugin properties = PropertiesUIPlugin.getDefault() != null ? PropertiesUIPlugin.getDefault() : new PropertiesUIPlugin();
		URL propertiesAt = PropertiesUIPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		field.set(properties, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? propertiesAt
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.modeler.properties"
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null));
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

	private static Column column(OracleTable table, String name) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		table.getColumns().add(c);
		return c;
	}

	@Test
	void addedKeyColumnsFollowTheMembersKept() {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		Column region = column(table, "REGION");
		Column day = column(table, "DAY");
		Column amount = column(table, "AMOUNT");
		OracleIndex index = OracleModelFactory.eINSTANCE.createOracleIndex();
		index.setName("ORDERS_IX");
		index.setTable(table);
		schema.getIndices().add(index);
		for (Column c : new Column[] { region, day }) {
			IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			member.setColumn(c);
			index.getMembers().add(member);
		}

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			OracleIndexKeyList list = new OracleIndexKeyList(new Composite(shell, SWT.NONE), factory, null);
			list.update(index, false);
			// DAY dropped, AMOUNT added ahead of REGION in the choice: REGION keeps its place
			list.addToKeyList(new Object[] { amount, region });
			assertEquals(List.of(region, amount), ((List<?>) index.getMembers()).stream().map(m -> ((IndexMember) m).getColumn()).toList());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}
}
