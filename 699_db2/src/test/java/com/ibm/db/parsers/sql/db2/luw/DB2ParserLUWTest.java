/*
 * Tests the generated LUW parser tree directly, without a controller. statements() lexes a script
 * with DB2Lexer, parses it with DB2ParserLUW and flattens Goal, then each SQLStatementList, then
 * each SQLStatement, into a list of procedure-statement nodes. The static messages field keeps the
 * error handler of the latest call so a test can read its errors afterwards. The tests cast the
 * nodes to their generated classes and compare the text of name nodes.
 */
package com.ibm.db.parsers.sql.db2.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.db.parsers.sql.db2.common.ErrorMessageHandler;
import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;

class DB2ParserLUWTest {

	/**
	 * Replaced on every statements() call, so it holds only the messages of the most recent parse.
	 */
	private static ErrorMessageHandler messages;

	/** Each statement of a script, as the change list manager walks the tree. */
	private static List<Object> statements(String script, int repair) {
		DB2Lexer lexer = new DB2Lexer(script.toCharArray());
		messages = new ErrorMessageHandler();
		lexer.setMessageHandler(messages);
		DB2ParserLUW parser = new DB2ParserLUW(lexer);
		lexer.lexer(parser);
		// The repair argument is passed through unchanged. With 0, "DROP TABLE ;" yields no
		// statement; with -1 it yields one.
		Object ast = parser.parser(repair);
		List<Object> list = new ArrayList<Object>();
		// A parse that gives no IGoal results in an empty list rather than an exception.
		if (ast instanceof DB2ParserLUW.IGoal) {
			for (Object child : ((DB2ParserLUW.Goal) ast).getAllChildren()) {
				DB2ParserLUW.SQLStatementList statements = (DB2ParserLUW.SQLStatementList) child;
				for (Object statement : statements.getAllChildren()) {
					list.add(((DB2ParserLUW.SQLStatement) statement).get_SQL_procedure_statement());
				}
			}
		}
		return list;
	}

	@Test
	void readsTheObjectsOfDDLStatements() {
		List<Object> s = statements("CREATE TABLE ADMIN.ORDERS (ID INT NOT NULL, AMOUNT DECIMAL(9,2));\n"
				+ "CREATE OR REPLACE VIEW V1 AS SELECT * FROM ADMIN.ORDERS;\n"
				+ "CREATE FUNCTION ADMIN.TAX (A DECIMAL(9,2)) RETURNS DECIMAL(9,2) BEGIN RETURN A * 0.2; END;\n"
				+ "CREATE TYPE ADMIN.ADDRESS AS (STREET VARCHAR(30)) MODE DB2SQL;\n"
				+ "DROP SPECIFIC FUNCTION ADMIN.TAX_1;\nDROP INDEX IX1;\nALTER TABLE ADMIN.ORDERS ADD COLUMN NOTE VARCHAR(10);\n"
				+ "RENAME TABLE ADMIN.ORDERS TO ORDERS_OLD;\nGRANT SELECT ON ADMIN.ORDERS TO PUBLIC", 0);
		// The GRANT has no terminator, yet all nine statements are read.
		assertEquals(9, s.size());
		DB2ParserLUW._local_or_schema_qualified_name table = (DB2ParserLUW._local_or_schema_qualified_name) ((DB2ParserLUW._table_definition1) s
				.get(0)).get_table_name();
		assertEquals("ADMIN", table.get_local_or_schema_qualifier().toString());
		assertEquals("ORDERS", table.get_identifier().toString());
		// A name node's parent is the table definition node itself, not some node in between.
		assertSame(s.get(0), table.getParent());
		assertEquals("V1", ((DB2ParserLUW.RegularIdentifier) ((DB2ParserLUW._view_definition1) s.get(1)).get_table_name()).toString());
		// The function name is reached through SQLRoutine, then its schema function, then that
		// node's first child.
		Object function = ((DB2ParserLUW._schema_function) ((DB2ParserLUW.SQLRoutine) s.get(2)).get_schema_routine()).getAllChildren().get(0);
		assertEquals("ADMIN.TAX", ((DB2ParserLUW.SQLInvokedFunction) function).get_schema_qualified_routine_name().toString());
		assertTrue(s.get(3) instanceof DB2ParserLUW._create_struct_type_statement);
		DB2ParserLUW.DropSpecificRoutineDesignator dropped = (DB2ParserLUW.DropSpecificRoutineDesignator) ((DB2ParserLUW._drop_statement) s
				.get(4)).get_object_dropped();
		assertEquals("ADMIN.TAX_1", dropped.get_specific_routine_designator().get_member_name().toString());
		assertEquals("IX1", ((DB2ParserLUW.DropIndex) ((DB2ParserLUW._drop_statement) s.get(5)).get_object_dropped()).get_index_name().toString());
		assertEquals("ADMIN.ORDERS", ((DB2ParserLUW._alter_table_stmt) s.get(6)).get_alter_table().get_table_name().toString());
		DB2ParserLUW._rename_stmt rename = (DB2ParserLUW._rename_stmt) s.get(7);
		assertEquals("ADMIN.ORDERS", rename.get_rename_source_object().get_rename_table_source().toString());
		assertEquals("ORDERS_OLD", rename.get_rename_target_name().toString());
		// GRANT has no specific node class here and comes back as the generic procedure-statement
		// node.
		assertTrue(s.get(8) instanceof DB2ParserLUW._SQL_procedure_statement0);
	}

	@Test
	void readsTheTablesOfAQuery() {
		DB2ParserLUW._cursor_specification query = (DB2ParserLUW._cursor_specification) statements(
				"WITH X AS (SELECT 1 FROM Y) SELECT O.ID FROM ADMIN.ORDERS O, \"Lines\" AS L, (SELECT * FROM Z) T WHERE O.ID = L.ID", 0).get(0);
		Object references = query.get_query_expression().get_query_expression_body().get_query_term().get_query_primary().get_simple_table()
				.get_table_expression().get_from_clause().get_table_reference_list();
		List<String> tables = new ArrayList<String>();
		while (references instanceof DB2ParserLUW._table_reference_list) {
			DB2ParserLUW._table_reference_list list = (DB2ParserLUW._table_reference_list) references;
			tables.add(list.get_table_reference().get_table_primary().get_table_or_query_name().toString());
			references = list.get_table_reference_list();
		}
		tables.add(((DB2ParserLUW._table_factor) references).get_table_primary().get_table_or_query_name().toString());
		// Only the two named tables are expected, in FROM order and written as in the source, with
		// quotes kept on the delimited name.
		assertEquals("[ADMIN.ORDERS, \"Lines\"]", tables.toString());
	}

	@Test
	void reportsAMissingName() {
		assertTrue(statements("DROP TABLE ;", 0).isEmpty());
		// In "DROP TABLE ;" the ";" is column 12, which is where the missing name is reported.
		assertEquals("[line 1, column 12: a name expected ;]", messages.getErrorList().toString());
		// repaired, the statement is kept whole
		assertTrue(statements("DROP TABLE ;", -1).get(0) instanceof DB2ParserLUW._SQL_procedure_statement0);
	}

	@Test
	void readsAScriptThatRenamesAnIndex() {
		List<Object> s = statements("RENAME INDEX IX1 TO IX2;\nDROP TABLE T1", 0);
		assertEquals(2, s.size());
		assertTrue(messages.getErrorList().isEmpty());
	}

	@Test
	void readsATriggerBodyWithACaseExpressionWhole() {
		// The CASE's END inside BEGIN ATOMIC must not close the block; otherwise the trigger would
		// split and the count would not be 2.
		List<Object> s = statements("CREATE TRIGGER TRG1 AFTER INSERT ON T1 FOR EACH ROW\nBEGIN ATOMIC\n"
				+ "  SET X = CASE WHEN 1 = 1 THEN 1 ELSE 0 END;\n  SET Y = 2;\nEND;\nDROP TABLE T1", 0);
		assertEquals(2, s.size());
		assertTrue(s.get(0) instanceof DB2ParserLUW._trigger_definition);
	}
}
