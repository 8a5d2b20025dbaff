/*
 * Checks two things for DB2 LUW. The data editor's extension point gives the LUW table data model
 * for a DB2 UDB database and none for the z/OS vendor. The editability property tester decides
 * which model objects a user may edit. The first test builds an extension registry from the
 * plugin.xml files of two bundles found on the class path.
 */
package com.ibm.datatools.sqltools.data.db2.luw;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqltools.data.db2.luw.internal.LUWTableDataImpl;
import com.ibm.datatools.sqltools.data.internal.ExtensionPointManager;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

/** The table data of DB2 LUW: the model the data editor gets for the product's databases, which tables' data can be edited. */
class LUWTableDataTest {

	@Test
	void dataOfTheProductsDatabasesIsReadByTheLUWModel() throws Exception {
		Object token = new Object();
		// One token serves as both keys so that the contributions below may be added.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ExtensionPointManager.class, "com.ibm.datatools.sqltools.data", token);
		contribute(registry, LUWTableDataImpl.class, "com.ibm.datatools.sqltools.data.db2.luw", token);
		// Made the default so that code asking RegistryFactory for the registry finds these two
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		assertInstanceOf(LUWTableDataImpl.class, ExtensionPointManager.getTableDataModelInstance("DB2 UDB", "V9.7"));
		// The same version under the z/OS vendor name gives no model.
		assertNull(ExtensionPointManager.getTableDataModelInstance("DB2 UDB zSeries", "V9.7"));
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A bundle on the class path is either a jar, whose plugin.xml is read through a jar: URL,
		// or a folder with plugin.xml at its root.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	private final LUWTableEditabilityPropertyTester tester = new LUWTableEditabilityPropertyTester();

	private boolean editable(Object table) {
		return tester.test(table, "editability", new Object[0], null);
	}

	@Test
	void tablesAliasesAndUserMaintainedQueryTablesAreEditableNicknamesNot() {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		assertTrue(editable(table));
		assertFalse(editable(LUWFactory.eINSTANCE.createLUWNickname()));

		DB2Alias alias = DB2ModelFactory.eINSTANCE.createDB2Alias();
		alias.setAliasedTable(table);
		// An alias is editable exactly when the object it names is: a table yes, a nickname no.
		assertTrue(editable(alias));
		alias.setAliasedTable(LUWFactory.eINSTANCE.createLUWNickname());
		assertFalse(editable(alias));

		LUWMaterializedQueryTable mqt = LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		mqt.setMaintainedBy(MaintenanceType.SYSTEM_LITERAL);
		// A materialized query table is editable only when the user maintains it, not the system.
		assertFalse(editable(mqt));
		mqt.setMaintainedBy(MaintenanceType.USER_LITERAL);
		assertTrue(editable(mqt));
	}
}
