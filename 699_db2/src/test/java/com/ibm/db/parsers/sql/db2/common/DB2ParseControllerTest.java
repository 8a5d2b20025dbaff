/*
 * Tests the DB2 parse controllers end to end. Each test gets a LUW or z/OS controller from its
 * factory, sets a statement terminator and, where it needs them, a message handler, a
 * model-building action handler or a comment handler, then parses a script and checks what comes
 * back. Some tests read the returned list, the generated model and the recorded messages. Two
 * tests plug in an anonymous action handler that records each reduction as "action:first token
 * text", so the exact sequence of grammar reductions is fixed by the test.
 */
package com.ibm.db.parsers.sql.db2.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import com.ibm.db.models.db2.ddl.luw.LuwArgumentOptionElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoProcedure;
import com.ibm.db.parsers.sql.db2.luw.modelgen.DB2LUWModelgenDDL;
import com.ibm.db.parsers.sql.db2.luw.modelgen.DB2LUWModelgenDML;
import com.ibm.db.parsers.sql.db2.luw.parser.DB2LUWParseControllerFactory;
import com.ibm.db.parsers.sql.db2.modelgen.DB2CommentHandler;
import com.ibm.db.parsers.sql.db2.zos.parser.DB2ZOSParseControllerFactory;
import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseController2;
import com.ibm.db.parsers.sql.parser.ISQLParser;
import com.ibm.db.parsers.sql.parser.SQLParseMessage;
import com.ibm.db.parsers.sql.parser.SQLParseMessageHandlerDefault;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

class DB2ParseControllerTest {

	/** The controller as the query tuning model helper sets it up. */
	private static ISQLParseController queryController(String terminator) {
		// The cast to ISQLParseController2 below throws ClassCastException unless the factory
		// returns a controller of that type, so this helper depends on it.
		ISQLParseController controller = DB2LUWParseControllerFactory.createParseControllerLatestVersion();
		controller.setParseMessageHandler(new SQLParseMessageHandlerDefault());
		controller.setStatementTerminator(terminator);
		// The DML model generator builds the query model; tests read it back through
		// getParseActionHandler and cast it to this class.
		controller.setParseActionHandler(new DB2LUWModelgenDML());
		((ISQLParseController2) controller).setCommentHandler(new DB2CommentHandler());
		return controller;
	}

	@Test
	void parsesAQueryIntoItsModelWithItsComment() {
		ISQLParseController controller = queryController(";");
		@SuppressWarnings("unchecked")
		List<SQLObject> result = (List<SQLObject>) controller.parse("-- the big orders\nSELECT ID, AMOUNT FROM ORDERS WHERE AMOUNT > 100;\nCREATE TABLE T1 (C1 INT);");
		// Only the SELECT comes back; the CREATE TABLE yields no entry under this action handler.
		assertEquals(1, result.size());
		assertTrue(result.get(0) instanceof QuerySelectStatement);
		DB2LUWModelgenDML modelgen = (DB2LUWModelgenDML) controller.getParseActionHandler();
		// The element list holds the parts of the query as well as the statement itself, so more
		// than three entries are expected.
		assertTrue(modelgen.getModelElementList().size() > 3);
		// children come before the statement that holds them
		assertEquals(result.get(0), modelgen.getModelElementList().get(modelgen.getModelElementList().size() - 1));
		((DB2CommentHandler) ((ISQLParseController2) controller).getCommentHandler()).addCommentsToModel(modelgen, result);
		// The "--" line before the query becomes the first Comment of that statement, and its
		// description keeps the "--" prefix.
		assertEquals("-- the big orders", ((org.eclipse.datatools.modelbase.sql.schema.Comment) result.get(0).getComments().get(0)).getDescription());
		assertTrue(((SQLParseMessageHandlerDefault) controller.getParseMessageHandler()).getParseMessageList().isEmpty());
	}

	@Test
	void placesASyntaxErrorAtItsLineAndColumn() {
		ISQLParseController controller = queryController(";");
		Object result = controller.parse("SELECT 1 FROM SYSIBM.SYSDUMMY1;\nSELECT ID\n  FROM ORDERS WHERE ID = = 2;");
		List<SQLParseMessage> messages = ((SQLParseMessageHandlerDefault) controller.getParseMessageHandler()).getParseMessageList();
		// messages.toString() is the failure text, so a mismatch shows every message that was
		// recorded.
		assertEquals(1, messages.size(), messages.toString());
		SQLParseMessage m = messages.get(0);
		assertEquals(3, m.getStartLine());
		assertEquals(26, m.getStartColumn());
		assertEquals("=", m.getMessageToken());
		assertEquals("SELECT 1 FROM SYSIBM.SYSDUMMY1;\nSELECT ID\n  FROM ORDERS WHERE ID = = 2;".indexOf("= 2"), m.getStartOffset());
		// The error does not fail the whole parse; the result still holds one entry.
		assertEquals(1, ((List<?>) result).size());
		// a script without any query gives no model
		assertNull(controller.parse("CREATE TABLE T2 (C1 INT);"));
	}

	@Test
	void readsARoutineAsItsStatement() {
		ISQLParseController controller = DB2LUWParseControllerFactory.createParseControllerLatestVersion();
		// "@" ends statements here because the procedure body uses ";" inside it.
		controller.setStatementTerminator("@");
		String source = "CREATE PROCEDURE ADMIN.RAISE (IN P_ID INTEGER, INOUT P_PCT DECIMAL(5,2))\n"
				+ "  LANGUAGE SQL DYNAMIC RESULT SETS 1\n"
				+ "BEGIN\n  UPDATE STAFF SET SALARY = SALARY * (1 + P_PCT / 100) WHERE ID = P_ID;\n  SET P_PCT = 0;\nEND@\n"
				+ "SELECT * FROM STAFF@";
		List<?> result = (List<?>) controller.parse(source);
		assertEquals(2, result.size());
		// With no action handler set, the procedure comes back as a StatementInfo rather than a
		// model object.
		StatementInfo procedure = (StatementInfo) result.get(0);
		assertEquals(StatementTypes.getInstance().CREATE_PROCEDURE, procedure.getType());
		// The statement text stops at END and leaves out the "@" terminator.
		assertTrue(procedure.getText().endsWith("END"));
		assertTrue(result.get(1) instanceof QuerySelectStatement);
	}

	@Test
	void generatesTheDDLModelOfPLSQLRoutinesAndPackages() {
		ISQLParseController controller = DB2LUWParseControllerFactory.createParseControllerLatestVersion();
		// PL/SQL blocks use ";" internally, so "/" on its own line separates the statements.
		controller.setStatementTerminator("/");
		controller.setParseActionHandler(new DB2LUWModelgenDDL());
		List<?> result = (List<?>) controller.parse("CREATE OR REPLACE PROCEDURE HR.RAISE_PAY (P_ID IN NUMBER, P_PCT IN OUT NUMBER(5,2),"
				+ " P_GRADE IN HR.GRADE_T, P_NOTE OUT VARCHAR2)\nIS\nBEGIN\n  UPDATE EMP SET PAY = PAY * P_PCT WHERE ID = P_ID;\nEND;\n/\n"
				+ "CREATE PACKAGE PAYROLL AS\n  PROCEDURE RUN(P_MONTH IN DATE);\n  FUNCTION TOTAL RETURN NUMBER;\nEND PAYROLL;\n/\n"
				+ "SELECT 1 FROM DUAL\n/");
		// The script has three statements but only two results: the procedure and the package. The
		// SELECT FROM DUAL gives no entry under the DDL model generator.
		assertEquals(2, result.size());
		LuwCreateProcedureStatement procedure = (LuwCreateProcedureStatement) result.get(0);
		assertEquals("HR", procedure.getProcName().getSchema());
		assertEquals("RAISE_PAY", procedure.getProcName().getName());
		assertEquals(4, procedure.getArgs().size());
		// Index 1 is P_PCT, declared IN OUT NUMBER(5,2); its mode maps to INOUT_LITERAL, and the
		// type name keeps only NUMBER without the precision.
		LuwArgumentOptionElement pct = (LuwArgumentOptionElement) procedure.getArgs().get(1);
		assertEquals("P_PCT", pct.getName());
		assertEquals(OptionTypeEnumeration.INOUT_LITERAL, pct.getOption());
		assertEquals("NUMBER", pct.getArgType().getDataType().getName());
		// HR.GRADE_T is not a built-in type, so it is read as a user-defined type with its schema
		// and name split apart.
		LuwArgumentOptionElement grade = (LuwArgumentOptionElement) procedure.getArgs().get(2);
		assertEquals("HR", grade.getArgType().getUdtDataType().getSchema());
		assertEquals("GRADE_T", grade.getArgType().getUdtDataType().getName());
		assertEquals(OptionTypeEnumeration.OUT_LITERAL, ((LuwArgumentOptionElement) procedure.getArgs().get(3)).getOption());
		LuwCreatePLSQLPackageStatement pkg = (LuwCreatePLSQLPackageStatement) result.get(1);
		assertEquals("PAYROLL", pkg.getPkgName().getName());
		// The two prototypes are the procedure RUN and the function TOTAL, in source order.
		assertEquals(2, pkg.getPrototypeList().size());
		assertEquals("RUN", ((LuwPLSQLPackageProtoProcedure) pkg.getPrototypeList().get(0)).getProcedureStmt().getProcName().getName());
	}

	@Test
	void reducesATriggerHeaderForTheActionHandler() {
		List<String> reductions = new ArrayList<String>();
		ISQLParseController controller = DB2ZOSParseControllerFactory.createParseControllerLatestVersion();
		controller.setStatementTerminator(";");
		controller.setParseActionHandler(new ISQLParseActionHandler() {
			public void handleParseAction(ISQLParser parser, int actionID, int subcodeID) {
				// getRhsTokenIndex(1) is the first token of the rule just reduced, so each entry
				// pairs an action number with the token where that rule starts.
				reductions.add(actionID + ":" + parser.getIPrsStream().getTokenText(parser.getRhsTokenIndex(1)));
			}

			public void reset() {
				reductions.clear();
			}
		});
		// The last statement has no terminator and ends at the end of the input.
		controller.parse("CREATE TRIGGER S1.TRG1 NO CASCADE BEFORE UPDATE OF SALARY ON S1.STAFF\n"
				+ "REFERENCING OLD AS O NEW AS N FOR EACH ROW MODE DB2SQL\nSET N.SALARY = O.SALARY");
		// The whole sequence is compared as one string, so any change in which rules reduce, or in
		// their order, fails this test. The same action number recurs for each name part (S1,
		// TRG1, STAFF, O, N).
		assertEquals("[1540:CREATE, 1978:S1, 1978:TRG1, 3005:S1, 2964:BEFORE, 3007:NO, 3003:UPDATE, 1978:S1, 1978:STAFF, "
				+ "2313:S1, 1978:O, 1267:O, 3343:OLD, 2986:REFERENCING, 1978:N, 1267:N, 3344:NEW, 2987:REFERENCING, "
				+ "2315:REFERENCING, 3008:FOR, 3334:MODE, 3341:SET]", reductions.toString());
	}

	@Test
	void reducesARoutineBodyPastAHandlersBlockAndACaseExpression() {
		List<String> reductions = new ArrayList<String>();
		ISQLParseController controller = DB2LUWParseControllerFactory.createParseControllerLatestVersion();
		controller.setStatementTerminator("@");
		controller.setParseActionHandler(new ISQLParseActionHandler() {
			public void handleParseAction(ISQLParser parser, int actionID, int subcodeID) {
				// Only the two DB2RoutineReducer actions are recorded, so the list shows how
				// routine-body statements and compound ENDs are reduced.
				if (actionID == DB2RoutineReducer.PROCEDURE_STATEMENT || actionID == DB2RoutineReducer.COMPOUND_END) {
					reductions.add(actionID + ":" + parser.getIPrsStream().getTokenText(parser.getRhsTokenIndex(1)));
				}
			}

			public void reset() {
				reductions.clear();
			}
		});
		// The body holds a nested handler block and a CASE expression, and both end with END.
		controller.parse("CREATE PROCEDURE ADMIN.P1 ()\nLANGUAGE SQL\nBEGIN\n  DECLARE CONTINUE HANDLER FOR SQLEXCEPTION\n    BEGIN\n"
				+ "      SET V = 1;\n    END;\n  SET W = CASE WHEN V = 1 THEN 2 ELSE 3 END;\n  SET V = 0;\nEND\n@");
		// There are two compound ENDs, one for the handler block and one for the procedure. The
		// CASE's END adds none, and both SETs after it are still read as statements.
		assertEquals("[2152:BEGIN, 2152:DECLARE, 2152:BEGIN, 2152:SET, 2157:END, 2152:SET, 2152:SET, 2157:END]", reductions.toString());
	}
}
