/*
 * Runs two DB2 validation rules against small in-memory models built with the EMF factories. Each
 * rule gets a dynamic-proxy validation context whose failure status puts the message arguments
 * into the message text, so the tests can check which arguments a rule reported.
 */
package com.ibm.datatools.db2.validation.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;

class DB2RulesTest {

	/** A validation context on one target: a failure status carries its message arguments. */
	static IValidationContext context(EObject target) {
		// The proxy answers only three context methods, chosen by name; every other method returns
		// null, so a rule that calls anything else gets null back.
		return (IValidationContext) Proxy.newProxyInstance(IValidationContext.class.getClassLoader(), new Class[] { IValidationContext.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getTarget" -> target;
					case "createSuccessStatus" -> Status.OK_STATUS;
					// createFailureStatus takes varargs, so args[0] is the whole argument array;
					// two arguments "A" and "B" give the message "[A, B]".
					case "createFailureStatus" -> new Status(IStatus.ERROR, "test", Arrays.toString((Object[]) args[0]));
					default -> null;
				});
	}

	@Test
	void materializedQueryTableWithABrokenQueryFails() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("APP");
		schema.setDatabase(db);
		DB2MaterializedQueryTable mqt = DB2ModelFactory.eINSTANCE.createDB2MaterializedQueryTable();
		mqt.setName("TOTALS");
		mqt.setSchema(schema);
		QueryExpressionDefault query = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		query.setSQL("SELECT DEPT, SUM(SALARY) FROM EMP GROUP BY DEPT");
		mqt.setQueryExpression(query);
		// A well-formed GROUP BY query on the same table is expected to pass first.
		assertTrue(new SQLSyntax().validate(context(mqt)).isOK());

		// Only the SQL text changes, so the failure can come only from the empty select list.
		query.setSQL("SELECT FROM EMP");
		IStatus status = new SQLSyntax().validate(context(mqt));
		assertEquals(IStatus.ERROR, status.getSeverity());
		// The table name is the first message argument, and at least one more argument follows it.
		assertTrue(status.getMessage().startsWith("[TOTALS, "));
	}

	@Test
	void aliasWithoutTableFails() {
		DB2Alias alias = DB2ModelFactory.eINSTANCE.createDB2Alias();
		alias.setName("EMPLOYEES");
		// An alias with no aliased table fails, with its name as the only message argument.
		assertEquals("[EMPLOYEES]", new AliasReferencesTable().validate(context(alias)).getMessage());
		alias.setAliasedTable(DB2ModelFactory.eINSTANCE.createDB2Table());
		assertTrue(new AliasReferencesTable().validate(context(alias)).isOK());
	}
}
