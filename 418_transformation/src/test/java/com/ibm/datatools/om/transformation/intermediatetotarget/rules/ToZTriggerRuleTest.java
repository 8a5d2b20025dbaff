/*
 * Checks that the z/OS trigger rule leaves a body unchanged when BEGIN and ATOMIC are split by a
 * newline and spaces, so ATOMIC is not added again.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsFactory;
import org.junit.jupiter.api.Test;

/** The z/OS target's trigger step: the trigger body gets BEGIN ATOMIC, once. */
class ToZTriggerRuleTest {

	@Test
	void aBodyWithAtomicOnTheNextLineStaysAsItIs() {
		String body = "CREATE TRIGGER NEWEMP AFTER INSERT ON EMP FOR EACH ROW BEGIN\n    ATOMIC UPDATE DEPT SET N = N + 1; END";
		SQLStatementDefault statement = SQLStatementsFactory.eINSTANCE.createSQLStatementDefault();
		// The SQL set on the statement must equal the input exactly, whitespace included.
		ToZTriggerRule.getInstance().setActionStatement(body, statement);
		assertEquals(body, statement.getSQL());
	}
}
