/*
 * Checks that LUWDbUtil.getVersion turns the version string of a "DB2 UDB" database model into a
 * float, with or without a leading "V" and with a third part. The helper builds the Database model
 * object. Before that, once per JVM, it sets a default extension registry that holds only the
 * databaseDefinition extension point, and makes an RDBCorePlugin if none is the default.
 */
package com.ibm.datatools.db2.luw.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

class LUWDbUtilTest {

	/** An extension registry with the database definition point and no definitions. */
	private static Database database(String version) throws Exception {
		// Only the first call builds the registry; later calls find it through getRegistry and
		// skip this block.
		if (RegistryFactory.getRegistry() == null) {
			// One token serves as both master and user token, so the contribution made with it
			// below is accepted.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// A single extension point with no extensions contributing to it.
			String point = "<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/></plugin>";
			// The contributor name is the namespace, so the point's full id is that name plus
			// ".databaseDefinition".
			registry.addContribution(new java.io.ByteArrayInputStream(point.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion(version);
		return db;
	}

	@Test
	void aDatabasesVersionIsReadAsANumber() throws Exception {
		// The tolerance is needed because 9.7 has no exact float value.
		assertEquals(9.7f, LUWDbUtil.getVersion(database("V9.7")), 0.001f);
		assertTrue(LUWDbUtil.getVersion(database("V8.2")) < 9.0f);
		// No "V" prefix and a third part still give 10.1.
		assertEquals(10.1f, LUWDbUtil.getVersion(database("10.1.0")), 0.001f);
	}
}
