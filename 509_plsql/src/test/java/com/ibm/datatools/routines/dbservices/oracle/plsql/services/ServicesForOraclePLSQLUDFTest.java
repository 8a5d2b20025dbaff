/*
 * Tests that dropping a PL/SQL function through the Oracle function services removes only the
 * function named. It creates schema SCOTT in an in-memory Derby database with two functions, TAX
 * and TIP, and a proxy ConnectionInfo that answers with that connection and the Oracle 11
 * definition. It then builds a model function TAX in schema SCOTT, drops it on the calling thread,
 * and reads Derby's catalog to check that TAX is gone and TIP remains.
 */
package com.ibm.datatools.routines.dbservices.oracle.plsql.services;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * Drop of an Oracle PL/SQL function through its services: DROP FUNCTION by its schema-qualified
 * name (Oracle functions have no specific names), sent on the connection of the services. The
 * server is stood in for by in-memory Derby, which takes the same statement.
 */
class ServicesForOraclePLSQLUDFTest {

	/**
	 * Derby records functions as aliases in SYS.SYSALIASES. Joining to SYS.SYSSCHEMAS limits the
	 * match to schema SCOTT, and the query is true when at least one row comes back.
	 */
	private static boolean exists(Connection con, String name) throws Exception {
		PreparedStatement ps = con.prepareStatement("SELECT 1 FROM SYS.SYSALIASES A JOIN SYS.SYSSCHEMAS S" //$NON-NLS-1$
				+ " ON A.SCHEMAID = S.SCHEMAID WHERE S.SCHEMANAME = ? AND A.ALIAS = ?"); //$NON-NLS-1$
		ps.setString(1, "SCOTT"); //$NON-NLS-1$
		ps.setString(2, name);
		return ps.executeQuery().next();
	}

	@Test
	void dropsTheFunctionByItsQualifiedName() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Oracle", "11"); //$NON-NLS-1$ //$NON-NLS-2$
		// Derby writes its error log to the file named by this property, so the log goes to a
		// temporary file instead of the working directory.
		System.setProperty("derby.stream.error.file", Files.createTempFile("derby", ".log").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (Connection con = DriverManager.getConnection("jdbc:derby:memory:oracleudf;create=true")) { //$NON-NLS-1$
			Statement s = con.createStatement();
			s.execute("CREATE SCHEMA SCOTT"); //$NON-NLS-1$
			// Two functions exist so that the test can show the drop reaches only the one named.
			// Both are backed by Math.abs, which takes and returns a double.
			for (String f : new String[] { "TAX", "TIP" }) { //$NON-NLS-1$ //$NON-NLS-2$
				s.execute("CREATE FUNCTION SCOTT." + f + "(X DOUBLE) RETURNS DOUBLE LANGUAGE JAVA PARAMETER STYLE JAVA" //$NON-NLS-1$ //$NON-NLS-2$
						+ " NO SQL EXTERNAL NAME 'java.lang.Math.abs'"); //$NON-NLS-1$
			}
			// Only the methods listed get real answers. Any other method returns false for
			// boolean, 0 for int and null otherwise.
			ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
						switch (m.getName()) {
						case "getSharedConnection": return con; //$NON-NLS-1$
						case "getDatabaseDefinition": return def; //$NON-NLS-1$
						case "getName": case "getDatabaseName": return "ORCL"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						// hashCode and equals are answered because otherwise the handler would
						// return null for them, and unboxing that null to int or boolean would
						// throw.
						case "hashCode": return 1; //$NON-NLS-1$
						case "equals": return p == args[0]; //$NON-NLS-1$
						}
						Class<?> r = m.getReturnType();
						return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
					});
			Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
			db.setVendor("Oracle"); //$NON-NLS-1$
			db.setVersion("11"); //$NON-NLS-1$
			Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
			schema.setName("SCOTT"); //$NON-NLS-1$
			db.getSchemas().add(schema);
			// The function's link to schema SCOTT is what lets the statement name it SCOTT.TAX.
			DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
			udf.setName("TAX"); //$NON-NLS-1$
			udf.setLanguage("PL/SQL"); //$NON-NLS-1$
			udf.setSchema(schema);

			ServicesForOraclePLSQLUDF services = new ServicesForOraclePLSQLUDF();
			services.setup(info, udf);
			DropOptions options = new DropOptions();
			// The drop runs on the calling thread, so it has finished before the assertions below
			// run.
			options.setDoInSeparateThread(false);
			services.drop(options);

			assertFalse(exists(con, "TAX")); //$NON-NLS-1$
			assertTrue(exists(con, "TIP")); //$NON-NLS-1$
		}
	}
}
