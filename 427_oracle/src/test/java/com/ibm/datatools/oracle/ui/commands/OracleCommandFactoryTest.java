package com.ibm.datatools.oracle.ui.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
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
}
