/*
 * Tests the script parsers through their public entry points, and each test builds its own parser
 * manager, so no state is shared between tests. The cases cover splitting a script into typed and
 * located statements, custom statement terminators, placing parse errors by line and column,
 * telling XQuery from SQL, parsing a query into the query model, and reading PL/SQL routine
 * headers. Line and column numbers are expected to start at 1.
 */
package com.ibm.db.parsers.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.junit.jupiter.api.Test;

import com.ibm.db.parsers.sql.SQLParseErrorInfo;
import com.ibm.db.parsers.sql.SQLParserException;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

class ParserManagerTest {

	@Test
	void splitsAndTypesAScript() {
		ParserManager pm = ParserManagerFactory.getInstance().getParserManager(new DatabaseTypeAndVersion("DB2 UDB", "V9.7"));
		pm.setSource("-- tables\nCREATE TABLE T1 (C1 INT);\nSELECT 'a;b' FROM T1 -- c;\n;\nWITH X AS (SELECT 1 FROM T1) SELECT * FROM X;\ncall p1(1)");
		List<StatementInfo> infos = pm.getStatementInfoList();
		StatementTypes types = StatementTypes.getInstance();
		assertEquals(4, infos.size());
		assertEquals("CREATE TABLE T1 (C1 INT)", infos.get(0).getText());
		assertEquals(types.CREATE_TABLE, infos.get(0).getType());
		assertEquals(2, infos.get(0).getLine());
		assertEquals("SELECT 'a;b' FROM T1", infos.get(1).getText());
		assertEquals(types.SELECT, infos.get(2).getType());
		assertEquals(400, infos.get(3).getTypeId());
		assertTrue(types.isStatmentTypeDDL(infos.get(0).getTypeId()));
		// A location just past the SELECT, in the blanks and comment after it, still maps to
		// statement 1, while offset 3 inside the leading comment maps to no statement (-1).
		assertEquals(1, pm.getStatementIndexForLocation(infos.get(1).getEndOffset() + 2));
		assertEquals(-1, pm.getStatementIndexForLocation(3));
		assertEquals(types.CALL, pm.getStatementTypeList().get(3));
		assertTrue(pm instanceof ParserManagerForDB2_LUW);
	}

	@Test
	void terminatorIsTakenAsGiven() {
		ParserManager pm = new ParserManager();
		// The semicolon inside BEGIN ... END must not split the procedure, so the @ terminator
		// yields exactly two statements.
		pm.setStatementTerminator("\\@");
		pm.setSource("CREATE PROCEDURE P1 () BEGIN SELECT 1 FROM T; END@\nDROP TABLE T@");
		assertEquals(2, pm.getStatementList().size());
		assertEquals(StatementTypes.getInstance().CREATE_PROCEDURE, pm.getStatementType());

		pm.setStatementTerminator("GO");
		// A word terminator must stand alone: GOAL contains GO but does not end the statement,
		// while the GO on its own line does, which leaves SELECT and COMMIT.
		pm.setSource("SELECT GOAL FROM T\nGO\nCOMMIT");
		assertEquals("SELECT GOAL FROM T", pm.getStatementList().get(0));
		assertEquals(2, pm.getStatementList().size());
	}

	/** Content assist asks the type of the statement at the cursor before the script is parsed: unknown, not null. */
	@Test
	void noStatementHasTheUnknownType() {
		assertEquals(StatementTypes.getInstance().UNKNOWN, new ParserManager().getStatementType(-1));
	}

	@Test
	void errorsArePlacedInTheScript() {
		ParserManager pm = new ParserManager();
		// The four statements are a valid INSERT, a SELECT with no value after "=", an unknown
		// FOO, and a string that is never closed.
		pm.parse("INSERT INTO T1 VALUES (1);\nSELECT C1\n  FROM T1 WHERE C1 =;\nFOO BAR;\nSELECT 'open FROM T1");
		List<ParseError> errors = pm.getErrorList();
		assertEquals(3, errors.size());

		ParseError expected = errors.get(0);
		// "  FROM T1 WHERE C1 =" puts the "=" at 0-based index 19, which is column 20.
		assertEquals(3, expected.getStartLineIndex());
		assertEquals(20, expected.getStartColumnIndex());
		assertEquals("=", pm.getSource().substring(expected.getOffset(), expected.getOffset() + expected.getLength()));
		assertTrue(pm.getFormattedMessage(expected).contains("\"=\""));

		ParseError unknown = errors.get(1);
		assertEquals(ParserManager.INVALID_TOKEN_CODE, unknown.getErrorCode());
		assertEquals(4, unknown.getStartLineIndex());
		assertEquals("Unknown statement \"FOO\".", pm.getFormattedErrorList().get(1).getErrorMessageText());

		ParseError unclosed = errors.get(2);
		assertEquals(ParserManager.LEX_ERROR_CODE, unclosed.getErrorCode());
		assertEquals(5, unclosed.getStartLineIndex());
		assertEquals(8, unclosed.getStartColumnIndex());
		// Only the INSERT parses without error, so the semantic model is expected to hold a single
		// entry.
		assertEquals(1, ((List<?>) pm.getParseResult().getSemanticModel()).size());
	}

	@Test
	void xqueryIsToldFromSQL() {
		// XQuery is still recognised after a leading comment, and also when the text starts with a
		// direct element constructor or a prolog declaration.
		assertTrue(new XQueryRecognizer("-- x\nxquery for $d in db2-fn:xmlcolumn('T.DOC') return $d").getIsXQuery());
		assertTrue(new XQueryRecognizer("<a>{1}</a>").getIsXQuery());
		assertTrue(new XQueryRecognizer("declare default element namespace \"urn:x\"; /a").getIsXQuery());
		// SQL that embeds XQuery through XMLQUERY stays SQL, and a word that merely starts with
		// FOR is not taken as the FLWOR keyword.
		assertFalse(new XQueryRecognizer("SELECT XMLQUERY('$d/a' PASSING DOC AS \"d\") FROM T").getIsXQuery());
		assertFalse(new XQueryRecognizer("FORMAT_X").getIsXQuery());
	}

	@Test
	void queryParsesIntoTheQueryModel() {
		SQLQueryParseResult result = SQLQueryParserManagerProvider.getInstance().getParserManager("DB2 UDB", "V9.7")
				.parseQuery("SELECT C1, C2 FROM S1.T1 WHERE C1 > 5");
		assertTrue(result.getQueryStatement() instanceof QuerySelectStatement);

		SQLParserException e = assertThrows(SQLParserException.class, () -> SQLQueryParserManagerProvider.getInstance()
				.getParserManager("DB2 UDB", "V9.7").parseQuery("SELECT C1 FROM WHERE C1 = 1"));
		SQLParseErrorInfo info = (SQLParseErrorInfo) e.getErrorInfoList().get(0);
		assertEquals(1, info.getLineNumberStart());
		// WHERE stands where the table name belongs, and it starts at index 15, which is column
		// 16.
		assertEquals(16, info.getColumnNumberStart());
	}

	@Test
	void plsqlHeadersAreRead() throws Exception {
		ParserManagerForPLSQL pm = new ParserManagerForPLSQL();
		String body = "/* f */\nCREATE OR REPLACE FUNCTION hr.\"Get_Sal\" (p_id IN NUMBER, p_fmt IN OUT VARCHAR2 DEFAULT 'x,y', p_rate NUMBER(10,2))\n RETURN NUMBER IS\nBEGIN RETURN 1; END;";
		PLSQLStatementInfo f = pm.getFunction(body);
		assertNotNull(f);
		assertEquals("hr", f.getSchema());
		assertEquals("Get_Sal", f.getName());
		assertTrue(f.isCreateOrReplace());
		assertEquals(2, f.getLineNumber());
		assertEquals("NUMBER", f.getReturnType());
		assertEquals(3, f.getParamsCount());
		assertEquals("IN OUT", f.getParams().get(1).getMode());
		assertEquals("VARCHAR2", f.getParams().get(1).getVarType());
		assertEquals("NUMBER(10,2)", f.getParams().get(2).getVarType());
		// The precision 10 is expected at index 1 of the parsed type parameters.
		assertEquals("10", pm.parseTypeParms("NUMBER(10,2)")[1]);

		String pkg = "CREATE PACKAGE BODY emp_mgmt AS\n PROCEDURE fire(id NUMBER) IS BEGIN NULL; END;\n FUNCTION hire(n VARCHAR2) RETURN NUMBER IS BEGIN RETURN 1; END;\nEND;";
		assertEquals("PACKAGE BODY", pm.getPackage(pkg).getType());
		// The package body holds one procedure and one function: getRoutines counts both, while
		// getProcedures returns only fire.
		assertEquals(2, pm.getRoutines(pkg).size());
		assertEquals("fire", pm.getProcedures(pkg).iterator().next().getName());
	}

	@Test
	void plsqlCommentsInAHeaderAreNeitherParametersNorTheReturnType() throws Exception {
		// The comma in the first comment would add a parameter if comments were read, and the "--
		// rounded" comment must not become part of the return type.
		PLSQLStatementInfo f = new ParserManagerForPLSQL().getFunction("CREATE FUNCTION rate (p_a NUMBER, -- the rate, in percent\n p_b VARCHAR2)\n RETURN NUMBER -- rounded\nIS\nBEGIN RETURN 1; END;");
		assertEquals(2, f.getParamsCount());
		assertEquals("NUMBER", f.getParams().get(0).getVarType());
		assertEquals("p_b", f.getParams().get(1).getVarName());
		assertEquals("NUMBER", f.getReturnType());
	}
}
