/*
 * Tests which DDL the z/OS V9 native SQL procedure builder generates for version V2 of APP.PING.
 * Each test builds an empty in-memory H2 connection and a proxy ConnectionInfo reporting the V9
 * definition and product version DSN09015. It sets the builder's existence flags directly instead
 * of having them read from a catalog, then calls only genCreateDDL and checks how the text begins.
 * When the same version exists, the text is ALTER ... REPLACE VERSION V2. When only other versions
 * exist and the procedure is dropped before create, it is a plain CREATE.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

/**
 * Build of a native SQL procedure version on DB2 for z/OS V9: when the server already holds the
 * procedure's version, the DDL sent replaces that version (ALTER PROCEDURE ... REPLACE VERSION).
 */
class SqlNativeSPZOSBuilderTest {

	@Test
	void existingVersionIsReplaced() throws Exception {
		// Each test repeats this setup so it can run alone; the null check keeps tracing from
		// being set up twice.
		DefinitionRegistryStandIn.install();
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// No tables are created here, because the existence flags are set on the builder by hand
		// before the DDL is generated.
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:zosv9")) { //$NON-NLS-1$
			ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
						switch (m.getName()) {
						case "getSharedConnection": return con; //$NON-NLS-1$
						case "getDatabaseDefinition": return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry() //$NON-NLS-1$
								.getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
						case "getDatabaseProductVersion": return "DSN09015"; //$NON-NLS-1$ //$NON-NLS-2$
						case "getName": case "getDatabaseName": return "DSNZ"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						case "hashCode": return 1; //$NON-NLS-1$
						case "equals": return p == args[0]; //$NON-NLS-1$
						}
						Class<?> r = m.getReturnType();
						return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
					});
			Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
			db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
			db.setVersion("V9 (New-Function Mode)"); //$NON-NLS-1$
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName("APP"); //$NON-NLS-1$
			db.getSchemas().add(schema);
			DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			sp.setName("PING"); //$NON-NLS-1$
			sp.setLanguage("SQL"); //$NON-NLS-1$
			// The model's version V2 matches the VERSION V2 clause in the source, and the REPLACE
			// VERSION clause is expected to name that version.
			sp.setVersion("V2"); //$NON-NLS-1$
			sp.setSchema(schema);
			DB2Source src = DB2ModelFactory.eINSTANCE.createDB2Source();
			src.setBody("CREATE PROCEDURE APP.PING ()\nVERSION V2\nLANGUAGE SQL\nBEGIN\nEND"); //$NON-NLS-1$
			sp.setSource(src);

			SqlNativeSPZOSBuilder builder = new SqlNativeSPZOSBuilder(info, sp);
			// Marks the same procedure with the same version as present on the server, which
			// selects the replace path.
			builder.sameNativeRoutineWithSameVersionExist = true;
			// Only the text is generated; nothing is sent to the connection.
			String ddl = builder.genCreateDDL();
			assertTrue(ddl.startsWith("ALTER PROCEDURE APP.PING"), ddl); //$NON-NLS-1$
			assertTrue(ddl.contains("REPLACE VERSION V2"), ddl); //$NON-NLS-1$
		}
	}

	/**
	 * With the drop option the whole procedure is dropped first, so a build when only other
	 * versions are on the server sends the procedure's CREATE, not an ADD VERSION.
	 */
	@Test
	void droppedProcedureWithOtherVersionsIsCreated() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:zosv9drop")) { //$NON-NLS-1$
			ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
						switch (m.getName()) {
						case "getSharedConnection": return con; //$NON-NLS-1$
						case "getDatabaseDefinition": return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry() //$NON-NLS-1$
								.getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
						case "getDatabaseProductVersion": return "DSN09015"; //$NON-NLS-1$ //$NON-NLS-2$
						// Unlike the first test's proxy, this one does not answer getName or
						// getDatabaseName, so both return null.
						case "hashCode": return 2; //$NON-NLS-1$
						case "equals": return p == args[0]; //$NON-NLS-1$
						}
						Class<?> r = m.getReturnType();
						return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
					});
			Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
			db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
			db.setVersion("V9 (New-Function Mode)"); //$NON-NLS-1$
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName("APP"); //$NON-NLS-1$
			db.getSchemas().add(schema);
			DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			sp.setName("PING"); //$NON-NLS-1$
			sp.setLanguage("SQL"); //$NON-NLS-1$
			sp.setVersion("V2"); //$NON-NLS-1$
			sp.setSchema(schema);
			DB2Source src = DB2ModelFactory.eINSTANCE.createDB2Source();
			src.setBody("CREATE PROCEDURE APP.PING ()\nVERSION V2\nLANGUAGE SQL\nBEGIN\nEND"); //$NON-NLS-1$
			sp.setSource(src);

			SqlNativeSPZOSBuilder builder = new SqlNativeSPZOSBuilder(info, sp);
			// Only other versions are marked as present, and setting the drop option is what leads
			// to a plain CREATE instead of an ADD VERSION.
			builder.sameNativeRoutineWithDifferntVersionExist = true;
			builder.setDropBeforeCreate(true);
			String ddl = builder.genCreateDDL();
			assertTrue(ddl.startsWith("CREATE PROCEDURE APP.PING"), ddl); //$NON-NLS-1$
		}
	}
}
