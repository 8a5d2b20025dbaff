package com.ibm.datatools.db2.cac.ui.properties.authorization;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.nature.ClassicRegistry;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACPrivilege;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACUser;
import com.ibm.db.models.db2.cac.CACView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** The Privileges section of classic tables and views: grant, then change the privilege and its grant option in the table. */
class PrivilegeTableTest {

	private static Shell shell;
	private static TabbedPropertySheetWidgetFactory factory;

	@BeforeAll
	static void setUp() throws Exception {
		ClassicRegistry.install();
		// the definitions point (no element factory contributed: the model's own factory makes the privileges)
		if (RegistryFactory.getRegistry().getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core.dataModelElementFactory") == null) {
			String plugin = "<plugin><extension-point id=\"dataModelElementFactory\" name=\"dataModelElementFactory\"/></plugin>";
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null,
					DefinitionRegistryStandIn.TOKEN);
		}
		// the core user interface points (its set command providers)
		if (RegistryFactory.getRegistry().getExtensionPoint("com.ibm.datatools.core.ui.set") == null) {
			URL jar = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
			try (InputStream in = xml.openStream()) {
				RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null,
						DefinitionRegistryStandIn.TOKEN);
			}
		}
		started(new DMPlugin(), "com.ibm.datatools.core.ui");
		started(new PropertiesUIPlugin(), "com.ibm.datatools.modeler.properties");
		shell = new Shell(Display.getDefault());
		factory = new TabbedPropertySheetWidgetFactory();
	}

	/** The properties plug-in as its resource loader reads it (icons): its bundle at its classes. */
	private static void started(Plugin plugin, String symbolicName) throws Exception {
		URL location = plugin.getClass().getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> method.getName().equals("getEntry") ? location
						: method.getName().equals("getSymbolicName") ? symbolicName
						: method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == long.class ? Long.valueOf(0) : null);
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	@AfterAll
	static void tearDown() {
		factory.dispose();
		shell.dispose();
	}

	private static CACSchema schema() {
		CACDatabase db = CACModelFactory.eINSTANCE.createCACDatabase();
		db.setVendor("Classic Integration");
		db.setVersion("V9");
		for (String name : new String[] { "ALICE", "BOB" }) {
			CACUser user = CACModelFactory.eINSTANCE.createCACUser();
			user.setName(name);
			db.getAuthorizationIds().add(user);
		}
		CACSchema schema = CACModelFactory.eINSTANCE.createCACSchema();
		schema.setName("CAC");
		schema.setDatabase(db);
		return schema;
	}

	@Test
	void grantsATablePrivilegeAndEditsIt() {
		CACTable table = CACModelFactory.eINSTANCE.createCACTable();
		table.setName("EMPLOYEE");
		table.setSchema(schema());
		PrivilegeTable privileges = new PrivilegeTable(new Composite(shell, 0), factory, null, false);
		privileges.update(table, false);
		assertArrayEquals(new String[] { "ALICE", "BOB" }, privileges.getGranteeCombo().getItems());
		assertArrayEquals(new String[] { "SELECT", "INSERT", "UPDATE", "DELETE", "ALL" }, privileges.getPrivilegeCombo().getItems());

		privileges.grant();
		assertEquals(1, table.getPrivileges().size());
		CACPrivilege granted = (CACPrivilege) table.getPrivileges().get(0);
		assertEquals("SELECT", granted.getAction());
		assertEquals("ALICE", granted.getGrantee().getName());
		assertTrue(granted.getActionObjects().contains(table));
		TableItem row = privileges.getTable().getItem(0);
		assertEquals("ALICE", row.getText(0));
		assertEquals("SELECT", row.getText(1));

		PrivilegeCellModifier cells = new PrivilegeCellModifier(privileges);
		assertFalse(cells.canModify(granted, Messages.GRANTOR));
		cells.modify(row, Messages.PRIVILEGE, Integer.valueOf(3));
		cells.modify(row, Messages.GRANTABLE, Boolean.TRUE);
		assertEquals("DELETE", granted.getAction());
		assertTrue(granted.isGrantable());
		assertEquals("DELETE", row.getText(1));
		// a grantee the list does not hold comes first
		granted.getGrantee().setName("CAROL");
		assertEquals(Integer.valueOf(0), cells.getValue(granted, Messages.GRANTEE));
		assertEquals("CAROL", privileges.getGranteeCombo().getItem(0));
	}

	@Test
	void viewsTakeSelectOnlyAndReadOnlyTablesNoEdits() {
		CACView view = CACModelFactory.eINSTANCE.createCACView();
		view.setName("V");
		view.setSchema(schema());
		PrivilegeTable privileges = new PrivilegeTable(new Composite(shell, 0), factory, null, true);
		privileges.update(view, true);
		assertArrayEquals(new String[] { "SELECT" }, privileges.getPrivilegeCombo().getItems());
		assertFalse(new PrivilegeCellModifier(privileges).canModify(CACModelFactory.eINSTANCE.createCACPrivilege(), Messages.PRIVILEGE));
	}
}
