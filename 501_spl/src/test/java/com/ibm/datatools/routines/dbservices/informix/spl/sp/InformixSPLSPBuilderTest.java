/*
 * The @BeforeAll method installs a definition registry, starts tracing if none is running, and
 * builds a proxy ConnectionInfo bound to the Informix 10.0 definition and the database "stores".
 * inSchema places a routine under the schema "informix" of an Informix database and gives it SPL
 * language and a CREATE source. Both helpers are public and static, so they can be used from
 * outside this class.
 */
package com.ibm.datatools.routines.dbservices.informix.spl.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

/**
 * The statements the Informix SPL builders send to drop a routine before creating it again: by
 * name on a database that is not ANSI, by owner and name on an ANSI database (where each routine
 * belongs to its owner).
 */
public class InformixSPLSPBuilderTest {

	/**
	 * Stays null until informix() has run.
	 */
	private static ConnectionInfo info;

	public static ConnectionInfo info() {
		return info;
	}

	@BeforeAll
	public static void informix() throws Exception {
		DefinitionRegistryStandIn.install();
		// Tracing is only initialized when no trace manager exists yet, and it writes to a fresh
		// temp file.
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// This lookup goes through the registry installed above, so the install must come first.
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Informix", "10.0"); //$NON-NLS-1$ //$NON-NLS-2$
		info = (ConnectionInfo) Proxy.newProxyInstance(InformixSPLSPBuilderTest.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
					// Methods not named here get false for boolean, 0 for int and null otherwise.
					// For example, any boolean query on the connection answers false.
					switch (m.getName()) {
					case "getDatabaseDefinition": return def; //$NON-NLS-1$
					case "getName": case "getDatabaseName": return "stores"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					case "hashCode": return 1; //$NON-NLS-1$
					case "equals": return p == args[0]; //$NON-NLS-1$
					}
					Class<?> r = m.getReturnType();
					return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
				});
	}

	/**
	 * The schema name set here is the owner that the ANSI DROP statement puts in quotes before the
	 * routine name.
	 */
	public static <T extends org.eclipse.datatools.modelbase.sql.routines.Routine> T inSchema(T routine, String name) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("Informix"); //$NON-NLS-1$
		db.setVersion("10.0"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("informix"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		routine.setName(name);
		routine.setLanguage("SPL"); //$NON-NLS-1$
		routine.setSchema(schema);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody("CREATE PROCEDURE " + name + "() END PROCEDURE"); //$NON-NLS-1$ //$NON-NLS-2$
		routine.setSource(source);
		return routine;
	}

	@Test
	void dropsByNameOrByOwnerOnAnAnsiDatabase() throws Exception {
		DB2Procedure sp = inSchema(DB2ModelFactory.eINSTANCE.createDB2Procedure(), "raise_prices"); //$NON-NLS-1$
		InformixSPLSPBuilder spBuilder = new InformixSPLSPBuilder(info, sp);
		// For "raise_prices" in schema "informix", false gives the bare name, while true gives
		// "informix" quoted, then a dot, then the name.
		assertEquals("DROP PROCEDURE raise_prices", spBuilder.getDdl(false)); //$NON-NLS-1$
		assertEquals("DROP PROCEDURE \"informix\".raise_prices", spBuilder.getDdl(true)); //$NON-NLS-1$

	}
}
