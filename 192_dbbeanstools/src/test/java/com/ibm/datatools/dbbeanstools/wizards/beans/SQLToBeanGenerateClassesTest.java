/*
 * Builds an in-memory model of schema HR holding table EMP and a SELECT statement over that table.
 * It fills a SQLToBeanData with the statement, a DB2 definition, the class and package names and
 * driver-manager connection settings. It then checks the source that SQLToBeanGenerateClasses
 * produces, by substring. The first test covers the bean and its row helper class; the second
 * covers how the user name and password are escaped as Java literals. The database definition
 * registry is set up once, before all tests, and both tests depend on it.
 */
package com.ibm.datatools.dbbeanstools.wizards.beans;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;

/**
 * Generate JavaBean on a SELECT statement: the bean class runs the statement through a select bean over a driver
 * manager connection, and its row helper class is generated with it.
 */
class SQLToBeanGenerateClassesTest {

	/**
	 * Runs once for the class; both tests read the definition for "DB2 UDB" "V9.1" through
	 * RDBCorePlugin's registry.
	 */
	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
		// When no RDBCorePlugin instance exists yet, one is constructed so that getDefault below
		// returns a plug-in whose registry can be queried.
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	@Test
	void selectStatementGivesASelectBeanAndItsRowClass() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR"); //$NON-NLS-1$
		db.getSchemas().add(hr);
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP"); //$NON-NLS-1$
		hr.getTables().add(emp);
		// Statement kind 0 yields a SELECT statement, as the cast requires. Its FROM clause starts
		// empty and the next line adds EMP to it.
		QuerySelectStatement stmt = (QuerySelectStatement) SWCreateStatementHelper.createNewStatement(0, db);
		((QuerySelect) stmt.getQueryExpr().getQuery()).getFromClause().add(TableHelper.createTableExpressionForTable(emp));

		// The generator reads the database definition from the data, so an unknown product or
		// version here breaks the bean text.
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.1"); //$NON-NLS-1$ //$NON-NLS-2$
		SQLToBeanData data = new SQLToBeanData();
		data.setSQLStatement(stmt);
		data.setDatabaseDefinition(def);
		data.setJavaClassName("EmpBean"); //$NON-NLS-1$
		data.setJavaPackageName("hr.beans"); //$NON-NLS-1$
		data.setUseDriverManager(true);
		data.setDriverName("com.example.Driver"); //$NON-NLS-1$
		data.setURL("jdbc:example:hr"); //$NON-NLS-1$
		// Without this flag the helper is not requested, and generateHelper is what the last
		// assertion checks.
		data.setGenHelperClass(true);

		SQLToBeanGenerateClasses gen = new SQLToBeanGenerateClasses(data);
		String bean = gen.generateBean();
		// Each assertion passes the generated source as its message, so a failure prints the whole
		// text.
		assertTrue(bean.contains("public class EmpBean"), bean); //$NON-NLS-1$
		assertTrue(bean.contains("DBSelect"), bean); //$NON-NLS-1$
		// The table appears qualified by its schema, HR.EMP, taken from the schema the table was
		// added to.
		assertTrue(bean.contains("SELECT * FROM HR.EMP"), bean); //$NON-NLS-1$
		assertTrue(bean.contains("jdbc:example:hr"), bean); //$NON-NLS-1$
		// The row class is named after the bean with "Row" appended: EmpBean gives EmpBeanRow.
		String row = gen.generateHelper();
		assertTrue(row.contains("class EmpBeanRow"), row); //$NON-NLS-1$
	}

	@Test
	void userAndPasswordInTheBeanAreValidJavaStrings() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR"); //$NON-NLS-1$
		db.getSchemas().add(hr);
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP"); //$NON-NLS-1$
		hr.getTables().add(emp);
		QuerySelectStatement stmt = (QuerySelectStatement) SWCreateStatementHelper.createNewStatement(0, db);
		((QuerySelect) stmt.getQueryExpr().getQuery()).getFromClause().add(TableHelper.createTableExpressionForTable(emp));

		SQLToBeanData data = new SQLToBeanData();
		data.setSQLStatement(stmt);
		data.setDatabaseDefinition(RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.1")); //$NON-NLS-1$ //$NON-NLS-2$
		data.setJavaClassName("EmpBean"); //$NON-NLS-1$
		data.setJavaPackageName("hr.beans"); //$NON-NLS-1$
		data.setUseDriverManager(true);
		data.setDriverName("com.example.Driver"); //$NON-NLS-1$
		data.setURL("jdbc:example:hr"); //$NON-NLS-1$
		// With this style the user name and password are written into the generated code as
		// literals, which is why their escaping is checked.
		data.setAuthenticationStyle(SQLToBeanData.AUTHENTICATION_IN_METHOD);
		// The Java literal here holds one backslash between "ann" and "hr".
		data.setUserName("ann\\hr"); //$NON-NLS-1$
		data.setPassword("say \"hi\""); //$NON-NLS-1$

		String bean = new SQLToBeanGenerateClasses(data).generateBean();
		// The single backslash must appear doubled inside the generated literal. This assertion's
		// own Java literal doubles each of those again, giving four.
		assertTrue(bean.contains(".setUsername(\"ann\\\\hr\");"), bean); //$NON-NLS-1$
		// The password text say "hi" must appear with each quote escaped as \" inside the
		// generated string literal.
		assertTrue(bean.contains(".setPassword(\"say \\\"hi\\\"\");"), bean); //$NON-NLS-1$
	}
}
