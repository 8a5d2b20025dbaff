/*
 * Runs one valid and one invalid query through the syntax checker against a DB2 database model,
 * checking the verdict and the error message each leaves.
 */
package com.ibm.datatools.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

class SQLSyntaxCheckHelperTest {

	/** A materialized query table's query: parsed, and on a syntax error the parser's message kept. */
	@Test
	void parsesQueryAndKeepsTheParsersMessage() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		SQLSyntaxCheckHelper helper = new SQLSyntaxCheckHelper();

		assertTrue(helper.isValidSQL("SELECT NAME, SALARY FROM EMP WHERE SALARY > 1000", db, "APP"));
		// A passing check leaves no message behind.
		assertNull(helper.getErrorMsg());

		// A query with no select list fails to parse, and the parser's message is kept.
		assertFalse(helper.isValidSQL("SELECT FROM EMP", db, "APP"));
		assertNotNull(helper.getErrorMsg());
	}
}
