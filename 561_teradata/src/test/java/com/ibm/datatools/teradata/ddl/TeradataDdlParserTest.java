/*
 * Runs TeradataDdlParser on catalog DDL text to find the kind of a CREATE TYPE request and to
 * split a check constraint into its name and condition. It also checks that TeradataDdlScript
 * orders its statements by kind, not by the order they were added in.
 */
package com.ibm.datatools.teradata.ddl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.junit.jupiter.api.Test;

/** The catalog's DDL text taken apart, and the order of generated statements. */
class TeradataDdlParserTest {

	private final TeradataDdlParser parser = new TeradataDdlParser(null);

	@Test
	void typeKindFollowsWhatComesAfterAs() {
		// AS followed by a predefined type gives "D", and AS followed by a parenthesized attribute
		// list gives "S".
		assertEquals("D", parser.parseKindUDTRequest("CREATE TYPE SYSUDTLIB.EURO AS DECIMAL(8,2) FINAL;"));
		assertEquals("S", parser.parseKindUDTRequest("CREATE TYPE SYSUDTLIB.ADDR AS (STREET VARCHAR(20), ZIP CHAR(5)) NOT FINAL;"));
		// Text that is not a CREATE TYPE request gives the empty string.
		assertEquals("", parser.parseKindUDTRequest("CREATE TABLE T (A INT);"));
	}

	@Test
	void checkConstraintsTakeTheirConditionAndName() {
		CheckConstraint named = SQLConstraintsFactory.eINSTANCE.createCheckConstraint();
		// The name comes from the CONSTRAINT clause. The condition is what lies inside the outer
		// parentheses after CHECK, with those parentheses dropped.
		parser.parseCheckConstraint(named, "CONSTRAINT QTY_POSITIVE CHECK ((QTY > 0) AND (QTY < 1000))");
		assertEquals("QTY_POSITIVE", named.getName());
		assertEquals("(QTY > 0) AND (QTY < 1000)", named.getSearchCondition().getSQL());

		CheckConstraint generated = SQLConstraintsFactory.eINSTANCE.createCheckConstraint();
		generated.setName("ORDERS_CK1");
		// A constraint that already has a name keeps it over the quoted name in the text. The
		// parenthesis inside the string literal does not end the condition.
		parser.parseCheckConstraint(generated, "CONSTRAINT \"Other\" CHECK (STATE <> ')')");
		assertEquals("ORDERS_CK1", generated.getName());
		assertEquals("STATE <> ')'", generated.getSearchCondition().getSQL());
	}

	@Test
	void commentsComeAfterTheObjectsAndRoutinesKeepTheirPlace() {
		TeradataDdlScript script = new TeradataDdlScript();
		script.addCommentOnStatement("COMMENT ON TABLE S.T AS 'orders'");
		script.addCreateRoutineStatement("CREATE PROCEDURE S.P () BEGIN END");
		script.addCreateTableStatement("CREATE TABLE S.T (A INT)");
		script.addDropRoutineStatement("DROP PROCEDURE S.P");
		// Drops come first, then tables, then routines, then comments, whatever order they were
		// added in.
		assertArrayEquals(new String[] { "DROP PROCEDURE S.P", "CREATE TABLE S.T (A INT)", "CREATE PROCEDURE S.P () BEGIN END",
				"COMMENT ON TABLE S.T AS 'orders'" }, script.getStatements());
	}
}
