/*
 * Builds the catalog tables in an in-memory database, attaches a module named BILLING to schema
 * APP, and checks what is read back: its conditions and variables in order, their details, and its
 * execute privileges. Rows for another module and a grant without execute authority are included,
 * so filtering is tested and not just loading.
 */
package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;

/**
 * A module read from SYSCAT views made, as DB2 shapes them, in an in-memory H2 database.
 */
class LUWCatalogModuleTest {

	@Test
	void aModulesConditionsVariablesAndExecutePrivilegesAreReadFromTheCatalog() throws Exception {
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, and
		// NON_KEYWORDS lets DEFAULT serve as a column name in SYSCAT.VARIABLES.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:luwmodule;DB_CLOSE_DELAY=-1;NON_KEYWORDS=DEFAULT,VALUE", "db2inst1", "")) {
			try (Statement s = connection.createStatement()) {
				s.execute("CREATE SCHEMA SYSCAT");
				s.execute("CREATE TABLE SYSCAT.SCHEMATA (SCHEMANAME VARCHAR(128), REMARKS VARCHAR(254))");
				s.execute("INSERT INTO SYSCAT.SCHEMATA VALUES ('APP', NULL)");
				s.execute("CREATE TABLE SYSCAT.MODULEOBJECTS (OBJECTSCHEMA VARCHAR(128), OBJECTMODULENAME VARCHAR(128), OBJECTNAME VARCHAR(128), OBJECTTYPE VARCHAR(9), SPECIFICNAME VARCHAR(128), PUBLISHED CHAR(1))");
				// BILLING has one published condition and one unpublished variable; the LATE row
				// belongs to module OTHER and must not appear.
				s.execute("INSERT INTO SYSCAT.MODULEOBJECTS VALUES ('APP', 'BILLING', 'OVERDUE', 'CONDITION', NULL, 'Y'), ('APP', 'BILLING', 'CURRENCY', 'VARIABLE', NULL, 'N'),"
						+ " ('APP', 'OTHER', 'LATE', 'CONDITION', NULL, 'Y')");
				s.execute("CREATE TABLE SYSCAT.CONDITIONS (CONDSCHEMA VARCHAR(128), CONDMODULENAME VARCHAR(128), CONDNAME VARCHAR(128), SQLSTATE CHAR(5), REMARKS VARCHAR(254))");
				// The OTHER module's condition is also present, so only the matching module's
				// SQLSTATE should be read.
				s.execute("INSERT INTO SYSCAT.CONDITIONS VALUES ('APP', 'BILLING', 'OVERDUE', '75001', 'bill overdue'), ('APP', 'OTHER', 'LATE', '75002', NULL)");
				// SYSCAT.DATATYPES and SYSCAT.ROUTINES are created with no rows, so they add
				// nothing to the expected objects.
				s.execute("CREATE TABLE SYSCAT.DATATYPES (TYPESCHEMA VARCHAR(128), TYPEMODULENAME VARCHAR(128), TYPENAME VARCHAR(128), METATYPE CHAR(1), REMARKS VARCHAR(254), SOURCESCHEMA VARCHAR(128),"
						+ " SOURCEMODULENAME VARCHAR(128), SOURCENAME VARCHAR(128), LENGTH INT, SCALE SMALLINT, CODEPAGE SMALLINT, INSTANTIABLE CHAR(1), FINAL CHAR(1), ARRAY_LENGTH INT)");
				s.execute("CREATE TABLE SYSCAT.VARIABLES (VARSCHEMA VARCHAR(128), VARMODULENAME VARCHAR(128), VARNAME VARCHAR(128), TYPESCHEMA VARCHAR(128), TYPEMODULENAME VARCHAR(128), TYPENAME VARCHAR(128),"
						+ " LENGTH INT, SCALE SMALLINT, CODEPAGE SMALLINT, READONLY CHAR(1), REMARKS VARCHAR(254), DEFAULT VARCHAR(254))");
				// The doubled quotes store the default as the SQL literal 'EUR'; the length 3 is
				// what the test later reads from the variable's type.
				s.execute("INSERT INTO SYSCAT.VARIABLES VALUES ('APP', 'BILLING', 'CURRENCY', 'SYSIBM', NULL, 'VARCHAR', 3, 0, 1208, 'N', NULL, '''EUR''')");
				s.execute("CREATE TABLE SYSCAT.ROUTINES (ROUTINESCHEMA VARCHAR(128), ROUTINEMODULENAME VARCHAR(128), ROUTINENAME VARCHAR(128), ROUTINETYPE CHAR(1), FUNCTIONTYPE CHAR(1),"
						+ " SPECIFICNAME VARCHAR(128), LANGUAGE CHAR(8), PARAMETER_STYLE CHAR(8), CREATE_TIME TIMESTAMP, ALTER_TIME TIMESTAMP, REMARKS VARCHAR(254), ORIGIN CHAR(1), DIALECT VARCHAR(10))");
				s.execute("CREATE TABLE SYSCAT.MODULEAUTH (GRANTOR VARCHAR(128), GRANTORTYPE CHAR(1), GRANTEE VARCHAR(128), GRANTEETYPE CHAR(1), MODULESCHEMA VARCHAR(128), MODULENAME VARCHAR(128), EXECUTEAUTH CHAR(1))");
				// Only CLERKS, a group ('G'), holds EXECUTEAUTH 'Y'; ANN's 'N' row must yield no
				// privilege.
				s.execute("INSERT INTO SYSCAT.MODULEAUTH VALUES ('DB2INST1', 'U', 'CLERKS', 'G', 'APP', 'BILLING', 'Y'), ('SYSIBM', 'S', 'ANN', 'U', 'APP', 'BILLING', 'N')");
			}
			LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
			database.setVendor("DB2 UDB");
			database.setVersion("V9.7");
			// The module is given only a name, so everything asserted below has to come from the
			// catalog rows.
			LUWCatalogModule module = new LUWCatalogModule();
			module.setName("BILLING");
			((DB2Schema) database.getSchema("APP")).getModules().add(module);

			List<String> objects = new ArrayList<String>();
			for (LUWModuleObject object : module.getModuleObjects())
				objects.add(object.getName());
			// The expected order matches the MODULEOBJECTS insert order, and LATE is absent.
			assertEquals(List.of("OVERDUE", "CURRENCY"), objects);
			LUWModuleCondition overdue = (LUWModuleCondition) module.getModuleObjects().get(0);
			assertEquals("75001", overdue.getSqlstate());
			// The published flag comes from the MODULEOBJECTS row, since SYSCAT.CONDITIONS has no
			// such column.
			assertEquals(true, overdue.isPublished());
			LUWModuleGlobalVariable currency = (LUWModuleGlobalVariable) module.getModuleObjects().get(1);
			assertEquals(3, ((CharacterStringDataType) currency.getContainedType()).getLength());

			// There is one privilege, not two, because ANN's row does not grant execute.
			assertEquals(1, module.getPrivileges().size());
			Privilege execute = (Privilege) module.getPrivileges().get(0);
			assertEquals("EXECUTE", execute.getAction());
			assertInstanceOf(Group.class, execute.getGrantee());
			assertEquals("CLERKS", execute.getGrantee().getName());
		}
	}
}
