/*
 * Makes sure an extension registry exists that holds the data tools core plugin's contributions.
 * It then runs the property tester on schemas inside databases of given vendors and versions, and
 * on a schema with no database. The schemaOf helper places a bare schema under a generic database,
 * so only vendor and version differ between cases. Only the supportsTemporaryTable property is
 * asked for.
 */
package com.ibm.datatools.db2.internal.ui.property.tester;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;

/** The "supportsTemporaryTable" test that enables the explorer's temporary table actions. */
class DatabaseTemporaryTablePropertyTesterTest {

	/** Outside the workbench: the data tools' containment, which finds an object's database. */
	@BeforeAll
	static void containment() throws Exception {
		// The registry is built only when none is set, so a registry the platform already provides
		// is kept.
		if (RegistryFactory.getRegistry() == null) {
			// One token serves as master and user token, and it is passed again to
			// addContribution, which checks it.
			Object token = Platform.TOKEN;
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// plugin.xml is read straight from the jar holding ContainmentServiceImpl, found
			// through that class's code source.
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) {
				// The contribution is made under the core bundle's id and is not persisted, as the
				// false argument says.
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"),
						false, null, null, token);
			}
			// Installing the registry as the default provider makes RegistryFactory.getRegistry
			// return it from then on.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	private static Schema schemaOf(String vendor, String version) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(vendor);
		db.setVersion(version);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		return schema;
	}

	@Test
	void luwFrom97AndAnyZSeriesSupportTemporaryTables() {
		DatabaseTemporaryTablePropertyTester tester = new DatabaseTemporaryTablePropertyTester();
		// LUW is accepted at V9.7 and refused at V9.5, zSeries passes even at V8 in compatibility
		// mode, and a non-DB2 vendor is refused.
		assertTrue(tester.test(schemaOf("DB2 UDB", "V9.7"), "supportsTemporaryTable", null, null));
		assertFalse(tester.test(schemaOf("DB2 UDB", "V9.5"), "supportsTemporaryTable", null, null));
		assertTrue(tester.test(schemaOf("DB2 UDB zSeries", "V8 (Compatibility Mode)"), "supportsTemporaryTable", null, null));
		assertFalse(tester.test(schemaOf("Oracle", "11"), "supportsTemporaryTable", null, null));
	}

	@Test
	void objectOutsideADatabaseIsRefused() {
		DatabaseTemporaryTablePropertyTester tester = new DatabaseTemporaryTablePropertyTester();
		// A schema outside any database gives the tester no database to read, and the call throws
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
				() -> tester.test(SQLSchemaFactory.eINSTANCE.createSchema(), "supportsTemporaryTable", null, null));
	}
}
