package com.ibm.datatools.routines.dbservices.luw.java.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.luw.java.ServicesForLUWJavaSP;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;

/**
 * The statement the DB2 LUW Java procedure dropper sends: the procedure's specific name looked up
 * in the catalog by schema, name and parameter count (SYSIBM.SYSROUTINES, stood in for by an
 * in-memory H2 database), then DROP SPECIFIC PROCEDURE, so that an overloaded procedure of the
 * same name stays.
 */
class JavaSPUNODropperTest {

	@Test
	void dropsTheProcedureOfItsSignatureBySpecificName() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DbservicesPlugin.getTraceManager() == null) {
			DbservicesPlugin.initializeTraceForHeadlessMode(Files.createTempFile("dbservices", ".trace").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:luwdrop")) { //$NON-NLS-1$
			Statement s = con.createStatement();
			s.execute("CREATE SCHEMA SYSIBM"); //$NON-NLS-1$
			s.execute("CREATE TABLE SYSIBM.SYSROUTINES (ROUTINESCHEMA VARCHAR(128), ROUTINENAME VARCHAR(128)," //$NON-NLS-1$
					+ " SPECIFICNAME VARCHAR(128), PARM_COUNT INT, ROUTINETYPE CHAR(1), ROUTINEMODULEID INT)"); //$NON-NLS-1$
			s.execute("INSERT INTO SYSIBM.SYSROUTINES VALUES ('APP', 'TWICE', 'SQL0001', 1, 'P', NULL)," //$NON-NLS-1$
					+ " ('APP', 'TWICE', 'SQL0002', 2, 'P', NULL), ('APP', 'TWICE', 'SQL0003', 2, 'F', NULL)"); //$NON-NLS-1$
			ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
						switch (m.getName()) {
						case "getSharedConnection": return con; //$NON-NLS-1$
						case "getDatabaseDefinition": return def; //$NON-NLS-1$
						case "getDatabaseProductVersion": return "SQL09070"; //$NON-NLS-1$ //$NON-NLS-2$ (as a DB2 9.7 server reports it)
						case "getName": case "getDatabaseName": return "SAMPLE"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						case "hashCode": return 1; //$NON-NLS-1$
						case "equals": return p == args[0]; //$NON-NLS-1$
						}
						Class<?> r = m.getReturnType();
						return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
					});

			Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
			db.setVendor("DB2 UDB"); //$NON-NLS-1$
			db.setVersion("V9.7"); //$NON-NLS-1$
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName("APP"); //$NON-NLS-1$
			db.getSchemas().add(schema);
			DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			sp.setName("TWICE"); //$NON-NLS-1$
			sp.setLanguage("JAVA"); //$NON-NLS-1$
			sp.setSchema(schema);
			for (String name : new String[] { "N", "RESULT" }) { //$NON-NLS-1$ //$NON-NLS-2$
				Parameter parm = SQLRoutinesFactory.eINSTANCE.createParameter();
				parm.setName(name);
				parm.setDataType(def.getPredefinedDataType("INTEGER")); //$NON-NLS-1$
				sp.getParameters().add(parm);
			}

			ServicesForLUWJavaSP services = new ServicesForLUWJavaSP();
			services.setup(info, sp);
			JavaSPUNODropper dropper = new JavaSPUNODropper(info, sp);
			dropper.setServices(services);
			dropper.setJDBCConnection(con);
			assertEquals("DROP SPECIFIC PROCEDURE APP.SQL0002", dropper.genDropDDL()); //$NON-NLS-1$
		}
	}

	/** A procedure whose model has no source has no SQLJ package, so there is none to drop. */
	@Test
	void procedureWithoutSourceDropsNoPackage() throws Exception {
		DefinitionRegistryStandIn.install();
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, args) -> {
					switch (m.getName()) {
					case "getDatabaseDefinition": return def; //$NON-NLS-1$
					case "getDatabaseProductVersion": return "SQL09070"; //$NON-NLS-1$ //$NON-NLS-2$
					case "hashCode": return 2; //$NON-NLS-1$
					case "equals": return p == args[0]; //$NON-NLS-1$
					}
					Class<?> r = m.getReturnType();
					return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
				});
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("NOSRC"); //$NON-NLS-1$
		sp.setLanguage("JAVA"); //$NON-NLS-1$
		new JavaSPUNODropper(info, sp).dropDB2Package();
	}
}
